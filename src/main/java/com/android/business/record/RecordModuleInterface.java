/*
 * Declares the record module's queries: all records, one record by id, the records of an alarm,
 * the days of a month with records for a channel, and a camera's records between two times
 * filtered by resource, event type and stream type. Every query can fail with BusinessException,
 * and each one that returns records returns RecordInfo objects.
 */
package com.android.business.record;

import com.android.business.entity.RecordInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Record queries of the record module.
 */
public interface RecordModuleInterface {

    List<RecordInfo> getAllRecord() throws BusinessException;

    RecordInfo getRecord(String id) throws BusinessException;

    List<RecordInfo> queryAlarmRecord(String alarmId) throws BusinessException;

    /**
     * One flag per day of the month (month 1-12): true when the channel has records that day.
     */
    boolean[] queryRecordDate(String id, RecordInfo.RecordResource recordResource,
                              RecordInfo.RecordEventType recordEvent, int year, int month) throws BusinessException;

    List<RecordInfo> queryRecord(String cameraId, RecordInfo.RecordResource resource,
                                 RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                 RecordInfo.StreamType streamType) throws BusinessException;

    /**
     * Takes the same filter set as queryRecord.
     */
    List<RecordInfo> queryRecordWithoutTimeZone(String cameraId, RecordInfo.RecordResource resource,
                                                RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                                RecordInfo.StreamType streamType) throws BusinessException;
}
