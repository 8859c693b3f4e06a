/*
 * Declares the alarm operations used by the business layer: handling, detail and procedure lookup,
 * face-recognition info, type listing, multi-source queries, soft triggers, alarm outputs and
 * sound-light control. Every method may throw BusinessException.
 */
package com.android.business.adapter.alarmexp;

import androidx.annotation.Nullable;

import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSpecialSource;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.OpAlarmOutputStatus;
import com.android.business.entity.SoftTriggerInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface AlarmDataAdapterInterface {

    List<AlarmSpecialSource> getParkingLotPositions() throws BusinessException;

    int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException;

    /**
     * In the implementation, alarmDate is epoch seconds as text and can only move the search start
     * earlier.
     */
    AlarmMessageInfo getAlarmDetailByCode(String alarmCode, String alarmDate) throws BusinessException;

    List<AlarmHandleInfo> getAlarmProcedures(String alarmCode) throws BusinessException;

    AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(AlarmMessageInfo alarmMessage) throws BusinessException;

    List<SoftTriggerInfo> getSoftTriggerList(String systemId) throws BusinessException;

    OpAlarmOutputStatus controlAlarmOutput(String alarmOutCode, String alarmOutName, String operate) throws BusinessException;

    boolean generateSoftTriggerAlarm(String id, String name, String systemId) throws BusinessException;

    void controlSoundLight(List<String> ids, String route) throws BusinessException;

    List<AlarmTypeGroupInfo> queryAlarmTyps(String locale) throws BusinessException;

    /**
     * In the implementation, page is 0-based, and start or end times of 0 or less are sent as an
     * open bound. A null list means no filter on that field.
     */
    List<AlarmMessageInfo> queryMulSrcAlarm(@Nullable List<String> devCodes, @Nullable List<String> chnCodes,
                                            long startTime, long endTime, @Nullable List<Integer> alarmType, List<Integer> alarmGrade,
                                            @Nullable List<Integer> state, @Nullable String handleUsers, int page, int count, boolean isRequestTotal,
                                            String handleStartTime, String handleEndTime)
            throws BusinessException ;

    List<AlarmMessageInfo.LinkVideoChannel> getAlarmLinkRecordChannels(String alarmId) throws BusinessException;

    /**
     * Returns null when no unprocessed alarm on that source matches.
     */
    AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException ;
}
