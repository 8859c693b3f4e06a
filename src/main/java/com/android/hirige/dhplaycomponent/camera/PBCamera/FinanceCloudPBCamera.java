/*
 * Cloud playback camera, named FinanceCloudPBCamera in the player's className key.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

public class FinanceCloudPBCamera extends CloudBasePBCamera {
    public FinanceCloudPBCamera(CloudBasePBParam param) {
        super(param);
    }
}
