/*
 * Holds one int code, which defaults to 0.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserModifyPasswordResp {
    public int code;
}
