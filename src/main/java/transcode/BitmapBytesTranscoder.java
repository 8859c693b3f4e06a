package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.ByteArrayResource;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)} and a specified
 * {@link Bitmap.CompressFormat} and quality parameter.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * Fixed at construction, so every transcode call uses the same format and quality.
     */
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    /**
     * Uses {@link android.graphics.Bitmap.CompressFormat#JPEG} and
     * a quality parameter of 100.
     */
    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Uses the given compress format and quality parameters.
     *
     * @param compressFormat The format to output (JPEG, PNG, etc).
     * @param quality        The quality parameter.
     */
    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        // Passed unchanged to Bitmap.compress; for PNG, Android ignores the quality value.
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // The input is recycled once its pixels are written, so callers must not use toTranscode
        // after this call.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
