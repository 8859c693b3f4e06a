/*
 * Keeps NoBottomTitleDeviceConfig's setup but turns load-more on and checking off, the same two
 * changes MultiplePlaybackConfig makes.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.NoBottomTitleDeviceConfig;

public final class PlaybackConfig extends NoBottomTitleDeviceConfig {

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }
}
