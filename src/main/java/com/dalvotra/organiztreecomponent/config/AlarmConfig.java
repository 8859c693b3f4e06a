/*
 * Device-tree setup with up to 16 picks, root hidden, bottom panel shown, and an item title filled
 * from the channel playback count format.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.TitleDeviceConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public final class AlarmConfig extends TitleDeviceConfig {

    @Override
    public String getTreeId() {
        // The id is a localized string resource, looked up again on every call.
        return ActivityTracker.getContext().getString(R.string.common_sure);
    }

    @Override
    public String getItemTitle(int size) {
        // For size 3, String.format puts 3 into the format resource's placeholder.
        return String.format(ActivityTracker.getContext().getString(R.string.organize_max_channel_playback_format), size);
    }

    @Override
    public int getMaxCount() {
        return 16;
    }

    @Override
    public boolean isShowRoot() {
        return false;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
