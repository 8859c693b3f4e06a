/*
 * Holds tree data as LiveData scoped to an activity: a refresh signal, child lists keyed by tree
 * and parent key, and root lists keyed by tree and loader. Each list lives in a MutableLiveData
 * created on first use and stored under the concatenation of its two key parts. A post and an
 * observe with the same parts therefore share one object, whichever happens first. Every post and
 * emit uses setValue, so it must run on the main thread.
 */
package app.treeview;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.business.entity.DataInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeViewModel extends ViewModel {
    // 工厂类：统一供 Activity 使用
    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns a TreeViewModel whatever class is requested; getInstance only ever requests
            // this class.
            return (T) new TreeViewModel();
        }
    };
    // 刷新事件：不携带数据，仅作为触发信号
    private final MutableLiveData<Void> refreshTrigger = new MutableLiveData<>();
    public final LiveData<Void> refreshEvent = refreshTrigger;
    // 根数据缓存
    private final Map<String, MutableLiveData<List<?>>> rootDataMap = new HashMap<>();
    // 子树数据缓存
    private final Map<String, MutableLiveData<List<?>>> childDataMap = new HashMap<>();

    @NonNull
    private MutableLiveData<List<?>> getOrCreateLiveData(@androidx.annotation.Nullable String key,
                                                         @NonNull Map<String, MutableLiveData<List<?>>> map) {
        MutableLiveData<List<?>> liveData = map.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            map.put(key, liveData);
        }
        return liveData;
    }

    public static <T extends ComponentActivity> TreeViewModel getInstance(@NonNull T activity) {
        // Scoped to the activity, so every fragment in it gets the same instance and the same
        // cached LiveData.
        return new ViewModelProvider(activity, FACTORY).get(TreeViewModel.class);
    }
    @NonNull
    public LiveData<List<?>> observeChildData(String treeId, String parentKey) {
        // Builds keys by plain string concatenation, where null becomes "null": treeId "t1" and
        // parentKey "p" give "t1p". postChildDataByKey("k", ...) stores under "knull", which
        // observeChildData("k", null) then reads.
        String cacheKey = treeId + parentKey;
        return getOrCreateLiveData(cacheKey, childDataMap);
    }
    /**
     * 触发全局刷新事件
     */
    public void emitRefresh() {
        refreshTrigger.setValue(null);
    }

    /**
     * 发送子树数据更新
     */
    public void postChildData(String treeId, String parentKey, List<?> data) {
        // Drops the post only when both parts are null; a single null part still forms a key, such
        // as "t1null".
        if (treeId == null && parentKey == null) return;
        String cacheKey = treeId + parentKey;
        getOrCreateLiveData(cacheKey, childDataMap).setValue(data);
    }
    public void postChildDataByKey(String  key, List<?> data) {
        postChildData(key, null, data);
    }

    // 根数据的去重视图（同一键只建一次）
    private final Map<String, LiveData<List<DataInfo>>> selectedDataMap = new HashMap<>();

    /**
     * The list postRootData keeps under the same two keys, passed on only when it differs from the
     * last one: a tree that restores this selection posts the same list again, which then stops.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public LiveData<List<DataInfo>> getSelectedData(String treeId, String loaderId) {
        String cacheKey = treeId + loaderId;
        LiveData<List<DataInfo>> selected = selectedDataMap.get(cacheKey);
        if (selected == null) {
            selected = Transformations.distinctUntilChanged(
                    (LiveData<List<DataInfo>>) (LiveData<?>) getOrCreateLiveData(cacheKey, rootDataMap));
            selectedDataMap.put(cacheKey, selected);
        }
        return selected;
    }

    public void postRootData(String treeId, String loaderId, List<?> data) {
        if (treeId == null && loaderId == null) return;
        String cacheKey = treeId + loaderId;
        getOrCreateLiveData(cacheKey, rootDataMap).setValue(data);
    }
}
