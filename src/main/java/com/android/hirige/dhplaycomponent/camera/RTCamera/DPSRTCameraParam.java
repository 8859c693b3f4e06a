package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;
import com.android.hirige.dhplaycomponent.camera.inner.RealInfo;

/**
 * Live stream of a channel through the DPS SDK.
 */
public class DPSRTCameraParam extends CameraParam {
    private RealInfo realInfo;

    public RealInfo getRealInfo() {
        return realInfo;
    }
}
