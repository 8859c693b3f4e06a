/*
 * Holds just an int code, 0 until assigned.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserKeepAliveResp {
    public int code;
}
