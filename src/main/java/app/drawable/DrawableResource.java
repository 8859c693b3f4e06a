/*
 * Concrete drawable resource that reports the drawable's runtime class and an estimated byte size.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

final class DrawableResource extends BaseDrawableResource<Drawable> {

    private DrawableResource(Drawable drawable) {
       super(drawable);
    }

    @Nullable
    static Resource<Drawable> of(@Nullable Drawable drawable) {
        return drawable != null ? new DrawableResource(drawable) : null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes four bytes a pixel, so 100 by 50 gives 20000. An intrinsic size of -1 can make
        // the product zero or negative, as -1 by 50 gives -200, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
