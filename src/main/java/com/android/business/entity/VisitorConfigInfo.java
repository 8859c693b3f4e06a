/*
 * Stores visitor-management settings: automatic leave and visit modes, periodic clearing and its
 * time, default rights, a visitor-info value, and the entrance devices and VTO and ACS channels
 * involved. Unlike most entities here it does not extend DataInfo. All members are private and
 * reached only through getters and setters that store and return values unchanged.
 */
package com.android.business.entity;

import java.util.List;

/**
 * 访客配置信息
 */

public class VisitorConfigInfo {

    private String       autoLeaveMode;
    /**
     * Switches such as enableAutoLeave, enableRegularClear, enableAutoVisit and enableDefaultRight
     * are strings, not booleans, so callers compare the text themselves and an unset switch is
     * null rather than false.
     */
    private String       enableAutoLeave;
    private String       enableRegularClear;
    /**
     * Kept as text with no parsing here, in whatever format the caller supplies.
     */
    private String       regularClearTime;
    private String       enableAutoVisit;
    private String       autoVisitMode;
    /**
     * The three lists are kept by reference: setters store the caller's list and getters hand back
     * that same object, so later edits on either side are shared.
     */
    private List<String> entranceDeviceCodes;
    private List<String> vtoChannelIds;
    private List<String> acsChannelIds;
    private String       enableDefaultRight;
    private String       visitorInfo;

    public List<String> getAcsChannelIds() {
        return acsChannelIds;
    }

    public String getAutoLeaveMode() {
        return autoLeaveMode;
    }

    public String getAutoVisitMode() {
        return autoVisitMode;
    }

    public String getEnableAutoLeave() {
        return enableAutoLeave;
    }

    public String getEnableAutoVisit() {
        return enableAutoVisit;
    }

    public String getEnableDefaultRight() {
        return enableDefaultRight;
    }

    public String getEnableRegularClear() {
        return enableRegularClear;
    }

    public List<String> getEntranceDeviceCodes() {
        return entranceDeviceCodes;
    }

    public String getRegularClearTime() {
        return regularClearTime;
    }

    public String getVisitorInfo() {
        return visitorInfo;
    }

    public List<String> getVtoChannelIds() {
        return vtoChannelIds;
    }

    public void setAcsChannelIds(List<String> acsChannelIds) {
        this.acsChannelIds = acsChannelIds;
    }

    public void setAutoLeaveMode(String autoLeaveMode) {
        this.autoLeaveMode = autoLeaveMode;
    }

    public void setAutoVisitMode(String autoVisitMode) {
        this.autoVisitMode = autoVisitMode;
    }

    public void setEnableAutoLeave(String enableAutoLeave) {
        this.enableAutoLeave = enableAutoLeave;
    }

    public void setEnableAutoVisit(String enableAutoVisit) {
        this.enableAutoVisit = enableAutoVisit;
    }

    public void setEnableDefaultRight(String enableDefaultRight) {
        this.enableDefaultRight = enableDefaultRight;
    }

    public void setEnableRegularClear(String enableRegularClear) {
        this.enableRegularClear = enableRegularClear;
    }

    public void setEntranceDeviceCodes(List<String> entranceDeviceCodes) {
        this.entranceDeviceCodes = entranceDeviceCodes;
    }

    public void setRegularClearTime(String regularClearTime) {
        this.regularClearTime = regularClearTime;
    }

    public void setVisitorInfo(String visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public void setVtoChannelIds(List<String> vtoChannelIds) {
        this.vtoChannelIds = vtoChannelIds;
    }

}
