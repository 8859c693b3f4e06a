package data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link DataRewinder} that rewinds a {@link ByteBuffer} to its start.
 */
public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    /**
     * The same buffer is returned on every call, so all users share its position.
     */
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {

        this.buffer = buffer;
    }

    /**
     * Resets only the position, not the limit, so a buffer whose limit was lowered stays cut
     * short. The cast to Buffer keeps the call on Buffer.position(int), which exists on older Java
     * runtimes where ByteBuffer has no override.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {

        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * The buffer belongs to the caller, so there is nothing to release.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * Factory for producing {@link ByteBufferFetcher}s from {@link ByteBuffer}s.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {

            return new ByteBufferFetcher(model);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {

            return ByteBuffer.class;
        }
    }
}
