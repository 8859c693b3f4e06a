/*
 * Live camera taking a plain CameraParam, sent under className RTSPRTCamera.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;

public class RTSPRTCamera extends Camera {
    public RTSPRTCamera(CameraParam param) {
        super(param);
    }
}
