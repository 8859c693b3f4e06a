/*
 * Parameters for DPS playback: the login handle and the playback info, both written into the
 * camera's JSON under their field names.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;
import com.android.hirige.dhplaycomponent.camera.inner.PlayBackInfo;

/**
 * Playback through the DPS SDK, on the SDK's login handle.
 */
public class DPSPBCameraParam extends CameraParam {
    private String dpHandle;
    /**
     * Becomes a nested JSON object.
     */
    private PlayBackInfo playBackInfo;

    public void setDpHandle(String dpHandle) {
        this.dpHandle = dpHandle;
    }

    public void setPlayBackInfo(PlayBackInfo playBackInfo) {
        this.playBackInfo = playBackInfo;
    }
}
