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
    public void bindTitle(@NonNull NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        // super runs first so this icon overrides whatever the base class set. Title rows use the
        // parking position icons, with an offline variant.
        super.bindTitle(holder, sectionPosition, dataInfo);
        holder.leftIcon.setImageResource(DataInfoHelper.isOnline(dataInfo) ? R.mipmap.icon_parking_position : R.mipmap.icon_parking_position_offline);
    }

    @Override
    public void bindSubtitle(@NonNull NodeViewHolder holder, int sectionPosition, @NonNull DataInfo dataInfo) {
        // Subtitle rows use the parking lot icons, split the same way between online and offline.
        super.bindSubtitle(holder, sectionPosition, dataInfo);
        holder.leftIcon.setImageResource(DataInfoHelper.isOnline(dataInfo) ? R.mipmap.icon_parking_lot : R.mipmap.icon_parking_lot_offline);
    }

    @Override
    public boolean onItemClick(@NonNull DataInfo dataInfo) {
        toggleCheck(dataInfo);
        return true;
    }
}
