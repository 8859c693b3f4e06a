/*
 * Supplies devices with their channels as a DeviceWithChannelList, given a list of sn codes and,
 * in the second form, one more sn code.
 */
package com.android.business.device;

import com.android.business.common.DeviceWithChannelList;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Where DeviceManager gets devices with their channels from.
 */
public interface DeviceDataSource {

    DeviceWithChannelList getDeviceList(List<String> snList) throws BusinessException;

    DeviceWithChannelList getDeviceList(String sncode, List<String> snList) throws BusinessException;
}
