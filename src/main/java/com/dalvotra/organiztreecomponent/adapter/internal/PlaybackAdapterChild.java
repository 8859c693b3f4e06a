/*
 * Adapter child on ShowDeviceCountAdapterChild whose device and channel checks always return
 * false, whatever the real state. By contrast, PreviewAdapterChild derives these checks from
 * state.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.ShowDeviceCountAdapterChild;

public final class PlaybackAdapterChild extends ShowDeviceCountAdapterChild {

    public PlaybackAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        // Reports every device as not online. The online state of the device is not read at all.
        return false;
    }


    @Override
    protected boolean isChannelOnline(ChannelInfo channelInfo) {
        return false;
    }

    /**
     * A tap goes to the hosting adapter's check whatever the channel's state.
     */
    @Override
    public boolean isItemMovable(DataInfo dataInfo) {
        // Unlike the preview children, no state check or offline toast comes before the
        // notification.
        notifyItemChanged(dataInfo);
        return true;
    }
}
