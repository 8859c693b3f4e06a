/*
 * Device tree config with the bottom panel shown and no practical selection limit. Its getTreeId
 * returns the localized common_sure string, which MainTreeFragment puts on the confirm button.
 */
package com.dalvotra.organiztreecomponent.config.base;

import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public class ConfirmConfig extends TitleDeviceConfig {
    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.common_sure);
    }

    @Override
    public int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
