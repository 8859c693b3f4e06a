/*
 * Converts the device list of a resource-tree response into one DeviceWithChannelListBean per
 * device, in input order. apply calls readDevInfo for the device fields and readUnits for its
 * channels. readUnits drops unwanted units and calls readChannelInfo for each channel. That method
 * fills in identity, a capability bitmask, state and type, and hands video units to
 * CameraUtils.initChannelType.
 */
package com.android.business.adapter.groupexp;

import android.text.TextUtils;

import com.android.business.common.DeviceWithChannelListBean;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceType;
import com.android.business.expressSDK.common.DeviceCommFunc;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDevicesResp;

import java.util.ArrayList;
import java.util.List;

public class DeviceConverter {


    /**
     * Rights value given to every channel built by this converter.
     */
    private static final int defaultRight=-1;

    /**
     * beans must not be null. A device whose units list is null gets a null channel list, not an
     * empty one.
     */
    public static List<DeviceWithChannelListBean> apply(List<ResourceTreeGetDevicesResp.DataBean.DevicesBean> beans) {
        List<DeviceWithChannelListBean> ret = new ArrayList<>();
        for (ResourceTreeGetDevicesResp.DataBean.DevicesBean bean : beans) {
            DeviceWithChannelListBean withChannelListBean = new DeviceWithChannelListBean();
            withChannelListBean.setDeviceInfo(readDevInfo(bean));
            withChannelListBean.setChannelList(readUnits( bean.units));
            ret.add(withChannelListBean);
        }
        return ret;
    }

    private static ChannelInfo readChannelInfo(  ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean unitsBean, ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean channelBean) {
        ChannelInfo channelInfo=new ChannelInfo();
        // The channel code serves as both the uuid and the serial code.
        channelInfo.setUuid(channelBean.channelCode);
        channelInfo.setChnSncode(channelBean.channelCode);
        channelInfo.setName(channelBean.channelName);
        channelInfo.setIndex(channelBean.channelSeq);
        channelInfo.setDomainId(channelBean.domainId);
        channelInfo.setChannelSubtype(channelBean.getChannelSubtype());
        channelInfo.setRights(defaultRight);
        // no capability reported: derive it from the camera and face function flags
        if(TextUtils.isEmpty(channelBean.capability)||channelBean.capability.equals("0")){
            // At most one camera bit and one face bit are set. For example, cameraFunctions "3"
            // with faceFunctions "1" gives ThermalImage | FaceDetection, and unknown or missing
            // values add nothing, leaving 0.
            long uCapability=0;
            if (!TextUtils.isEmpty(channelBean.cameraFunctions)) {
                if (TextUtils.equals(channelBean.cameraFunctions, "1")) {
                    uCapability = uCapability|ChannelInfo.CameraFunction.FishEyeFunction.getValue();
                } else if (TextUtils.equals(channelBean.cameraFunctions, "2")) {
                    uCapability = uCapability|ChannelInfo.CameraFunction.EFocus.getValue();
                } else if (TextUtils.equals(channelBean.cameraFunctions, "3")) {
                    uCapability = uCapability|ChannelInfo.CameraFunction.ThermalImage.getValue();
                }
            }
            if (!TextUtils.isEmpty(channelBean.faceFunctions)) {
                if (TextUtils.equals(channelBean.faceFunctions, "1")) {
                    uCapability = uCapability|ChannelInfo.CameraFunction.FaceDetection.getValue();
                } else if (TextUtils.equals(channelBean.faceFunctions, "2")) {
                    uCapability = uCapability|ChannelInfo.CameraFunction.FaceRecognition.getValue();
                }
            }
            channelInfo.setCapability(uCapability);
        }else{
            // A reported capability is taken as a decimal long; non-numeric text throws
            // NumberFormatException.
            channelInfo.setCapability(Long.parseLong(channelBean.capability));
        }

        // When the channel has a domain id, these function bits are cleared whether they were
        // reported or derived. So a derived EFocus from cameraFunctions "2" is removed again here.
        if(!TextUtils.isEmpty(channelBean.domainId)){
            long capability=channelInfo.getCapability();
            //去掉智能报警
            capability=capability&~ChannelInfo.CameraFunction.SmartAlarm.getValue()
                    //去掉电子放大
                    &~ChannelInfo.CameraFunction.EFocus.getValue()
                    &~ChannelInfo.CameraFunction.PassengerFlow.getValue()
                    &~ChannelInfo.CameraFunction.TargetCapture.getValue()
                    &~ChannelInfo.CameraFunction.AreaStatistic.getValue()
                    &~ChannelInfo.CameraFunction.CrossStatistic.getValue();
            channelInfo.setCapability(capability);
        }

        // Unlike the device status, the channel status is parsed unguarded and must be numeric.
        channelInfo.setState(Integer.parseInt(channelBean.status));
        String cameraTypeStr=channelBean.cameraType;
        String streamTypeStr=unitsBean.assistStream;
        String channelTypeStr=channelBean.channelType;
        // For unit type "1", the unit's assistStream is the stream type and the channel's own
        // channelType picks video, picture or mixed. Other unit types map straight to a category
        // by number.
        if(unitsBean.unitType.equals("1")) {
            CameraUtils.initChannelType(channelInfo, cameraTypeStr, streamTypeStr, channelTypeStr);
        }else{
            ChannelInfo.ChannelCategory category= ChannelInfo.ChannelCategory.valueOf(Integer.parseInt(unitsBean.unitType));
            // A null category leaves category and type unset. Categories other than the three
            // below get a category but no type.
            if(category!=null) {
                channelInfo.setCategory(category);
                switch (channelInfo.getCategory()) {
                    case alarmInputChannel:
                        channelInfo.setType(ChannelInfo.ChannelType.AlarmIn);
                        break;
                    case alarmOutputChannel:
                        channelInfo.setType(ChannelInfo.ChannelType.AlarmOut);
                        break;
                    case doorChannel:
                        channelInfo.setType(ChannelInfo.ChannelType.Door);
                        break;
                    default:break;
                }
            }
        }
        return channelInfo;
    }

    private static DeviceInfo readDevInfo(ResourceTreeGetDevicesResp.DataBean.DevicesBean bean) {
        DeviceInfo ret = new DeviceInfo();
        ret.setUuid(bean.code);
        ret.setSnCode(bean.code);
        ret.setGbSNCode(bean.sn);
        ret.setName(bean.name);
        ret.setManufacturer(bean.manufacturer);
        // A missing or non-numeric status falls back to 0 because the parse error is swallowed.
        int state=0;
        try {
            state = Integer.parseInt(bean.status);
        }catch (Exception e){}
        ret.setState(DeviceInfo.DeviceState.parseState(state));
        ret.setGroupUuid(bean.orgCode);
        ret.setCallNumber(bean.sipId);
        ret.setVthRelatedConfirmVTOSipId(bean.vthRelatedConfirmVTOSipId);
        // deviceModelStr wins, then model, then the empty string, so the model is never set to
        // null.
        ret.setDeviceModelStr(
                TextUtils.isEmpty(bean.deviceModelStr) ? (TextUtils.isEmpty(bean.model) ? "" : bean.model)
                        : bean.deviceModelStr
        );
        ret.setDomainId(bean.domainId);
        // Category "1" with type "1" is always a smart IPC. Any other pair needs both strings to
        // be numeric for covDeviceType, and category must not be null.
        if(bean.category.equals("1")&&bean.type.equals("1")){
            ret.setType(DeviceType.DEV_TYPE_SMART_IPC);
        }else {
            ret.setType(DeviceCommFunc.covDeviceType(Integer.parseInt(bean.category), Integer.parseInt(bean.type)));
        }
        return ret;
    }

    private static List<ChannelInfo> readUnits(List<ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean> readUnits) {
        // A null units list yields null, which apply stores as the channel list.
        if (readUnits == null) {
            return null;
        }
        List<ChannelInfo> channelInfoList = new ArrayList<ChannelInfo>();
        for (ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean unit : readUnits) {
            // only unit types 1, 3 and 7 are read
            if (!(unit.unitType.equals("1") || unit.unitType.equals("3") || unit.unitType.equals("7"))) {
                continue;
            }
            List<ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean> channelsBeans = unit.channels;
            // A unit with no channel list adds nothing. The result keeps unit order, then channel
            // order within each unit.
            if (channelsBeans == null) {
                continue;
            }
            for (ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean channel : channelsBeans) {
                channelInfoList.add(readChannelInfo(unit, channel));
            }
        }
        return channelInfoList;
    }
}
