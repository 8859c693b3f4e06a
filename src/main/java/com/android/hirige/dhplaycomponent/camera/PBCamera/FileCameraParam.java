/*
 * Local file parameters; filePath and fileType go into the player's JSON as keys of the same
 * names.
 */
package com.android.hirige.dhplaycomponent.camera.PBCamera;

import com.android.hirige.dhplaycomponent.camera.inner.CameraParam;

/**
 * A local record file: type 0 for .dav, 1 for .mp4.
 */
public class FileCameraParam extends CameraParam {
    private String filePath;
    /**
     * Not checked against the path's extension.
     */
    private int fileType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
