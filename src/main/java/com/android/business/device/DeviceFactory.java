package com.android.business.device;

import com.android.business.entity.DeviceInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds every loaded device by its uuid.
 */
public class DeviceFactory {
    private final Map<String, Device> mDevices = new LinkedHashMap<String, Device>();

    private static class Instance {
        static DeviceFactory instance = new DeviceFactory();
    }

    public static DeviceFactory getInstance() {
        return Instance.instance;
    }

    /**
     * A device created again for the same uuid replaces the old one.
     */
    public synchronized Device createDevice(DeviceInfo info) {
        Device device = new Device(info);
        mDevices.put(info.getUuid(), device);
        return device;
    }

    /**
     * Throws BusinessException(5) when no device has this uuid.
     */
    public synchronized Device getDevice(String id) throws BusinessException {
        Device device = id == null ? null : mDevices.get(id);
        if (device == null) {
            throw new BusinessException(5);
        }
        return device;
    }

    /**
     * Returns null when no device has this sn code.
     */
    public synchronized Device getDeviceBySnCode(String snCode) {
        if (snCode == null) {
            return null;
        }
        for (Device device : mDevices.values()) {
            if (snCode.equals(device.mData.getSnCode())) {
                return device;
            }
        }
        return null;
    }

    public synchronized DeviceList getAllDevices() {
        DeviceList list = new DeviceList();
        list.addAll(mDevices.values());
        return list;
    }

    public synchronized void remove(String id) {
        mDevices.remove(id);
    }

    public synchronized void clear() {
        mDevices.clear();
    }
}
