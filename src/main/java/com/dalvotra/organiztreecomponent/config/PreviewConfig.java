/*
 * Device-tree setup with up to 16 picks, load-more on, and the bottom panel shown. The item title
 * is filled from the channel count format.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.TitleDeviceConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

/**
 * Unlike the other configs here, this class is not final, so subclasses can change these values.
 */
public class PreviewConfig extends TitleDeviceConfig {

    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.start_play);
    }

    @Override
    public String getItemTitle(int size) {
        // For size 16, String.format puts 16 into the format resource's placeholder.
        return String.format(ActivityTracker.getContext().getString(R.string.organize_max_channel_format), size);
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public int getMaxCount() {
        return 16;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
