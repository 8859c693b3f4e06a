package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckShowAdapterChild;
import com.dalvotra.padgrouptreecomponent.R;

import app.orgtree.DataInfoHelper;

import app.treeview.NodeViewHolder;

public final class VisitorEntranceAdapterChild extends CheckShowAdapterChild {

    public VisitorEntranceAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void onBindItem(@NonNull NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        // super runs first so this icon overrides whatever the base class set. Item (channel) rows use the
        // parking position icons, with an offline variant.
        super.onBindItem(holder, sectionPosition, dataInfo);
        holder.leftIcon.setImageResource(DataInfoHelper.isOnline(dataInfo) ? R.mipmap.icon_parking_position : R.mipmap.icon_parking_position_offline);
    }

    @Override
    public void onBindHeader(@NonNull NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        // Header (device) rows use the parking lot icons, split the same way between online and offline.
        super.onBindHeader(holder, sectionPosition, dataInfo);
        holder.leftIcon.setImageResource(DataInfoHelper.isOnline(dataInfo) ? R.mipmap.icon_parking_lot : R.mipmap.icon_parking_lot_offline);
    }

    @Override
    public boolean isItemMovable(@NonNull DataInfo dataInfo) {
        notifyItemChanged(dataInfo);
        return true;
    }
}
