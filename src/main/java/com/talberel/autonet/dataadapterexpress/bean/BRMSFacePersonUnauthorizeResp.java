/*
 * Holds only an int code, which is 0 when unset.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMSFacePersonUnauthorizeResp {
    public int code;
}
