/*
 * Adds playback fields to the camera parameters and overrides toJson to add the clock range the
 * player runs. The reflective walk in CameraParam writes every field first; toJson then puts
 * startTime and overwrites the endTime key with the computed span.
 */
package com.android.hirige.dhplaycomponent.camera.inner;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback part of a camera's parameters: by time (beginTime..endTime) or by the record files, from needBeginTime
 * when set, forwards or backwards.
 */
public class PBCameraParam extends CameraParam {
    private boolean playBackByTime;
    private int beginTime;
    private int endTime;
    private int needBeginTime;
    private int rangeEnable;
    private boolean backPlay;
    private boolean rangeUsingLocalTime;
    /**
     * Starts empty; a null set through setDPSRecordFiles is written as JSON null and makes toJson
     * fall back to beginTime and endTime.
     */
    private List<DPSRecordFile> dpsRecordFiles = new ArrayList<>();

    public void setPlayBackByTime(boolean playBackByTime) {
        this.playBackByTime = playBackByTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setNeedBeginTime(int needBeginTime) {
        this.needBeginTime = needBeginTime;
    }

    public void setRangeEnable(int rangeEnable) {
        this.rangeEnable = rangeEnable;
    }

    public void setBackPlay(boolean backPlay) {
        this.backPlay = backPlay;
    }

    public void setRangeUsingLocalTime(boolean rangeUsingLocalTime) {
        this.rangeUsingLocalTime = rangeUsingLocalTime;
    }

    public void setDPSRecordFiles(List<DPSRecordFile> files) {
        this.dpsRecordFiles = files;
    }

    /**
     * The player's clock runs from startTime to endTime: the asked time span, or the record files' span.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        long start = beginTime;
        long end = endTime;
        // For example, files [100..200] and [300..450] give start 100 and end 450; with
        // playBackByTime true the span is beginTime..endTime instead.
        if (!playBackByTime && dpsRecordFiles != null && !dpsRecordFiles.isEmpty()) {
            start = dpsRecordFiles.get(0).getBeginTime();
            end = dpsRecordFiles.get(dpsRecordFiles.size() - 1).getEndTime();
        }
        // A positive needBeginTime overrides the start: 350 with the files above gives startTime
        // 350 and endTime 450, while zero or a negative value keeps the span's start.
        obj.put("startTime", needBeginTime > 0 ? needBeginTime : start);
        obj.put("endTime", end);
        return obj;
    }
}
