package com.android.business.device;

import java.util.ArrayList;

/**
 * Devices in load order.
 */
public class DeviceList extends ArrayList<Device> {

    /**
     * Clears every device with its channels, then the list.
     */
    public void destoryDevice() {
        for (Device device : this) {
            device.clear();
        }
        clear();
    }
}
