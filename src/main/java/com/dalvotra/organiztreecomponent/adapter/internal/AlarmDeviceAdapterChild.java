/*
 * Adapter child that treats every device and channel as online, turns load-more on, and gives
 * every item the view type -1. It leaves isItemMovable to DefaultAdapterChild.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.DefaultAdapterChild;

public final class AlarmDeviceAdapterChild extends DefaultAdapterChild {

    public AlarmDeviceAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        return true;
    }

    @Override
    protected boolean isChannelOnline(ChannelInfo channelInfo) {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getViewTypeForItem(DataInfo dataInfo) {
        // Returns the same value for every item whatever its class, so all items share one view
        // type.
        return -1;
    }
}
