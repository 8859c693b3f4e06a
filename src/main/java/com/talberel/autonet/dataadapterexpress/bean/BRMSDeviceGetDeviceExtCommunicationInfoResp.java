/*
 * Holds one response with a numeric code, a desc text and a single data object describing one
 * device's extended communication state: its device code, a signal intensity and an electric
 * quantity. All three are plain strings. No unit, range or number parsing is applied in this
 * class, so any numeric use needs conversion by the caller.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 获取单个设备扩展通信信息通信信息
 */
@Keep
public class BRMSDeviceGetDeviceExtCommunicationInfoResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSDeviceGetDeviceExtCommunicationInfoResp() {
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

    /**
     * data is a single object rather than a list, so it prints as one brace group, or as
     * "data:null" when unset.
     */
    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSDeviceGetDeviceExtCommunicationInfoResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String deviceCode;
        /**
         * Kept as text, and nothing here checks its range or converts it to a number.
         */
        public String signalIntensity;
        public String electricQuantity;

        public DataBean() {
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getElectricQuantity() {
            return electricQuantity;
        }

        public String getSignalIntensity() {
            return signalIntensity;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setElectricQuantity(String electricQuantity) {
            this.electricQuantity = electricQuantity;
        }

        public void setSignalIntensity(String signalIntensity) {
            this.signalIntensity = signalIntensity;
        }

        /**
         * Prints fields in the order deviceCode, signalIntensity, electricQuantity, and shows
         * "null" for any that are unset.
         */
        public String toString() {
            return "{deviceCode:" + deviceCode + ",signalIntensity:" + signalIntensity + ",electricQuantity:" + electricQuantity + "}";
        }

        /**
         * All three parameters are Strings, so their order must match the signature, because
         * swapped arguments still compile.
         */
        public DataBean(String deviceCode, String signalIntensity, String electricQuantity) {
            this.deviceCode = deviceCode;
            this.signalIntensity = signalIntensity;
            this.electricQuantity = electricQuantity;
        }
    }
}
