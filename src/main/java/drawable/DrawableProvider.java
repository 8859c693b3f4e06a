package drawable;

import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.image.CloseableImage;

import javax.annotation.Nullable;

/**
 * Provides a {@link Drawable} for the given image, or null.
 */
public interface DrawableProvider {
    /**
     * Callers must handle a null result, which means no drawable is available for this image.
     */
    @Nullable
    Drawable loadDrawable(CloseableImage closeableImage);
}
