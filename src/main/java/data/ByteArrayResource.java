/*
 * Lets Glide handle a byte array as a resource, reporting the array's length as its size.
 */
package data;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * {@link Resource} that wraps a byte array of data.
 */
public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // checkNotNull throws on a null array, so get and getSize can rely on the field being set.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public void recycle() {
        //no-op
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        // The size is the array length in bytes; for example, a 1024-byte array counts as 1024.
        return bytes.length;
    }
}
