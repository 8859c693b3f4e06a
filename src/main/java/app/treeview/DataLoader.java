/*
 * Defines the asynchronous loading contract: loadData delivers its outcome through a LoadCallback,
 * whose onError does nothing unless overridden.
 */
package app.treeview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface DataLoader<T>{
    public abstract class LoadCallback<T> {
        public abstract void onSuccess(List<? extends T> resultList);

        public  void onError(Exception exception) {
        }
    }
    /**
     * 加载默认数据
     */
    void loadData(@Nullable T data, @Nullable Map<String, Object> args, @NonNull LoadCallback<T> callback);
}
