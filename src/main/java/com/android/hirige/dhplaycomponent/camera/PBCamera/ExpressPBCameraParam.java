package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.PBCameraParam;

/**
 * Playback of a channel's records from the Express platform's media server.
 */
public class ExpressPBCameraParam extends PBCameraParam {
}
