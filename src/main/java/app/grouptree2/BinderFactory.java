/*
 * Chooses how a tree node's online/total count is bound to a text view. When caching is on and the
 * repository already holds a state for the node, a SingleBinder replays that state; otherwise a
 * PagedBinder starts a background load through the loader that matches the node's kind. All
 * binders share one main-looper handler, so their view updates run on the UI thread. The lifecycle
 * field is set from outside, by LoaderHolder.from, before create is called.
 */
package app.grouptree2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;

import com.android.business.entity.DataInfo;

import app.orgtree.DataInfoHelper;

import app.treeview.DataRepository;
import app.treeview.TreeNodeState;

/**
 * 绑定生成工厂
 */
public final class BinderFactory {
    /**
     * When false, create skips the repository lookup and always returns a PagedBinder.
     */
    private boolean cacheEnabled = true;
    /**
     * Each message carries a ViewUpdater, and handling it on the main looper lets callbacks from
     * background loaders update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            ((ViewUpdater) msg.obj).apply();
            return true;
        }
    });
    /**
     * Set by LoaderHolder.from to the lifecycle of the most recent caller's context, or to null
     * when that context is not a FragmentActivity.
     */
    Lifecycle lifecycle;

    /**
     * 配置加载器
     *
     * @param target 数据源
     * @return 对应的加载器
     */
    private static GroupLoader loaderFor(DataInfo target) {
        // The checks run in this order, so the paging loader wins when several predicates hold,
        // and null is returned when none holds.
        if (DataInfoHelper.needsPagedCount(target)) {
            return GroupLoader.pagingLoader;
        } else if (DataInfoHelper.needsCustomTreeCount(target)) {
            return GroupLoader.countLoader;
        } else if (DataInfoHelper.needsEmptyCount(target)) {
            return GroupLoader.emptyLoader;
        }
        return null;
    }

    BinderFactory() {
    }

    /**
     * 获取绑定源
     *
     * @param tree 树
     * @param rootId 树ID
     * @param repository 缓冲仓库
     * @param data 数据源
     * @return 绑定源
     */
    @UiThread
    public BinderSource create(String tree, String rootId, DataRepository repository, DataInfo data) {
        if (cacheEnabled) {
            TreeNodeState result = repository.get(rootId, data);
            if (result != null) {
                return BinderSource.SingleBinder.obtain(data, repository, rootId, handler);
            }
        }
        return BinderSource.PagedBinder.obtain(tree, data, repository, rootId, loaderFor(data), lifecycle, handler);
    }
}
