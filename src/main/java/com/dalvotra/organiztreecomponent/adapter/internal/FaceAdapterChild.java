/*
 * Adapter child built on CheckVisibilityAdapterChild with its flag set to true. Both online checks
 * return true, so these overrides never report anything offline. Item and header rows show only
 * the display text from DataInfoHelper, and any movability query notifies the item.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckVisibilityAdapterChild;

import app.orgtree.DataInfoHelper;

import app.treeview.NodeViewHolder;

public final class FaceAdapterChild extends CheckVisibilityAdapterChild {

    public FaceAdapterChild(Bundle bundle) {
        // The second argument goes to CheckVisibilityAdapterChild as true. What it switches is
        // defined in that class.
        super(bundle,true);
    }

    @Override
    protected boolean isDeviceOnline(DeviceInfo deviceInfo) {
        return true;
    }

    @Override
    protected boolean isChannelOnline(ChannelInfo channelInfo) {
        return true;
    }

    /**
     * Item and header rows both put only the display text into pathView. Neither calls super, so the
     * base binding for these rows is skipped.
     */
    @Override
    public void onBindItem(NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        holder.pathView.setText(DataInfoHelper.getDisplayText(dataInfo));
    }

    @Override
    public void onBindHeader(NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        holder.pathView.setText(DataInfoHelper.getDisplayText(dataInfo));
    }

    @Override
    public boolean isItemMovable(DataInfo dataInfo) {
        // Every query triggers notifyItemChanged for the item before returning true, so it is not
        // a pure check.
        notifyItemChanged(dataInfo);
        return true;
    }
}
