/*
 * Tree setup whose bottom panel depends on the caller's arguments. The arguments are read once in
 * the constructor and kept in a final field. The tree itself is disabled and has no title.
 */
package com.dalvotra.organiztreecomponent.config;

import android.os.Bundle;

import com.dalvotra.organiztreecomponent.config.base.BaseTreeConfig;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

public final class FaceTreeConfig extends BaseTreeConfig {

    /**
     * Fixed for the config's lifetime, so later changes to the Bundle are not seen.
     */
    private final boolean showBottomView;

    public FaceTreeConfig(Bundle args) {
        super(args);
        // The bottom panel follows KEY_SHOWBOTTOMVIEW, false when absent; a null args throws here.
        showBottomView = args.getBoolean("KEY_SHOWBOTTOMVIEW", false);
    }

    @Override
    public String getTreeId() {
        // The id is the localized device_select_finish string, the same one FavoriteConfig uses.
        return ActivityTracker.getContext().getString(R.string.device_select_finish);
    }

    @Override
    public boolean isShowBottomPanel() {
        return showBottomView;
    }

    @Override
    public boolean isTreeEnabled() {
        return false;
    }

    @Override
    public String getTreeTitle() {
        return null;
    }
}
