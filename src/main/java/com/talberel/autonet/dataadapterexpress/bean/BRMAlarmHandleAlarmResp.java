/*
 * Holds one int code, 0 when never assigned.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMAlarmHandleAlarmResp {
    public int code;
}
