/*
 * Config built directly on BaseTreeLoader with the Bundle passed through. It has no tree id or
 * title, minimum depth 2, flag value 6, the tree disabled and the bottom panel hidden.
 */
package com.dalvotra.organiztreecomponent.config;

import android.os.Bundle;

import app.treeview.BaseTreeLoader;

public final class VisitorAddressConfig extends BaseTreeLoader {

    public VisitorAddressConfig(Bundle args) {
        super(args);
    }

    @Override
    public String getTreeId() {
        return null;
    }

    @Override
    public int getMinDepth() {
        // The same minimum depth as VisitorConfig, and the highest value among these configs.
        return 2;
    }

    @Override
    public boolean isTreeEnabled() {
        return false;
    }

    @Override
    public int getFlags() {
        return 6;
    }

    @Override
    public boolean isShowBottomPanel() {
        return false;
    }

    @Override
    public String getTreeTitle() {
        return null;
    }
}
