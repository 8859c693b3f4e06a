package com.android.business.entity;

/**
 * A tree entry that stands for another node (a device or channel shown under a logical group).
 */
public class LogicalInfo extends DataInfo {

    private DataInfo dataInfo;

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }
}
