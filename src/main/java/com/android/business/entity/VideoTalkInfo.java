/*
 * ORMLite row for one video talk call, keyed by a string id the caller sets, with call number,
 * device name, call and talk times, call type and end state stored as text columns. Every field
 * has a plain getter and setter.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_videotalkinfo")
public class VideoTalkInfo implements Serializable {
    /**
     * Not generated: the id is whatever string is set, and objects sharing it map to the same row.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String callNumber;
    @DatabaseField
    private String deviceName;
    @DatabaseField
    private String callTime;
    @DatabaseField
    private String talkTime;
    /**
     * Stored beside talkTime with its own setter, so nothing keeps the two in step; a caller
     * changing one must update the other.
     */
    @DatabaseField
    private String formatTalkTime;
    /**
     * The same holds for callTime: the raw and formatted values are separate columns.
     */
    @DatabaseField
    private String formatCallTime;
    @DatabaseField
    private String callType;
    /**
     * End state is free text; no set of values is checked here.
     */
    @DatabaseField
    private String endState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public String getFormatTalkTime() {
        return formatTalkTime;
    }

    public void setFormatTalkTime(String formatTalkTime) {
        this.formatTalkTime = formatTalkTime;
    }

    public String getFormatCallTime() {
        return formatCallTime;
    }

    public void setFormatCallTime(String formatCallTime) {
        this.formatCallTime = formatCallTime;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }
}
