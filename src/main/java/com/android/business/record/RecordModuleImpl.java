package com.android.business.record;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.DstTimeHelper;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.RecordInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records through the data adapter; the records of the last query are kept by id. Record times
 * are platform (UTC) seconds; the convert methods map them to and from the device's timeline.
 */
public class RecordModuleImpl implements RecordModuleInterface {
    private final Map<String, RecordInfo> mRecords = new LinkedHashMap<String, RecordInfo>();

    private static class Instance {
        static RecordModuleImpl instance = new RecordModuleImpl();
    }

    public static RecordModuleImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public synchronized List<RecordInfo> getAllRecord() throws BusinessException {
        return new ArrayList<RecordInfo>(mRecords.values());
    }

    /**
     * Throws BusinessException(5) when the last query gave no record with this id.
     */
    @Override
    public synchronized RecordInfo getRecord(String id) throws BusinessException {
        RecordInfo record = mRecords.get(id);
        if (record == null) {
            throw new BusinessException(5);
        }
        return record;
    }

    @Override
    public List<RecordInfo> queryAlarmRecord(String alarmId) throws BusinessException {
        return keep(DataAdapterImpl.getInstance().queryAlarmRecord(alarmId));
    }

    /**
     * The adapter answers with one character per day of the month, '1' for a day with records.
     */
    @Override
    public boolean[] queryRecordDate(String id, RecordInfo.RecordResource recordResource,
                                     RecordInfo.RecordEventType recordEvent, int year, int month) throws BusinessException {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        String days = DataAdapterImpl.getInstance().queryRecordDate(id, recordResource, recordEvent,
                calendar.getTimeInMillis() / 1000, 0);
        boolean[] result = new boolean[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; days != null && i < result.length && i < days.length(); i++) {
            result[i] = days.charAt(i) == '1';
        }
        return result;
    }

    @Override
    public List<RecordInfo> queryRecord(String cameraId, RecordInfo.RecordResource resource,
                                        RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                        RecordInfo.StreamType streamType) throws BusinessException {
        return keep(DataAdapterImpl.getInstance().queryRecord(cameraId, resource, eventType, startTime, endTime, streamType));
    }

    /**
     * Same query; the records stay in platform time, as queryRecord's do, and callers convert them.
     */
    @Override
    public List<RecordInfo> queryRecordWithoutTimeZone(String cameraId, RecordInfo.RecordResource resource,
                                                       RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                                       RecordInfo.StreamType streamType) throws BusinessException {
        return queryRecord(cameraId, resource, eventType, startTime, endTime, streamType);
    }

    private synchronized List<RecordInfo> keep(List<RecordInfo> records) {
        mRecords.clear();
        if (records != null) {
            for (RecordInfo record : records) {
                if (record.getUuid() != null) {
                    mRecords.put(record.getUuid(), record);
                }
            }
        }
        return records;
    }

    /**
     * Begin and end (UTC seconds) on the device's timeline; unchanged for a device without a time
     * zone, as in DstTimeHelper.timelineToUtcTime.
     */
    public static long[] convertFromDeviceTimes(long beginTime, long endTime, DeviceInfo device) {
        if (TextUtils.isEmpty(device.getTimezoneId())) {
            return new long[]{beginTime, endTime};
        }
        return new long[]{DstTimeHelper.utcTimeToTimeline(beginTime, device),
                DstTimeHelper.utcTimeToTimeline(endTime, device)};
    }

    /**
     * A position on the device's timeline (seconds) back in UTC seconds.
     */
    public static long convertProgress(long time, DeviceInfo device) {
        return DstTimeHelper.timelineToUtcTime(time, device);
    }
}
