package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.BaseTreeConfig;

/**
 * No tree id and no title; the tree is disabled, the root and the bottom panel hidden.
 */
public final class AlarmDoorConfig extends BaseTreeConfig {

    @Override
    public String getTreeId() {
        return null;
    }

    @Override
    public boolean isShowRoot() {
        return false;
    }

    @Override
    public boolean isShowBottomPanel() {
        return false;
    }

    @Override
    public boolean isTreeEnabled() {
        return false;
    }

    @Override
    public String getTreeTitle() {
        return null;
    }
}
