/*
 * Serializable group record with id, name, color, counts, a default flag and a remark, all carried
 * as strings.
 */
package com.android.business.entity.vehicles;

import java.io.Serializable;

public class VehicleWatchGroup implements Serializable {
    public String groupId;
    public String groupName;
    public String groupColor;
    public String vehicleCount;
    public String channelCount;
    public String surveyChannelCount;
    public String defaultGroup;
    public String remark;
}
