/*
 * Serializable search criteria over a channel list and a time span, with color, type and
 * rider-count filters kept as strings.
 */
package com.android.business.entity.vdoanalyse;

import java.io.Serializable;
import java.util.List;

public class NonVehicleSearchInfo implements Serializable {
    public List<String> channelIds;
    public long startTime;
    public long endTime;
    public String carColor;
    public String carType;
    public String riderNum;
}
