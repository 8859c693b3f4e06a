/*
 * Camera for a local record file; it keeps its FileCameraParam typed so callers can read the file
 * path.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

public class FileCamera extends Camera {
    private final FileCameraParam param;

    public FileCamera(FileCameraParam param) {
        super(param);
        this.param = param;
    }

    public FileCameraParam getFileCameraParam() {
        return param;
    }
}
