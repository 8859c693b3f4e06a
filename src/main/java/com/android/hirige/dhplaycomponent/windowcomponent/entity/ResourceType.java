/*
 * Int constants for a play cell's image slots, checked by @IntDef and kept only at source level by
 * its retention.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Image slots of a play cell handed to IResource.setControlImage.
 */
@IntDef({ResourceType.REFRESH, ResourceType.OPEN, ResourceType.REPLAY, ResourceType.ZOOM_IN, ResourceType.ZOOM_OUT,
        ResourceType.LEFT, ResourceType.LEFT_UP, ResourceType.LEFT_DOWN, ResourceType.RIGHT, ResourceType.RIGHT_UP,
        ResourceType.RIGHT_DOWN, ResourceType.UP, ResourceType.DOWN})
@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
    int REFRESH = 1;
    int OPEN = 2;
    int REPLAY = 3;
    // Values jump from 3 to 7; 4 to 6 are not in the @IntDef set, so lint flags them where this
    // annotation is required.
    int ZOOM_IN = 7;
    int ZOOM_OUT = 8;
    int LEFT = 9;
    int LEFT_UP = 10;
    int LEFT_DOWN = 11;
    int RIGHT = 12;
    int RIGHT_UP = 13;
    int RIGHT_DOWN = 14;
    int UP = 15;
    int DOWN = 16;
}
