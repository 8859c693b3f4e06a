/*
 * Holds one response with a numeric code, a desc text and a data payload for a device sleep
 * confirmation. The payload type declares no fields, so a response carries its information in code
 * and desc only.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 确认设备休眠请求
 */
@Keep
public class BRMSDeviceConfirmDeviceSleepRequestResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSDeviceConfirmDeviceSleepRequestResp() {
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSDeviceConfirmDeviceSleepRequestResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * 对象
     */
    static public class DataBean implements Serializable {

        /**
         * Always returns "{}" because DataBean has no fields. The outer toString therefore shows
         * "data:{}" when a payload is present and "data:null" when it is absent.
         */
        @Override
        public String toString() {
            return "{}";
        }
    }
}
