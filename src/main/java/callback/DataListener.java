package callback;

import com.android.business.entity.DataInfo;

import java.util.List;

/**
 * What a tree adapter tells its fragment: a node changed, the selection changed, the selection
 * limit was reached, a level was loaded.
 */
public interface DataListener {

    void onItemChanged(DataInfo data, int position);

    void onTreeSelectionChanged();

    void onSelectionLimitReached();

    void onDataLoaded(List<? extends DataInfo> data);
}
