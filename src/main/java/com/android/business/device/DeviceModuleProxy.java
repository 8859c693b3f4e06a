/*
 * Gives the app one shared entry point for device lookups. Each call is forwarded to the
 * DeviceModuleImpl instance that was captured when the proxy was built.
 */
package com.android.business.device;

import com.android.business.entity.DeviceInfo;
import com.dalvotra.base.business.BusinessException;

/**
 * Process-wide facade over the device module.
 */
public class DeviceModuleProxy {
    private final DeviceModuleImpl mDeviceModule = DeviceModuleImpl.getInstance();

    /**
     * The JVM creates the proxy only when getInstance first touches this holder class, and class
     * initialization runs exactly once, even across threads.
     */
    private static class Instance {
        static DeviceModuleProxy instance = new DeviceModuleProxy();
    }

    public static DeviceModuleProxy getInstance() {
        return Instance.instance;
    }

    public DeviceInfo getDevice(String deviceId) throws BusinessException {
        return mDeviceModule.getDevice(deviceId);
    }
}
