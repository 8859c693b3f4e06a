package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;

/**
 * Live stream of a cloud platform's channel.
 */
public class CloudBaseRTCameraParam extends CameraParam {
    private boolean localCamera;

    public boolean isLocalCamera() {
        return localCamera;
    }
}
