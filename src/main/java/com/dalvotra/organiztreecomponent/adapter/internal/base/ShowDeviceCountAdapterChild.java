/*
 * Adds a per-node count to the default path binding. Plain items hide the holder's count view.
 * Headers, footers and long-clicked items show it and bind a loader built from the context, the
 * resolved tree type, the tree name, the data repository and the node. Overrides of onBindItem
 * must call super so that both the path text and the hidden count stay set.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.android.business.entity.DataInfo;

import app.grouptree2.LoaderHolder;
import app.orgtree.OrgTreeUtils;
import app.treeview.NodeViewHolder;
import util.ViewUtils;

public abstract class ShowDeviceCountAdapterChild extends DefaultAdapterChild {

    protected ShowDeviceCountAdapterChild(Bundle args) {
        super(args);
    }

    @CallSuper
    @Override
    public void onBindItem(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        super.onBindItem(holder, position, item);
        // Visibility is set on every bind, so whatever an earlier bind of the same holder left is
        // overwritten.
        ViewUtils.setVisible(holder.countView, false);
    }

    /**
     * Headers and footers show the count, loaded for this item with the adapter's tree id and
     * repository.
     */
    @Override
    public void onBindHeader(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        super.onBindHeader(holder, position, item);

        // The view is made visible before the loader binds to it.
        ViewUtils.setVisible(holder.countView, true);
        LoaderHolder.from(context)
                .create(OrgTreeUtils.resolveTreeType(treeId, null), treeName, dataRepository, item)
                .bind(holder.countView);
    }

    @Override
    public void onBindFooter(@NonNull NodeViewHolder holder, int position, @NonNull DataInfo item) {
        super.onBindFooter(holder, position, item);

        // Same display path as the header: path text from super, then a visible count bound to a
        // loader for this node.
        ViewUtils.setVisible(holder.countView, true);
        LoaderHolder.from(context)
                .create(OrgTreeUtils.resolveTreeType(treeId, null), treeName, dataRepository, item)
                .bind(holder.countView);
    }

    @Override
    public boolean onItemLongClick(NodeViewHolder holder, int position, DataInfo item) {
        // Shows and binds the count before the parent handles the long click, and the parent's
        // result is returned unchanged.
        ViewUtils.setVisible(holder.countView, true);
        LoaderHolder.from(context)
                .create(OrgTreeUtils.resolveTreeType(treeId, null), treeName, dataRepository, item)
                .bind(holder.countView);

        return super.onItemLongClick(holder, position, item);
    }
}
