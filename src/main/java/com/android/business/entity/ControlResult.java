package com.android.business.entity;

import java.io.Serializable;

/**
 * The outcome of a control command for one device.
 */
public class ControlResult implements Serializable {

    private String deviceCode;
    private int code;

    public ControlResult(String deviceCode, int code) {
        this.deviceCode = deviceCode;
        this.code = code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getCode() {
        return code;
    }
}
