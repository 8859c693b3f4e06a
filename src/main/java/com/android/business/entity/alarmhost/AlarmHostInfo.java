/*
 * Status snapshot of an alarm host: its identity, channel counts, alarm and output state, battery,
 * charge and power status, device time, software version and a list of SubSystemsInfo entries.
 * Every value is stored as a string or reference with a plain getter and setter; nothing is
 * parsed, converted or checked, so callers that need numbers must convert them.
 */
package com.android.business.entity.alarmhost;

import java.io.Serializable;
import java.util.List;

public class AlarmHostInfo implements Serializable {
    /**
     * Counts are text such as "8"; a non-numeric value is stored unchanged, and the three counts
     * are not checked against each other.
     */
    private String alarmInChannelCount;
    private String alarmOutChannelCount;
    private String alarmOutputControl;
    /**
     * Alarm, battery, device and power states are free text; no allowed values are defined here.
     */
    private String alarmStatus;
    private String batteryStatus;
    /**
     * Charge percent is text; no 0 to 100 range is enforced.
     */
    private String chargePercent;
    private String deviceCode;
    private String deviceName;
    private String deviceStatus;
    /**
     * Device time is the text as given, not parsed or converted to local time.
     */
    private String deviceTime;
    private String encoderChannelCount;
    private String powerStatus;
    private String softVersion;
    /**
     * Held by reference and null until set; the getter returns the stored list, so adding to it
     * changes this host.
     */
    private List<SubSystemsInfo> subSystemsInfos;

    public String getAlarmInChannelCount() {
        return alarmInChannelCount;
    }

    public void setAlarmInChannelCount(String alarmInChannelCount) {
        this.alarmInChannelCount = alarmInChannelCount;
    }

    public String getAlarmOutChannelCount() {
        return alarmOutChannelCount;
    }

    public void setAlarmOutChannelCount(String alarmOutChannelCount) {
        this.alarmOutChannelCount = alarmOutChannelCount;
    }

    public String getAlarmOutputControl() {
        return alarmOutputControl;
    }

    public void setAlarmOutputControl(String alarmOutputControl) {
        this.alarmOutputControl = alarmOutputControl;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getChargePercent() {
        return chargePercent;
    }

    public void setChargePercent(String chargePercent) {
        this.chargePercent = chargePercent;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getEncoderChannelCount() {
        return encoderChannelCount;
    }

    public void setEncoderChannelCount(String encoderChannelCount) {
        this.encoderChannelCount = encoderChannelCount;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public List<SubSystemsInfo> getSubSystemsInfos() {
        return subSystemsInfos;
    }

    /**
     * Replaces the list reference; the previous list is not merged in.
     */
    public void setSubSystemsInfos(List<SubSystemsInfo> subSystemsInfos) {
        this.subSystemsInfos = subSystemsInfos;
    }
}
