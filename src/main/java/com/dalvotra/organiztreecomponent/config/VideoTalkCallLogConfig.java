/*
 * Tree setup with the localized common_sure id, the common_device title, flag value 6, the bottom
 * panel shown and the tree enabled.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.BaseTreeConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

/**
 * Matches VideoTalkCustomConfig except that this one shows the bottom panel and keeps the tree enabled.
 */
public final class VideoTalkCallLogConfig extends BaseTreeConfig {

    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.common_sure);
    }

    @Override
    public String getTreeTitle() {
        return ActivityTracker.getContext().getString(R.string.common_device);
    }

    @Override
    public int getFlags() {
        return 6;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }

    @Override
    public boolean isTreeEnabled() {
        // Returned explicitly as true instead of inheriting BaseTreeConfig's value.
        return true;
    }
}
