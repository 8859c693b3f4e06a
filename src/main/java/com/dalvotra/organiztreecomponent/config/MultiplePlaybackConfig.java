/*
 * Device-tree setup with up to 4 picks, load-more on, checking off, and the bottom panel shown.
 * Its id is the localized common_query string, and the item title is filled from the channel
 * playback count format.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.TitleDeviceConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public final class MultiplePlaybackConfig extends TitleDeviceConfig {

    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.common_query);
    }

    @Override
    public String getItemTitle(int size) {
        return String.format(ActivityTracker.getContext().getString(R.string.organize_max_channel_playback_format), size);
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public int getMaxCount() {
        // This is the lowest limit among these configs; AlarmConfig, AlarmDeviceConfig and
        // PreviewConfig return 16.
        return 4;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
