/*
 * Looks up devices, channels and media keys over HTTP and hands group-tree queries to a
 * GroupLoader. Each request follows the same path: build a request bean, send it through an API
 * client from DataAdapterImpl, unwrap the reply with ResponseHelper, then copy the reply beans
 * into entity objects. The compression flag picks either the compressed client or the plain client
 * for device and tree requests. setDeviceCompressType sets both this class's flag and the loader's
 * flag, so the two stay in step. The sleep, energy and parking-lot methods do nothing here and are
 * overridden in GroupDataAdapterV8Imp.
 */
package com.android.business.adapter.groupexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.DeviceWithChannelList;
import com.android.business.entity.ControlResult;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.EnergyInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.VictoryKey;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetCurrentMediaVKParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetCurrentMediaVKResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetMediaVKsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetMediaVKsResp;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDevicesResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;

import network.ClientInfoProvider;
import network.ResponseHelper;

public class GroupDataAdapterImp implements GroupDataAdapterInterface {
    private static final String TAG = "GroupDataAdapterImp";

    static final String RESOURCE_TREE_GETDEVICES = "/admin/API/tree/devices";
    static final String BRM_DEVICE_GETCURRENTMEDIAVK = "/admin/API/BRM/Device/GetCurrentMediaVK";
    static final String BRM_DEVICE_GETMEDIAVKS = "/admin/API/BRM/Device/GetMediaVKs";

    /**
     * Starts as true. getDeviceList in this class and in the V8 subclass reads it to choose
     * between getiMobileApiCompress and getiMobileApi.
     */
    boolean isCompress = true;
    /**
     * Each adapter instance has its own loader. The loader keeps the root count from the last tree
     * query and its own compression flag.
     */
    GroupLoader mGroupLoader = new GroupLoader();

    /**
     * Lazy holder: the JVM initializes this class only once, on the first getInstance call, so
     * exactly one GroupDataAdapterImp is created for this accessor.
     */
    private static class Instance {
        static GroupDataAdapterImp instance = new GroupDataAdapterImp();
    }

    public static GroupDataAdapterImp getInstance() {
        return Instance.instance;
    }

    @Override
    public boolean containsLogicOrg() {
        return mGroupLoader.containsLogicOrg();
    }

    @Override
    public VictoryKey getCurrentMediaVK(String deviceCode) throws BusinessException {
        BRMDeviceGetCurrentMediaVKParam param = new BRMDeviceGetCurrentMediaVKParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.Device.GetCurrentMediaVK";
        BRMDeviceGetCurrentMediaVKParam.DataBean dataBean = new BRMDeviceGetCurrentMediaVKParam.DataBean();
        dataBean.setOptional(BRM_DEVICE_GETCURRENTMEDIAVK);
        dataBean.setDeviceCode(deviceCode);
        param.setData(dataBean);
        BRMDeviceGetCurrentMediaVKResp resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMDeviceGetCurrentMediaVK(BRM_DEVICE_GETCURRENTMEDIAVK, param));
        if (resp != null && resp.data != null) {
            VictoryKey key = new VictoryKey();
            key.setAlgorithm(resp.data.algorithm);
            key.setCreateDate(resp.data.createDate);
            key.setVkId(resp.data.vkId);
            key.setVkValue(resp.data.vkValue);
            return key;
        }
        return null;
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> deviceCodeList) throws BusinessException {
        DeviceWithChannelList deviceWithChannelList = null;
        if (deviceCodeList != null && deviceCodeList.size() != 0) {
                Logger2.info(TAG, "GroupDeviceSize---" + deviceCodeList.size());
                ResourceTreeGetDevicesParam param = new ResourceTreeGetDevicesParam();
                param.setDeviceCodes(deviceCodeList);
                param.setOrgCode("");
                ResourceTreeGetDevicesResp resp;
                if (isCompress) {
                    resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApiCompress().resourceTreeGetDevices(RESOURCE_TREE_GETDEVICES, param));
                } else {
                    resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().resourceTreeGetDevices(RESOURCE_TREE_GETDEVICES, param));
                }
                List<ResourceTreeGetDevicesResp.DataBean.DevicesBean> devicesBeanList = resp.data.devices;
                if (devicesBeanList != null && devicesBeanList.size() != 0) {
                    deviceWithChannelList = new DeviceWithChannelList();
                    // DeviceConverter turns the reply beans into the device-with-channel entries
                    // that callers receive.
                    deviceWithChannelList.setDevWithChannelList(DeviceConverter.apply(resp.data.devices));
                    Logger2.info(TAG, "GroupDeviceSize result---" + deviceWithChannelList.getDevWithChannelList().size());
                    return deviceWithChannelList;
                } else {
                    return deviceWithChannelList;
                }
        } else {
            return null;
        }
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> snCodeList) throws BusinessException {
        if (snCodeList != null && snCodeList.size() != 0) {
                HashSet<String> deviceCodeSet = new HashSet<>();
                Iterator<String> i$ = snCodeList.iterator();
                while (i$.hasNext()) {
                    String snCode = i$.next();
                    //通道编码以所属设备编码开头，以$分隔
                    int separator = snCode.indexOf("$");
                    // A code with no "$" returns -1, and a code starting with "$" returns 0. Both
                    // are skipped. For example, "D1$1$0" and "D1$1$1" both give "D1", which the
                    // set keeps once.
                    if (separator > 0) {
                        deviceCodeSet.add(snCode.substring(0, separator));
                    }
                }
                // The HashSet does not keep the input order. If no code had a valid prefix, the
                // list is empty and getDeviceList returns null.
                return this.getDeviceList(new ArrayList<>(deviceCodeSet));
        } else {
            throw new BusinessException(10);
        }
    }

    @Override
    public List<VictoryKey> getMediaVKs(String deviceCode, long startDate, long endDate) throws BusinessException {
        BRMDeviceGetMediaVKsParam param = new BRMDeviceGetMediaVKsParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.Config.GetMqConfig";
        BRMDeviceGetMediaVKsParam.DataBean dataBean = new BRMDeviceGetMediaVKsParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Config/GetMqConfig");
        dataBean.setDeviceCode(deviceCode);
        dataBean.setEndDate(endDate + "");
        dataBean.setStartDate(startDate + "");
        param.setData(dataBean);
        BRMDeviceGetMediaVKsResp resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMDeviceGetMediaVKs(BRM_DEVICE_GETMEDIAVKS, param));
        if (resp != null && resp.data != null && resp.data.vks != null) {
            List<BRMDeviceGetMediaVKsResp.DataBean.VksBean> vksBeans = resp.data.vks;
            List<VictoryKey> victoryKeyList = new ArrayList<>();
            Iterator<BRMDeviceGetMediaVKsResp.DataBean.VksBean> i$ = vksBeans.iterator();
            while (i$.hasNext()) {
                BRMDeviceGetMediaVKsResp.DataBean.VksBean vksBean = i$.next();
                if (vksBean != null) {
                    VictoryKey victoryKey = new VictoryKey();
                    victoryKey.setAlgorithm(vksBean.algorithm);
                    victoryKey.setCreateDate(vksBean.createDate);
                    victoryKey.setVkId(vksBean.vkId);
                    victoryKey.setVkValue(vksBean.vkValue);
                    victoryKeyList.add(victoryKey);
                }
            }
            return victoryKeyList;
        } else {
            return null;
        }
    }

    @Override
    public GroupInfo queryGroupInfo(String groupId) throws BusinessException {
        return mGroupLoader.queryGroupInfo(groupId);
    }

    @Override
    public List<GroupInfo> queryGroupTree(String queryParam) throws BusinessException {
        return mGroupLoader.queryGroupTree(queryParam);
    }

    @Override
    public void setDeviceCompressType(boolean compressFlag) {
        mGroupLoader.setCompress(compressFlag);
        isCompress = compressFlag;
    }

    /**
     * Returns null here. GroupDataAdapterV8Imp overrides this method and the three below with real
     * requests.
     */
    @Override
    public List<ControlResult> batchRegulateSleepStatus(List<String> deviceCodes, String sleepStatus) throws BusinessException {
        return null;
    }

    @Override
    public void confirmDeviceSleepRequest(String deviceCode, String session, String command, String delayedReminder) throws BusinessException {
    }

    @Override
    public EnergyInfo getEnergyInfo(String deviceCode) throws BusinessException {
        return null;
    }

    @Override
    public CustomGroup getParkingLotTree() throws BusinessException {
        return null;
    }
}
