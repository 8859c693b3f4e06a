/*
 * Live camera of a cloud platform; it keeps its typed param, so getCameraParam and isLocalCamera
 * read it without casting the base field.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class CloudBaseRTCamera extends Camera {
    private final CloudBaseRTCameraParam param;

    public CloudBaseRTCamera(CloudBaseRTCameraParam param) {
        super(param);
        this.param = param;
    }

    public CloudBaseRTCameraParam getCameraParam() {
        return param;
    }

    public boolean isLocalCamera() {
        return param.isLocalCamera();
    }
}
