/*
 * Base for image-loader resources that hold one non-null drawable, warm its bitmap on initialize
 * and hand out fresh copies from get.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class BaseDrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public BaseDrawableResource(@NonNull T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Only bitmap drawables and the first frames of GIF drawables are prepared; other drawable
        // types skip this step.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @NonNull
    @Override
    public final T get() {
        // A drawable made from the constant state shares the image but not per-instance state such
        // as bounds or alpha, so each caller can change its own. Without a constant state the held
        // instance itself is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        //noinspection unchecked
        return (T) constantState.newDrawable();
    }
}
