/*
 * Keeps the chosen nodes keyed by uuid, so each node is held once, in first-pick order. dirty is a
 * separate flag that only markDirty sets and only clearAll resets.
 */
package selection;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The nodes selected in one tree, by uuid, in the order they were picked. Marked dirty once the
 * user has changed it.
 */
public class SelectState {

    private final LinkedHashMap<String, DataInfo> selected = new LinkedHashMap<>();
    private boolean dirty;

    public void add(DataInfo info) {
        // Adding a node whose uuid is already present replaces it but keeps its original position.
        selected.put(info.getUuid(), info);
    }

    public void remove(DataInfo info) {
        selected.remove(info.getUuid());
    }

    public boolean contains(DataInfo info) {
        return selected.containsKey(info.getUuid());
    }

    /**
     * Unlike clearAll, this leaves dirty as it is.
     */
    public void clear() {
        selected.clear();
    }

    public void clearAll() {
        selected.clear();
        dirty = false;
    }

    public boolean isEmpty() {
        return selected.isEmpty();
    }

    public Set<Map.Entry<String, DataInfo>> entries() {
        // A live view of the map, not a copy; getSelectedList copies instead.
        return selected.entrySet();
    }

    public Set<Map.Entry<String, DataInfo>> getSelectedEntries() {
        return selected.entrySet();
    }

    public List<DataInfo> getSelectedList() {
        return new ArrayList<>(selected.values());
    }

    public List<DataInfo> getSelectedData() {
        return getSelectedList();
    }

    public List<DataInfo> getDataList() {
        return getSelectedList();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markDirty() {
        dirty = true;
    }
}
