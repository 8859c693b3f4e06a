/*
 * Declares recording queries: records of a channel between two times with source, event and stream
 * filters, a month's record status string for a channel, and the records behind an alarm source
 * id.
 */
package com.android.business.adapter.recordexp;

import com.android.business.entity.RecordInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 录像查询接口
 */
public interface RecordAdapterInterface {
    List<RecordInfo> queryRecord(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom, long timeTo, RecordInfo.StreamType streamType) throws BusinessException;

    String QueryRecordDate(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom) throws BusinessException;

    List<RecordInfo> QueryAlarmRecord(String sourceId) throws BusinessException;
}
