/*
 * Tree setup that takes every value from NoBottomTitleDeviceConfig unchanged.
 */
package com.dalvotra.organiztreecomponent.config;

import com.dalvotra.organiztreecomponent.config.base.NoBottomTitleDeviceConfig;

public final class MapConfig extends NoBottomTitleDeviceConfig {
}
