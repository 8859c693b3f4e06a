/*
 * Snapshot linking a device code to its signal strength and battery level. The constructor sets
 * all three fields once, and afterwards they can only be read.
 */
package com.android.business.entity;

import java.io.Serializable;

/**
 * Signal and battery of a (4G low-power) device.
 */
public class EnergyInfo implements Serializable {

    private String deviceCode;
    /**
     * Plain ints with no range check; whatever scale the caller passes is kept as is.
     */
    private int signalIntensity;
    private int electricQuantity;

    public EnergyInfo(String deviceCode, int signalIntensity, int electricQuantity) {
        this.deviceCode = deviceCode;
        this.signalIntensity = signalIntensity;
        this.electricQuantity = electricQuantity;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getSignalIntensity() {
        return signalIntensity;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }
}
