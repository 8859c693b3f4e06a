package com.android.business.device;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.VictoryKey;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Device queries over the device cache; media keys go to the data adapter.
 */
public class DeviceModuleImpl {

    private static class Instance {
        static DeviceModuleImpl instance = new DeviceModuleImpl();
    }

    public static DeviceModuleImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Throws BusinessException(5) when the device is not loaded.
     */
    public DeviceInfo getDevice(String deviceId) throws BusinessException {
        return DeviceFactory.getInstance().getDevice(deviceId).mData;
    }

    public DeviceInfo getDeviceBySnCode(String snCode) throws BusinessException {
        return DeviceManager.getInstance().getDeviceBySnCode(snCode);
    }

    /**
     * True once the group module has put every device of the organisation tree into the cache.
     */
    public boolean isAllDevLoadFinished() {
        return DeviceManager.getInstance().isDevsLoadFinished();
    }

    public List<VictoryKey> getMediaVKs(String deviceCode, long startTime, long endTime) throws BusinessException {
        return DataAdapterImpl.getInstance().getMediaVKs(deviceCode, startTime, endTime);
    }

    public VictoryKey getCurrentMediaVK(String deviceCode) throws BusinessException {
        return DataAdapterImpl.getInstance().getCurrentMediaVK(deviceCode);
    }
}
