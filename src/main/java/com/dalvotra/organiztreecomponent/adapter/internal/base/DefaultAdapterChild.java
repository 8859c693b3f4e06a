/*
 * Base tree adapter for DataInfo nodes. Every bind of an item, header or footer writes the node's
 * path text from DataInfoHelper into the holder's path view. Selection and disabled state come
 * from the node's online state, through two protected checks that subclasses can reuse.
 * initAdapter must run before baseUI is used, because it builds that helper from the given context
 * after the parent setup.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.base.inner.BaseUiImpl;
import com.dalvotra.base.inner.IBaseUI;

import app.orgtree.DataInfoHelper;
import app.treeview.BaseTreeAdapter;
import app.treeview.DataRepository;
import app.treeview.NodeViewHolder;

public class DefaultAdapterChild extends BaseTreeAdapter<DataInfo> {


    public DefaultAdapterChild(Bundle args) {
        super(args);
    }

    protected boolean isDeviceOnline(DeviceInfo info) {
        return info.getState() == DeviceInfo.DeviceState.Online;
    }

    @Override
    public void onBindItem(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        holder.pathView.setText(DataInfoHelper.getPathText(item));
    }

    @Override
    public void onBindHeader(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        holder.pathView.setText(DataInfoHelper.getPathText(item));
    }

    @Override
    public void onBindFooter(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        holder.pathView.setText(DataInfoHelper.getPathText(item));
    }

    /**
     * Null until initAdapter runs, then replaced on each later initAdapter call with a helper
     * built from that call's context.
     */
    protected IBaseUI baseUI;

    @Override
    public void initAdapter(Context context, DataRepository repository, String treeType, String treeId) {
        // Parent setup runs before the UI helper is built from the same context.
        super.initAdapter(context, repository, treeType, treeId);
        baseUI = new BaseUiImpl(context);
    }

    /**
     * Expects a ChannelInfo, since any other DataInfo subtype makes the cast throw
     * ClassCastException. The result is true only when the channel state is Online.
     */
    @Override
    public boolean isItemSelected(DataInfo item) {
        return isChannelOnline((ChannelInfo) item);
    }

    protected boolean isChannelOnline(ChannelInfo info) {
        return info.getState() == ChannelInfo.ChannelState.Online;
    }

    /**
     * Expects a DeviceInfo, otherwise the cast throws. The result is true when the device state is
     * Online, so an online device reports disabled.
     */
    @Override
    public boolean isItemDisabled(DataInfo item) {
        return isDeviceOnline((DeviceInfo) item);
    }

}
