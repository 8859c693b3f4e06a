/*
 * Turns the app's alarm operations into BRM alarm requests sent through the shared mobile API, and
 * converts the replies into alarm entity objects. Each request is built the same way: client
 * identity from ClientInfoProvider, a method name, and a DataBean holding the endpoint path and
 * the parameters. The request then goes through ResponseHelper.execute. The single-alarm lookup,
 * the multi-source query and the last-alarm lookup all funnel into queryAlarmsInner. Handle
 * statuses are 1-based numbers on the wire and power-of-two flags in the app. dealAlarm and
 * queryAlarmsInner convert a flag to a number with a base-2 log, and handleStatusFlag converts a
 * number back to a flag.
 */
package com.android.business.adapter.alarmexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmDealwithType;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSpecialSource;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmTypeInfo;
import com.android.business.entity.OpAlarmOutputStatus;
import com.android.business.entity.SoftTriggerInfo;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmFaceRecognitionInfoParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmFaceRecognitionInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmProceduresParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmProceduresResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmTypesParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmHandleAlarmParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmHandleAlarmResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmQueryAlarmsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmQueryAlarmsResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.EmptyUtils;

import network.ClientInfoProvider;
import network.ResponseHelper;

/**
 * Keeps no per-call state; every method builds a fresh request, so the shared instance can serve
 * concurrent callers.
 */
public class AlarmDataAdapterImpl implements AlarmDataAdapterInterface {

    /**
     * Holder idiom: the instance is created the first time getInstance touches Instance, and JVM
     * class initialization runs that creation only once, even across threads.
     */
    static class Instance {
        static AlarmDataAdapterImpl instance = new AlarmDataAdapterImpl();
    }

    public static AlarmDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    public static String EXPRESS_ALARMRULE_GETSTAYNUMBERRULES = "/admin/API/alarm/rule/stay-number/list";//获取报警设置列表
    public static String EXPRESS_ALARMRULE_GETSTAYNUMBERRULE = "/admin/API/alarm/rule/stay-number/%s";//获取报警设置
    /**
     * Each BRM path is passed as the first argument of its mobile API call, and the same text is
     * repeated as a literal in that request's optional field.
     */
    public static String BRM_ALARM_QUERYALARMS = "/admin/API/BRM/Alarm/QueryAlarms";  //查询报警信息及附加信息
    public static String BRM_ALARM_GETALARMPROCEDURES = "/admin/API/BRM/Alarm/GetAlarmProcedures";  //查询报警处理流程
    public static String BRM_ALARM_GETALARMFACERECOGNITIONINFO = "/admin/API/BRM/Alarm/GetAlarmFaceRecognitionInfo";  //获取人脸报警的识别人员信息
    public static String BRM_ALARM_HANDLEALARM = "/admin/API/BRM/Alarm/HandleAlarm";  //处理报警
    public static String BRM_ALARM_GETALARMTYPES = "/admin/API/BRM/Alarm/GetAlarmTypes";  //获取全部报警类型(分组)
    public static String BRM_ALARM_GETALARMSTAYNUMBERRULEINFO = "/admin/API/BRM/Alarm/GetAlarmStayNumberRuleInfo";  //通过停留人数报警id获取人数统计效果


    /**
     * Returns 0 when the server answers. When execute yields null it throws BusinessException(1)
     * instead.
     */
    @Override
    public int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException {
        // Converts the power-of-two flag to the 1-based wire status: flag 1 gives 1, flag 4 gives
        // log2(4)+1 = 3, flag 8 gives 4. A flag that is not a power of two is truncated, so 6
        // gives (int)3.58 = 3.
        int t = (int) (Math.log(alarmConfirmInfo.dealWith) / Math.log(2) + 1);
        String handleStatus = t + "";
        StringBuilder handleMessage = new StringBuilder();
        // A handle message is sent only when a dispatch user is set. If the handler is the
        // dispatch user, the plain alarm message is sent. Otherwise the text is
        // "dispatchUser$forward$message", which getAlarmProcedures splits back apart. With no
        // dispatch user, the message is empty even if alarmMessage has text.
        if (!TextUtils.isEmpty(alarmConfirmInfo.dispatchUser)) {
            if (TextUtils.equals(alarmConfirmInfo.handleUser, alarmConfirmInfo.dispatchUser)) {
                handleMessage.append(alarmConfirmInfo.alarmMessage);
            } else {
                handleMessage.append(alarmConfirmInfo.dispatchUser);
                handleMessage.append("$forward$");
                handleMessage.append(alarmConfirmInfo.alarmMessage);
            }
        }
        String message = handleMessage.toString();
        if (!TextUtils.isEmpty(handleMessage.toString())) {
            message = handleMessage.toString();
        } else {
            message = "";
        }
        // Caps the text at the first 255 UTF-16 chars. With a long dispatch-user prefix, the cut
        // can remove part or all of the alarm message after the marker.
        if (message.length() > 255) {
            message = message.substring(0, 255);
        }


        BRMAlarmHandleAlarmParam brmAlarmHandleAlarmParam = new BRMAlarmHandleAlarmParam();
        // These four client identity fields are filled identically in every request this class
        // builds.
        brmAlarmHandleAlarmParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        brmAlarmHandleAlarmParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        brmAlarmHandleAlarmParam.clientType = ClientInfoProvider.getInstance().getClientType();
        brmAlarmHandleAlarmParam.project = ClientInfoProvider.getInstance().getProject();
        brmAlarmHandleAlarmParam.method = "BRM.Alarm.HandleAlarm";
        BRMAlarmHandleAlarmParam.DataBean dataBean = new BRMAlarmHandleAlarmParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Alarm/HandleAlarm");
        dataBean.setAlarmCode(alarmConfirmInfo.alarmId);
        dataBean.setComment(alarmConfirmInfo.comment);
        dataBean.setHandleMessage(message);
        dataBean.setHandleStatus(handleStatus);
        dataBean.setMailReceivers(alarmConfirmInfo.mailReceivers);
        dataBean.setHandleUser(alarmConfirmInfo.handleUser);
        dataBean.setAlarmDate(alarmConfirmInfo.alarmDate);
        brmAlarmHandleAlarmParam.setData(dataBean);


        // Only a null result is treated as failure here. Any other response counts as success, and
        // its contents are not read.
        BRMAlarmHandleAlarmResp brmAlarmHandleAlarmResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmHandleAlarm(BRM_ALARM_HANDLEALARM, brmAlarmHandleAlarmParam));

        if (brmAlarmHandleAlarmResp != null) {
            // 成功
        } else {
            throw new BusinessException(1);
        }

        return 0;
    }

    /**
     * Looks the alarm up by code in a window from seven days ago, or from the given alarm date if
     * earlier, to one day ahead, in epoch seconds, and takes the first hit of a one-row page.
     * Returns null when nothing matches.
     */
    @Override
    public AlarmMessageInfo getAlarmDetailByCode(String alarmCode, String alarmDate) throws BusinessException {
        long endTime = System.currentTimeMillis() / 1000 + 86400;
        long startTime = System.currentTimeMillis() / 1000 - 24 * 3600 * 7;
        if (!TextUtils.isEmpty(alarmDate)) {
            try {
                // alarmDate must be epoch seconds as decimal text. A non-numeric value is logged
                // and ignored, so the seven-day start stays in place.
                startTime = Math.min(startTime, Long.parseLong(alarmDate));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Page 0 becomes pageNo "1" in queryAlarmsInner. Because queryAlarmsInner throws when the
        // reply lacks an alarms array, the null below is reached only when the server returns an
        // empty list.
        List<AlarmMessageInfo> list = queryAlarmsInner(null, null, null, null, startTime, endTime, null, null, 0, 1, alarmCode, null, null);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the handling steps in reverse of the server's order. Returns null when the response,
     * its data or its procedures list is missing.
     */
    @Override
    public List<AlarmHandleInfo> getAlarmProcedures(String alarmCode) throws BusinessException {

        BRMAlarmGetAlarmProceduresParam brmAlarmGetAlarmProceduresParam = new BRMAlarmGetAlarmProceduresParam();
        brmAlarmGetAlarmProceduresParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        brmAlarmGetAlarmProceduresParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        brmAlarmGetAlarmProceduresParam.clientType = ClientInfoProvider.getInstance().getClientType();
        brmAlarmGetAlarmProceduresParam.project = ClientInfoProvider.getInstance().getProject();
        brmAlarmGetAlarmProceduresParam.method = "BRM.Alarm.GetAlarmProcedures";
        BRMAlarmGetAlarmProceduresParam.DataBean dataBean = new BRMAlarmGetAlarmProceduresParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Alarm/GetAlarmProcedures");
        dataBean.setAlarmCode(alarmCode);
        brmAlarmGetAlarmProceduresParam.setData(dataBean);

        BRMAlarmGetAlarmProceduresResp brmAlarmGetAlarmProceduresResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmGetAlarmProcedures(BRM_ALARM_GETALARMPROCEDURES, brmAlarmGetAlarmProceduresParam));

        if (brmAlarmGetAlarmProceduresResp != null && brmAlarmGetAlarmProceduresResp.data != null && brmAlarmGetAlarmProceduresResp.data.procedures != null) {
            List<AlarmHandleInfo> list = new ArrayList<>();
            for (BRMAlarmGetAlarmProceduresResp.DataBean.ProceduresBean item : brmAlarmGetAlarmProceduresResp.data.procedures) {
                AlarmHandleInfo info = new AlarmHandleInfo();
                info.setHandleDate(item.handleDate);
                String handleMessage = item.handleMessage;
                //handleMessage =  dispatchUser+"$forward$"+handleMessage
                if (!TextUtils.isEmpty(handleMessage) && handleMessage.contains("$forward$")) {
                    String dispatchUser = handleMessage.substring(0, handleMessage.indexOf("$forward$"));
                    if (TextUtils.isEmpty(dispatchUser)) {
                        dispatchUser = item.handleUser;
                    }
                    info.setDispatchUser(dispatchUser);
                    if (handleMessage.lastIndexOf("$") == handleMessage.length()) {
                        handleMessage = "";
                    } else {
                        // Keeps everything after the first marker, so "alice$forward$" yields an
                        // empty message.
                        handleMessage = handleMessage.substring(handleMessage.indexOf("$forward$") + "$forward$".length());
                    }
                } else {
                    info.setDispatchUser(item.handleUser);
                }

                info.setHandleMessage(handleMessage);
                // The server status is 1-based and becomes the flag 2^(hs-1), so 1 becomes 1 and 3
                // becomes 4. This is the inverse of dealAlarm. A non-numeric status throws
                // NumberFormatException and fails the whole call. handleStatusFlag remaps status 0
                // and 5 first.
                info.setHandleStatus(handleStatusFlag(Integer.valueOf(item.handleStatus)));
                info.setHandleUser(item.handleUser);
                // The alarm code comes from the argument, not from the response items.
                info.setAlarmCode(alarmCode);
                list.add(info);
            }
            // The reversal puts the last entry the server listed first in the returned list.
            Collections.reverse(list);
            return list;
        } else {
            return null;
        }

    }

    /**
     * Requests the recognized-person details for one face alarm, identified by its id, time and
     * source id. Returns null when the response or its data is missing.
     */
    @Override
    public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(AlarmMessageInfo alarmMessage) throws BusinessException {
        BRMAlarmGetAlarmFaceRecognitionInfoParam brmAlarmGetAlarmFaceRecognitionInfoParam = new BRMAlarmGetAlarmFaceRecognitionInfoParam();
        brmAlarmGetAlarmFaceRecognitionInfoParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        brmAlarmGetAlarmFaceRecognitionInfoParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        brmAlarmGetAlarmFaceRecognitionInfoParam.clientType = ClientInfoProvider.getInstance().getClientType();
        brmAlarmGetAlarmFaceRecognitionInfoParam.project = ClientInfoProvider.getInstance().getProject();
        brmAlarmGetAlarmFaceRecognitionInfoParam.method = "BRM.Alarm.GetAlarmFaceRecognitionInfo";
        BRMAlarmGetAlarmFaceRecognitionInfoParam.DataBean dataBean = new BRMAlarmGetAlarmFaceRecognitionInfoParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Alarm/GetAlarmFaceRecognitionInfo");
        dataBean.setAlarmCode(alarmMessage.getAlarmId());
        // The time is passed back as it was stored by queryAlarmsInner, which is the server's
        // alarmDate value. The units therefore round-trip unchanged.
        dataBean.setAlarmDate(String.valueOf(alarmMessage.getTime()));
        // The source id is the channel id, or the device code when the alarm had no channel (see
        // queryAlarmsInner).
        dataBean.setDeviceCode(alarmMessage.getAlarmSourceId());
        brmAlarmGetAlarmFaceRecognitionInfoParam.setData(dataBean);

        BRMAlarmGetAlarmFaceRecognitionInfoResp brmAlarmGetAlarmFaceRecognitionInfoResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmGetAlarmFaceRecognitionInfo(BRM_ALARM_GETALARMFACERECOGNITIONINFO, brmAlarmGetAlarmFaceRecognitionInfoParam));

        if (brmAlarmGetAlarmFaceRecognitionInfoResp != null && brmAlarmGetAlarmFaceRecognitionInfoResp.data != null) {
            AlarmMessageInfo.FaceInfo faceInfo = new AlarmMessageInfo.FaceInfo();
            faceInfo.setRepositoryName(brmAlarmGetAlarmFaceRecognitionInfoResp.data.repositoryName);
            // An empty similarity becomes 0. A non-numeric one is logged, and the similarity stays
            // at whatever FaceInfo holds by default.
            if (TextUtils.isEmpty(brmAlarmGetAlarmFaceRecognitionInfoResp.data.similarity)) {
                faceInfo.setSimilarity(0);
            } else {
                try {
                    faceInfo.setSimilarity(Double.parseDouble(brmAlarmGetAlarmFaceRecognitionInfoResp.data.similarity));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            faceInfo.setGender(brmAlarmGetAlarmFaceRecognitionInfoResp.data.gender);
            // An empty alarmTime leaves the time unset. Otherwise seconds are scaled to
            // milliseconds as text, so "120" becomes "120000". A non-numeric value is not caught
            // here and throws NumberFormatException out of the method.
            if (TextUtils.isEmpty(brmAlarmGetAlarmFaceRecognitionInfoResp.data.alarmTime)) {
            } else {
                faceInfo.setTime(Long.parseLong(brmAlarmGetAlarmFaceRecognitionInfoResp.data.alarmTime) * 1000 + "");
            }
            faceInfo.setPersonId(brmAlarmGetAlarmFaceRecognitionInfoResp.data.personId);
            faceInfo.setPersonTypeName(brmAlarmGetAlarmFaceRecognitionInfoResp.data.personTypeName);
            faceInfo.setBirthday(brmAlarmGetAlarmFaceRecognitionInfoResp.data.birthday);
            // The house photo is the repository's stored image, while the face image is the
            // detection capture.
            faceInfo.setHousePhotoUrl(brmAlarmGetAlarmFaceRecognitionInfoResp.data.repositoryImageUrl);
            faceInfo.setFaceImageUrl(brmAlarmGetAlarmFaceRecognitionInfoResp.data.detectionImageUrl);
            faceInfo.setName(brmAlarmGetAlarmFaceRecognitionInfoResp.data.name);
            faceInfo.setNationality(brmAlarmGetAlarmFaceRecognitionInfoResp.data.nationality);
            faceInfo.setTel(brmAlarmGetAlarmFaceRecognitionInfoResp.data.tel);
            return faceInfo;
        } else {
            return null;
        }
    }


    /**
     * Returns the type groups for the given locale. Returns null when the response has no groups.
     */
    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTyps(String locale) throws BusinessException {
        BRMAlarmGetAlarmTypesParam brmAlarmGetAlarmTypesParam = new BRMAlarmGetAlarmTypesParam();
        brmAlarmGetAlarmTypesParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        brmAlarmGetAlarmTypesParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        brmAlarmGetAlarmTypesParam.clientType = ClientInfoProvider.getInstance().getClientType();
        brmAlarmGetAlarmTypesParam.project = ClientInfoProvider.getInstance().getProject();
        brmAlarmGetAlarmTypesParam.method = "BRM.Alarm.GetAlarmTypes";
        BRMAlarmGetAlarmTypesParam.DataBean dataBean = new BRMAlarmGetAlarmTypesParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Alarm/GetAlarmTypes");
        dataBean.setLocale(locale);
        brmAlarmGetAlarmTypesParam.setData(dataBean);

        BRMAlarmGetAlarmTypesResp brmAlarmGetAlarmTypesResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmGetAlarmTypes(BRM_ALARM_GETALARMTYPES, brmAlarmGetAlarmTypesParam));


        if (brmAlarmGetAlarmTypesResp != null && brmAlarmGetAlarmTypesResp.data != null && brmAlarmGetAlarmTypesResp.data.groups != null && !brmAlarmGetAlarmTypesResp.data.groups.isEmpty()) {
            List<AlarmTypeGroupInfo> alarmTypeGroupInfoList = new ArrayList<>();
            for (BRMAlarmGetAlarmTypesResp.DataBean.GroupsBean item : brmAlarmGetAlarmTypesResp.data.groups) {
                AlarmTypeGroupInfo alarmTypeGroupInfo = new AlarmTypeGroupInfo();
                alarmTypeGroupInfo.setGroupName(item.groupName);
                alarmTypeGroupInfo.setGroupId(item.groupId);
                // A group whose type list is null or empty is dropped entirely rather than added
                // with an empty list.
                if (item.alarmTypes != null && !item.alarmTypes.isEmpty()) {
                    List<AlarmTypeInfo> list = new ArrayList<>();
                    for (BRMAlarmGetAlarmTypesResp.DataBean.GroupsBean.AlarmTypesBean typesBean : item.alarmTypes) {
                        // A type with a non-numeric id is skipped silently. Its group is still
                        // added, even if every type in it was skipped, leaving an empty list.
                        try {
                            AlarmTypeInfo alarmTypeInfo = new AlarmTypeInfo();
                            alarmTypeInfo.setAlarmTypeId(Integer.parseInt(typesBean.alarmTypeId));
                            alarmTypeInfo.setAlarmName(typesBean.alarmTypeName);
                            list.add(alarmTypeInfo);
                        } catch (NumberFormatException e) {

                        }
                    }
                    alarmTypeGroupInfo.setAlarmTypeInfoList(list);
                    alarmTypeGroupInfoList.add(alarmTypeGroupInfo);
                }
            }

            return alarmTypeGroupInfoList;
        } else {
            return null;
        }
    }

    @Override
    public List<SoftTriggerInfo> getSoftTriggerList(String systemId) throws BusinessException {
        return null;
    }

    @Override
    public OpAlarmOutputStatus controlAlarmOutput(String alarmOutCode, String alarmOutName, String operate) throws BusinessException {
        return null;
    }

    @Override
    public boolean generateSoftTriggerAlarm(String id, String name, String systemId) throws BusinessException {
        return false;
    }

    @Override
    public List<AlarmSpecialSource> getParkingLotPositions() throws BusinessException {
        return null;
    }

    @Override
    public void controlSoundLight(List<String> ids, String route) throws BusinessException {
    }

    /**
     * Passes no alarm code, so only the given filters apply. The page is 0-based, and times of 0
     * or less mean no time bound.
     */
    @Override
    public List<AlarmMessageInfo> queryMulSrcAlarm(List<String> devCodes, List<String> chnCodes, long startTime, long endTime,
                                                   List<Integer> alarmType, List<Integer> alarmGrade, List<Integer> state, String handleUsers, int page, int count, boolean isRequestTotal, String handleStartTime, String handleEndTime)
            throws BusinessException {
        return queryAlarmsInner(devCodes, chnCodes, state, handleUsers, startTime, endTime, alarmType, alarmGrade, page, count, null, handleStartTime, handleEndTime);
    }

    @Override
    public List<AlarmMessageInfo.LinkVideoChannel> getAlarmLinkRecordChannels(String alarmId) throws BusinessException {
        return null;
    }

    /**
     * Asks for one unprocessed alarm on the channel given by sourceId, with no time bounds. It
     * returns the first row in the server's fixed ordering, or null when none match.
     */
    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException {
        List<Integer> alarmStateList = new ArrayList<>();
        alarmStateList.add(AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED));
        // Zero start and end times are sent as empty strings by queryAlarmsInner, which leaves the
        // time range open.
        long startTime = 0;
        long endTime = 0;
        List<String> chnCodes = new ArrayList<>();
        chnCodes.add(sourceId);


        List<AlarmMessageInfo> list = queryAlarmsInner(null, chnCodes, alarmStateList, null, startTime, endTime, null, null, 0, 1, null, null, null);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Swaps two wire codes before building the flag 2^(status-1). Status 0 becomes 5, giving flag
     * 16. Status 5 becomes 1, giving flag 1, the same as status 1. Status 2 gives flag 2.
     */
    private static int handleStatusFlag(int status) {
        if (status == 0) {
            status = 5;
        } else if (status == 5) {
            status = 1;
        }
        return (int) Math.pow(2, status - 1);
    }

    /**
     * Builds and sends one QueryAlarms request and maps each returned alarm to an
     * AlarmMessageInfo. Throws BusinessException(1) when the reply lacks data or an alarms array.
     * An empty list is therefore returned only when the server sends an empty array.
     */
    private List<AlarmMessageInfo> queryAlarmsInner(List<String> devCodes, List<String> chnCodes,
                                                    List<Integer> state, String handleUsers,
                                                    long startTime, long endTime, List<Integer> alarmType,
                                                    List<Integer> alarmGrade, int page, int count, String alarmCode, String handleStartTime, String handleEndTime
    ) throws BusinessException {
        List<AlarmMessageInfo> list = new ArrayList<>();

        BRMAlarmQueryAlarmsParam queryAlarmsParam = new BRMAlarmQueryAlarmsParam();
        queryAlarmsParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        queryAlarmsParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        queryAlarmsParam.clientType = ClientInfoProvider.getInstance().getClientType();
        queryAlarmsParam.project = ClientInfoProvider.getInstance().getProject();
        queryAlarmsParam.method = "BRM.Alarm.QueryAlarms";

        BRMAlarmQueryAlarmsParam.OrderInfoBean orderInfoBean = new BRMAlarmQueryAlarmsParam.OrderInfoBean();
        // Every query uses the same fixed ordering settings, so paging stays consistent across
        // calls.
        orderInfoBean.orderType = "1";
        orderInfoBean.direction = "1";

        BRMAlarmQueryAlarmsParam.PageInfoBean pageInfoBean = new BRMAlarmQueryAlarmsParam.PageInfoBean();
        // Callers count pages from 0 and the server counts from 1, so page 0 is sent as "1".
        pageInfoBean.pageNo = String.valueOf(page + 1);
        pageInfoBean.pageSize = String.valueOf(count);


        BRMAlarmQueryAlarmsParam.SearchInfoBean searchInfoBean = new BRMAlarmQueryAlarmsParam.SearchInfoBean();
        searchInfoBean.alarmCode = alarmCode;
        // A time of 0 or less is sent as an empty string, meaning that bound is left open.
        // getLastAlarmBySourceId relies on this.
        searchInfoBean.endAlarmDate = endTime > 0 ? String.valueOf(endTime) : "";
        searchInfoBean.startAlarmDate = startTime > 0 ? String.valueOf(startTime) : "";
        // Joins the codes with ';', so ["a","b"] becomes "a;b". When EmptyUtils.isEmpty2 reports
        // the list empty, the field is left unset.
        if (!EmptyUtils.isEmpty2(chnCodes)) {
            StringBuilder sb = new StringBuilder();
            for (String code : chnCodes) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(code);
            }
            searchInfoBean.channelId = sb.toString();
        }
        if (!EmptyUtils.isEmpty2(devCodes)) {
            StringBuilder sb = new StringBuilder();
            for (String code : devCodes) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(code);
            }
            searchInfoBean.deviceCode = sb.toString();
        }
        List<String> ls = new ArrayList<>();
        // Converts app flags back to wire statuses. The unprocessed value is sent as "0"; any
        // other flag is sent as log2+1, so flag 4 becomes "3". With no states, an empty list is
        // sent.
        if (!EmptyUtils.isEmpty2(state)) {
            for (Integer type : state) {
                if (type == AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED)) {
                    ls.add("0");
                } else {
                    ls.add(String.valueOf((int) (Math.log(type) / Math.log(2.0)) + 1));
                }
            }
        }
        searchInfoBean.handleStatus = ls;
        searchInfoBean.handleUser = handleUsers;


        // Types and grades are sent as decimal strings. A missing filter becomes an empty list,
        // not null.
        List<String> alarmTypeList = new ArrayList<>();
        if (!EmptyUtils.isEmpty2(alarmType)) {
            for (int type : alarmType) {
                alarmTypeList.add(String.valueOf(type));
            }
        }
        searchInfoBean.alarmType = alarmTypeList;


        List<String> alarmGradeList = new ArrayList<>();
        if (!EmptyUtils.isEmpty2(alarmGrade)) {
            for (int type : alarmGrade) {
                alarmGradeList.add(String.valueOf(type));
            }
        }
        searchInfoBean.alarmGrade = alarmGradeList;

        BRMAlarmQueryAlarmsParam.DataBean dataBean = new BRMAlarmQueryAlarmsParam.DataBean();
        dataBean.setOptional("/admin/API/BRM/Alarm/QueryAlarms");
        dataBean.setOrderInfo(orderInfoBean);
        dataBean.setPageInfo(pageInfoBean);
        dataBean.setSearchInfo(searchInfoBean);
        queryAlarmsParam.setData(dataBean);

        BRMAlarmQueryAlarmsResp queryAlarmsResp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmQueryAlarms(BRM_ALARM_QUERYALARMS, queryAlarmsParam));

        if (queryAlarmsResp != null && queryAlarmsResp.data != null && queryAlarmsResp.data.alarms != null) {
            for (BRMAlarmQueryAlarmsResp.DataBean.AlarmsBean item : queryAlarmsResp.data.alarms) {
                AlarmMessageInfo alarmMessageInfo = new AlarmMessageInfo();
                alarmMessageInfo.setAlarmId(item.alarmCode);
                // Date, grade, type and handle status are parsed without a guard. One non-numeric
                // or null value throws NumberFormatException, and the whole page is lost.
                alarmMessageInfo.setTime(Long.parseLong(item.alarmDate));
                alarmMessageInfo.setLevel(Integer.parseInt(item.alarmGrade));
                alarmMessageInfo.setAlarmType(Integer.parseInt(item.alarmType));
                alarmMessageInfo.setChannelId(item.channelId);
                alarmMessageInfo.setMessage(item.handleMessage);
                alarmMessageInfo.setHandleUser(item.handleUser);
                alarmMessageInfo.setHandleDate(item.handleDate);

                // An alarm with a channel is identified and named by that channel. Otherwise the
                // device code and device name are used, here and in the name choice below.
                if (TextUtils.isEmpty(item.channelId)) {
                    alarmMessageInfo.setAlarmSourceId(item.deviceCode);
                } else {
                    alarmMessageInfo.setAlarmSourceId(item.channelId);
                }

                // Every alarm loaded from the server is marked as read.
                alarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);

                if (TextUtils.isEmpty(item.channelId)) {
                    alarmMessageInfo.setName(item.deviceName);
                } else {
                    alarmMessageInfo.setName(item.channelName);
                }
                int handState = Integer.parseInt(item.handleStatus);//0代表未处理

                // handleStatusFlag turns wire 0 into flag 16 and wire 3 into flag 4.
                // AlarmDealwithType.getValue then maps that flag to its entry.
                int s = handleStatusFlag(handState);
                alarmMessageInfo.setDealWith(AlarmDealwithType.getValue(s));
                if (!TextUtils.isEmpty(item.picture)) {
                    // Picture URLs are ';'-separated and appended to the entry's existing list.
                    // "a;b" adds two entries. String.split drops trailing empty parts, so "a;"
                    // adds one, while ";a" adds an empty string and then "a".
                    for (String str : item.picture.split(";")) {
                        alarmMessageInfo.getPicurlArray().add(str);
                    }
                }
                list.add(alarmMessageInfo);
            }
        } else {
            throw new BusinessException(1);
        }

        return list;
    }

}
