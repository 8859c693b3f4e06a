/*
 * Carries the three string values of a device sleep confirmation request: a session, a sleep
 * command and a delayed reminder. The values can be rendered either as newline-separated
 * name=value lines or as a brace-wrapped summary.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 确认设备休眠请求 请求参数
 */
@Keep
public class BRMSDeviceConfirmDeviceSleepRequestParam implements Serializable {

    /**
     * 会话
     */
    public String session;

    /**
     * 休眠指令
     */
    public String command;

    /**
     * 延迟提醒
     */
    public String delayedReminder;

    public BRMSDeviceConfirmDeviceSleepRequestParam() {
    }

    public String getCommand() {
        return command;
    }

    public String getDelayedReminder() {
        return delayedReminder;
    }

    public String getSession() {
        return session;
    }


    /**
     * Emits the three fields in the fixed order session, command, delayedReminder, one
     * "name=value" line each, and prints unset fields as "null".
     */
    public String getUrlEncodedParam() {
        return "session=" + session + "\n" + "command=" + command + "\n" + "delayedReminder=" + delayedReminder + "\n";
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDelayedReminder(String delayedReminder) {
        this.delayedReminder = delayedReminder;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String toString() {
        return "{session:" + session + ",command:" + command + ",delayedReminder:" + delayedReminder + "}";
    }

    public BRMSDeviceConfirmDeviceSleepRequestParam(String session, String command, String delayedReminder) {
        this.session = session;
        this.command = command;
        this.delayedReminder = delayedReminder;
    }
}
