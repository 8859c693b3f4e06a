/*
 * Declares the alarm host operations the app's business layer uses: reading a host's basic info
 * and its subsystems, arming and disarming hosts, subsystems and defence areas in batches, syncing
 * subsystem info, renaming a subsystem, moving a defence area and setting an alarm output. Every
 * method declares BusinessException for failures. The batch methods take a list of ids plus an
 * operate type and return a list of strings, which the implementation below fills with the codes
 * from the server's failed results.
 */
package com.android.business.adapter.alarmhost;

import com.android.business.entity.alarmhost.AlarmHostInfo;
import com.android.business.entity.alarmhost.SubSystemsInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Callers reach it through an implementation such as AlarmHostAdapterV8Impl, whose shared instance
 * comes from getInstance.
 */
public interface AlarmHostAdapterInterface {

    /**
     * 告警主机基本信息查询
     */
    AlarmHostInfo alarmHostQuery(String deviceCode) throws BusinessException;

    /**
     * 告警主机批量操作设备状态
     */
    List<String> alarmHostConfig(List<String> deviceCodes, String operateType) throws BusinessException;

    /**
     * 告警主机布撤防
     */
    void alarmHostConfigAlarmStatus(String deviceCode, String alarmStatus) throws BusinessException;

    /**
     * 同步告警主机子系统信息
     */
    int alarmHostRefreshAlarmHostSubInfo(String deviceCode) throws BusinessException;

    /**
     * 子系统信息查询
     */
    AlarmHostInfo alarmHostSubInfo(String deviceCode) throws BusinessException;

    /**
     * 子系统报警点信息查询
     */
    SubSystemsInfo alarmHostQuerySubSystem(SubSystemsInfo subSystemsInfo, int pageNo, int pageSize, String keyWords,
                                           String deviceId, String areaId, String bypass, String fault, String realTimeStatus) throws BusinessException;

    /**
     * 子系统布撤防
     */
    List<String> alarmHostConfigSubSystem(List<String> subSystemIds, String operateType) throws BusinessException;

    /**
     * 设置子系统名称
     */
    void alarmHostUpdateSubSystem(String subSystemId, String subSystemName) throws BusinessException;

    /**
     * 防区布撤防
     */
    List<String> alarmHostConfigDefenceArea(List<String> defenceAreaIds, String operateType) throws BusinessException;

    /**
     * 防区移动
     */
    void alarmHostMoveDefenceArea(String defenceAreaId, String subSystemId) throws BusinessException;

    /**
     * 设置报警输出
     */
    void alarmHostConfigAlarmOutput(String outPutChannelId, String alarmOutputStatus) throws BusinessException;

}
