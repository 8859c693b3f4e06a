/*
 * Holds a single int code, 0 when never assigned.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AlarmHostSynchronizeDeviceResp {
    public int code;
}
