/*
 * Forwards each record query unchanged to the RecordModuleInterface taken from
 * RecordModuleImpl.getInstance() when the manager is built, and returns the delegate's result or
 * exception as is. A shared instance is created lazily by getInstance(). The constructor is
 * public, so callers may also build separate managers, and each binds whatever
 * RecordModuleImpl.getInstance() returns at that moment.
 */
package com.android.business.record.logic;

import com.android.business.entity.RecordInfo;
import com.android.business.record.RecordModuleImpl;
import com.android.business.record.RecordModuleInterface;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public class RecordModuleManager {

    /**
     * Set once in the constructor and never reassigned, so every query on a given manager goes to
     * the same delegate.
     */
    private final RecordModuleInterface recordModuleInterface;
    // 单例对象
    private volatile static RecordModuleManager instance;

    /**
     * 返回对象实例
     *
     * @return 返回可用实例对象
     */
    public static RecordModuleManager getInstance() {
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the volatile field makes sure another thread sees a fully constructed manager rather
        // than a half-built one.
        if (instance == null) {
            synchronized (RecordModuleManager.class) {
                if (instance == null) {
                    instance = new RecordModuleManager();
                }
            }
        }
        return instance;
    }

    public RecordModuleManager() {
        recordModuleInterface = RecordModuleImpl.getInstance();
    }

    public List<RecordInfo> getAllRecord()
            throws BusinessException {
        return recordModuleInterface.getAllRecord();
    }

    public RecordInfo getRecord(String id) throws BusinessException {
        return recordModuleInterface.getRecord(id);
    }

    public List<RecordInfo> queryAlarmRecord(String alarmId)
            throws BusinessException {
        return recordModuleInterface.queryAlarmRecord(alarmId);
    }

    /**
     * Year and month are passed through as given, with no range check here, and the returned array
     * comes straight from the delegate.
     */
    public boolean[] queryRecordDate(String id, RecordInfo.RecordResource recordResource,
                                     RecordInfo.RecordEventType recordEvent, int year, int month)
            throws BusinessException {
        return recordModuleInterface.queryRecordDate(id, recordResource, recordEvent, year, month);
    }

    public List<RecordInfo> queryRecord(String cameraId, RecordInfo.RecordResource resource,
                                        RecordInfo.RecordEventType eventType, long startTime, long endTime, RecordInfo.StreamType streamType)
            throws BusinessException {
        return recordModuleInterface.queryRecord(cameraId, resource, eventType, startTime, endTime, streamType);
    }

    /**
     * Takes the same arguments as queryRecord and differs only in which delegate method it calls.
     */
    public List<RecordInfo> queryRecordWithoutTimeZone(String cameraId, RecordInfo.RecordResource resource,
                                                       RecordInfo.RecordEventType eventType, long startTime, long endTime, RecordInfo.StreamType streamType)
            throws BusinessException {
        return recordModuleInterface.queryRecordWithoutTimeZone(cameraId, resource, eventType, startTime, endTime, streamType);
    }

}
