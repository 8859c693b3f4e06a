/*
 * Holds only an int code, 0 until assigned.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostconfigAlarmOutputResp {
    public int code;
}
