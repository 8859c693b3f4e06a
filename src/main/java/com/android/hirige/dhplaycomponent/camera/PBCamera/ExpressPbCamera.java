/*
 * Playback camera holding an ExpressPBCameraParam; it keeps its own typed reference, so the getter
 * returns the subclass without a cast.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class ExpressPbCamera extends Camera {
    private final ExpressPBCameraParam param;

    public ExpressPbCamera(ExpressPBCameraParam param) {
        super(param);
        this.param = param;
    }

    public ExpressPBCameraParam getExpressPbCamera() {
        return param;
    }
}
