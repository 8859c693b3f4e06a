/*
 * Cloud live camera sent under className FinanceCloudRTCamera.
 */
package com.android.hirige.dhplaycomponent.camera.RTCamera;

public class FinanceCloudRTCamera extends CloudBaseRTCamera {
    public FinanceCloudRTCamera(CloudBaseRTCameraParam param) {
        super(param);
    }
}
