package com.android.hirige.dhplaycomponent.camera.RTCamera;

import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;

/**
 * Live stream of a channel from the Express platform's media server.
 */
public class ExpressRTCameraParam extends CameraParam {
}
