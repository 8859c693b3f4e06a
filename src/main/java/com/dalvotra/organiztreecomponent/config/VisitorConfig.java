/*
 * Config built directly on BaseTreeLoader with the Bundle passed through. It has no tree id or
 * title, minimum depth 2, the tree disabled and the bottom panel hidden, and it asks for data from
 * the cache.
 */
package com.dalvotra.organiztreecomponent.config;

import android.os.Bundle;

import app.treeview.BaseTreeLoader;

public final class VisitorConfig extends BaseTreeLoader {

    public VisitorConfig(Bundle args) {
        super(args);
    }

    @Override
    public String getTreeId() {
        // Null id, as in VisitorAddressConfig and AlarmDoorConfig.
        return null;
    }

    @Override
    public int getMinDepth() {
        return 2;
    }

    @Override
    public boolean isShowBottomPanel() {
        return false;
    }

    /**
     * isShowBottomPanel is false while this is true; VisitorAddressConfig does not override it.
     */
    @Override
    public boolean shouldLoadFromCache() {
        return true;
    }

    @Override
    public boolean isTreeEnabled() {
        // Disabled, like VisitorAddressConfig, while loading from cache stays on.
        return false;
    }

    @Override
    public String getTreeTitle() {
        return null;
    }
}
