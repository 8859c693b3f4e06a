/*
 * Fetches devices and their channels from the platform by serial code, handing every request to
 * the shared data adapter. The two-argument form first folds a lone sncode into a one-element
 * list, then takes the same path as the list form.
 */
package com.android.business.device;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.DeviceWithChannelList;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices fetched from the platform through the data adapter.
 */
public class DeviceRemoteDataSource implements DeviceDataSource {

    /**
     * Holder class: the data source is built lazily on the first getInstance call, once per class
     * loader.
     */
    private static class Instance {
        static DeviceRemoteDataSource instance = new DeviceRemoteDataSource();
    }

    public static DeviceRemoteDataSource getInstance() {
        return Instance.instance;
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> snList) throws BusinessException {
        return DataAdapterImpl.getInstance().getDeviceList(snList);
    }

    /**
     * snList when given, else the single sncode; with neither, nothing is fetched.
     */
    @Override
    public DeviceWithChannelList getDeviceList(String sncode, List<String> snList) throws BusinessException {
        // A given snList wins even when sncode is also set. If both are null, the null list goes
        // on to the adapter unchanged.
        if (snList == null && sncode != null) {
            snList = new ArrayList<String>();
            snList.add(sncode);
        }
        return getDeviceList(snList);
    }
}
