package callback;

import com.android.business.entity.DataInfo;

import java.util.List;

/**
 * What a tree adapter tells its fragment: a node changed, loading started or stopped, a level was
 * loaded.
 */
public interface DataListener {

    void onItemChanged(DataInfo data, int position);

    void onStart2();

    void onStop2();

    void onDataLoaded(List<? extends DataInfo> data);
}
