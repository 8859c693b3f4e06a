/*
 * Takes over every row toggle from TreeAdapter: interceptSelect always returns true, so the
 * built-in device, channel and cap rules never run and the selection is posted to the
 * SelectionViewModel instead. Each item, with its selection state at its first non-clear toggle,
 * is kept in a map that callers can read.
 */
package app.grouptree;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.business.entity.DataInfo;

import java.util.HashMap;
import java.util.Map;

import app.treeview.BaseTreeAdapter;
import search.SelectionViewModel;

public class CheckedTreeAdapter extends TreeAdapter {

    private final Map<DataInfo, Object> checkedItems = new HashMap<>();

    public CheckedTreeAdapter(Context context, String sceneId, String domainId,BaseTreeAdapter<DataInfo> selector,
                              SelectionViewModel dataSource) {
        super(context, sceneId, domainId, selector, dataSource);
    }

    @NonNull
    public Map<DataInfo, Object> getCheckedItems() {
        return checkedItems;
    }

    @Override
    protected boolean interceptSelect(DataInfo info, boolean clear, boolean shouldNotify) {
        dataSource.postSelect(info,shouldNotify);
        // 保存选中的item
        if (!clear && !checkedItems.containsKey(info)) {
            checkedItems.put(info, isSelected(info));
        }
        dataSource.notifyComplete();
        if (isSelected(info) && shouldNotify) {
            notifySelectionChanged();
        }
        return true;
    }
}
