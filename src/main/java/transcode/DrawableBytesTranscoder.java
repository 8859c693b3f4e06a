package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that converts {@link Drawable}s into byte arrays by using
 * an underlying {@link ResourceTranscoder} for {@link BitmapDrawable}s (via their
 * {@link Bitmap}) or for {@link GifDrawable}s, or returns null if the given
 * {@link Resource} contains a {@link Drawable} that is neither
 * a {@link BitmapDrawable} nor a {@link GifDrawable}.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
                                      @NonNull Options options) {
        // Only BitmapDrawable and GifDrawable are handled; any other drawable type makes this
        // return null.
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Only the bitmap is wrapped, through the pool, and handed to the bitmap transcoder;
            // toTranscode itself is not recycled in this branch.
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                            bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            // The original resource is passed on, retyped, so the GIF transcoder gets toTranscode
            // itself.
            return gifTranscoder.transcode(asGifDrawable(toTranscode), options);
        }
        // We can't convert other drawable types to byte arrays.
        return null;
    }

    /**
     * The cast goes through a wildcard because Resource<Drawable> cannot be cast straight to
     * Resource<GifDrawable>. Call this only after an instanceof GifDrawable check.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> asGifDrawable(@NonNull Resource<Drawable> toTranscode) {
        // We know this cast is safe because we check in transcode that the incoming resource contains a
        // GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
