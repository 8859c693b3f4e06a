/*
 * Alarm count for one alarm type: its identifier, name and count, all public strings.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class AlarmTypeStatistics implements Serializable {
    public String alarmTypeId;
    public String alarmTypeName;
    public String alarmCount;
}
