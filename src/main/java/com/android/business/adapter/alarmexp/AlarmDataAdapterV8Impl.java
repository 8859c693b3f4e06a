/*
 * Translates the app's alarm operations into REST calls on the mobile API and maps the request and
 * response beans to and from the app's alarm entities. Most public methods build a param bean,
 * send it through DataAdapterImpl's mobile API, unwrap the reply with
 * ResponseHelper.handleResponse, then either map the beans to entities or throw BusinessException
 * carrying the response code. Alarm list queries go through queryAlarmsInner, which converts
 * between the app's bit-flag deal types and the server's numeric handle status codes in both
 * directions. The constructor replaces two inherited endpoint paths, so the inherited fields point
 * at the v1.1 routes used here.
 */
package com.android.business.adapter.alarmexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.AlarmDealwithType;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSpecialSource;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmTypeInfo;
import com.android.business.entity.OpAlarmOutputStatus;
import com.android.business.entity.SoftTriggerInfo;
import com.talberel.autonet.dataadapterexpress.bean.AlarmQueryLinkRecordChannelsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmGenerateSoftTriggerAlarmParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmGenerateSoftTriggerAlarmResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.DMSAlarmSetAlarmOutStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.DMSAlarmSetAlarmOutStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.GetPageAlarmRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.GetPageAlarmRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSParkingLotGetPositionsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMAlarmSoundLightParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMAlarmSoundLightResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSAlarmPlanGetAlarmTypesResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import util.EmptyUtils;

import network.ClientInfoProvider;
import network.ResponseHelper;

public class AlarmDataAdapterV8Impl extends AlarmDataAdapterImpl {
    /**
     * Endpoint paths; SOFT_TRIGGER_LIST has a %s that getSoftTriggerList fills with the source id
     * through String.format.
     */
    public static String IPMS_PARKINGLOT_GETPOSITIONS = "/ipms/api/v1.1/parking-lot/position/list";
    public static String SOFT_TRIGGER_ALARM = "/brms/api/v1.1/alarm/soft-trigger/generate";
    public static String SOFT_TRIGGER_LIST = "/brms/api/v1.1/alarm/plan/source/%s/alarm-type/soft-trigger/list";
    /**
     * Holder class: the JVM creates the shared instance when Instance is first initialised, on the
     * first getInstance call, and class initialisation makes that creation happen once.
     */
    static class Instance {
        static AlarmDataAdapterV8Impl instance = new AlarmDataAdapterV8Impl();
    }

    public static AlarmDataAdapterV8Impl getInstance() {
        return AlarmDataAdapterV8Impl.Instance.instance;
    }

    /**
     * Replaces the inherited alarm-type and alarm-record paths with the v1.1 routes read by
     * queryAlarmTyps and queryAlarmsInner.
     */
    public AlarmDataAdapterV8Impl() {
        BRM_ALARM_GETALARMTYPES = "/brms/api/v1.1/alarm/plan/alarm-type/list";
        BRM_ALARM_QUERYALARMS = "/brms/api/v1.1/alarm/record/fetch/page";
    }

    /**
     * Builds one paged alarm-record request from the filters, maps each returned record to an
     * AlarmMessageInfo, and throws BusinessException(1) when the response, its data or its
     * pageData is null; an empty pageData gives an empty list.
     */
    private List<AlarmMessageInfo> queryAlarmsInner(List<String> devcodes, List<String> channels, List<Integer> dealtypes, String dealUser, long startTime,long endTime, List<Integer> alarmtypes
            ,List<Integer> alarmLevels, int start, int count, String code, String splitId, String splitTime) throws BusinessException {
        List<AlarmMessageInfo> list = new ArrayList<AlarmMessageInfo>();
        GetPageAlarmRecordsParam param = new GetPageAlarmRecordsParam();
        param.orderType = "1";
        param.orderDirection = "1";
        // The two page fields are derived differently: start 0 sends page "1" and currentPage "1",
        // while start 3 sends page "4" and currentPage "3".
        param.page = String.valueOf(start+1);
        param.pageSize = String.valueOf(count);
        param.currentPage = start == 0?String.valueOf(1):String.valueOf(start);
        // A time of zero or less is sent as an empty string, so that side of the range carries no
        // bound.
        param.endAlarmTime = endTime>0?String.valueOf(endTime):"";
        param.startAlarmTime = startTime>0?String.valueOf(startTime):"";
        param.channelIds = channels;
        param.deviceCodes = devcodes;
        List<String> hand = new ArrayList<String>();
        // Deal types arrive as power-of-two flags; unprocessed is sent as "0" and any other flag
        // as log2(flag)+1, e.g. flag 1 gives "1" and flag 2 gives "2". The reverse mapping is
        // applied to each record's handleStatus further down.
        if(!EmptyUtils.isEmpty(dealtypes)) {
            for(int type:dealtypes) {
                if(type == AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED)) {
                    hand.add("0");
                } else {
                    hand.add(String.valueOf(((int)(Math.log(type) /Math.log(2))+1)));
                }
            }
        }
        param.handleStatus = hand;
        param.handleUser = dealUser;
        List<String> levels = new ArrayList<String>();
        if (!EmptyUtils.isEmpty(alarmLevels)) {
            /*只发送第一个报警优先级*/
            for (Integer level : alarmLevels) {
                levels.add(String.valueOf(level.intValue()));
                break;
            }
        }
        List<String> types = new ArrayList<String>();
        if(!EmptyUtils.isEmpty(alarmtypes)) {
            for(Integer type:alarmtypes) {
                types.add(String.valueOf(type.intValue()));
            }
        }
        param.alarmTypes = types;
        param.alarmGrade = levels;
        param.splitId = splitId;
        param.splitTime = splitTime;
        // handleResponse unwraps the API call; the null checks below decide between mapping and
        // throwing.
        GetPageAlarmRecordsResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().getPageAlarmRecords(BRM_ALARM_QUERYALARMS,param));
        if(resp!=null && resp.data!=null && resp.data.pageData!=null){
            for(GetPageAlarmRecordsResp.DataBean.PageDataBean bean:resp.data.pageData){
                AlarmMessageInfo info = new AlarmMessageInfo();
                info.setAlarmId(bean.alarmCode);
                info.setAlarmDBId(bean.alarmId);
                // Long.parseLong and Integer.parseInt throw NumberFormatException, not
                // BusinessException, when alarmDate, alarmGrade or alarmType is null or not
                // numeric, which ends the whole query.
                info.setTime(Long.parseLong(bean.alarmDate));
                info.setLevel(Integer.parseInt(bean.alarmGrade));
                info.setAlarmType(Integer.parseInt(bean.alarmType));
                info.setChannelId(bean.channelId);
                info.setMessage(bean.handleMessage);
                info.setHandleUser(bean.handleUser);
                info.setHandleDate(bean.handleDate);
                // When a record has no channelId the alarm is device-level, so both the source id
                // and the display name fall back to the device fields.
                info.setAlarmSourceId(TextUtils.isEmpty(bean.channelId)?bean.deviceCode:bean.channelId);
                // Every record returned by this query is marked as read.
                info.setReadType(AlarmMessageInfo.ReadType.Readed);
                info.setName(TextUtils.isEmpty(bean.channelId)?bean.deviceName:bean.channelName);
                // Server status to flag: missing or "0" becomes 5, "5" becomes 1, any other value
                // stays as it is; the flag is then 2^(dealType-1), so "0" gives 16, "5" gives 1
                // and "3" gives 4.
                int dealType =5;
                if(!TextUtils.isEmpty(bean.handleStatus)){
                    int type = Integer.parseInt(bean.handleStatus);
                    dealType = (type == 0)?5:(type == 5)?1:type;
                }
                info.setDealWith(AlarmDealwithType.getValue((int)Math.pow(2,dealType-1)));
                //报警图片
                if(!TextUtils.isEmpty(bean.picture)){
                    // The picture field can hold several URLs separated by semicolons; each is
                    // appended to the info's picture URL list.
                    String[] imgUrlArray = bean.picture.split(";");
                    for (String str:imgUrlArray){
                        info.getPicurlArray().add(str);
                    }
                }
                list.add(info);
            }
            return list;
        } else {
            throw new BusinessException(1);
        }
    }

    @Override
    public OpAlarmOutputStatus controlAlarmOutput(String devCode,String output, String alarm) throws BusinessException {
        DMSAlarmSetAlarmOutStatusParam param = new DMSAlarmSetAlarmOutStatusParam();
        DMSAlarmSetAlarmOutStatusParam.DataBean bean = new DMSAlarmSetAlarmOutStatusParam.DataBean();
        bean.channelId = devCode;
        bean.optional = "/admin/API/DMS/Alarm/SetAlarmOutStatus?token=" + ClientInfoProvider.getInstance().getToken();
        bean.operateType = output;
        bean.command = alarm;
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "DMS.Alarm.SetAlarmOutStatus";
        param.data = bean;
        DMSAlarmSetAlarmOutStatusResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().dMSAlarmSetAlarmOutStatus("/admin/API/DMS/Alarm/SetAlarmOutStatus",ClientInfoProvider.getInstance().getToken(), param));
        if(resp.data!=null) {
            OpAlarmOutputStatus opAlarmOutputStatus = new OpAlarmOutputStatus();
            opAlarmOutputStatus.success = "1".equals(resp.data.result);
            DMSAlarmSetAlarmOutStatusResp.LockUserBean userBean = resp.data.lockUser;
            if (userBean != null) {
                opAlarmOutputStatus.lockUserName = userBean.userName;
                opAlarmOutputStatus.lockUserLevel = userBean.userLevel;
            }
            return opAlarmOutputStatus;
        } else {
            // A reply without data is reported with the server's own code.
            throw new BusinessException(resp.code);
        }
    }

    @Override
    public void controlSoundLight(List<String> devcode,String isOpen) throws BusinessException {
        V8BRMAlarmSoundLightParam param = new V8BRMAlarmSoundLightParam();
        param.channelIds = devcode;
        param.command = isOpen;
        V8BRMAlarmSoundLightResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().v8BRMAlarmSoundLight("/brms/api/v1.1/device/channel/audio-light/regulate",param));
        if(resp.code!= 1000){
            throw new BusinessException(resp.code);
        }
    }


    @Override
    public boolean generateSoftTriggerAlarm(String sourceId, String alarmTypeId, String remarkInfo) throws BusinessException {
        BRMSAlarmGenerateSoftTriggerAlarmParam param = new BRMSAlarmGenerateSoftTriggerAlarmParam();
        param.setSourceCode(sourceId);
        param.setAlarmTypeId(alarmTypeId);
        param.setRemark(remarkInfo);

        BRMSAlarmGenerateSoftTriggerAlarmResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMSAlarmGenerateSoftTriggerAlarm(SOFT_TRIGGER_ALARM, param));
        if (resp.code!= 1000){
            throw new BusinessException(resp.code);
        }else {
            return true;
        }
    }

    @Override
    public AlarmMessageInfo getAlarmDetailByCode(String code,String startTime) throws BusinessException {
       long time = Long.valueOf(startTime);
        List<AlarmMessageInfo> infos = queryAlarmsInner(null,null,null,null,time, time,null,null,  0, 100, code,null,"0");
        for (AlarmMessageInfo info:infos){
            if (info.getAlarmId().equals(code)){
                return info;
            }
        }
        return null;
    }

    @Override
    public List<AlarmMessageInfo.LinkVideoChannel> getAlarmLinkRecordChannels(String alarmId) throws BusinessException {
        AlarmQueryLinkRecordChannelsResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().alarmQueryLinkRecordChannels(String.format("/brms/api/v1.1/alarm/record/%s/link-record-channel/list",alarmId)));
        if (resp.code != 1000 || resp.data==null){
            throw new BusinessException(resp.code);
        }
        List<AlarmMessageInfo.LinkVideoChannel>  channels = new ArrayList<AlarmMessageInfo.LinkVideoChannel>();
        List<AlarmQueryLinkRecordChannelsResp.DataBean.ResultsBean> beans =  resp.data.results;
        if (beans!=null&&beans.size()!=0){
            for (AlarmQueryLinkRecordChannelsResp.DataBean.ResultsBean bean:resp.data.results){
                AlarmMessageInfo.LinkVideoChannel channel = new AlarmMessageInfo.LinkVideoChannel();
                channel.channelId = bean.channelId;
                // The stream type is converted to a string to fit the LinkVideoChannel field.
                channel.streamType =  String.valueOf(bean.streamType);
                channel.recordTime = bean.recordTime;
                channel.preRecordTime = bean.preRecordTime;
                channel.alarmRecordPosition = bean.alarmRecordPosition;
                channels.add(channel);
            }
        }
        return channels;
    }

    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException {
        List<Integer> alarmNotDealWith = new ArrayList<Integer>();
        long endTime = System.currentTimeMillis()/1000+3600*24;
        long startTime = System.currentTimeMillis()/1000-3600*24*7;
        alarmNotDealWith.add(AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED));
        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds
        // sourceId, which the lambda-like capture requires to be effectively final.
        List<String> channels = new ArrayList<String>(){
            {
                this.add(sourceId);
            }
        };
        // start 1 and count 1 request a single record, sent as page "2" and currentPage "1" by the
        // page mapping in queryAlarmsInner.
        List<AlarmMessageInfo> infos = queryAlarmsInner(null,channels,alarmNotDealWith,null,startTime, endTime, null,null,
                1, 1,null,null,null);
        if (infos.size()>0) {
            return infos.get(0);
        }
        return null;
    }

    @Override
    public List<AlarmSpecialSource> getParkingLotPositions() throws BusinessException{
         // Maps each parking lot to an AlarmSpecialSource with its id and name; when data or
         // results is missing it returns null instead of an empty list.
         IPMSParkingLotGetPositionsResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().iPMSParkingLotGetPositions(IPMS_PARKINGLOT_GETPOSITIONS,"", "0"));
         if (resp.data!= null && resp.data.results!=null ){
             List<AlarmSpecialSource> results = new ArrayList<>();
             for (IPMSParkingLotGetPositionsResp.DataBean.ResultsBean bean :resp.data.results){
                 AlarmSpecialSource aa = new AlarmSpecialSource();
                 aa.setId(bean.parkingLotId);
                 aa.setName(bean.parkingLotName);
                 results.add(aa);
             }
             return results;
         }
        return null;
    }

    @Override
    public List<SoftTriggerInfo> getSoftTriggerList(String id) throws BusinessException {
        // Fetches soft-trigger alarm types for source id and throws on any code other than 1000.
        BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().bRMSAlarmPlanGetSourceSoftTriggerAlarmTypes(String.format(SOFT_TRIGGER_LIST,id)));
        if ((resp.code != 1000)){
            throw new BusinessException(resp.code);
        }
        // Gson round trip: the result beans are written to JSON and read back as SoftTriggerInfo,
        // so fields carry over only where the JSON names match; a null results list comes back as
        // null.
        Gson gson = new Gson();
        List<SoftTriggerInfo> users = gson.fromJson(gson.toJson(resp.data.results),
                new TypeToken<ArrayList<SoftTriggerInfo>>() {}.getType());
        return users;
    }

    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTyps(String deviceType) throws BusinessException {
        V8BRMSAlarmPlanGetAlarmTypesResp resp = ResponseHelper.handleResponse(DataAdapterImpl.getInstance().getiMobileApi().v8BRMSAlarmPlanGetAlarmTypes(BRM_ALARM_GETALARMTYPES));
        if (resp.data!= null && resp.data.results!= null){
            List<AlarmTypeGroupInfo> alarmTypes = new ArrayList<AlarmTypeGroupInfo>();
            for (V8BRMSAlarmPlanGetAlarmTypesResp.DataBean.ResultsBean bean : resp.data.results){
                for (V8BRMSAlarmPlanGetAlarmTypesResp.DataBean.ResultsBean.GroupsBean groupsBean:bean.groups){
                    AlarmTypeGroupInfo groupInfo = new AlarmTypeGroupInfo();
                    groupInfo.setGroupName(groupsBean.groupName);
                    groupInfo.setGroupId(groupsBean.groupId);
                    if (groupsBean.alarmTypes!=null&&!groupsBean.alarmTypes.isEmpty()) {
                        List<AlarmTypeInfo> alarmInfolist = new ArrayList<AlarmTypeInfo>();
                        for (V8BRMSAlarmPlanGetAlarmTypesResp.DataBean.ResultsBean.GroupsBean.AlarmTypesBean alarmTypesBean : groupsBean.alarmTypes) {
                            // An alarm type whose id is not an integer is skipped, and the rest of
                            // the group is kept.
                            try {
                                AlarmTypeInfo info = new AlarmTypeInfo();
                                info.setAlarmTypeId(Integer.parseInt(alarmTypesBean.alarmTypeId));
                                info.setAlarmName(alarmTypesBean.alarmTypeName);
                                alarmInfolist.add(info);
                            } catch (NumberFormatException e) {
                            }
                        }
                        groupInfo.setAlarmTypeInfoList(alarmInfolist);
                        alarmTypes.add(groupInfo);
                    }
                }
            }
            return alarmTypes;
        }else {
            return null;
        }

    }

    @Override
    public List<AlarmMessageInfo> queryMulSrcAlarm(List<String> devices,List<String> channels, long begin, long end,List<Integer> alarmTypes,List<Integer> alarmLevels,List<Integer> dealWith, String dealUser,int start,int count,boolean isChecked,String splitId,String splitTime) throws BusinessException {
        return queryAlarmsInner(devices,channels,dealWith,dealUser,begin,end,alarmTypes,alarmLevels,start,count,null,splitId,splitTime);

    }
}
