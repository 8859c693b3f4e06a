/*
 * Queries recordings of a channel: records in a time span, which days of a month have records, and
 * records tied to an alarm. Requests go out as parameter maps through the mobile API from
 * DataAdapterImpl. Both record-list queries use sSRecordQueryRecords with different paths, so
 * their replies share one bean type and are turned into RecordInfo objects by the same toRecords.
 */
package com.android.business.adapter.recordexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.RecordInfo;
import com.talberel.autonet.dataadapterexpress.bean.SSRecordQueryRecordsResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 录像查询：时间段内的录像、月录像状态、告警录像。Times are seconds since the epoch.
 */
public class RecordAdapterImpl implements RecordAdapterInterface {
    protected String SS_RECORD_QUERYRECORDS = "/admin/API/SS/Record/QueryRecords";
    protected String SS_RECORD_GETCHANNELMONTHRECORDSTATUS = "/admin/API/SS/Record/GetChannelMonthRecordStatus";
    protected String SS_RECORD_GETALARMRECORDS = "/admin/API/SS/Record/GetAlarmRecords";

    static class Instance {
        static RecordAdapterImpl instance = new RecordAdapterImpl();
    }

    public static RecordAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public List<RecordInfo> queryRecord(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom, long timeTo, RecordInfo.StreamType streamType) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        // Source and stream type go out as enum ordinals, so reordering RecordResource or
        // StreamType constants changes what the platform receives. The event type instead uses its
        // own getValue.
        param.put("recordSource", String.valueOf(source.ordinal()));
        param.put("recordType", type.getValue());
        param.put("startTime", String.valueOf(timeFrom));
        param.put("endTime", String.valueOf(timeTo));
        param.put("streamType", String.valueOf(streamType.ordinal()));
        return toRecords(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().sSRecordQueryRecords(SS_RECORD_QUERYRECORDS, param)));
    }

    /**
     * The month holding timeFrom: one character per day, '1' where the day has records.
     */
    @Override
    public String QueryRecordDate(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        param.put("recordSource", String.valueOf(source.ordinal()));
        param.put("recordType", type.getValue());
        param.put("month", String.valueOf(timeFrom));
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().sSRecordGetChannelMonthRecordStatus(SS_RECORD_GETCHANNELMONTHRECORDSTATUS, param)).data;
    }

    @Override
    public List<RecordInfo> QueryAlarmRecord(String sourceId) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("alarmCode", sourceId);
        // The alarm path is sent through the same API call as queryRecord, so its reply is read
        // with the record-list shape toRecords expects.
        return toRecords(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().sSRecordQueryRecords(SS_RECORD_GETALARMRECORDS, param)));
    }

    private List<RecordInfo> toRecords(SSRecordQueryRecordsResp resp) {
        List<RecordInfo> records = new ArrayList<>();
        // A missing response, data or record list gives an empty list, never null.
        if (resp == null || resp.data == null || resp.data.records == null) {
            return records;
        }
        for (SSRecordQueryRecordsResp.DataBean.RecordsBean bean : resp.data.records) {
            RecordInfo info = new RecordInfo();
            info.setCameraId(bean.channelId);
            info.setSsId(bean.ssId);
            info.setDiskId(bean.diskId);
            info.setFileName(bean.recordName);
            info.setStartTime(bean.startTime);
            info.setEndTime(bean.endTime);
            info.setFileLength(bean.fileLength);
            info.setPlanId(bean.planId);
            // Only recordSource 1 maps to Device and DeviceLocal; any other value, 0 or 2 alike,
            // maps to Platform and PrivateCloud. recordType is then set to the same type.
            info.setRecordResource(bean.recordSource == 1 ? RecordInfo.RecordResource.Device : RecordInfo.RecordResource.Platform);
            info.setType(bean.recordSource == 1 ? RecordInfo.RecordType.DeviceLocal : RecordInfo.RecordType.PrivateCloud);
            info.setRecordType(info.getType());
            // A null recordType means All. Otherwise it must be numeric text, as a non-numeric
            // value makes Integer.parseInt throw NumberFormatException out of the query.
            info.setEventType(bean.recordType == null ? RecordInfo.RecordEventType.All : RecordInfo.RecordEventType.parse(Integer.parseInt(bean.recordType)));
            // Only streamType 2 is the assist stream; every other value is treated as main.
            info.setStreamType(bean.streamType == 2 ? RecordInfo.StreamType.Assist_Type : RecordInfo.StreamType.Main_Type);
            records.add(info);
        }
        return records;
    }
}
