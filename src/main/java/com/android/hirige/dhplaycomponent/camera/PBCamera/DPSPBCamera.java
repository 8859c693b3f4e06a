/*
 * Playback camera whose JSON carries a DPSPBCameraParam under className DPSPBCamera.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class DPSPBCamera extends Camera {
    public DPSPBCamera(DPSPBCameraParam param) {
        super(param);
    }
}
