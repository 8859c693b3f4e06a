/*
 * Declares the vehicle operations that VehicleDataAdapterImpl implements: batch add to and remove
 * from survey groups, paged vehicle and group lists, and the paged other-vehicle list for a survey
 * group, each declaring BusinessException.
 */
package com.android.business.adapter.vehicle;

import com.android.business.entity.vehicles.RemoveVehicleParam;
import com.android.business.entity.vehicles.VehicleInfo;
import com.android.business.entity.vehicles.VehicleQueryParam;
import com.android.business.entity.vehicles.VehicleWatchGroup;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface VehicleDataAdapterInterface {
    public void addVehicle(String groupId, List<String> vehicles) throws BusinessException;
    public List<VehicleInfo> getOtherVehicleList(int page, int pageSize, String keyword, String surveyGroupId) throws BusinessException;
    public List<VehicleInfo> getVehicleList(VehicleQueryParam vehicleQueryParam) throws BusinessException;
    public List<VehicleWatchGroup> getVehicleWatchList(int page, int pageSize, String keyword) throws BusinessException;
    /**
     * Each entry pairs one vehicle id with the group ids it should be removed from.
     */
    public void removeVehicle(List<RemoveVehicleParam> hashMapList) throws BusinessException;
}
