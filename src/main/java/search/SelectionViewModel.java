/*
 * Shares selection state between tree and search screens. It holds a registry of SelectState
 * LiveData keyed by string, a DataRepository of selected nodes, and LiveEvent streams for select
 * results, completion and node-adapter pairs. Callers register each key with initSelectData before
 * they use getSelectLiveData or setSelectData. updateSelection records changes in the repository,
 * marks the key's state dirty when items are selected, and then empties the caller's list.
 */
package search;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.grouptree.TreeAdapter;
import app.treeview.DataRepository;

import com.android.business.entity.DataInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import selection.ChannelSelection;
import selection.SelectState;

import util.LiveEvent;

public class SelectionViewModel extends ViewModel {
    /**
     * Holds one LiveData per key, created only by initSelectData. The getters throw for keys not
     * registered there.
     */
    private final Map<String, MutableLiveData<SelectState>> selectionsByKey = new HashMap<>();

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>(false);
    public final LiveData<Boolean> loading = loadingData;

    private final MutableLiveData<ChannelSelection> selectResultData = new LiveEvent<>();
    public final LiveData<ChannelSelection> selectResult = selectResultData;

    private final MutableLiveData<Void> completeData = new LiveEvent<>();
    public final LiveData<Void> complete = completeData;

    /**
     * Pairs a node with the adapter that shows it, so one emission carries both.
     */
    private final MutableLiveData<Pair<DataInfo, TreeAdapter>> pairData = new LiveEvent<>();
    public final LiveData<Pair<DataInfo, TreeAdapter>> pair = pairData;

    private final MutableLiveData<Boolean> maskVisibleData = new MutableLiveData<>(false);
    public final LiveData<Boolean> maskVisible = maskVisibleData;

    public final DataRepository selectRepository = new DataRepository();

    public void setMaskVisible(boolean visible) {
        maskVisibleData.setValue(visible);
    }

    /**
     * The tree is about to be reloaded (or left): its items forget loading, expansion and count
     * state; with release they are dropped from the repository too.
     */
    public void cacheTree(String treeKey, List<DataInfo> items, boolean release) {
        // An empty list does nothing; the same treeKey is used for every item.
        for (DataInfo item : items) {
            if (release) {
                selectRepository.unregisterNode(treeKey, item);
            } else {
                selectRepository.resetNode(treeKey, item);
            }
        }
    }

    private void applySelection(String selectKey, DataInfo dataInfo, boolean selected) {
        if (selected) {
            selectRepository.addSelected(selectKey, dataInfo);
        } else {
            selectRepository.removeSelected(selectKey, dataInfo);
        }
    }

    /**
     * For example, selecting two items under a registered key "a" adds both to the repository
     * under "a", marks a's SelectState dirty once, and leaves the passed list empty. An
     * unregistered key still updates the repository but touches no state.
     */
    public void updateSelection(String selectKey, List<DataInfo> changedDataInfos, boolean selected) {
        if (changedDataInfos.size() > 0) {
            // 更新数据仓库
            for (DataInfo dataInfo : changedDataInfos) {
                applySelection(selectKey, dataInfo, selected);
            }
        }

        // 同步更新ViewModel中的数据
        MutableLiveData<SelectState> selectLiveData = selectionsByKey.get(selectKey);
        if (selectLiveData != null) {
            SelectState selected1 = selectLiveData.getValue();
            // Only a selection sets the dirty flag, and only once; deselecting never clears it.
            if (selected1 != null && !selected1.isDirty() && selected) {
                selected1.markDirty();
            }
        }

        // Clears the caller's own list, so it must be mutable (an unmodifiable list throws
        // UnsupportedOperationException here) and its contents are gone once the method returns.
        changedDataInfos.clear();
    }


    public void setPair(DataInfo dataInfo, TreeAdapter treeAdapter) {
        pairData.setValue(new Pair<>(dataInfo, treeAdapter));
    }

    public void setLoading(boolean loading) {
        loadingData.setValue(loading);
    }

    public LiveData<SelectState> getSelectLiveData(String key) {
        LiveData<SelectState> liveData = selectionsByKey.get(key);
        // Throws NullPointerException for a key not registered through initSelectData.
        Objects.requireNonNull(liveData, "please call initSelectData() method first!");
        return liveData;
    }

    // 根据key确定唯一的LiveData对象
    public void initSelectData(String key) {
        // A null or empty key is ignored, and a key already present keeps its existing LiveData
        // and state, so calling this again does not reset a selection.
        if (!TextUtils.isEmpty(key) && !selectionsByKey.containsKey(key)) {
            MutableLiveData<SelectState> selectStateMutableLiveData = new MutableLiveData<>();
            // Starts with a non-null SelectState, so observers get a value at once and
            // updateSelection has a state to mark dirty.
            selectStateMutableLiveData.setValue(new SelectState());
            selectionsByKey.put(key, selectStateMutableLiveData);
        }
    }

    public void notifyComplete() {
        // The value is always null; observers react to the emission itself.
        completeData.setValue(null);
    }

    // ----------------通道搜索-----------------------//
    public void postSelect(DataInfo dataInfo, boolean checked) {
        // Uses setValue, so callers must be on the main thread.
        selectResultData.setValue(new ChannelSelection(dataInfo, checked));
    }


    /**
     * Replaces the key's whole state and throws NullPointerException for a key not registered
     * through initSelectData.
     */
    public void setSelectData(String key, SelectState selectState) {
        MutableLiveData<SelectState> liveData = selectionsByKey.get(key);
        Objects.requireNonNull(liveData, "please call initSelectData() method first!");
        liveData.setValue(selectState);
    }
}
