/*
 * Computes online and total counts for a tree node on a background thread and reports them through
 * CountCallback. Each of the three shared loaders submits one task to ThreadPool. The paging
 * loader walks the group's devices or channels 100 per request and reports after each non-empty
 * page. The count loader fetches the node's custom-tree channels in one call and reports once. The
 * empty loader reports 0/0 without finishing. Callbacks run on the pool thread, so receivers must
 * hand view work to the main thread themselves.
 */
package app.grouptree2;

import androidx.lifecycle.Lifecycle;

import com.android.business.device.DeviceModuleImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.LogicalInfo;
import com.android.business.group.GroupModuleImpl;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.common.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import app.orgtree.DataInfoHelper;
import app.orgtree.OrgTreeUtils;

/**
 * 加载器
 */
public interface GroupLoader {

    void load(Lifecycle lifecycle, String groupId, DataInfo target, GroupLoader.CountCallback callback);

    GroupLoader pagingLoader = (lifecycle, groupId, target, callback) ->
            submitPaging(lifecycle, groupId, target, callback);

    GroupLoader countLoader = (lifecycle, groupId, target, callback) ->
            submitCount(lifecycle, groupId, target, callback);

    GroupLoader emptyLoader = (lifecycle, groupId, target, callback) ->
            submitEmpty(lifecycle, groupId, target, callback);

    interface CountCallback {
        /**
         * online is the online count and total the total count. Both are cumulative, and
         * finished is true only on the last report.
         */
        void onCount(int online, int total, boolean finished);
    }

    private static void submitPaging(Lifecycle lifecycle, String groupId,
            DataInfo target, GroupLoader.CountCallback callback) {
        // The lifecycle is passed on so the paging loop can stop waiting once its owner is
        // destroyed.
        ThreadPool.submit(() -> countPage(target, groupId, callback, lifecycle));
    }

    private static void submitCount(Lifecycle lifecycle, String groupId, DataInfo target, CountCallback callback) {
        ThreadPool.submit(() -> {
            countOnline(target, groupId, callback);
        });
    }

    private static void submitEmpty(Lifecycle lifecycle, String groupId, DataInfo target, CountCallback callback) {
        ThreadPool.submit(() -> reportEmpty(callback));
    }

    // Pages through the group's devices or channels, 100 at a time, reporting online/total after each page
    private static void countPage(DataInfo target, String groupId, CountCallback callback, Lifecycle lifecycle) {
        // A reused buffer, cleared before each request so that a failed request leaves it empty.
        final List<DataInfo> lists = new ArrayList<>();
        final String uuid = target.getUuid();
        // The last item of the previous page is passed as the cursor for the next request; null
        // asks for the first page.
        DataInfo lastPageData = null;
        boolean isFinish = false;
        int totalCount = 0;
        int onlineCount = 0;
        while (!isFinish) {
            try {
                lists.clear();
                List<DataInfo> res = GroupModuleImpl.getInstance()
                        .getGroupPageDevOrChlDepth(groupId + "", uuid, lastPageData, 100);
                if (res != null && !res.isEmpty()) {
                    lists.addAll(res);
                }
            } catch (Exception e) {
                // A request that throws is logged and handled like an empty page.
                e.printStackTrace();
            }
            if (lists.size() > 0) {
                lastPageData = lists.get(lists.size() - 1);
                // Whether the group shows device nodes decides whether items are read as
                // DeviceInfo or ChannelInfo, and LogicalInfo wrappers are unwrapped first.
                if (OrgTreeUtils.shouldShowDeviceNode(groupId)) {
                    for (DataInfo d : lists) {
                        DeviceInfo dataInfo = d instanceof LogicalInfo
                                ? (DeviceInfo) ((LogicalInfo) d).getDataInfo() : (DeviceInfo) d;
                        if (dataInfo.getState() == DeviceInfo.DeviceState.Online) {
                            onlineCount++;
                        }
                    }
                } else {
                    for (DataInfo d : lists) {
                        ChannelInfo dataInfo = d instanceof LogicalInfo
                                ? (ChannelInfo) ((LogicalInfo) d).getDataInfo() : (ChannelInfo) d;
                        if (dataInfo.getState() == ChannelInfo.ChannelState.Online) {
                            onlineCount++;
                        }
                    }
                }
                // Counts are cumulative. With pages of 100, 100 and 37 the callback gets totals
                // 100, 200 and 237, and only the third report has finished set, because 37 is
                // under 100.
                totalCount += lists.size();
                if (lists.size() < 100) {
                    isFinish = true;
                } else {
                    isFinish = false;
                }
                callback.onCount(onlineCount, totalCount, isFinish);
            } else {
                // An empty page finishes the loop only when the device module reports all devices
                // loaded or the lifecycle is destroyed. Otherwise the loop requests again at once
                // from the same cursor. A group of exactly 200 items ends here, with a final
                // report of 200.
                isFinish = DeviceModuleImpl.getInstance().isAllDevLoadFinished();
                if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    isFinish = true;
                }
                if (isFinish) {
                    callback.onCount(onlineCount, totalCount, true);
                }
            }
        }
    }

    private static void reportEmpty(CountCallback callback) {
        // finished is false, so the binder is not recycled and the cached state stays at loading.
        callback.onCount(0, 0, false);
    }

    /**
     * A BusinessException is logged and treated as an empty list, which gives a report of 0/0.
     */
    private static void  countOnline(DataInfo target, String groupId, CountCallback callback) {
        List<ChannelInfo> dataInfoList = null;
        try {
            dataInfoList = OrgTreeUtils.getCustomTreeChannels(target, groupId, null);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        int online = 0;
        int total = 0;
        if (dataInfoList != null && dataInfoList.size() != 0) {
            for (DataInfo dataInfo : dataInfoList) {
                // Each item goes through DataInfoHelper.unwrap before it is read as a ChannelInfo,
                // and only the Online state adds to the online count.
                ChannelInfo channelInfo = (ChannelInfo) DataInfoHelper.unwrap(dataInfo);
                if (channelInfo.getState() == ChannelInfo.ChannelState.Online) {
                    online += 1;
                }
                total += 1;
            }
        }
        // Always exactly one report, with finished set to true.
        callback.onCount(online, total, true);
    }
}
