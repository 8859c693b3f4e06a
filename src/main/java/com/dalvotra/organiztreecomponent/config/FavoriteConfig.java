/*
 * Device-tree setup with the bottom panel shown, minimum depth 0, and the localized
 * device_select_finish string as its id.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.TitleDeviceConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public final class FavoriteConfig extends TitleDeviceConfig {

    @Override
    public String getTreeId() {
        return ActivityTracker.getContext().getString(R.string.device_select_finish);
    }

    @Override
    public int getMinDepth() {
        // Replaces the inherited minimum depth with 0, the lowest value any config here returns.
        return 0;
    }

    @Override
    public boolean isShowBottomPanel() {
        return true;
    }
}
