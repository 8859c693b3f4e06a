/*
 * Adapts http and https Uris to a GlideUrl loader. handles admits only those two schemes, and
 * buildLoadData wraps the Uri's full string in a GlideUrl and passes it, with the size and options
 * unchanged, to the wrapped loader. The nested factory gets that wrapped loader for GlideUrl to
 * InputStream from the multi-factory.
 */
package app.model.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

/** Uses a {@link ModelLoader<GlideUrl, Data>} to load data. */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));
  private final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    GlideUrl url = new GlideUrl(uri.toString());
    return urlLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // The match is exact and case-sensitive against the lowercase names. A Uri without a scheme
    // gives null, which the set does not contain, so it is not handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Loads {@link android.net.Uri Uris} as {@link InputStream}s using
   * {@link HttpUriLoader} and a {@link GlideUrl} loader.
   */
  public static class HttpStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The multi-factory supplies whatever loaders are registered for GlideUrl to InputStream,
      // and this loader forwards every request to them.
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
