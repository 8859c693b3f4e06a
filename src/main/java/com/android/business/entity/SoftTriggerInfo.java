/*
 * Alarm type id and name with getters only; no method in this class sets either field.
 */
package com.android.business.entity;

import java.io.Serializable;

public class SoftTriggerInfo implements Serializable {
    private String alarmTypeId;
    private String alarmTypeName;

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }
}
