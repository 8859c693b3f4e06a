/*
 * Cloud playback camera, sent to the player under className CloudPBCamera.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

public class CloudPBCamera extends CloudBasePBCamera {
    public CloudPBCamera(CloudBasePBParam param) {
        super(param);
    }
}
