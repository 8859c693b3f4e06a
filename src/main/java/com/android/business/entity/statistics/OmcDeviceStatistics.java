/*
 * Device totals for one category: its code and name, the total device count and the online count,
 * each a string with a plain getter and setter.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class OmcDeviceStatistics implements Serializable {
    private String deviceCategory;
    private String deviceCategoryName;
    private String deviceCount;
    /**
     * Not checked against deviceCount. An offline figure needs both parsed first: a total of 10
     * and an online count of 7 give 3.
     */
    private String onlineDeviceCount;

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getOnlineDeviceCount() {
        return onlineDeviceCount;
    }

    public void setOnlineDeviceCount(String onlineDeviceCount) {
        this.onlineDeviceCount = onlineDeviceCount;
    }
}
