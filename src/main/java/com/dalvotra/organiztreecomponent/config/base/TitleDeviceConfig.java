/*
 * Shared base for the device tree configs: the tree is enabled and titled with the localized
 * common_device string, read through the context that ActivityTracker holds. Subclasses decide
 * whether the bottom panel shows and what the confirm text is.
 */
package com.dalvotra.organiztreecomponent.config.base;

import android.os.Bundle;

import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public abstract class TitleDeviceConfig extends BaseTreeConfig {

    public TitleDeviceConfig(Bundle bundle) {
        super(bundle);
    }

    public TitleDeviceConfig() {
    }

    @Override
    public String getTreeTitle() {
        return ActivityTracker.getContext().getString(R.string.common_device);
    }

    @Override
    public boolean isTreeEnabled() {
        return true;
    }
}
