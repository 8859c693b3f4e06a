/*
 * NoBottomTitleDeviceConfig setup with only load-more turned on; checking keeps the parent's
 * value.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.NoBottomTitleDeviceConfig;

public final class SinglePreviewConfig extends NoBottomTitleDeviceConfig {

    @Override
    public boolean isLoadMore() {
        return true;
    }
}
