/*
 * Serializable result record for one capture: its type and color as int codes plus names, a
 * cropped image URL with its four edge positions, a rider count and a list of RiderFaceInfo
 * entries.
 */
package com.android.business.entity.vdoanalyse;

import java.io.Serializable;
import java.util.List;

public class VANonVehicleInfo implements Serializable {
    public String id;
    public String channelId;
    public String pictureUrl;
    public long captureTime;
    public int carType;
    public String carTypeName;
    public int carColor;
    public String carColorName;
    public String carImageUrl;
    public int carImageTop;
    public int carImageBottom;
    public int carImageLeft;
    public int carImageRight;
    public int riderNum;
    public List<RiderFaceInfo> faceInfos;

    /**
     * One entry of faceInfos: a face image URL and attribute codes held as ints.
     */
    public static class RiderFaceInfo implements Serializable {
        public String faceUrl;
        public int complexion;
        public int glass;
        public int mask;
        public int mouth;
        public int sex;
    }
}
