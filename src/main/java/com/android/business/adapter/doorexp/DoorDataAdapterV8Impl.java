/*
 * Turns each door call into one request on the shared mobile API of DataAdapterImpl. Each method
 * builds a HashMap of named parameters, picks one of the path fields and unwraps the reply.
 * Commands go through control, which reports true whenever a reply comes back. String lists go
 * through strings, and paged replies go through page. Every list result falls back to a new empty
 * list when the reply holds no data. getInstance hands out one shared instance, and the class
 * keeps no other state.
 */
package com.android.business.adapter.doorexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPageResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 门禁：开门、全局常开/常闭、门禁告警、门禁日志、门禁人员
 */
public class DoorDataAdapterV8Impl implements DoorAdapterInterface {
    /**
     * Path fields are protected and not final, so a subclass can assign other paths. This command
     * path serves both onDoorOpen and setDoorCmd.
     */
    protected String EXPRESS_ACCESSDOOR_CONTROLDOOR = "/OBMS/accessControl/door/control";
    protected String EXPRESS_ACCESSDOOR_CONTROLELEVATOR = "/OBMS/accessControl/elevator/call";
    /**
     * The set and the get of global control share this path; which request is made depends on the
     * API method each caller uses.
     */
    protected String EXPRESS_ACCESSDOOR_GLOBALCONTROLDOOR = "/OBMS/accessControl/door/globalControl/control";
    protected String EXPRESS_ACCESSDOOR_GETGLOBALCONTROLSTATUS = "/OBMS/accessControl/door/globalControl/control";
    protected String EXPRESS_ACCESSDOOR_GETGLOBALCONTROLCONFIG = "/OBMS/accessControl/door/globalControl/config";
    protected String EXPRESS_ACCESSDOOR_GETVIDEOS = "/OBMS/accessControl/door/videos";
    protected String BRM_ALARM_HANDLEALARM = "/admin/API/BRM/Alarm/HandleAlarm";
    protected String BRM_ALARM_GETALARMACCESSRECORDINFO = "/admin/API/BRM/Alarm/GetAlarmAccessRecordInfo";
    protected String EXPRESS_LOG_GETACCESSCONTROLLOG = "/admin/API/log/accessControl";
    protected String EXPRESS_ACCESSPERSON_GETPERSONLIST = "/OBMS/accessControl/personList";
    /**
     * String.format fills the %s with the person id, so id p1 gives /OBMS/accessControl/person/p1.
     */
    protected String EXPRESS_ACCESSPERSON_GETPERSON = "/OBMS/accessControl/person/%s";
    protected String EXPRESS_ACCESSPERSON_GETPERSONPICLIST = "/OBMS/accessControl/personList/pic";
    protected String EXPRESS_ACCESSPERSON_GETDEPARTMENTTREE = "/OBMS/accessControl/department/tree";
    protected String EXPRESS_ACCESSPERSON_BATCHDELETEPERSON = "/OBMS/accessControl/person";

    /**
     * Holder class: the JVM builds the single instance on the first call to getInstance, not when
     * the outer class loads.
     */
    static class Instance {
        static DoorDataAdapterV8Impl instance = new DoorDataAdapterV8Impl();
    }

    public static DoorAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public boolean onDoorOpen(String deviceid, String channelId) throws BusinessException {
        // The door is addressed by both device code and channel code, with the fixed command open.
        Map<String, Object> param = new HashMap<>();
        param.put("deviceCode", deviceid);
        param.put("channelCode", channelId);
        param.put("command", "open");
        return control(EXPRESS_ACCESSDOOR_CONTROLDOOR, param);
    }

    @Override
    public void setGlobalOpen(List<String> iids, String type) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelCodes", iids);
        param.put("type", type);
        // The boolean from control is dropped, so a failure reaches the caller only if the request
        // throws.
        control(EXPRESS_ACCESSDOOR_GLOBALCONTROLDOOR, param);
    }

    @Override
    public String getGloblalOpen() throws BusinessException {
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessDoorGetGlobalControlStatus(EXPRESS_ACCESSDOOR_GETGLOBALCONTROLSTATUS)).data;
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        // No device code is needed here, so null is passed to the shared string-list request.
        return strings(EXPRESS_ACCESSDOOR_GETGLOBALCONTROLCONFIG, null);
    }

    @Override
    public boolean handleDoorAlarm(String alarmId, String opinion, int status, String alarmTyp, List<String> iids) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("alarmCode", alarmId);
        param.put("handleMessage", opinion);
        // The status goes in as an int, while the alarm type goes in as a string.
        param.put("handleStatus", status);
        param.put("alarmType", alarmTyp);
        param.put("channelCodes", iids);
        return control(BRM_ALARM_HANDLEALARM, param);
    }

    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String deviceId, List<String> alarmType, List<String> alarmStatus, long beginTime, long endTime, int index, int pageCount) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("deviceCode", deviceId);
        param.put("alarmTypes", alarmType);
        param.put("alarmStatus", alarmStatus);
        // Times go in as longs, unchanged; page and pageSize use the same keys as the people list.
        param.put("beginTime", beginTime);
        param.put("endTime", endTime);
        param.put("page", index);
        param.put("pageSize", pageCount);
        List<DoorQueryAlarmInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMAlarmGetAlarmAccessRecordInfo(BRM_ALARM_GETALARMACCESSRECORDINFO, param)).data;
        return list == null ? new ArrayList<DoorQueryAlarmInfo>() : list;
    }

    /**
     * action is the door command (open, close, always open, always closed); the times bound the
     * always-open/closed span.
     */
    @Override
    public boolean setDoorCmd(String deviceId, int action, long beginTime, long endTime) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        // Unlike onDoorOpen, only a channel code is sent, and it is filled from deviceId.
        param.put("channelCode", deviceId);
        // The int action is sent as its decimal text, so action 3 becomes the command "3".
        param.put("command", String.valueOf(action));
        param.put("beginTime", beginTime);
        param.put("endTime", endTime);
        return control(EXPRESS_ACCESSDOOR_CONTROLDOOR, param);
    }

    @Override
    public boolean callElevator(String deviceId) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelCode", deviceId);
        // Only the channel code is sent, under the same key that setDoorCmd uses, but on the
        // elevator path.
        return control(EXPRESS_ACCESSDOOR_CONTROLELEVATOR, param);
    }

    @Override
    public List<String> getVideoIds(String deviceId) throws BusinessException {
        // The device id is sent as the device code, and the reply is the string list from the
        // videos path.
        return strings(EXPRESS_ACCESSDOOR_GETVIDEOS, deviceId);
    }

    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException {
        // Both log variants delegate to accessControlLog and differ only in the fromVdp flag,
        // which is false here and true in the VDP variant.
        return accessControlLog(false, pageNo, count, actions, deviceNames, beginTime, endTime, userName, userId, readerId, direction, status, identifier, organizationCode);
    }

    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLogForVDP(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException {
        return accessControlLog(true, pageNo, count, actions, deviceNames, beginTime, endTime, userName, userId, readerId, direction, status, identifier, organizationCode);
    }

    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize, String name) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNo);
        param.put("pageSize", pageSize);
        param.put("name", name);
        // page unwraps the paged reply, so a missing reply, data block or page list yields an
        // empty list.
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessPersonGetPersonList(EXPRESS_ACCESSPERSON_GETPERSONLIST, param)));
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String sfaceID) throws BusinessException {
        // The id goes into the path rather than into a parameter map, and the detail is returned
        // as the reply holds it.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessPersonGetPerson(String.format(EXPRESS_ACCESSPERSON_GETPERSON, sfaceID))).data;
    }

    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> groupCodes) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNo);
        param.put("pageSize", pageSize);
        param.put("groupCodes", groupCodes);
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessPersonGetPersonPicList(EXPRESS_ACCESSPERSON_GETPERSONPICLIST, param)));
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String name) throws BusinessException {
        List<DoorDepartmentInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessPersonGetDepartmentTree(EXPRESS_ACCESSPERSON_GETDEPARTMENTTREE, name)).data;
        return list == null ? new ArrayList<DoorDepartmentInfo>() : list;
    }

    @Override
    public boolean deleteDoorPeople(List<String> personIds) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("personIds", personIds);
        // Returns true once any reply comes back; the reply's data is not examined.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessPersonBatchDeletePerson(EXPRESS_ACCESSPERSON_BATCHDELETEPERSON, param)) != null;
    }

    /**
     * Builds the log query with every filter under its own key. A null filter stays in the map as
     * a null value, since HashMap allows it. fromVdp is the only parameter in which the two public
     * variants differ.
     */
    private List<AccessControlLogInfo> accessControlLog(boolean fromVdp, int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNo);
        param.put("pageSize", count);
        param.put("actions", actions);
        param.put("deviceNames", deviceNames);
        param.put("beginTime", beginTime);
        param.put("endTime", endTime);
        param.put("userName", userName);
        param.put("userId", userId);
        param.put("readerId", readerId);
        param.put("direction", direction);
        param.put("status", status);
        param.put("identifier", identifier);
        param.put("organizationCode", organizationCode);
        param.put("fromVdp", fromVdp);
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressLogGetAccessControlLog(EXPRESS_LOG_GETACCESSCONTROLLOG, param)));
    }

    /**
     * Shared by every command call: it sends the map to the given path and returns true when the
     * reply is not null, whatever data the reply holds.
     */
    private boolean control(String url, Map<String, Object> param) throws BusinessException {
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessDoorControl(url, param)) != null;
    }

    /**
     * Shared string-list request: a null device code is passed through unchanged, and a reply
     * without data gives a new empty list rather than null.
     */
    private List<String> strings(String url, String deviceCode) throws BusinessException {
        List<String> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAccessDoorGetStrings(url, deviceCode)).data;
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * Unwraps a paged reply down to its page data. Each level is checked, so a null reply, a null
     * data block or a null page list each give a new empty list; otherwise the reply's own list is
     * returned.
     */
    private static <T> List<T> page(ExpressPageResp<T> resp) {
        if (resp == null || resp.data == null || resp.data.pageData == null) {
            return new ArrayList<>();
        }
        return resp.data.pageData;
    }
}
