/*
 * Playback settings nested in DPSPBCameraParam; CameraParam.toJsonValue writes them as a JSON
 * object keyed by field names, with recordFileList as an array of record-file objects.
 */
package com.android.hirige.dhplaycomponent.camera.inner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback part of a DPS camera: by time or by record files, from needBeginTime when set.
 */
public class PlayBackInfo implements Serializable {
    private boolean isBack;
    private int needBeginTime;
    private boolean playBackByTime;
    private int beginTime;
    private int endTime;
    /**
     * Unlike PBCameraParam, no start or end time is derived here; the fields go out as set.
     */
    private List<DPSRecordFile> recordFileList = new ArrayList<>();

    public void setIsBack(boolean isBack) {
        this.isBack = isBack;
    }

    public void setNeedBeginTime(int needBeginTime) {
        this.needBeginTime = needBeginTime;
    }

    public void setPlayBackByTime(boolean playBackByTime) {
        this.playBackByTime = playBackByTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setRecordFileList(List<DPSRecordFile> recordFileList) {
        this.recordFileList = recordFileList;
    }
}
