/*
 * Adapter child for alarm hosts. Every device and channel counts as online, and each movability
 * query calls notifyItemChanged for the item and answers true.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.DefaultAdapterChild;

public final class AlarmHostAdapterChild extends DefaultAdapterChild {

    public AlarmHostAdapterChild(Bundle bundle) {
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
    public boolean isItemMovable(DataInfo dataInfo) {
        // Asking whether an item can move notifies it every time. The answer is always true.
        notifyItemChanged(dataInfo);
        return true;
    }
}
