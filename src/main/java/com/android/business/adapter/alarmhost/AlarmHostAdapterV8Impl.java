/*
 * Implements the alarm host operations by sending each call through the mobile API from
 * DataAdapterImpl, run by ResponseHelper.execute, and copying the response beans into the app's
 * AlarmHostInfo, SubSystemsInfo, DefenceAreasInfo and PartitionInfo entities. Request paths come
 * either from the protected path fields or from literals inside the methods, and some are
 * completed with String.format. Every method throws BusinessException(1) when execute yields null
 * (queries also when the data is null). Only the three batch operations pass the server's code
 * through filtration. One shared instance is reached through getInstance.
 */
package com.android.business.adapter.alarmhost;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.alarmhost.AlarmHostInfo;
import com.android.business.entity.alarmhost.DefenceAreasInfo;
import com.android.business.entity.alarmhost.PartitionInfo;
import com.android.business.entity.alarmhost.SubSystemsInfo;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchGetDeviceAreasParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchGetDeviceAreasResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateAreasParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateAreasResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateDevicesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateZonesParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateZonesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostGetPageZonesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostSynchronizeDeviceResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmOutputParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmOutputResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostmoveDefenceAreaParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostmoveDefenceAreaResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostqueryResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostupdateSubSystemParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostupdateSubSystemResp;
import com.dalvotra.base.business.BusinessException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

public class AlarmHostAdapterV8Impl implements AlarmHostAdapterInterface {

    protected String EXPRESS_ALARMHOST_CONFIG = "/OBMS/alarmHosts/config";

    /**
     * Used by alarmHostConfigAlarmOutput; the path fields are protected and not final, so a
     * subclass can point a method at another path.
     */
    protected String EXPRESS_ALARMHOST_ALARMOUTPUTCONTROL = "/OBMS/alarmHosts/alarmOutputControl";
    /**
     * Used by alarmHostConfigAlarmStatus.
     */
    protected String EXPRESS_ALARMHOST_ALARMSTATUS = "/OBMS/alarmHosts/alarmStatus";
    protected String EXPRESS_ALARMHOST_DEFENCEAREASCONFIG = "/OBMS/alarmHosts/defenceAreas/config";
    protected String EXPRESS_ALARMHOST_SUBSYSTEMSCONFIG = "/OBMS/alarmHosts/subSystems/config";
    /**
     * Used by alarmHostMoveDefenceArea.
     */
    protected String EXPRESS_ALARMHOST_DEFENCEAREASMOVE = "/OBMS/alarmHosts/defenceAreas/move";
    /**
     * alarmHostQuery puts the device code into %s with String.format, unencoded.
     */
    protected String EXPRESS_ALARMHOST_QUERY = "/OBMS/alarmHosts/%s";
    protected String EXPRESS_ALARMHOST_SUBSYSTEMSQUERY = "/OBMS/alarmHosts/subSystems/%s";
    protected String EXPRESS_ALARMHOST_SUBINFOREFRESH = "/OBMS/alarmHosts/subInfo/refresh";
    protected String EXPRESS_ALARMHOST_SUBINFO = "/obms/api/v1.1/alarm-host/device/area/fetch/batch/list";
    /**
     * alarmHostUpdateSubSystem puts the subsystem id into %s; the new name travels in the request
     * body instead.
     */
    protected String EXPRESS_ALARMHOST_SUBSYSTEMSUPDATE = "/OBMS/alarmHosts/subSystems/%s";


    /**
     * Turns a server result code into a BusinessException with an app error code, keeping the
     * server's desc as the message; it returns normally only for success codes.
     */
    private void filtration(int code, String desc) throws BusinessException {
        // Both 0 and 1000 count as success, so the caller goes on to read the response data.
        if (code != 0 && code != 1000) {
            // This starting value is overwritten on every branch of the switch below.
            int ec = 2216;
            switch (code) {
                // Example: server code 8044 ends up as BusinessException(17006, desc); code 2216
                // keeps the same value.
                case 8044:
                    ec = 17006;
                    break;
                case 8043:
                    ec = 11001;
                    break;
                case 6151:
                    ec = 17003;
                    break;
                case 6150:
                    ec = 17001;
                    break;
                case 6146:
                    ec = 17005;
                    break;
                case 6140:
                    ec = 17004;
                    break;
                case 6133:
                    ec = 2027;
                    break;
                case 6118:
                    ec = 2026;
                    break;
                case 6004:
                    ec = 17002;
                    break;
                case 2179:
                    ec = 2218;
                    break;
                case 2144:
                    ec = 2217;
                    break;
                case 2216:
                    ec = 2216;
                    break;
                case 2006:
                    ec = 2021;
                    break;
                case 2005:
                    ec = 2020;
                    break;
                case 2004:
                    ec = 2019;
                    break;
                case 2003:
                    ec = 2009;
                    break;
                case 2001:
                    ec = 2011;
                    break;
                case 2002:
                    ec = 2008;
                    break;
                // Any failure code not listed falls back to error code 1, the same code the
                // callers use for a null response.
                default:
                    ec = 1;
                    break;


            }
            throw new BusinessException(ec, desc);
        }
    }

    /**
     * The instance is created by the JVM once, when the Instance holder class is first initialized
     * on the first call here.
     */
    public static AlarmHostAdapterV8Impl getInstance() {
        return AlarmHostAdapterV8Impl.Instance.instance;
    }

    /**
     * Percent-encodes a query parameter value as UTF-8, returning null unchanged. Example: "a b&c"
     * becomes "a+b%26c", because URLEncoder turns spaces into '+'.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only hands back
            // the raw value as a fallback.
            return value;
        }
    }

    @Override
    public AlarmHostInfo alarmHostQuery(String deviceCode) throws BusinessException {

        ExpressalarmHostqueryResp response = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressalarmHostquery(
                String.format(EXPRESS_ALARMHOST_QUERY, deviceCode)));
        if (response != null && response.data != null) {
            AlarmHostInfo alarmHostInfo = new AlarmHostInfo();
            alarmHostInfo.setAlarmInChannelCount(response.data.alarmInChannelCount);
            alarmHostInfo.setAlarmOutChannelCount(response.data.alarmOutChannelCount);
            alarmHostInfo.setAlarmOutputControl(response.data.alarmOutputControl);
            alarmHostInfo.setAlarmStatus(response.data.alarmStatus);
            alarmHostInfo.setBatteryStatus(response.data.batteryStatus);
            alarmHostInfo.setChargePercent(response.data.chargePercent);
            alarmHostInfo.setDeviceCode(response.data.deviceCode);
            alarmHostInfo.setDeviceName(response.data.deviceName);
            alarmHostInfo.setDeviceStatus(response.data.deviceStatus);
            alarmHostInfo.setDeviceTime(response.data.deviceTime);
            alarmHostInfo.setEncoderChannelCount(response.data.encoderChannelCount);
            alarmHostInfo.setPowerStatus(response.data.powerStatus);
            alarmHostInfo.setSoftVersion(response.data.softVersion);
            return alarmHostInfo;
        }
        throw new BusinessException(1);

    }

    @Override
    public List<String> alarmHostConfig(List<String> alarmHostId, String policyType) throws BusinessException {

        AlarmHostBatchOperateDevicesParam param = new AlarmHostBatchOperateDevicesParam();
        // forceMode is sent as the string "0" on each batch device operation.
        param.forceMode = "0";
        param.operateType = policyType;
        param.deviceCodes = alarmHostId;

        AlarmHostBatchOperateDevicesResp expressalarmHostconfigresp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostBatchOperateDevices(
                "/obms/api/v1.1/alarm-host/device/operate/batch", param));
        if (expressalarmHostconfigresp != null) {

            // Runs before the data is read, so any code other than 0 or 1000 throws and no list is
            // built.
            filtration(expressalarmHostconfigresp.code,expressalarmHostconfigresp.desc);
            List<String> failedResults = new ArrayList<>();
            AlarmHostBatchOperateDevicesResp.DataBean data = expressalarmHostconfigresp.data;
            // If data or failedResults is null, the result is an empty list rather than an error.
            if (data != null) {
                List<AlarmHostBatchOperateDevicesResp.DataBean.FailedResultsBean> stringList = data.failedResults;
                if (stringList != null) {
                    for (AlarmHostBatchOperateDevicesResp.DataBean.FailedResultsBean bean : stringList) {
                        // Collects the device code of each failed entry, in the server's order.
                        failedResults.add(bean.deviceCode);
                    }
                }
            }
            return failedResults;
        }
        throw new BusinessException(1);

    }

    @Override
    public void alarmHostConfigAlarmStatus(String alarmHostId, String policyType) throws BusinessException {
        ExpressalarmHostconfigAlarmStatusParam param = new ExpressalarmHostconfigAlarmStatusParam(
                alarmHostId, policyType);

        ExpressalarmHostconfigAlarmStatusResp expressalarmHostconfigresp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressalarmHostconfigAlarmStatus(
                EXPRESS_ALARMHOST_ALARMSTATUS, param));
        if (expressalarmHostconfigresp != null) {
            return;
        }
        throw new BusinessException(1);
    }

    @Override
    public int alarmHostRefreshAlarmHostSubInfo(String alarmHostId) throws BusinessException {
        // The device id goes straight into the path. Example: id "D1" gives
        // /obms/api/v1.1/alarm-host/device/D1/info/synchronize.
        AlarmHostSynchronizeDeviceResp alarmHostSynchronizeDeviceResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostSynchronizeDevice(
                String.format("/obms/api/v1.1/alarm-host/device/%s/info/synchronize", alarmHostId)));
        if (alarmHostSynchronizeDeviceResp != null) {
            // Returns 1 for any non-null response.
            return 1;
        }
        throw new BusinessException(1);
    }

    @Override
    public AlarmHostInfo alarmHostSubInfo(String alarmHostId) throws BusinessException {

        AlarmHostBatchGetDeviceAreasParam param = new AlarmHostBatchGetDeviceAreasParam();
        // Double-brace initialization builds an anonymous ArrayList subclass holding just this id.
        param.deviceCodes = new ArrayList<String>() {{
            add(alarmHostId);
        }};
        AlarmHostBatchGetDeviceAreasResp alarmHostBatchGetDeviceAreasResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostBatchGetDeviceAreas("/obms/api/v1.1/alarm-host/device/area/fetch/batch/list", param));
        if (alarmHostBatchGetDeviceAreasResp != null && alarmHostBatchGetDeviceAreasResp.data != null) {
            AlarmHostInfo alarmHostInfo = new AlarmHostInfo();

            List<AlarmHostBatchGetDeviceAreasResp.DataBean.ResultsBean> subSystemsInfoList = alarmHostBatchGetDeviceAreasResp.data.results;
            List<SubSystemsInfo> subSystemsInfos = new ArrayList<>();

            for (AlarmHostBatchGetDeviceAreasResp.DataBean.ResultsBean rb : subSystemsInfoList) {
                SubSystemsInfo subSystemsInfo = new SubSystemsInfo();
                // Each area result becomes one SubSystemsInfo: areaId becomes the id, and the
                // numeric armStatus and alarmStatus are stored as strings via String.valueOf.
                subSystemsInfo.setId(rb.areaId);
                subSystemsInfo.setSubSystemName(rb.areaName);
                subSystemsInfo.setStatus(String.valueOf(rb.armStatus));
                subSystemsInfo.setAlarmStatus(String.valueOf(rb.alarmStatus));

                // When partitions is null, partitionInfos is never set and keeps whatever the
                // SubSystemsInfo starts with.
                if (rb.partitions != null) {
                    List<PartitionInfo> partitionInfos = new ArrayList<>();
                    for (AlarmHostBatchGetDeviceAreasResp.DataBean.ResultsBean.PartitionsBean partitionsBean : rb.partitions) {
                        PartitionInfo partitionInfo = new PartitionInfo();
                        partitionInfo.setPartitionId(partitionsBean.partitionId);
                        partitionInfo.setPartitionName(partitionsBean.partitionName);

                        partitionInfos.add(partitionInfo);
                    }
                    subSystemsInfo.setPartitionInfos(partitionInfos);
                }

                subSystemsInfos.add(subSystemsInfo);
            }

            alarmHostInfo.setSubSystemsInfos(subSystemsInfos);
            return alarmHostInfo;
        }
        throw new BusinessException(1);
    }

    @Override
    public SubSystemsInfo alarmHostQuerySubSystem(SubSystemsInfo subSystemsInfo, int pageNo, int pageSize, String keyWords,
                                                  String deviceId, String areaId, String bypass, String fault, String realTimeStatus) throws BusinessException {
        // Example: pageNo 1, pageSize 20, keyWords "a", deviceId "D1", areaId "A1", bypass "0" and
        // the others "-1" give
        // /obms/api/v1.1/alarm-host/zone/page?page=1&keyword=a&pageSize=20&deviceCode=D1&areaId=A1&bypassStatus=0.
        // The keyword is URL-encoded; the other values are appended as given.
        String sp = "/obms/api/v1.1/alarm-host/zone/page" + "?page=" + pageNo + "&keyword=" + encodeQueryValue(keyWords) + "&pageSize=" + pageSize + "&deviceCode=" + deviceId + "&areaId=" + areaId;
        if (!bypass.equals("-1")) {
            sp = sp + "&bypassStatus=" + bypass;
        }
        if (!fault.equals("-1")) {
            sp = sp + "&faultStatus=" + fault;
        }
        if (!realTimeStatus.equals("-1")) {
            sp = sp + "&realTimeStatus=" + realTimeStatus;
        }
        AlarmHostGetPageZonesResp alarmHostGetPageZonesResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostGetPageZones(sp));
        // The zones are written into the caller's subSystemsInfo, which is both changed and
        // returned, replacing any defence area list it held.
        if (alarmHostGetPageZonesResp != null && alarmHostGetPageZonesResp.data != null) {

            List<AlarmHostGetPageZonesResp.DataBean.PageDataBean> pageData = alarmHostGetPageZonesResp.data.pageData;
            List<DefenceAreasInfo> defenceAreasInfos = new ArrayList<>();

            for (AlarmHostGetPageZonesResp.DataBean.PageDataBean pageDataBean : pageData) {
                DefenceAreasInfo defenceAreasInfo = new DefenceAreasInfo();
                // Field mapping: zoneId becomes the id, and the zone's deviceCode is stored as the
                // channel id; bypassStatus and realTimeStatus are turned into strings.
                defenceAreasInfo.setId(pageDataBean.zoneId);
                defenceAreasInfo.setChannelId(pageDataBean.deviceCode);
                defenceAreasInfo.setDefenceAreaName(pageDataBean.zoneName);
                defenceAreasInfo.setBypassStatus(String.valueOf(pageDataBean.bypassStatus));
                defenceAreasInfo.setFaultStatus(pageDataBean.faultStatus);
                defenceAreasInfo.setRealTimeStatus(String.valueOf(pageDataBean.realTimeStatus));

                // Partitions are copied only when the server sends them, as in alarmHostSubInfo.
                if (pageDataBean.partitions != null) {
                    List<PartitionInfo> partitionInfos = new ArrayList<>();
                    for (AlarmHostGetPageZonesResp.DataBean.PageDataBean.PartitionsBean partitionsBean : pageDataBean.partitions) {
                        PartitionInfo partitionInfo = new PartitionInfo();
                        partitionInfo.setPartitionId(partitionsBean.partitionId);
                        partitionInfo.setPartitionName(partitionsBean.partitionName);

                        partitionInfos.add(partitionInfo);
                    }
                    defenceAreasInfo.setPartitionInfos(partitionInfos);
                }
                defenceAreasInfos.add(defenceAreasInfo);
            }


            subSystemsInfo.setDefenceAreasInfos(defenceAreasInfos);
            return subSystemsInfo;
        }
        throw new BusinessException(1);
    }

    @Override
    public List<String> alarmHostConfigSubSystem(List<String> areaIds, String operateType) throws BusinessException {
        AlarmHostBatchOperateAreasParam alarmHostBatchOperateAreasParam = new AlarmHostBatchOperateAreasParam();
        alarmHostBatchOperateAreasParam.operateType = operateType;
        alarmHostBatchOperateAreasParam.forceMode = "0";
        alarmHostBatchOperateAreasParam.areaIds = areaIds;

        AlarmHostBatchOperateAreasResp alarmHostBatchOperateZonesResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostBatchOperateAreas(
                "/obms/api/v1.1/alarm-host/area/operate/batch", alarmHostBatchOperateAreasParam));
        if (alarmHostBatchOperateZonesResp != null) {
            // A non-success code throws here before any failed results are gathered.
            filtration(alarmHostBatchOperateZonesResp.code,alarmHostBatchOperateZonesResp.desc);

            List<String> failedResults = new ArrayList<>();
            AlarmHostBatchOperateAreasResp.DataBean data = alarmHostBatchOperateZonesResp.data;
            if (data != null) {
                List<AlarmHostBatchOperateAreasResp.DataBean.FailedResultsBean> stringList = data.failedResults;
                if (stringList != null) {
                    for (AlarmHostBatchOperateAreasResp.DataBean.FailedResultsBean bean : stringList) {
                        // Each failed area contributes its deviceCode field, not an area id.
                        failedResults.add(bean.deviceCode);
                    }
                }
            }
            return failedResults;
        }
        throw new BusinessException(1);
    }

    @Override
    public void alarmHostUpdateSubSystem(String subSystemId, String policyType) throws BusinessException {
        ExpressalarmHostupdateSubSystemParam param = new ExpressalarmHostupdateSubSystemParam(policyType);
        ExpressalarmHostupdateSubSystemResp expressalarmHostupdateSubSystemResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressalarmHostupdateSubSystem(
                String.format(EXPRESS_ALARMHOST_SUBSYSTEMSUPDATE, subSystemId), param));
        // Only a null response throws; the server code is not checked.
        if (expressalarmHostupdateSubSystemResp != null) {
            return;
        }
        throw new BusinessException(1);
    }

    @Override
    public List<String> alarmHostConfigDefenceArea(List<String> zoneIds, String policyType) throws BusinessException {

        AlarmHostBatchOperateZonesParam alarmHostBatchOperateZonesParam = new AlarmHostBatchOperateZonesParam();

        alarmHostBatchOperateZonesParam.operateType = policyType;
        alarmHostBatchOperateZonesParam.zoneIds = zoneIds;

        AlarmHostBatchOperateZonesResp alarmHostBatchOperateZonesResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().alarmHostBatchOperateZones(
                "/obms/api/v1.1/alarm-host/zone/operate/batch", alarmHostBatchOperateZonesParam));
        if (alarmHostBatchOperateZonesResp != null) {
            // filtration is the only check on the outcome; data and failed results are not read.
            filtration(alarmHostBatchOperateZonesResp.code,alarmHostBatchOperateZonesResp.desc);

            List<String> failedResults = new ArrayList<>();

            // On success the caller always gets a new empty list.
            return failedResults;
        }
        throw new BusinessException(1);
    }

    @Override
    public void alarmHostMoveDefenceArea(String defenceAreaId, String alarmHostId) throws BusinessException {
        ExpressalarmHostmoveDefenceAreaParam param = new ExpressalarmHostmoveDefenceAreaParam(
                defenceAreaId, alarmHostId);

        ExpressalarmHostmoveDefenceAreaResp expressalarmHostconfigresp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressalarmHostmoveDefenceArea(
                EXPRESS_ALARMHOST_DEFENCEAREASMOVE, param));
        if (expressalarmHostconfigresp != null) {
            return;
        }
        throw new BusinessException(1);
    }

    @Override
    public void alarmHostConfigAlarmOutput(String alarmHostId, String alarmOutputControl) throws BusinessException {
        ExpressalarmHostconfigAlarmOutputParam param = new ExpressalarmHostconfigAlarmOutputParam(
                alarmHostId, alarmOutputControl);

        ExpressalarmHostconfigAlarmOutputResp expressalarmHostconfigresp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressalarmHostconfigAlarmOutput(
                EXPRESS_ALARMHOST_ALARMOUTPUTCONTROL, param));
        if (expressalarmHostconfigresp != null) {
            return;
        }
        throw new BusinessException(1);
    }

    /**
     * Lazy holder: the JVM does not initialize this class until getInstance first reads instance.
     */
    static class Instance {
        static AlarmHostAdapterV8Impl instance = new AlarmHostAdapterV8Impl();
    }
}
