/*
 * Device tree config with the bottom panel hidden. MainTreeFragment reads getTreeId only when that
 * panel is shown, so this null is never read there.
 */
package com.dalvotra.organiztreecomponent.config.base;

public class NoBottomTitleDeviceConfig extends TitleDeviceConfig{
    @Override
    public boolean isShowBottomPanel() {
        return false;
    }


    @Override
    public String getTreeId() {
        return null;
    }
}
