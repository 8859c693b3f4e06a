/*
 * Serializable bean recording how one alarm was handled: the alarm's code, who dispatched it, who
 * handled it, when, with what message and with which status.
 */
package com.android.business.entity;

import java.io.Serializable;

public class AlarmHandleInfo implements Serializable {
    private String alarmCode;
    private String dispatchUser;
    /**
     * Held as text, not parsed; its format is whatever the setter was given.
     */
    private String handleDate;
    private String handleMessage;
    /**
     * Kept as a plain int. Nothing here converts it to AlarmDealwithType, so any mapping to those
     * flags is the caller's job.
     */
    private int handleStatus;
    private String handleUser;

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getDispatchUser() {
        return dispatchUser;
    }

    public void setDispatchUser(String dispatchUser) {
        this.dispatchUser = dispatchUser;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public String getHandleMessage() {
        return handleMessage;
    }

    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }
}
