/*
 * Cloud live camera sent under className CommunityCloudRTCamera.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

public class CommunityCloudRTCamera extends CloudBaseRTCamera {
    public CommunityCloudRTCamera(CloudBaseRTCameraParam param) {
        super(param);
    }
}
