package com.android.hirige.dhplaycomponent.camera.inner;

import java.io.Serializable;

/**
 * Live part of a DPS camera.
 */
public class RealInfo implements Serializable {
    private int streamType;

    public int getStreamType() {
        return streamType;
    }
}
