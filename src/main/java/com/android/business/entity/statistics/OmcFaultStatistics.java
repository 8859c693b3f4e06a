/*
 * One dated entry with a fault count and an abnormal device count, all strings behind plain
 * accessors.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class OmcFaultStatistics implements Serializable {
    /**
     * The date is kept as text, so sorting entries by it compares characters, not dates, unless it
     * is parsed first.
     */
    private String date;
    private String faultCount;
    private String abnormalDeviceCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(String faultCount) {
        this.faultCount = faultCount;
    }

    public String getAbnormalDeviceCount() {
        return abnormalDeviceCount;
    }

    public void setAbnormalDeviceCount(String abnormalDeviceCount) {
        this.abnormalDeviceCount = abnormalDeviceCount;
    }
}
