/*
 * Serializable search criteria: channels, a time span, lists of plates, brands and colors, and two
 * split strings passed on as they are.
 */
package com.android.business.entity.vdoanalyse;

import java.io.Serializable;
import java.util.List;

public class VehicleSearchInfo implements Serializable {
    public List<String> channelIds;
    public long startTime;
    public long endTime;
    public List<String> plate;
    public List<String> carBrand;
    public List<String> carColor;
    public String splitId;
    public String splitTime;
}
