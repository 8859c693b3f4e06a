/*
 * Alarm count for one resource, with its identifier, name and count as public strings.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class AlarmSourceStatistics implements Serializable {
    public String resourceId;
    public String resourceName;
    public String alarmCount;
}
