/*
 * Non-selectable, non-animated adapter for custom device nodes. Every row hides its path view and
 * sets a left icon that differs for items, headers and footers. Asking for a node's view type also
 * pushes that device's channel list to the adapter when the list has entries, and each node gets
 * view type 0.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.view;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.android.business.entity.CustomChannel;
import com.android.business.entity.CustomDevice;
import com.android.business.entity.DataInfo;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.List;

import app.treeview.BaseTreeAdapter;
import app.treeview.NodeViewHolder;
import util.ViewUtils;

public final class ViewAdapterChild extends BaseTreeAdapter<DataInfo> {

    public ViewAdapterChild(Bundle args) {
        super(args);
    }

    @Override
    public int getViewTypeForItem(DataInfo item) {
        // The item must be a CustomDevice, since the cast throws for any other DataInfo.
        CustomDevice device = (CustomDevice) item;
        List<CustomChannel> channelList = device.channelList;
        // Null and empty channel lists are skipped, so notifyListChanged only receives lists with
        // at least one channel.
        if (channelList != null && !channelList.isEmpty()) {
            notifyListChanged(device.channelList);
        }
        // One view type for every node, whatever its channels.
        return 0;
    }

    @Override
    public void onBindItem(NodeViewHolder holder, int position, DataInfo item) {
        // Unlike DefaultAdapterChild, no path text is set; the path view is hidden on each of the
        // three binds.
        ViewUtils.setVisible(holder.pathView, false);
        holder.leftIcon.setImageDrawable(ContextCompat
                .getDrawable(context, R.mipmap.icon_grouptree_favourite_online2));
    }

    @Override
    public void onBindHeader(NodeViewHolder holder, int position, DataInfo item) {
        ViewUtils.setVisible(holder.pathView, false);
        holder.leftIcon.setImageDrawable(ContextCompat
                .getDrawable(context, R.mipmap.icon_devtree_view_devices));
    }

    @Override
    public void onBindFooter(NodeViewHolder holder, int position, DataInfo item) {
        ViewUtils.setVisible(holder.pathView, false);
        holder.leftIcon.setImageDrawable(ContextCompat
                .getDrawable(context, R.mipmap.icon_devtree_view_directory));
    }

    /**
     * Selection is turned off for the whole adapter.
     */
    @Override
    public boolean canSelect() {
        return false;
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }
}
