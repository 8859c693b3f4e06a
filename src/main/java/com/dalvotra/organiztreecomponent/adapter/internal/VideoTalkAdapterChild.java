/*
 * Adapter child on DefaultAdapterChild where every device counts as online and load-more is on.
 * Header rows show the device's call number and a visible right icon instead of the base header
 * binding.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.DefaultAdapterChild;

import app.treeview.NodeViewHolder;

import util.VisibilityUtils;

public final class VideoTalkAdapterChild extends DefaultAdapterChild {

    public VideoTalkAdapterChild(Bundle bundle) {
        super(bundle);
    }

    /**
     * Only devices are forced online. Channels keep DefaultAdapterChild's check.
     */
    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        return true;
    }

    /**
     * There is no super call, so the base header binding is skipped. Only pathView and rightIcon
     * are set here.
     */
    @Override
    public void onBindHeader(NodeViewHolder holder, int position, DataInfo dataInfo) {
        // Header rows are DeviceInfo. The path line shows the call number, and the right
        // icon is always made visible.
        DeviceInfo deviceInfo = (DeviceInfo) dataInfo;
        holder.pathView.setText(deviceInfo.getCallNumber());
        VisibilityUtils.setVisible(holder.rightIcon, true);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
