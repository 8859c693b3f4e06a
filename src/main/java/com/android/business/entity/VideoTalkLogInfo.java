/*
 * Bean for one logged event of a video talk device: alarm code, channel id and name, device name,
 * time, and event type and subtype, all as strings with getters and setters.
 */
package com.android.business.entity;

import java.io.Serializable;

public class VideoTalkLogInfo implements Serializable {
    private String alarmCode;
    private String channelId;
    /**
     * The channel name is set apart from channelId; nothing ties the two together.
     */
    private String channelName;
    private String deviceName;
    /**
     * Time is text and never parsed, so ordering entries by it is left to the caller.
     */
    private String time;
    private String eventType;
    /**
     * The subtype is not checked against eventType.
     */
    private String subeventType;

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getSubeventType() {
        return subeventType;
    }

    public void setSubeventType(String subeventType) {
        this.subeventType = subeventType;
    }
}
