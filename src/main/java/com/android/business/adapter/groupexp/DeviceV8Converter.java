/*
 * Does the same device-tree conversion for the V8 response, adding time zone and DST rules,
 * offline reason, device ability, a 4G low-power flag, remote-type rights and sound/light units.
 * apply builds the DeviceInfo before the channels, because readUnits passes it to readChannelInfo.
 * Each channel copies the device state and low-power flag from it. Most string checks here go
 * through TextUtils, so null fields are skipped where the older converter would call methods on
 * them.
 */
package com.android.business.adapter.groupexp;

import android.text.TextUtils;

import com.android.business.common.DeviceWithChannelListBean;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceType;
import com.android.business.expressSDK.common.DeviceCommFunc;
import com.talberel.autonet.dataadapterexpress.bean.V8ResourceTreeGetDevicesResp;

import java.util.ArrayList;
import java.util.List;

public class DeviceV8Converter {
    /**
     * Both bits must be set in the device capability, and loginType must be "6", for a device to
     * count as 4G low power. For example, 768 (256|512) passes, while 256 alone does not.
     */
    public static final int CAPABILITY_4G=256;//低功耗标志capability
    public static final int CAPABILITY_SLEEP=512;//是否支持低功耗

    /**
     * Used unless the channel's remoteType is "1", which gives rights 0 instead.
     */
    private static final int defaultRight=-1;

    public static List<DeviceWithChannelListBean> apply(List<V8ResourceTreeGetDevicesResp.DataBean.DevicesBean> beans) {
        List<DeviceWithChannelListBean> ret = new ArrayList<>();
        for (V8ResourceTreeGetDevicesResp.DataBean.DevicesBean bean : beans) {
            DeviceWithChannelListBean withChannelListBean = new DeviceWithChannelListBean();
            // The device must be read first, since its state and low-power flag feed every channel
            // of this device.
            DeviceInfo deviceInfo=readDevInfo( bean);
            withChannelListBean.setDeviceInfo(deviceInfo);
            withChannelListBean.setChannelList(readUnits(deviceInfo,bean.units));
            ret.add(withChannelListBean);
        }
        return ret;
    }

    private static ChannelInfo readChannelInfo(DeviceInfo devInfo, V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean unitsBean, V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean channelBean) {
        ChannelInfo channelInfo=new ChannelInfo();
        channelInfo.setUuid(channelBean.channelCode);
        channelInfo.setChnSncode(channelBean.channelCode);
        channelInfo.setName(channelBean.channelName);
        channelInfo.setIndex(channelBean.channelSeq);
        if("1".equals(channelBean.remoteType)){
            channelInfo.setRights(0);
        }else{
            channelInfo.setRights(defaultRight);
        }
        channelInfo.setChannelSubtype(channelBean.getChannelSubtype());
        channelInfo.setDeviceState(devInfo.getState());
        channelInfo.setDomainId(channelBean.domainId);
        // Channels of a device without a parsable capability get the DeviceInfo's default
        // low-power flag, because readDevInfo never sets it then.
        channelInfo.set4GLowPower(devInfo.is4GLowPower());

        // no capability reported: derive it from the camera and face function flags
        if(TextUtils.isEmpty(channelBean.capability)|| TextUtils.equals(channelBean.capability,"0")){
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
            // A non-empty, non-"0" capability must be a decimal long, or NumberFormatException is
            // thrown.
            channelInfo.setCapability(Long.parseLong(channelBean.capability));
        }

        // Channels with a domain id lose these function bits, whether they came from the server or
        // from the function flags above.
        if(!TextUtils.isEmpty(channelBean.domainId)){
            long capability=channelInfo.getCapability();
            //去掉智能报警
            capability=capability&~ ChannelInfo.CameraFunction.SmartAlarm.getValue()
                    //去掉电子放大
                    &~ChannelInfo.CameraFunction.EFocus.getValue()
                    &~ChannelInfo.CameraFunction.PassengerFlow.getValue()
                    &~ChannelInfo.CameraFunction.TargetCapture.getValue()
                    &~ChannelInfo.CameraFunction.AreaStatistic.getValue()
                    &~ChannelInfo.CameraFunction.CrossStatistic.getValue();
            channelInfo.setCapability(capability);
        }

        // The channel status must be numeric, as here it is not guarded.
        channelInfo.setState(Integer.parseInt(channelBean.status));
        String cameraTypeStr=channelBean.cameraType;
        String streamTypeStr=unitsBean.assistStream;
        String channelTypeStr=channelBean.channelType;
        if(TextUtils.equals(unitsBean.unitType,"1")) {
            CameraUtils.initChannelType(channelInfo, cameraTypeStr, streamTypeStr, channelTypeStr);
        }else{
            // Category stays null for an empty unit type, so neither category nor type is set.
            // readUnits only lets 3, 4, 7 and 18 reach this branch.
            ChannelInfo.ChannelCategory category=null;
            if(!TextUtils.isEmpty(unitsBean.unitType)) {
                category=ChannelInfo.ChannelCategory.valueOf(Integer.parseInt(unitsBean.unitType));
            }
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
                    // Sound and light share one unit type. channelType "1" is a sound channel, and
                    // anything else, null included, is a light.
                    case soundLight:
                        if ("1".equals(channelTypeStr)) {
                            channelInfo.setType(ChannelInfo.ChannelType.Sound);
                        } else {
                            channelInfo.setType(ChannelInfo.ChannelType.Light);
                        }
                        break;
                    default:break;
                }
            }
        }
        return channelInfo;
    }


    private static DeviceInfo readDevInfo(V8ResourceTreeGetDevicesResp.DataBean.DevicesBean bean) {
        DeviceInfo ret = new DeviceInfo();
        ret.setUuid(bean.code);
        ret.setSnCode(bean.code);
        ret.setGbSNCode(bean.sn);
        ret.setName(bean.name);
        // Status falls back to 0 when missing or non-numeric, as the parse error is swallowed.
        int state=0;
        try {
            state = Integer.parseInt(bean.status);
        }catch (Exception e){}
        ret.setState(DeviceInfo.DeviceState.parseState(state));
        ret.setGroupUuid(bean.orgCode);
        ret.setCallNumber(bean.sipId);
        // The V8 binding-confirm VTO device codes fill the same field that DeviceConverter fills
        // from vthRelatedConfirmVTOSipId.
        ret.setVthRelatedConfirmVTOSipId(bean.bindingConfirmVtoDeviceCodes);
        ret.setDeviceModelStr(
                TextUtils.isEmpty(bean.deviceModelStr) ? (TextUtils.isEmpty(bean.model) ? "" : bean.model)
                        : bean.deviceModelStr
        );
        ret.setTimezoneId(bean.timezoneId);
        ret.setTimezoneName(bean.timezoneName);
        ret.setTimezoneOffset(bean.timezoneOffset);
        ret.setEnableDst(bean.enableDst);
        ret.setDstType(bean.dstType);
        ret.setDomainId(bean.domainId);
        ret.setManufacturer(bean.manufacturer);
        try {
            // Ability and the low-power flag are set only when capability is present and numeric.
            // Otherwise the exception is swallowed and both keep their defaults.
            if(!TextUtils.isEmpty(bean.capability)) {
                int capability=Integer.parseInt(bean.capability);
                ret.setAbility(capability);
                ret.set4GLowPower((capability&CAPABILITY_4G)!=0&&(capability&CAPABILITY_SLEEP)!=0&&"6".equals(bean.loginType));
            }
        }catch (Exception e){}
        try {
            // A missing or non-numeric offline reason leaves it unset instead of failing the
            // device.
            ret.setOfflineReason(Integer.parseInt(bean.offlineReason));
        }catch (Exception e){}
        V8ResourceTreeGetDevicesResp.DstBeginTimeBean beginTimeBean= bean.getDstBeginTime();
        // DST begin and end times are copied only when the response carries them, each as month,
        // week, day and time.
        if(beginTimeBean!=null){
            ret.setBeginTimeBean(new DeviceInfo.TimeBean(beginTimeBean.month,beginTimeBean.week,beginTimeBean.day,beginTimeBean.time));
        }
        V8ResourceTreeGetDevicesResp.DstEndTimeBean endTimeBean= bean.getDstEndTime();
        if(endTimeBean!=null){
            ret.setEndTimeBean(new DeviceInfo.TimeBean(endTimeBean.month,endTimeBean.week,endTimeBean.day,endTimeBean.time));
        }
        if(TextUtils.equals( bean.category,"1")&& TextUtils.equals( bean.type,"1")){
            ret.setType(DeviceType.DEV_TYPE_SMART_IPC);
        }else {
            // When either category or type is empty, the device type stays unset. Non-empty text
            // that is not numeric still throws.
            if(!TextUtils.isEmpty(bean.category) && !TextUtils.isEmpty(bean.type)) {
                ret.setType(DeviceCommFunc.covDeviceType(Integer.parseInt(bean.category), Integer.parseInt(bean.type)));
            }
        }
        return ret;
    }

    private static List<ChannelInfo> readUnits(DeviceInfo devInfo,List<V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean> readUnits) {
        // A null units list yields a null channel list for this device.
        if (readUnits == null) {
            return null;
        }
        List<ChannelInfo> channelInfoList = new ArrayList<ChannelInfo>();
        for (V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean unit : readUnits) {
            // only unit types 1, 3, 4, 7 and 18 are read
            if (!(unit.unitType.equals("1") || unit.unitType.equals("3")||unit.unitType.equals("4") ||unit.unitType.equals("7")||unit.unitType.equals("18"))) {
                continue;
            }
            List<V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean> channelsBeans = unit.channels;
            // Units without channels add nothing. Channel order follows unit order, then channel
            // order within each unit.
            if (channelsBeans == null) {
                continue;
            }
            for (V8ResourceTreeGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean channel : channelsBeans) {
                channelInfoList.add(readChannelInfo(devInfo, unit, channel));
            }
        }
        return channelInfoList;
    }
}
