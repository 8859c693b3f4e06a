/*
 * Serializable pair of a numeric alarm type id and its name; it is the element type of
 * AlarmTypeGroupInfo's list.
 */
package com.android.business.entity;

import java.io.Serializable;

public class AlarmTypeInfo implements Serializable {
    private int alarmTypeId;
    private String alarmName;

    public int getAlarmTypeId() {
        return alarmTypeId;
    }

    public void setAlarmTypeId(int alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }
}
