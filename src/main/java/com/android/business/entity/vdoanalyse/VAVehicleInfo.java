/*
 * Plain holder for one captured vehicle record on top of DataInfo: plate, type and colour details,
 * capture time, source channel and picture URLs, all as public fields.
 */
package com.android.business.entity.vdoanalyse;

import com.android.business.entity.DataInfo;

public class VAVehicleInfo extends DataInfo {
    public String id;
    public String plate;
    public String carTypeName;
    public String vehicleColor;
    public int carColor;
    public long captureTime;
    public String channelId;
    public String channelName;
    public String pictureUrl;
    public String plateColorName;
    public String plateImageUrl;
    public String vehicleBrand;
}
