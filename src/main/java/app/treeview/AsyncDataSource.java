/*
 * Runs subclass loading work through AsyncTaskHelper and hands the results to a
 * DataLoader.LoadCallback. Subclasses override loadChildren, loadExtras or loadSingle. The
 * matching getter creates its loader on first call and returns the same instance after that. Each
 * loadData call wraps the hook in a task executed with the lifecycle owner given to the
 * constructor. Every hook defaults to an empty result, so a loader that is not overridden still
 * succeeds with no items.
 */
package app.treeview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalvotra.base.business.BusinessException;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import task.AsyncTaskHelper;

public abstract class AsyncDataSource<T> {
    protected final DataRepository dataRepository;
    // Loader 实例缓存
    private DataLoader<T> singleLoader;    // 单数据加载器
    private DataLoader<T> extrasLoader;
    private DataLoader<T> childrenLoader;
    /**
     * May be null; it is passed unchanged to each task's execute call.
     */
    private final LifecycleOwner lifecycleOwner;

    public AsyncDataSource(@Nullable LifecycleOwner lifecycleOwner, @NonNull DataRepository repository) {
        this.lifecycleOwner = lifecycleOwner;
        this.dataRepository = repository;
    }
    @NonNull
    public final DataLoader<T> getExtraLoader() {
        if (extrasLoader == null) {
            extrasLoader = new ExtrasLoader();
        }
        return extrasLoader;
    }
    @NonNull
    public final DataLoader<T> getChildrenLoader() {
        if (childrenLoader == null) {
            childrenLoader = new ChildrenLoader();
        }
        return childrenLoader;
    }
    // ---------------------- 子类可重写的核心逻辑（默认空实现，按需重写） ----------------------
    /**
     * 加载子数据逻辑（树形结构子节点专用）
     * @param parent 父数据项
     * @param args 额外参数
     * @return 子数据集合（默认返回空集合）
     */
    protected List<? extends T> loadChildren(@NonNull T parent, Map<String, Object> args) throws Exception {
        // Called from the task's doInBackground, so an override may block or throw; failures reach
        // the caller through onError.
        return Collections.emptyList();
    }
    /**
     * 加载额外数据逻辑
     * @param data 当前数据项
     * @param args 额外参数
     * @return 额外数据集合（默认返回空集合）
     */
    protected List<? extends T> loadExtras(@NonNull T data, Map<String, Object> args) throws Exception {
        return Collections.emptyList();
    }
    /**
     * 获取单加载器（父类统一管理缓存）
     */
    @NonNull
    public final DataLoader<T> getSingleLoader() {
        if (singleLoader == null) {
            singleLoader = new SingleLoader();
        }
        return singleLoader;
    }
    /**
     * 加载单数据逻辑（子类重写）
     * @param arguments 其他参数
     * @return 单数据项（默认返回null）
     */
    protected @Nullable T loadSingle(Map<String, Object> arguments) throws Exception {
        return null;
    }
    /**
     * 子节点加载器（对应loadChildren）
     */
    class ChildrenLoader implements DataLoader<T> {
        @Override
        public void loadData(@Nullable final T data, @Nullable final Map<String, Object> args, @NonNull final LoadCallback<T> callback) {
            // Passes data and args straight to loadChildren and forwards the hook's list to
            // onSuccess as it is. Errors are printed before they are forwarded.
            AsyncTaskHelper.create(new AsyncTaskHelper.BackgroundTask<List<? extends T>>() {
                @Override
                public List<? extends T> doInBackground() throws Exception {
                    return loadChildren(data,args);
                }
            }).execute(lifecycleOwner,new AsyncTaskHelper.TaskCallback<List<? extends T>>() {
                @Override
                public void onSuccess(List<? extends T> result) {
                    callback.onSuccess(result);
                }
                @Override
                public void onError(@NonNull BusinessException exception) {
                    exception.printStackTrace();
                    callback.onError(exception);
                }
            });
        }
    }
    /**
     * 额外数据加载器（对应loadExtras）
     */
    class ExtrasLoader implements DataLoader<T> {
        @Override
        public void loadData(@Nullable final T data, @Nullable final Map<String, Object> args, @NonNull final LoadCallback<T> callback) {
            // Follows the same flow as ChildrenLoader but calls loadExtras.
            AsyncTaskHelper.create(new AsyncTaskHelper.BackgroundTask<List<? extends T>>() {
                @Override
                public List<? extends T> doInBackground() throws Exception {
                    return loadExtras(data,args);
                }
            }).execute(lifecycleOwner,new AsyncTaskHelper.TaskCallback<List<? extends T>>() {
                @Override
                public void onSuccess(List<? extends T> result) {
                    callback.onSuccess(result);
                }
                @Override
                public void onError(@NonNull BusinessException exception) {
                    exception.printStackTrace();
                    callback.onError(exception);
                }
            });
        }
    }

    /**
     * 单数据加载器（对应loadSingle）
     */
    class SingleLoader implements DataLoader<T> {
        @Override
        public void loadData(@Nullable final T data, @Nullable final Map<String, Object> args, @NonNull final LoadCallback<T> callback) {
            // Ignores data; only args reach loadSingle.
            AsyncTaskHelper.create(new AsyncTaskHelper.BackgroundTask<T>() {
                @Override
                public T doInBackground() throws Exception {
                    return loadSingle(args);
                }
            }).execute(lifecycleOwner, new AsyncTaskHelper.TaskCallback<T>() {
                @Override
                public void onError(@NonNull BusinessException exception) {
                    exception.printStackTrace();
                    callback.onError(exception);
                }
                @Override
                public void onSuccess(T result) {
                    // Wraps the single result in a list so callers can treat all three loaders
                    // alike: null becomes an empty list and any other value a one-element list.
                    if (result == null) {
                        callback.onSuccess(Collections.<T>emptyList());
                    } else {
                        callback.onSuccess(Collections.singletonList(result));
                    }
                }
            });
        }
    }

}
