/*
 * Runs keyword searches for channels, devices and groups through AsyncTaskHelper and publishes the
 * outcomes as LiveData. Each *Async method wraps the matching private search in a task and passes
 * a per-kind callback. The shared SearchCallback base sends an empty result or a failure to
 * errorCodes as the caller's code, and sends any other result to that kind's LiveData. Before a
 * non-empty result is returned, every matched item is bound to its path in the organisation tree.
 * clearResults resets all three result streams to SearchResult.EMPTY.
 */
package search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.orgtree.DataInfoHelper;
import app.orgtree.OrgTreeUtils;

import com.android.business.SearchResult;
import com.android.business.common.CommonModuleProxy;
import com.android.business.device.SearchUtil;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.MatchDataInfo;
import com.android.business.group.GroupModuleProxy;
import com.dalvotra.base.business.BusinessException;

import java.util.List;
import java.util.Map;

import task.AsyncTaskHelper;

public class SearchViewModel extends ViewModel {
    private static final Object lock = new Object();

    /**
     * Package-private so the callback classes in this package can write it, while views observe
     * only the read-only channelResults alias; the device and group pairs below follow the same
     * pattern.
     */
    final MutableLiveData<SearchResult> channelResult = new MutableLiveData<>();
    public final LiveData<SearchResult> channelResults = channelResult;
    final MutableLiveData<SearchResult> deviceResult = new MutableLiveData<>();
    public final LiveData<SearchResult> deviceResults = deviceResult;
    final MutableLiveData<SearchResult> groupResult = new MutableLiveData<>();
    public final LiveData<SearchResult> groupResults = groupResult;
    /**
     * Carries the caller-chosen code whenever a search comes back empty or fails, so one observer
     * can tell which search found nothing.
     */
    private final MutableLiveData<Integer> errorCodeData = new MutableLiveData<>();
    public final LiveData<Integer> errorCodes = errorCodeData;
    public final MutableLiveData<Map<DataInfo, Object>> selectedMap = new MutableLiveData<>();

    /**
     * Chooses a path by runtime type: DeviceInfo gets its device path, ChannelInfo gets a channel
     * path that includes or omits device nodes according to the setting read once before the loop,
     * and every other item is treated as a group looked up by its uuid.
     */
    private void attachTreeNodes(List<? extends DataInfo> dataList) {
        boolean groupTreeShowDeviceNode = CommonModuleProxy.getInstance().getGroupTreeShowDeviceNode();
        for (DataInfo dataInfo : dataList) {
            DataInfoHelper.bindTreeNode(dataInfo,
                    dataInfo instanceof DeviceInfo ? OrgTreeUtils.getDevicePath((DeviceInfo) dataInfo)
                    : dataInfo instanceof ChannelInfo ? OrgTreeUtils.getChannelPath((ChannelInfo) dataInfo, groupTreeShowDeviceNode)
                    : OrgTreeUtils.getGroupPath(dataInfo.getUuid()));
        }
    }

    private SearchResult searchChannels(String keyWord, String groupId, boolean OnLine) throws Exception {
        List<MatchDataInfo> matchDataInfos = GroupModuleProxy.getInstance().searchAllChannelsDepth(keyWord, groupId, OnLine);
        // A null list from the proxy counts as no match here and yields the shared EMPTY result.
        if (matchDataInfos != null && matchDataInfos.size() > 0) {
            final SearchResult searchResult = SearchUtil.getSearchResult(matchDataInfos);
            attachTreeNodes(searchResult.getDataList());
            return searchResult;
        } else {
            return SearchResult.EMPTY;
        }
    }

    private SearchResult searchDevices(String keyword, String startIndex, String groupID) throws Exception {
        List<MatchDataInfo> devices = GroupModuleProxy.getInstance().searchAllDevicesDepth(keyword, startIndex, groupID);
        // An empty match list returns the shared EMPTY result rather than building one through
        // SearchUtil.
        if (!devices.isEmpty()) {
            SearchResult result = SearchUtil.getSearchResult(devices);
            attachTreeNodes(result.getDataList());
            return result;
        } else {
            return SearchResult.EMPTY;
        }
    }

    private SearchResult searchGroups(String keyWord, String groupId) throws Exception {
        List<MatchDataInfo> matchDataInfos = GroupModuleProxy.getInstance().searchAllGroupDepth(keyWord, groupId);
        if (!matchDataInfos.isEmpty()) {
            final SearchResult searchResult = SearchUtil.getSearchResult(matchDataInfos);
            attachTreeNodes(searchResult.getDataList());
            return searchResult;
        } else {
            return SearchResult.EMPTY;
        }
    }

    /**
     * Sets EMPTY directly and bypasses SearchCallback, so observers get an empty result on each
     * stream and nothing on errorCodes; setValue means this must run on the main thread.
     */
    public void clearResults() {
        groupResult.setValue(SearchResult.EMPTY);
        deviceResult.setValue(SearchResult.EMPTY);
        channelResult.setValue(SearchResult.EMPTY);
    }


    /**
     * A non-static inner class, so onSuccess and onError write the enclosing view model's
     * errorCodeData; the subclasses choose that enclosing instance through viewModel.super.
     */
    abstract class SearchCallback implements AsyncTaskHelper.TaskCallback<SearchResult> {
        private final int errorCode;

        SearchCallback(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void onSuccess(SearchResult result) {
            // An empty result publishes only the error code and skips handleResult, so the kind's
            // result LiveData keeps whatever value it held before.
            if (result.isEmpty()) {
                errorCodeData.setValue(errorCode);
            } else {
                handleResult(result);
            }
        }

        @Override
        public void onError(BusinessException exception) {
            exception.printStackTrace();
            // Failures publish the same code as empty results, so observers of errorCodes cannot
            // tell "nothing found" from "search failed".
            errorCodeData.setValue(errorCode);
        }

        protected abstract void handleResult(SearchResult result);
    }

    /**
     * errorCode is chosen by the caller and comes back on errorCodes if this search finds nothing
     * or fails.
     */
    public void searchChannelsAsync(String keyWord, String groupId, boolean OnLine, int errorCode) {
        AsyncTaskHelper.create(() -> searchChannels(keyWord, groupId, OnLine)).start(null, new ChannelSearchCallback(this, errorCode));
    }

    public void searchDevicesAsync(String keyword, String startIndex, String groupId, int errorCode) {
        AsyncTaskHelper.create(() -> searchDevices(keyword, startIndex, groupId)).start(null, new DeviceSearchCallback(this, errorCode));
    }

    public void searchGroupsAsync(String keyWord, String groupId, int errorCode) {
        AsyncTaskHelper.create(() -> searchGroups(keyWord, groupId)).start(null, new GroupSearchCallback(this, errorCode));
    }

}
