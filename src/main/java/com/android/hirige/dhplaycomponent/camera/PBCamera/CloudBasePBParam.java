package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.PBCameraParam;

/**
 * Playback from a cloud platform; the operation code and name go into the platform's audit log.
 */
public class CloudBasePBParam extends PBCameraParam {
    private String xOperateCode;
    private String xOperateName;

    public void setXOperateCode(String xOperateCode) {
        this.xOperateCode = xOperateCode;
    }

    public void setXOperateName(String xOperateName) {
        this.xOperateName = xOperateName;
    }
}
