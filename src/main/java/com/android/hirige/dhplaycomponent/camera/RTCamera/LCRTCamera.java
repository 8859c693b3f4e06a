/*
 * Live camera taking a plain CameraParam, sent to the player under className LCRTCamera.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;

public class LCRTCamera extends Camera {
    public LCRTCamera(CameraParam param) {
        super(param);
    }
}
