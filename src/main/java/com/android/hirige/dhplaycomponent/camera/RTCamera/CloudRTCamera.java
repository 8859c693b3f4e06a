/*
 * Cloud live camera, named CloudRTCamera in the player's className key.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

public class CloudRTCamera extends CloudBaseRTCamera {
    public CloudRTCamera(CloudBaseRTCameraParam param) {
        super(param);
    }
}
