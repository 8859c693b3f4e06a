/*
 * Holds only an int result code; it has no data body.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8ExpressVisitorUpdateVisitorConfigResp {
    public int code;
}
