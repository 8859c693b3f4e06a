/*
 * Serializable holder for one channel's camera type, used through ChannelInfo's videoInputInfo;
 * the type stays null until set.
 */
package com.android.business.entity;

import java.io.Serializable;

public class ChannelVideoInputInfo implements Serializable {
    private ChannelInfo.CameraType cameraType;

    public ChannelInfo.CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(ChannelInfo.CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
