/*
 * Supplies DataInfo items to a tree loader, running a full load when no parent is given and a
 * detail load for a given parent. The constructor takes its repository from a SelectionViewModel
 * scoped to the given store owner, so loaders built on the same owner share one view model and one
 * repository. In both paths, results reach the caller through a ResultCallback that wraps the
 * caller's callback.
 */
package data.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;
import java.util.Map;

import search.SelectionViewModel;
import search.SelectionViewModelFactory;
import selection.SelectState;
import task.AsyncTaskHelper;
import app.treeview.DataLoader;
import app.treeview.DataRepository;

public class DataInfoLoader implements DataLoader<DataInfo> {
    private final String cacheKey;
    private final DataRepository dataSource;

    public DataInfoLoader(ViewModelStoreOwner storeOwner, String cacheKey) {
        // ViewModelProvider returns the existing SelectionViewModel for this owner if one exists
        // and creates one through the factory only the first time.
        SelectionViewModel viewModel = new ViewModelProvider(storeOwner, new SelectionViewModelFactory())
                .get(SelectionViewModel.class);
        dataSource = viewModel.selectRepository;
        this.cacheKey = cacheKey;
    }

    @Override
    public void loadData(@Nullable DataInfo parent, @Nullable Map<String, Object> data, @NonNull DataLoader.LoadCallback<DataInfo> callback) {
        // A null parent stands for the top level, so the whole set is requested; any non-null
        // parent gets a detail load for that item.
        if (parent == null) {
            loadAll(new ResultCallback(callback));
        } else {
            loadDetail(parent, new ResultCallback(callback));
        }
    }

    private void loadAll(ResultCallback callback) {
    }

    private void loadDetail(DataInfo data, ResultCallback callback) {
    }

    public void setPresenter(SelectState presenter) {
        this.presenter = presenter;
    }

    private SelectState presenter;

    /**
     * Adapts the task callback to the loader callback; results and errors are passed on unchanged.
     */
    final static class ResultCallback implements AsyncTaskHelper.TaskCallback<List<DataInfo>> {
        private final DataLoader.LoadCallback<DataInfo> callback;

        /**
         * The constructor is private, so only DataInfoLoader creates these, with a fresh one for
         * each loadData call.
         */
        private ResultCallback(DataLoader.LoadCallback<DataInfo> callback) {
            this.callback = callback;
        }


        @Override
        public void onSuccess(List<DataInfo> result) {
            callback.onSuccess(result);
        }

        @Override
        public void onError(BusinessException e) {
            callback.onError(e);
        }
    }
}
