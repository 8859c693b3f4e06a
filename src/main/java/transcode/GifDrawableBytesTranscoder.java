/*
 * Converts a GIF drawable resource into a byte-array resource. It takes the GIF's encoded data
 * from the drawable's buffer and does not re-encode any frames.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.ByteArrayResource;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that converts <code>GifDrawable</code>s into byte arrays
 * using {@link ByteBufferUtil}.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        // getBuffer gives the source data the GifDrawable was decoded from, so the bytes keep the
        // original GIF encoding.
        ByteBuffer byteBuffer = gifData.getBuffer();
        // This method does not recycle toTranscode, unlike the bitmap-to-bytes transcoder.
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
