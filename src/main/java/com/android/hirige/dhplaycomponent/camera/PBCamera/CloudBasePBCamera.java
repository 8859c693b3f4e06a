/*
 * Playback camera for a cloud platform that serialises its CloudBasePBParam through
 * Camera.toJsonString.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class CloudBasePBCamera extends Camera {
    public CloudBasePBCamera(CloudBasePBParam param) {
        super(param);
    }
}
