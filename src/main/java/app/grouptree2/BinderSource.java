/*
 * Binds a node's online/total count to a TextView through pooled binder objects that are each used
 * once. Each bind tags the view with the node's UUID, reads or writes the node's TreeNodeState in
 * the DataRepository under the given key, and posts a ViewUpdater to the shared handler so the
 * text is set on the main thread. SingleBinder shows an already cached state and returns itself to
 * its pool at once. PagedBinder starts a loader and is released only when the loader reports
 * finished, or when it finds the cached state already finished.
 */
package app.grouptree2;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.lifecycle.Lifecycle;

import com.android.business.entity.DataInfo;

import app.treeview.DataRepository;
import app.treeview.TreeNodeState;

/**
 * 分组信息绑定
 */
public interface BinderSource {

    void bind(TextView nodeText);

    /**
     * Call bind once per obtain: bind clears the fields and releases the object back to the pool.
     */
    class SingleBinder implements BinderSource {
        private DataInfo info;
        private DataRepository cache;
        private String key;
        private Handler handler;

        /**
         * Keeps at most one spare SingleBinder, and obtain creates a new one whenever the pool is
         * empty.
         */
        static Pools.Pool<SingleBinder> pool = new Pools.SimplePool<>(1);

        private SingleBinder() {
        }


        static BinderSource.SingleBinder obtain(final DataInfo info,
                                                DataRepository cache, String key, Handler handler) {
            BinderSource.SingleBinder binder = pool.acquire();
            if (binder == null) {
                binder = new BinderSource.SingleBinder();
            }
            binder.info = info;
            binder.cache = cache;
            binder.key = key;
            binder.handler = handler;
            return binder;
        }

        private void recycle() {
            info = null;
            handler = null;
            cache = null;
            key = null;
            pool.release(this);
        }

        @Override
        public void bind(TextView countText) {
            // Tagging the view with the UUID lets ViewUpdater drop this update if the view is
            // rebound to another node before the message runs.
            countText.setTag(info.getUuid());
            TreeNodeState result = cache.get(key, info);
            Message message = Message.obtain();
            message.obj = new ViewUpdater(countText, result);
            handler.sendMessage(message);
            // The binder can be recycled right after posting, because the ViewUpdater holds its
            // own references to the view and the state.
            recycle();
        }
    }

    class PagedBinder implements BinderSource {
        private DataInfo info;
        private String groupId;
        private DataRepository cache;
        private String key;
        private GroupLoader loader;
        private Lifecycle lifecycle;
        private Handler handler;

        /**
         * Release happens in onProgress on the loader's pool thread, so this pool is synchronized.
         * It keeps up to five spare instances.
         */
        static Pools.Pool<PagedBinder> pool = new Pools.SynchronizedPool<>(5);

        private PagedBinder() {
        }

        /**
         * Runs on the loader's thread for each report. It updates the shared state object in
         * place, stores it back in the repository, posts a view update, and recycles the binder
         * after the final report.
         */
        private void onProgress(TreeNodeState result,
                                TextView countTextView, int online, int total, boolean finished) {
            // A report is applied when there is no lifecycle or while the owner is at least
            // CREATED. Once the owner is DESTROYED, every report, including the final one, is
            // dropped without any further step.
            if (lifecycle == null ||  lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                if (finished) {
                    // loadState 1 means loading and 2 means finished.
                    result.loadState = 2; // finished
                }
                result.onlineCount = online;
                result.totalCount = total;
                // Writing the state back keeps the repository's copy current, so a later bind for
                // the same node sees the new counts and load state.
                cache.put(key, info, result);
                Message message = Message.obtain();
                message.obj = new ViewUpdater(countTextView, result);
                handler.sendMessage(message);
                if (finished) {
                    recycle();
                }
            }
        }

        static BinderSource.PagedBinder obtain(String groupId,
                                               final DataInfo info, DataRepository cache, String key,
                                               GroupLoader loader, Lifecycle lifecycle, Handler handler) {
            BinderSource.PagedBinder binder = pool.acquire();
            if (binder == null) {
                binder = new BinderSource.PagedBinder();
            }
            binder.groupId = groupId;
            binder.info = info;
            binder.cache = cache;
            binder.key = key;
            binder.loader = loader;
            binder.lifecycle = lifecycle;
            binder.handler = handler;
            return binder;
        }

        private void recycle() {
            groupId = null;
            info = null;
            loader = null;
            lifecycle = null;
            handler = null;
            pool.release(this);
        }

        @Override
        public void bind(TextView countText) {
            countText.setTag(info.getUuid());
            // A finished cached state is shown and the binder is recycled with no load. A loading
            // state is shown and the earlier load is left to report. Any other cached state is
            // shown and then reloaded.
            TreeNodeState result = cache.get(key, info);
            if (result != null) {
                Message message = Message.obtain();
                message.obj = new ViewUpdater(countText, result);
                handler.sendMessage(message);
                if (result.loadState == 1) { // loading
                    return;
                } else if (result.loadState == 2) { // finished
                    recycle();
                    return;
                }
            } else {
                // A new state starts at 0/0 and is cached as loading before the load begins.
                // Another bind of the same node in the meantime then shows 0/0 and returns instead
                // of starting a second load.
                result = new TreeNodeState(info.getUuid(), 0, 0);
                result.loadState = 1; // loading
                cache.put(key, info, result);
                Message message = Message.obtain();
                message.obj = new ViewUpdater(countText, result);
                handler.sendMessage(message);
            }
            // The callback captures this binder and this same state object, so each report changes
            // the object already held in the repository.
            TreeNodeState finalResult = result;
            loader.load(lifecycle, groupId, info,
                    (online, total, finished) ->
                            onProgress(finalResult, countText, online, total, finished));
        }
    }

}
