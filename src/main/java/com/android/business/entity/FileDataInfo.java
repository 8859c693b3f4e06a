/*
 * Describes one entry of a local file list as a mutable bean: name, path and modification time as
 * text, which kind of row it is, and for downloads the state, progress and speed. The download
 * state has no getter, so callers read it only through isDownloadPause and needRestartDownload,
 * while isDownloadFile decides from itemType alone.
 */
package com.android.business.entity;

import java.io.Serializable;

/**
 * A row of the local files list: a picture (item type 1), a video (16), a download in progress
 * (17), or a day header (view type 2) whose tag is the day.
 */
public class FileDataInfo implements Serializable {

    private String strFileName;
    private String strFilePath;
    /**
     * Kept as text; nothing here parses it or orders rows by it.
     */
    private String strModifyTime;
    private String tag;
    private int itemType;
    private int viewType;
    private int headerOffset;
    private int downloadIndex;
    /** 0 downloading, 1 paused, anything else stopped (to be restarted) */
    private int downloadState;
    private float progress;
    private float speed;

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrFilePath() {
        return strFilePath;
    }

    public void setStrFilePath(String strFilePath) {
        this.strFilePath = strFilePath;
    }

    public String getStrModifyTime() {
        return strModifyTime;
    }

    public void setStrModifyTime(String strModifyTime) {
        this.strModifyTime = strModifyTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getHeaderOffset() {
        return headerOffset;
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * Only itemType 17 counts; a picture (1) or a video (16) returns false even if a download
     * state was set.
     */
    public boolean isDownloadFile() {
        return itemType == 17;
    }

    public boolean isDownloadPause() {
        return downloadState == 1;
    }

    /**
     * Because int fields start at 0, a new row counts as downloading, not as needing a restart; a
     * state of 2 or -1 returns true.
     */
    public boolean needRestartDownload() {
        return downloadState != 0 && downloadState != 1;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * No range is enforced on progress or speed; each value is stored as given.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
