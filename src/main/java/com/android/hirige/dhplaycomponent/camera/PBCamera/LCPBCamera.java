package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.camera.inner.PBCameraParam;

public class LCPBCamera extends Camera {
    private boolean placeHolder;

    public LCPBCamera(PBCameraParam param) {
        super(param);
    }

    /** A place holder keeps a window's slot without a stream to play. */
    public boolean isPlaceHolder() {
        return placeHolder;
    }
}
