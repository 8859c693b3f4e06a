/*
 * Extends the base adapter for the V8 server. It replaces device lookup with V8 reply beans and a
 * V8 converter, and adds sleep control, energy info and the parking-lot tree using REST-style
 * paths, some of which contain the device code. Group-tree methods, media keys and the compression
 * flag come from the parent. This class has its own singleton, so its compression flag and loader
 * are separate from those of GroupDataAdapterImp.getInstance().
 */
package com.android.business.adapter.groupexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.DeviceWithChannelList;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ControlResult;
import com.android.business.entity.CustomChannel;
import com.android.business.entity.CustomDevice;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.EnergyInfo;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceBatchRegulateSleepStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceBatchRegulateSleepStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceConfirmDeviceSleepRequestParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceConfirmDeviceSleepRequestResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceGetDeviceExtCommunicationInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSParkingLotGetParkingLotTreeResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ResourceTreeGetDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.V8ResourceTreeGetDevicesResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import logging.Logger2;

import network.ResponseHelper;

public class GroupDataAdapterV8Imp  extends GroupDataAdapterImp {

    private static final String TAG = "GroupDataAdapterV8Imp";

    private static final String BATCH_REGULATE_SLEEP_STATUS_URL = "/brms/api/v1.1/device/sleep/status/regulate/batch";
    /**
     * String.format replaces %s with the device code. For example, "D1" gives
     * "/brms/api/v1.1/device/D1/sleep/request/confirm".
     */
    private static final String CONFIRM_DEVICE_SLEEP_URL = "/brms/api/v1.1/device/%s/sleep/request/confirm";
    private static final String GET_ENERGY_INFO_URL = "/brms/api/v1.1/device/%s/ext/communication/info";
    private static final String PARKING_LOT_TREE_URL = "/ipms/api/v1.1/parking-lot/tree";

    /**
     * A separate holder, because the static getInstance below hides the parent's method instead of
     * overriding it.
     */
    static class Instance {
        static GroupDataAdapterV8Imp instance = new GroupDataAdapterV8Imp();
    }

    public static GroupDataAdapterV8Imp getInstance() {
        return GroupDataAdapterV8Imp.Instance.instance;
    }

    @Override
    public List<ControlResult> batchRegulateSleepStatus(List<String> deviceCodes, String sleepStatus) throws BusinessException {
        BRMSDeviceBatchRegulateSleepStatusParam param = new BRMSDeviceBatchRegulateSleepStatusParam(deviceCodes, sleepStatus);
        BRMSDeviceBatchRegulateSleepStatusResp resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMSDeviceBatchRegulateSleepStatus(BATCH_REGULATE_SLEEP_STATUS_URL, param));
        if (resp.data != null) {
            List<ControlResult> controlResultList = new ArrayList();
            Iterator<BRMSDeviceBatchRegulateSleepStatusResp.DataBean.ResultsBean> i$ = resp.data.results.iterator();
            while (i$.hasNext()) {
                BRMSDeviceBatchRegulateSleepStatusResp.DataBean.ResultsBean resultsBean = i$.next();
                int executeResultCode = 0;

                try {
                    executeResultCode = Integer.parseInt(resultsBean.result);
                } catch (Exception e) {
                }
                controlResultList.add(new ControlResult(resultsBean.deviceCode, executeResultCode));
            }
            return controlResultList;
        }
        return null;
    }

    @Override
    public void confirmDeviceSleepRequest(String deviceCode, String session, String command, String delayedReminder)
            throws BusinessException {
        BRMSDeviceConfirmDeviceSleepRequestParam param = new BRMSDeviceConfirmDeviceSleepRequestParam();
        param.session = session;
        param.command = command;
        if (delayedReminder != null) {
            param.delayedReminder = delayedReminder;
        }

        java.lang.String urlStr = String.format(Locale.getDefault(), CONFIRM_DEVICE_SLEEP_URL, deviceCode);
        BRMSDeviceConfirmDeviceSleepRequestResp resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMSDeviceConfirmDeviceSleepRequest(urlStr, param));
        if (resp.code != 1000) {
            throw new BusinessException(resp.code);
        }
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> deviceCodes) throws BusinessException {
        DeviceWithChannelList deviceWithChannelList = null;
        if (deviceCodes != null && deviceCodes.size() != 0) {
                Logger2.info(TAG, "GroupDeviceSize---" + deviceCodes.size());
                V8ResourceTreeGetDevicesParam param = new V8ResourceTreeGetDevicesParam();
                param.setDeviceCodes(deviceCodes);
                param.setOrgCode("");
                V8ResourceTreeGetDevicesResp resp;
                if (isCompress) {
                    resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApiCompress().v8ResourceTreeGetDevices(RESOURCE_TREE_GETDEVICES, param));
                } else {
                    resp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().v8ResourceTreeGetDevices(RESOURCE_TREE_GETDEVICES, param));
                }
                V8ResourceTreeGetDevicesResp.DataBean dataBean =    resp.data;
                if (dataBean != null) {
                    List<V8ResourceTreeGetDevicesResp.DataBean.DevicesBean> devicesBeanList =     resp.data.devices;
                    if (devicesBeanList != null && devicesBeanList.size() != 0) {
                        deviceWithChannelList = new DeviceWithChannelList();
                        deviceWithChannelList.setDevWithChannelList(DeviceV8Converter.apply(resp.data.devices));
                        Logger2.info(TAG, "GroupDeviceSize result---" + deviceWithChannelList.getDevWithChannelList().size());
                        return deviceWithChannelList;
                    } else {
                        return deviceWithChannelList;
                    }
                } else {
                    return deviceWithChannelList;
                }
        } else {
            return null;
        }
    }

    @Override
    public EnergyInfo getEnergyInfo(String deviceCode) throws BusinessException {
        java.lang.String urlStr = String.format(Locale.getDefault(), GET_ENERGY_INFO_URL, deviceCode);
        BRMSDeviceGetDeviceExtCommunicationInfoResp sp = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMSDeviceGetDeviceExtCommunicationInfo(urlStr));
        BRMSDeviceGetDeviceExtCommunicationInfoResp.DataBean dataBean = sp.data;
        if (dataBean != null) {
            int signal = 0;
            try {
                signal = Integer.parseInt(dataBean.signalIntensity);
            } catch (Exception e) {
            }
            int electric = 0;
            try {
                electric = Integer.parseInt(dataBean.electricQuantity);
            } catch (Exception e) {
            }

            return new EnergyInfo(dataBean.deviceCode, signal, electric);
        } else {
            return null;
        }
    }

    @Override
    public CustomGroup getParkingLotTree() throws BusinessException {
        IPMSParkingLotGetParkingLotTreeResp resp0 = ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().iPMSParkingLotGetParkingLotTree(PARKING_LOT_TREE_URL));
        if (resp0.code != 1000) {
            throw new BusinessException(resp0.code);
        }

        CustomGroup customGroup = null;
        if (resp0.data != null && resp0.data.results != null) {
            customGroup = new CustomGroup();
            List<CustomDevice> devList = new ArrayList();
            Iterator<IPMSParkingLotGetParkingLotTreeResp.DataBean.ResultsBean> resultsBeanIterator = resp0.data.results.iterator();
            while (resultsBeanIterator.hasNext()) {
                IPMSParkingLotGetParkingLotTreeResp.DataBean.ResultsBean resultsBean = resultsBeanIterator.next();
                CustomDevice cd = new CustomDevice();
                // The reply carries no state, so every lot is marked Online. Each lot's id is used
                // as both its SN code and its uuid.
                cd.setState(DeviceInfo.DeviceState.Online);
                cd.setName(resultsBean.parkingLotName);
                cd.setSnCode(resultsBean.id);
                cd.setUuid(resultsBean.id);

                // When a lot has no positions, its channelList is left unchanged.
                if (resultsBean.positions != null) {
                    List<CustomChannel> channelList = new ArrayList();
                    Iterator<IPMSParkingLotGetParkingLotTreeResp.DataBean.ResultsBean.PositionsBean> positionsBeanIterator = resultsBean.positions.iterator();
                    while (positionsBeanIterator.hasNext()) {
                        IPMSParkingLotGetParkingLotTreeResp.DataBean.ResultsBean.PositionsBean pos = positionsBeanIterator.next();
                        CustomChannel cc = new CustomChannel();
                        cc.setName(pos.positionName);
                        cc.setChnSncode(pos.id);
                        cc.setUuid(pos.id);
                        cc.setState(ChannelInfo.ChannelState.Online);
                        // Gives each channel a link back to its lot.
                        cc.parentDevice = cd;
                        channelList.add(cc);
                    }
                    cd.channelList = channelList;
                }
                devList.add(cd);
            }
            customGroup.deviceList = devList;
        }
        return customGroup;
    }
}
