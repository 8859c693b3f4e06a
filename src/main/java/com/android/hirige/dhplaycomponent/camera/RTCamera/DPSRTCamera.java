/*
 * Live camera carrying a DPSRTCameraParam, kept typed so getCameraParam returns it without a cast.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class DPSRTCamera extends Camera {
    private final DPSRTCameraParam param;

    public DPSRTCamera(DPSRTCameraParam param) {
        super(param);
        this.param = param;
    }

    public DPSRTCameraParam getCameraParam() {
        return param;
    }
}
