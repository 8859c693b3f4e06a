/*
 * Live camera carrying an ExpressRTCameraParam, kept typed so getCameraParam returns it without a
 * cast.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class ExpressRTCamera extends Camera {
    private final ExpressRTCameraParam param;

    public ExpressRTCamera(ExpressRTCameraParam param) {
        super(param);
        this.param = param;
    }

    public ExpressRTCameraParam getCameraParam() {
        return param;
    }
}
