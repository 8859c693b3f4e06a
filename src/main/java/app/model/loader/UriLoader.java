package app.model.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A ModelLoader for loading local data from {@link android.net.Uri}s for
 * {@link ContentResolver#SCHEME_FILE file},
 * {@link ContentResolver#SCHEME_ANDROID_RESOURCE android resource},
 * or {@link ContentResolver#SCHEME_CONTENT content} URIs.
 *
 * @param <Data> The type of data that will be returned (an
 *               {@link java.io.InputStream},{@link android.os.ParcelFileDescriptor}, etc).
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Matched exactly against Uri.getScheme(). A Uri without a scheme yields null and is never
   * handled.
   */
  private static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(
              ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE,
              ContentResolver.SCHEME_CONTENT
       )));

  private final ContentFetcherFactory<Data> fetcherFactory;

  public UriLoader(ContentFetcherFactory<Data> factory) {
    this.fetcherFactory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // The Uri alone is the cache key. Width, height and options affect neither the key nor the
    // fetcher.
    return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Internal factory interface to generate {@link com.bumptech.glide.load.data.DataFetcher}s for
   * various content Uris.
   *
   * @param <Data> The type of data this factory produces (ie {@link java.io.InputStream}).
   */
  public interface ContentFetcherFactory<Data> {
    /**
     * Called once per buildLoadData, so each load gets its own fetcher for its Uri.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  /**
   * Factory to produce AssetFileDescriptor loaders.
   */
  public static final class UriAssetFileDescriptorFactory implements
          ModelLoaderFactory<Uri, AssetFileDescriptor>, ContentFetcherFactory<AssetFileDescriptor> {
    private final ContentResolver contentResolver;

    public UriAssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // The factory passes itself as the fetcher factory, so every loader it builds shares this
      // factory's ContentResolver. The registry argument is not used.
      return new UriLoader<>(this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for producing {@link com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher}s from
   * {@link Uri}s for {@link ParcelFileDescriptor}s.
   */
  public static class UriParcelFileDescriptorFactory implements
        ModelLoaderFactory<Uri, ParcelFileDescriptor>,
        ContentFetcherFactory<ParcelFileDescriptor> {
    private final ContentResolver contentResolver;

    public UriParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // This object is both the loader factory and the fetcher factory, as with the
      // AssetFileDescriptor factory.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for producing {@link com.bumptech.glide.load.data.StreamLocalUriFetcher}s from
   * {@link Uri}s for {@link InputStream}s.
   */
  public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
       ContentFetcherFactory<InputStream> {
    private final ContentResolver contentResolver;

    public UriStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // This object is both the loader factory and the fetcher factory. Each build returns a new
      // loader over the same ContentResolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
