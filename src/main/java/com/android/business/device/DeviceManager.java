/*
 * Keeps an in-memory cache of devices and their channels, filled from a remote device source, and
 * updates that cache from push events. The load and refresh methods ask the remote source for
 * device-with-channel results and pass them to resultListToFactory, which builds Device objects in
 * DeviceFactory and records them in mDeviceList. The callers then read the devices back from
 * DeviceFactory by serial code. The filtering loaders start from loadDeviceList(List) and remove
 * devices by rights or type ranges. After init registers the manager with PushModuleProxy, notify
 * changes device and channel state in place and broadcasts intents so other screens can refresh.
 */
package com.android.business.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.common.DeviceWithChannelList;
import com.android.business.common.DeviceWithChannelListBean;
import com.android.business.common.PushMessageCode;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceType;
import com.android.business.entity.MatchDataInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.push.PushModuleProxy;
import com.dalvotra.base.brocast.BroadCase;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.common.PushWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public class DeviceManager extends PushWatcher {
    private static final String TAG = "DeviceManager";
    /**
     * When true, loadDeviceList(List) makes no remote call and answers from the cache alone, even
     * for serial codes that are not cached.
     */
    private boolean mIsDevsLoadFinished = false;
    /**
     * Holds every Device built by resultListToFactory. It is changed only while holding
     * mThreadLock, together with the matching DeviceFactory entries.
     */
    private DeviceList mDeviceList = new DeviceList();
    /**
     * A zero-length array used only as a monitor. It makes the factory and list changes in clear,
     * destroy, refresh and build run one at a time.
     */
    private byte[] mThreadLock = new byte[0];
    private DeviceDataSource mDeviceRemoteDataSource;
    private DataAdapterInterface mDataAdapterInterface;

    /**
     * Holder-class singleton: the JVM builds the instance on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class Instance {
        static DeviceManager instance = new DeviceManager();
    }

    private DeviceManager() {
        mDeviceRemoteDataSource = DeviceRemoteDataSource.getInstance();
        mDataAdapterInterface = DataAdapterImpl.getInstance();
    }

    public static DeviceManager getInstance() {
        return Instance.instance;
    }

    /**
     * Registers this manager as a push watcher so notify starts receiving events; uninit undoes
     * it.
     */
    public void init() {
        PushModuleProxy.getInstance().addEventWatcher(this);
    }

    public void uninit() {
        PushModuleProxy.getInstance().removeWatcher(this);
    }

    public void setDevicesLoadFinished(boolean finished) {
        this.mIsDevsLoadFinished = finished;
    }

    public boolean isDevsLoadFinished() {
        return mIsDevsLoadFinished;
    }

    /**
     * Empties both the device list and the DeviceFactory under the same lock, so no build can see
     * one of them cleared and the other still full.
     */
    public void clearDevices() throws BusinessException {
        synchronized (mThreadLock) {
            mDeviceList.destoryDevice();
            DeviceFactory.getInstance().clear();
        }
    }

    /**
     * The device is looked up before taking the lock. Inside the lock it is removed from the
     * factory and the list and then cleared, so later lookups by this code no longer find it.
     */
    public boolean destoryDevice(String sncode) throws BusinessException {
        Device dv = DeviceFactory.getInstance().getDevice(sncode);
        synchronized (mThreadLock) {
            DeviceFactory.getInstance().remove(sncode);
            mDeviceList.remove(dv);
            dv.clear();
        }
        return true;
    }

    /**
     * An empty code returns false without any remote call. Otherwise the remote fetch happens
     * first, so if it throws, the cached device stays untouched.
     */
    public boolean refreshDevice(String sncode) throws BusinessException {
        if (TextUtils.isEmpty(sncode)) {
            return false;
        }

        List<String> snList = new ArrayList<String>();
        snList.add(sncode);

        DeviceWithChannelList result = mDeviceRemoteDataSource.getDeviceList(snList);

        // The old device is dropped but keeps its channels (clearWithoutChannels), and
        // resultListToFactory then builds a fresh device from the fetched result.
        Device dv = DeviceFactory.getInstance().getDevice(sncode);
        synchronized (mThreadLock) {
            DeviceFactory.getInstance().remove(sncode);
            mDeviceList.remove(dv);
            dv.clearWithoutChannels();
        }

        resultListToFactory(result);

        return true;
    }

    public List<DataInfo> getAllDataList() {
        return null;
    }

    /**
     * Always goes to the remote source, even for cached codes. The returned list follows snList
     * order, and codes the factory cannot resolve are skipped silently, so it may be shorter than
     * snList.
     */
    public DeviceList refreshDeviceList(List<String> snList) throws BusinessException {
        resultListToFactory(mDeviceRemoteDataSource.getDeviceList(snList));
        DeviceList dc = new DeviceList();
        for (String sncode : snList) {
            try {
                Device dv = DeviceFactory.getInstance().getDevice(sncode);
                if (dv != null) {
                    dc.add(dv);
                }
            } catch (BusinessException e) {
            }

        }
        Logger2.i(TAG, "deviceList size = " + dc.size());
        return dc;
    }

    /**
     * Both sncode and snList are passed to the remote source. If snList is given, the result
     * follows its order; if not, it lists every device in the remote result, looked up by its
     * uuid.
     */
    public DeviceList loadDeviceList(String sncode, List<String> snList) throws BusinessException {

        DeviceWithChannelList result = mDeviceRemoteDataSource.getDeviceList(sncode, snList);
        DeviceList dc = new DeviceList();

        if (result != null) {
            resultListToFactory(result);
        }

        if (snList != null) {
            for (String sncode2Macth : snList) {
                try {
                    Device dv = DeviceFactory.getInstance().getDevice(sncode2Macth);
                    if (dv != null) {
                        dc.add(dv);
                    }
                } catch (BusinessException e) {
                }

            }
        } else if (result != null) {
            for (DeviceWithChannelListBean bean : result.getDevWithChannelList()) {
                try {
                    Device dv = DeviceFactory.getInstance().getDevice(bean.getDeviceInfo().getUuid());
                    if (dv != null) {
                        dc.add(dv);
                    }
                } catch (BusinessException e) {
                }

            }
        }

        Logger2.i(TAG, "deviceList size = " + dc.size());
        return dc;
    }

    /**
     * A null list fails with error code 10. While loading is not finished, only the codes missing
     * from the factory are fetched. For example, with [A, B, C] and only A cached, the remote call
     * asks for [B, C]. The returned list is then built from the factory in request order.
     */
    public DeviceList loadDeviceList(List<String> snList) throws BusinessException {
        if (snList == null) {
            throw new BusinessException(10);
        }
        Logger2.i(TAG, "request deviceList size = " + snList.size());
        if (!mIsDevsLoadFinished) {
            List<String> snList2Macth = new ArrayList<String>();
            for (String sncode : snList) {
                boolean isFound = false;
                try {
                    // A lookup that throws counts the same as a null result: the code is treated
                    // as not cached and is fetched.
                    Device dv = DeviceFactory.getInstance().getDevice(sncode);
                    if (dv != null) {
                        isFound = true;
                    }
                } catch (BusinessException e) {
                }
                if (!isFound) {
                    snList2Macth.add(sncode);
                }
            }
            // Skips the remote call when every requested code is already cached.
            if (snList2Macth.size() > 0) {
                DeviceWithChannelList result = mDeviceRemoteDataSource.getDeviceList(snList2Macth);
                if (result != null) {
                    resultListToFactory(result);
                }
            }
        }
        DeviceList dc = new DeviceList();
        for (String sncode : snList) {
            try {
                Device dv = DeviceFactory.getInstance().getDevice(sncode);
                if (dv != null) {
                    dc.add(dv);
                }
            } catch (BusinessException e) {
            }

        }
        Logger2.i(TAG, "deviceList size = " + dc.size());
        return dc;
    }

    /**
     * Checks the cache through getDeviceBySnCode and fetches the single code only on a miss. The
     * final lookup throws error code 5 if the device is still absent after the fetch.
     */
    public DeviceInfo loadDevice(String sncode) throws BusinessException {
        List<String> sncodes = new ArrayList<String>();
        boolean found = false;
        Device d = DeviceFactory.getInstance().getDeviceBySnCode(sncode);
        if (d != null) {
            found = true;
        }

        if (!found) {
            sncodes.add(sncode);
            DeviceWithChannelList result = mDeviceRemoteDataSource.getDeviceList(sncodes);
            if (result != null) {
                resultListToFactory(result);
            }
        }

        return getDeviceBySnCode(sncode);
    }

    /**
     * An empty code goes through the factory's getDeviceBySnCode and any other code through
     * getDevice. A null result becomes BusinessException(5) instead of a null return.
     */
    public DeviceInfo getDeviceBySnCode(String sncode) throws BusinessException {
        Device device;
        if (TextUtils.isEmpty(sncode)) {
            device = DeviceFactory.getInstance().getDeviceBySnCode(sncode);
        } else {
            device = DeviceFactory.getInstance().getDevice(sncode);
        }

        if (device != null) {
            return device.mData;
        } else {
            throw new BusinessException(5);
        }
    }

    /**
     * Every range check is strict, so a type equal to a BEGIN or END marker never counts. Encoder
     * and IVS types inside their bounds count, and HDVR is accepted on its own.
     */
    public boolean isEncDevice(DeviceType deviceType) {
        if (deviceType.getValue() > DeviceType.DEV_TYPE_ENC_BEGIN.getValue()
                && deviceType.getValue() < DeviceType.DEV_TYPE_ENC_END.getValue()) {
            return true;
        }
        if (deviceType.getValue() > DeviceType.DEV_TYPE_IVS_BEGIN.getValue() && deviceType.getValue() < DeviceType.DEV_TYPE_IVS_END.getValue()){
            return true;
        }
        if (deviceType.getValue() == DeviceType.HDVR.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Removes, through the iterator, each loaded device that has no channel with video rights.
     */
    public DeviceList loadEncDeviceList(List<String> snList) throws BusinessException {
        DeviceList dc = loadDeviceList(snList);
        if (dc == null) {
            return null;
        }
        Iterator<Device> devIterator = dc.iterator();
        Device dv;
        while (devIterator.hasNext()) {
            dv = devIterator.next();
            if (!dv.hasVideoRightsChannel()) {
                devIterator.remove();
            }
        }
        return dc;
    }


    private boolean isNeedQueryChannleState(DeviceType deviceType) {

        if (deviceType == DeviceType.DEV_TYPE_EVS
                || deviceType == DeviceType.DEV_TYPE_NVD
                || deviceType == DeviceType.DEV_TYPE_NVR
                || deviceType == DeviceType.DEV_TYPE_SMART_NVR
                || deviceType == DeviceType.DEV_MATRIX_NVR6000) {
            return true;
        }

        return false;
    }

    private ChannelInfo getChannelInfo(JSONObject obj){
        String devSnCode = obj.optString("did");
        int channelId = obj.optInt("cid");

        Device d = null;
        try {
            d = DeviceFactory.getInstance().getDeviceBySnCode(devSnCode);
            if (d == null) {
                return null;
            }
            List<ChannelInfo> cs = ChannelModuleProxy.getInstance()
                    .getChannelList(d.getId());
            for(ChannelInfo c : cs){
                if(channelId !=-1 && c.getIndex() != channelId){
                    continue;
                }
                return c;
            }
            return null;
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void notify(Context context, Intent intent, int cmdValue, String cmdTypeValue, String jsonObject) throws BusinessException {
        try {

            JSONObject obj = new JSONObject(jsonObject);
            // A command with no matching PushMessageCode ends the method before the switch.
            PushMessageCode pushMessageCode = PushMessageCode.valueOf(cmdValue);
            if (pushMessageCode == null) {
                return;
            }

            switch (pushMessageCode) {
                case Channel_onLine:
                case Channel_offLine: {
                    Logger2.e("device notify json=" + jsonObject);
                    // Online comes only from Channel_onLine; Channel_offLine gives Offline.
                    DeviceInfo.DeviceState state = pushMessageCode == PushMessageCode.Channel_onLine ? DeviceInfo.DeviceState.Online : DeviceInfo.DeviceState.Offline;
                    String devSnCode = obj.optString("did");
                    // optInt returns 0 for a missing key, so a message without "cid" targets
                    // channel index 0. Only an explicit -1 means the whole device.
                    int channelId = obj.optInt("cid");
                    DeviceInfo d = DeviceModuleImpl.getInstance().getDeviceBySnCode(devSnCode);
                    if (d == null) {
                        return;
                    }

                    // With cid -1 the device itself changes state, and the loop below then updates
                    // every channel. With any other cid, only the channel with that index changes.
                    if (channelId == -1) {
                        d.setState(state);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", d.getSnCode());
                    List<ChannelInfo> cs = ChannelModuleProxy.getInstance()
                            .getChannelList(d.getUuid());
                    for(ChannelInfo c : cs){
                        if(channelId !=-1 && c.getIndex() != channelId){
                            continue;
                        }
                        // The broadcast below carries only the device code, so receivers have to
                        // read the new states from the cached objects.
                        c.setState(pushMessageCode == PushMessageCode.Channel_onLine ? ChannelInfo.ChannelState.Online : ChannelInfo.ChannelState.Offline);
                    }
                    BroadCase.send("DEVICE_ACTION_PUSH_UPDATE_DEVICE", bundle, context);
                    break;
                }
                case DPSDK_CMD_DEVICE_STATUS_NOTIFY: {
                    String deviceId = obj.optString("deviceId");
                    DeviceInfo info = DeviceModuleProxy.getInstance().getDevice(deviceId);

                    if (info == null) {
                        return;
                    }

                    // A missing "status" reads as 0 and goes to parseState like any other value.
                    DeviceInfo.DeviceState state = DeviceInfo.DeviceState.parseState(obj.optInt("status"));
                    Logger2.log(TAG, "DPSDK_CMD_DEVICE_STATUS_NOTIFY: " + deviceId + " -> " + state);

                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceId);
                    info.setState(state);

                    // Channel states follow the device state only when the message sets
                    // syncChannelStatus to 1. Otherwise only the device changes.
                    if(obj.has("syncChannelStatus") && obj.optInt("syncChannelStatus") == 1) {
                        sycChannlsStatusByDev(info.getUuid(), state);
                    }

                    BroadCase.send("DEVICE_ACTION_PUSH_UPDATE_DEVICE", bundle, context);
                    break;
                }
                case DPSDK_CMD_CHNL_STATUS_NOTIFY: {
                    String channelId = obj.optString("id");
                    int state = obj.optInt("status");
                    ChannelInfo c = ChannelModuleProxy.getInstance()
                            .getChannel(channelId);
                    if (c == null) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", c.getDeviceUuid());
                    bundle.putString("channelId", channelId);
                    // The raw integer status goes to the channel unchanged, unlike the device
                    // case, which goes through parseState.
                    c.setState(state);

                    BroadCase.send("DEVICE_ACTION_PUSH_UPDATE_DEVICE", bundle, context);
                    break;
                }
                case DPSDK_CMD_PEC_DOOR_ACCESS_STATUS: {
                    String channelCode = obj.optString("channelCode");
                    int doorStatus = obj.optInt("doorStatus");

                    ChannelInfo channelInfo = ChannelModuleProxy.getInstance().getChannel(channelCode);
                    if (channelInfo == null) {
                        return;
                    }

                    // Only 1 means open. Any other value, including 0 for a missing field, marks
                    // the door closed.
                    if (doorStatus == 1) {
                        channelInfo.setChannelDoorStatus(ChannelInfo.ChannelDoorStatus.Open);
                    } else {
                        channelInfo.setChannelDoorStatus(ChannelInfo.ChannelDoorStatus.Close);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("channelname", channelInfo.getName());
                    bundle.putInt("channelstatus", doorStatus);
                    bundle.putString("channelId", channelCode);

                    BroadCase.send("CHANNEL_ACTION_PUSH_OPRATE_DOOR", bundle, context);
                    break;
                }
                case DPSDK_CMD_GET_DEVICE_MDEIA_VK: {
                    VictoryKey victoryKey = new VictoryKey();
                    // getString throws JSONException when a key is missing. The catch below then
                    // logs it and sends no broadcast, so a key update is all-or-nothing.
                    victoryKey.setVkValue(obj.getString("vkValue"));
                    victoryKey.setVkId(obj.getString("vkId"));
                    victoryKey.setCreateDate(obj.getString("createDate"));

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VICTORY_KEY", victoryKey);
                    bundle.putSerializable("deviceCode", obj.getString("deviceCode"));

                    BroadCase.send("DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY", bundle, context);
                    break;
                }
                case DPSDK_CMD_MESSAGE_DELETE_DEVICE: {
                    // Only broadcasts the deleted device code. The cache is not changed here, so
                    // removing the device is left to the receivers.
                    String deviceCode = obj.optString("device");

                    Bundle bundle = new Bundle();
                    bundle.putString("deviceCode", deviceCode);

                    BroadCase.send("DEVICE_ACTION_PUSH_DELETE_DEVICE", bundle, context);
                    break;
                }

                default:
                    break;
            }
        } catch (BusinessException e) {
            Logger2.e("device notify BusinessException:" + e.toString());
        } catch (JSONException e) {
            Logger2.e("device notify jsonException:" + e.toString());
        }


    }


    /**
     * A null list returns null instead of throwing. Devices without real-time rights are removed.
     * Inside the video-talk range, only VTO and fence VTO types stay. Types outside that range are
     * kept.
     */
    public DeviceList loadRealDeviceList(List<String> snList) throws BusinessException {
        if (snList == null) {
            return null;
        }
        DeviceList dc = loadDeviceList(snList);
        Iterator<Device> devIterator = dc.iterator();
        Device dv;
        while (devIterator.hasNext()) {
            dv = devIterator.next();

            if (!dv.hasRealRightsChannel()) {
                devIterator.remove();
                continue;
            }

            // video talk devices other than VTO and fence VTO are filtered out
            int deviceType = dv.mData.getType().getValue();
            if (deviceType > (DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue())
                    && deviceType < (DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue())) {
                boolean support = false;
                if (deviceType == DeviceType.DEV_TYPE_VIDEO_TALK_VTO.getValue() ||
                        deviceType == DeviceType.DEV_TYPE_VIDEO_FENCE_VTO.getValue()) {
                    support = true;
                }
                if (!support) {
                    devIterator.remove();
                }
            }
        }
        return dc;
    }


    /**
     * Follows the same rules as loadRealDeviceList, but the rights check is for playback channels.
     */
    public DeviceList loadPlayBackDeviceList(List<String> snList) throws BusinessException {
        if (snList == null) {
            return null;
        }
        DeviceList dc = loadDeviceList(snList);
        if (dc == null) {
            return null;
        }
        Iterator<Device> devIterator = dc.iterator();
        Device dv;
        while (devIterator.hasNext()) {
            dv = devIterator.next();
            if (!dv.hasPlayBackRightsChannel()) {
                devIterator.remove();
                continue;
            }
            int deviceType = dv.mData.getType().getValue();
            if (deviceType > (DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue())
                    && deviceType < (DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue())) {
                boolean support = false;
                if (deviceType == DeviceType.DEV_TYPE_VIDEO_TALK_VTO.getValue() ||
                        deviceType == DeviceType.DEV_TYPE_VIDEO_FENCE_VTO.getValue()) {
                    support = true;
                }
                if (!support) {
                    devIterator.remove();
                }
            }
        }

        return dc;
    }

    /**
     * Every lookup failure gives an empty list: code 5 returns at once, and other codes leave dv
     * null, which the check below turns into an empty list. A non-empty result is what
     * searchDevInList treats as a match.
     */
    private List<Integer> matchDevice(String snCode, String str) throws BusinessException {
        Device dv = null;
        try {
            dv = DeviceFactory.getInstance().getDevice(snCode);
        } catch (BusinessException e) {
            if (e.errorCode == 5) {
                return Collections.emptyList();
            }
        }

        if (dv == null) {
            return Collections.emptyList();
        }

        // Matches the query against the device's display name through SearchUtil, directly or by
        // pinyin, and returns its index list.
        List<Integer> indexs = SearchUtil.matchOrPinyinMatch(dv.mData.getName(), str);

        return indexs;
    }

    /**
     * Convenience overload that passes no serial code.
     */
    public void resultListToFactory(DeviceWithChannelList result) throws BusinessException {
        resultListToFactory(null, result);
    }

    public void resultListToFactory(String sncode, DeviceWithChannelList result) throws BusinessException {

        // A null result, a null bean list or an empty bean list is a no-op, and no lock is taken.
        if (result == null) {
            return;
        }

        if (result.getDevWithChannelList() == null || result.getDevWithChannelList().size() == 0) {
            return;
        }

        // Building happens under the lock, so clearDevices and destoryDevice cannot run between
        // creating a device in the factory and recording it in mDeviceList.
        synchronized (mThreadLock) {
            DeviceList dc = new DeviceList();
            for (DeviceWithChannelListBean bean : result.getDevWithChannelList()) {

                Device dv = DeviceFactory.getInstance().createDevice(bean.getDeviceInfo());

                if (bean.getChannelList() != null) {
                    for (ChannelInfo channel : bean.getChannelList()) {
                        // Null entries in a bean's channel list are skipped. Each other channel
                        // goes through ChannelFactory before it is attached, and the device is
                        // sorted once all of them are added.
                        if (channel == null) {
                            continue;
                        }
                        ChannelInfo c = ChannelFactory.getInstance().create(channel);
                        dv.addChannel(c);
                    }
                }
                dv.sort();
                dc.add(dv);
            }
            // New devices are staged in a local list and appended in one call at the end.
            if (dc.size() > 0) {
                mDeviceList.addAll(dc);
            }
        }
    }

    /**
     * Any device state other than Online maps to Offline channels, and each channel also records
     * the device state itself. A failed channel lookup is logged and leaves all channels
     * unchanged.
     */
    private void sycChannlsStatusByDev(String devUUid, DeviceInfo.DeviceState devState) {
        try {
            List<ChannelInfo> chlList = ChannelModuleProxy.getInstance()
                    .getChannelList(devUUid);
            for (ChannelInfo chl : chlList) {
                chl.setState(devState == DeviceInfo.DeviceState.Online ? ChannelInfo.ChannelState.Online : ChannelInfo.ChannelState.Offline);
                chl.setDeviceState(devState);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A device survives only if its type is strictly inside the door-control range or the
     * video-talk range and it has at least one door channel. Devices with no channels are dropped
     * too.
     */
    public DeviceList loadDoorDeviceList(List<String> snList) throws BusinessException {
        if (snList == null) {
            return null;
        }
        DeviceList dc = loadDeviceList(snList);
        Iterator<Device> devIterator = dc.iterator();
        Device dv;
        while (devIterator.hasNext()) {
            dv = devIterator.next();
            final int deviceTypeValue = dv.mData.getType().getValue();
            // && binds tighter than ||, so this reads as (inside the door-control range) or
            // (inside the video-talk range).
            if (deviceTypeValue > (DeviceType.DEV_TYPE_DOORCTRL_BEGIN.getValue())
                    && deviceTypeValue < (DeviceType.DEV_TYPE_DOORCTRL_END.getValue()) ||
                    deviceTypeValue > (DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue())
                            && deviceTypeValue < (DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue())) {

                ArrayList<ChannelInfo> chnllist = dv.getChnlList().toInfoList();
                if (chnllist.size() != 0) {
                    boolean hasDoorChannel = false;
                    for (ChannelInfo channel : chnllist) {
                        if (channel.getCategory() == ChannelInfo.ChannelCategory.doorChannel) {
                            hasDoorChannel = true;
                            break;
                        }
                    }
                    if (hasDoorChannel) {
                        // Even with a door channel, the VTO confirm type is removed. All other
                        // matching types skip the removal at the end of the loop.
                        if (deviceTypeValue == DeviceType.DEV_TYPE_VIDEO_VTO_CONFIRM.getValue()) {
                            //confrim设备的类型，门禁不支持处理
                            devIterator.remove();
                        }
                        continue;
                    }
                }
                devIterator.remove();
            } else {
                devIterator.remove();
            }
        }
        return dc;
    }


    /**
     * Looks up each code again only after matchDevice found a match, so the device is known to
     * exist. Results keep snList order and include only devices whose names matched.
     */
    public List<MatchDataInfo> searchDevInList(List<String> snList, String str) throws BusinessException {
        List<MatchDataInfo> results = new ArrayList<MatchDataInfo>();
        for (String sn : snList) {
            List<Integer> indexs = matchDevice(sn, str);
            if (!indexs.isEmpty()) {
                results.add(new MatchDataInfo(DeviceFactory
                        .getInstance().getDevice(sn).mData, indexs));
            }
        }

        return results;
    }

    /**
     * Keeps only devices whose type is strictly between the video-talk BEGIN and END markers. The
     * channels are not checked.
     */
    public DeviceList loadVideoTalkDeviceList(List<String> snList) throws BusinessException {
        if (snList == null) {
            return null;
        }
        DeviceList dc = loadDeviceList(snList);
        Iterator<Device> devIterator = dc.iterator();
        Device dv;
        while (devIterator.hasNext()) {
            dv = devIterator.next();
            final int deviceTypeValue = dv.mData.getType().getValue();
            if (deviceTypeValue > (DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue())
                    && deviceTypeValue < (DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue())) {
                continue;
            }
            devIterator.remove();
        }
        return dc;
    }
}
