/*
 * Alarm totals as public strings for all, pending, processed and untreated alarms, each split into
 * high, medium and low. Nothing checks that the parts sum to their total.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class AlarmSummaryStatistics implements Serializable {
    public String total;
    public String totalHigh;
    public String totalMedium;
    public String totalLow;
    public String pending;
    public String pendingHigh;
    public String pendingMedium;
    public String pendingLow;
    public String processed;
    public String processedHigh;
    public String processedMedium;
    public String processedLow;
    public String untreated;
    public String untreatedHigh;
    public String untreatedMedium;
    public String untreatedLow;
}
