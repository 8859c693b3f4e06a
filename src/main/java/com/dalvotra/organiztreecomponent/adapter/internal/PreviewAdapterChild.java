/*
 * Preview adapter child. A device or channel counts as online when it can preview. Otherwise a
 * device counts as online by its state and its camera channels' states, and a channel falls back
 * to the base check. isItemMovable notifies preview-capable or online channels, shows a toast for
 * offline ones and ignores other states.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.device.ChannelModuleProxy;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.ShowDeviceCountAdapterChild;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.List;

public final class PreviewAdapterChild extends ShowDeviceCountAdapterChild {

    public PreviewAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        // A device that can preview is online at once, with no channel lookup.
        if (deviceInfo.canPreview()) {
            return true;
        }
        boolean result = false;
        // An online device counts only when at least one of its camera channels is online
        if (deviceInfo.getState() == DeviceInfo.DeviceState.Online) {
            // An exception from the channel query or the loop is printed and leaves result false,
            // so the device is reported offline.
            try {
                List<ChannelInfo> channelInfos = ChannelModuleProxy.getInstance().getCameraChannelListById(deviceInfo.getUuid());

                // Stops at the first online channel. Example: channels Offline, Online, Offline
                // give true after the second one. An empty list leaves false.
                for (ChannelInfo channelInfo : channelInfos) {
                    if (channelInfo.getState() == ChannelInfo.ChannelState.Online) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected boolean isChannelOnline(ChannelInfo channelInfo) {
        if(channelInfo.canPreivew()){
            return true;
        }
        // Channels that cannot preview use the base class's online check.
        return super.isChannelOnline(channelInfo);
    }

    @Override
    public boolean isItemMovable(DataInfo dataInfo) {
        // Every item reaching here must be a ChannelInfo, or this cast throws ClassCastException.
        ChannelInfo channelInfo = (ChannelInfo) dataInfo;
        if (channelInfo.canPreivew()) {
            notifyItemChanged(dataInfo);
        } else {
            // A channel that is neither Online nor Offline gets no notification and no toast,
            // though the method still returns true.
            if (channelInfo.getState() == ChannelInfo.ChannelState.Offline) {
                baseUI.toast(R.string.common_channel_offline);
            } else if (channelInfo.getState() == ChannelInfo.ChannelState.Online) {
                notifyItemChanged(dataInfo);
            }
        }
        return true;
    }
}
