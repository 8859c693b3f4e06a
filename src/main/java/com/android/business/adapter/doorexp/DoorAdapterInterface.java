/*
 * Declares the door operations, each failing with BusinessException: commands to doors and
 * elevators, global open or closed mode, door alarms, access logs, and the people and departments
 * of access control.
 */
package com.android.business.adapter.doorexp;

import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 门禁接口：开门、全局常开/常闭、门禁告警、门禁日志、门禁人员
 */
public interface DoorAdapterInterface {
    boolean onDoorOpen(String deviceid, String channelId) throws BusinessException;

    /**
     * Returns nothing, so a caller learns of failure only through the exception.
     */
    void setGlobalOpen(List<String> iids, String type) throws BusinessException;

    String getGloblalOpen() throws BusinessException;

    List<String> getGloblalChannels() throws BusinessException;

    boolean handleDoorAlarm(String alarmId, String opinion, int status, String alarmTyp, List<String> iids) throws BusinessException;

    /**
     * Times here are longs, while the two log queries below take their begin and end times as
     * strings.
     */
    List<DoorQueryAlarmInfo> queryDoorAlarm(String deviceId, List<String> alarmType, List<String> alarmStatus, long beginTime, long endTime, int index, int pageCount) throws BusinessException;

    boolean setDoorCmd(String deviceId, int action, long beginTime, long endTime) throws BusinessException;

    boolean callElevator(String deviceId) throws BusinessException;

    List<String> getVideoIds(String deviceId) throws BusinessException;

    /**
     * Takes the same thirteen parameters as the VDP variant below, with the page number and count
     * first.
     */
    List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException;

    List<AccessControlLogInfo> expressloggetAccessControlLogForVDP(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException;

    List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize, String name) throws BusinessException;

    DoorPersonDetailInfo getDoorPeopleDetail(String sfaceID) throws BusinessException;

    /**
     * Pages by number and size like getDoorPeopleList, but filters by a list of group codes
     * instead of a name.
     */
    List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> groupCodes) throws BusinessException;

    List<DoorDepartmentInfo> getDoorDepartment(String name) throws BusinessException;

    /**
     * Takes a list, so several people are removed in one call.
     */
    boolean deleteDoorPeople(List<String> personIds) throws BusinessException;
}
