package com.talberel.autonet.dataadapterexpress.bean;

/**
 * Reply of the platform's plain endpoints whose data is read as it comes: code, desc and data.
 */
public class ExpressDataResp<T> {
    public int code;
    public String desc;
    public T data;
}
