/*
 * Tree setup with the localized common_sure id, the common_device title and flag value 6, with the
 * bottom panel hidden and the tree disabled.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.BaseTreeConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

/**
 * Same id, title and flags as VideoTalkCallLogConfig, but no bottom panel and the tree disabled.
 */
public final class VideoTalkCustomConfig extends BaseTreeConfig {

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
        // Both the panel and the tree are turned off here, the only two points where this differs.
        return false;
    }

    @Override
    public boolean isTreeEnabled() {
        return false;
    }
}
