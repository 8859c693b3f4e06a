/*
 * Playback camera that hands a PBCameraParam to the player under className RTSPPBCamera.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.camera.inner.PBCameraParam;

public class RTSPPBCamera extends Camera {
    public RTSPPBCamera(PBCameraParam param) {
        super(param);
    }
}
