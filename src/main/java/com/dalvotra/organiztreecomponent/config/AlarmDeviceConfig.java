/*
 * Device-tree setup with up to 16 picks, root hidden, bottom panel shown, search off, flag value
 * 6, and an item title filled from the device count format.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.TitleDeviceConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public final class AlarmDeviceConfig extends TitleDeviceConfig {

    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.common_sure);
    }

    @Override
    public String getItemTitle(int size) {
        return String.format(ActivityTracker.getContext().getString(R.string.organize_max_device_format), size);
    }

    /**
     * Search is turned off here, while AlarmConfig keeps the parent's value.
     */
    @Override
    public boolean isSearchable() {
        return false;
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
    public int getFlags() {
        // The same flag value returned by the VideoTalk and Visitor configs.
        return 6;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
