/*
 * Adapter child on ShowDeviceCountAdapterChild whose online checks always return false. Its
 * isItemMovable acts on channel state alone, without PreviewAdapterChild's preview-capability
 * shortcut.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.ShowDeviceCountAdapterChild;
import com.dalvotra.padgrouptreecomponent.R;

public final class SinglePreviewAdapterChild extends ShowDeviceCountAdapterChild {

    public SinglePreviewAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        return false;
    }


    @Override
    protected boolean isChannelOnline(ChannelInfo channelInfo) {
        return false;
    }


    @Override
    public boolean isItemMovable(DataInfo dataInfo) {
        // Callers must pass only ChannelInfo items, because any other DataInfo fails this cast.
        ChannelInfo channelInfo = (ChannelInfo) dataInfo;
        // Offline shows a toast, Online notifies the item, and any other state does neither. The
        // answer is true in all three cases.
        if (channelInfo.getState() == ChannelInfo.ChannelState.Offline) {
            baseUI.toast(R.string.common_channel_offline);
        } else if (channelInfo.getState() == ChannelInfo.ChannelState.Online) {
            notifyItemChanged(dataInfo);
        }
        return true;
    }
}
