package app.model.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A simple model loader that serves as a no-op wrapper around a given model and returns the same
 * model it was given.
 *
 * @param <Model> The type of the model to be returned.
 */
public class IdentityLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * One shared instance serves every model type. The unchecked cast in getInstance holds because
   * the loader keeps no state.
   */
  private static final IdentityLoader<?> instance = new IdentityLoader<>();

  /**
   * Use {@link #getInstance()} instead.
   */
  @Deprecated
  public IdentityLoader() {
  }

  public static <T> IdentityLoader<T> getInstance() {
    //noinspection unchecked
    return (IdentityLoader<T>) instance;
  }

  @Override
  public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
      @NonNull Options options) {
    // The cache key is an ObjectKey over the model, so cache hits depend on the model's equals and
    // hashCode.
    return new LoadData<>(new ObjectKey(model), new IdentityFetcher<>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    // If we have a non-null Model, we can always return the Model directly as data.
    return true;
  }

  private static class IdentityFetcher<Model> implements DataFetcher<Model> {

    private final Model model;

    IdentityFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
      // Data is handed back synchronously inside loadData, so cancel and cleanup have nothing to
      // undo.
      callback.onDataReady(model);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<Model> getDataClass() {
      // Reports the runtime class of the model, which may be a subclass of Model.
      return (Class<Model>) model.getClass();
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /** Factory for producing IdentityLoaders from any model type. */
  public static class IdentityLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
    private static final IdentityLoaderFactory<?> instance = new IdentityLoaderFactory<>();

    /**
     * Use {@link #getInstance()} instead.
     */
    @Deprecated
    public IdentityLoaderFactory() { }

    @SuppressWarnings("unchecked")
    public static <T> IdentityLoaderFactory<T> getInstance() {
      return (IdentityLoaderFactory<T>) instance;
    }

    @NonNull
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      return IdentityLoader.getInstance();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
