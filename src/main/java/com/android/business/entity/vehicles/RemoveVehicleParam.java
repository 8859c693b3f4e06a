/*
 * Request data naming one vehicle and a list of group ids.
 */
package com.android.business.entity.vehicles;

import java.io.Serializable;
import java.util.List;

public class RemoveVehicleParam implements Serializable {
    public String vehicleId;
    public List<String> groupIds;
}
