/*
 * Holds only an int code and a desc string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AlarmHostBatchOperateZonesResp {
    public int code;
    public String desc;
}
