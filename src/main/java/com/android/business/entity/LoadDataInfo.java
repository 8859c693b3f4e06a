package com.android.business.entity;

/**
 * The "load more" node of a paged tree level: the parent it loads for and the last node loaded.
 */
public class LoadDataInfo extends DataInfo {

    private DataInfo dataInfo;
    private DataInfo lastDataInfo;
    private boolean isShow;

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfo dataInfo) {
        this.dataInfo = dataInfo;
        // its own row id, apart from the parent's
        this.uuid = "load:" + dataInfo.getUuid();
    }

    public DataInfo getLastDataInfo() {
        return lastDataInfo;
    }

    public void setLastDataInfo(DataInfo lastDataInfo) {
        this.lastDataInfo = lastDataInfo;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
