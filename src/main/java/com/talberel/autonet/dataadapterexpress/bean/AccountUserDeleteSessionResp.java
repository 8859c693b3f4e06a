/*
 * Holds a single int code, which reads 0 until something assigns it.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserDeleteSessionResp {
    public int code;
}
