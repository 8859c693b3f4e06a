/*
 * One record file's identifiers, time span and length; CameraParam.toJsonValue writes each field
 * under its name when the file sits in a camera's list.
 */
package com.android.hirige.dhplaycomponent.camera.inner;

import java.io.Serializable;

/**
 * One platform record file to play back.
 */
public class DPSRecordFile implements Serializable {
    private String ssId;
    private long fileHandler;
    private String diskId;
    private String fileName;
    private int recordSource;
    /**
     * PBCameraParam.toJson takes the first entry's beginTime and the last entry's endTime as the
     * playback span, so the list is read in its given order, not by minimum and maximum.
     */
    private int beginTime;
    private int endTime;
    private long fileLength;

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public void setFileHandler(long fileHandler) {
        this.fileHandler = fileHandler;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRecordSource(int recordSource) {
        this.recordSource = recordSource;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
