package treeprovider;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.treeview.AsyncDataSource;
import app.treeview.BaseTreeAdapter;
import app.treeview.BaseTreeLoader;
import app.treeview.DataRepository;

/**
 * Supplies a tree's adapter, config and loader; a null answer leaves the built-in factories in
 * charge.
 */
public interface TreeComponentProvider<T> {
    BaseTreeAdapter<T> createAdapter(Context context, DataRepository dataRepository, String treeSign, String treeType, Bundle bundle);

    BaseTreeLoader createConfig(Bundle bundle);

    AsyncDataSource<T> createLoader(LifecycleOwner lifecycleOwner, DataRepository dataRepository);
}
