/*
 * The face record picture search filters again, plus a faceImageData string, all Strings apart
 * from the channel id list.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMSFaceStartSearchDetectionRecordsByPictureParam {
    public List<String> channelIds;
    public String faceImageData;
    public String similarity;
    public String beginTime;
    public String endTime;
    public String page;
    public String pageSize;
    public String orderType;
    public String orderDirection;
}
