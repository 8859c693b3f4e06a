/*
 * Declares the map operations a map adapter must offer. These are the map server address, the
 * latest GPS fix and GPS track of a device, and the map configuration. They also cover the tree of
 * grating maps with their channel points, a cache of those points, and region, cluster and channel
 * queries for map points. Methods that reach the platform declare BusinessException. The
 * grating-map and cache methods declare none, so their failures cannot arrive as that checked
 * exception.
 */
package com.android.business.adapter.mapexp;

import com.android.business.entity.GPSAlarmInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.dalvotra.base.business.BusinessException;

import java.util.List;
import java.util.Map;

/**
 * 地图接口：GIS 点位、光栅地图、GPS
 */
public interface MapDataAdapterInterface {
    void setMapServerAddress(String mapServerAddress);

    String getMapServerAddress();

    GPSAlarmInfo getLastGps(String gpsDeviceId) throws BusinessException;

    List<EMapPoint> getGpsTrack(String gpsDeviceId, String startTime, String endTime, int interval) throws BusinessException;

    EMapConfigInfo queryMapConfig() throws BusinessException;

    /**
     * operation is a bare int code whose accepted values are fixed by the implementation, not by
     * this interface.
     */
    void modifyGratingMap(int operation, GratingMap gratingMap);

    List<EMapChannelPoint> queryGratingChannels(String mapId);

    GratingMap getParentMap(GratingMap gratingMap);

    List<GratingMap> queryGratingMaps(boolean deleteCache, int unitType);

    List<GratingMap> queryGratingChildMaps(GratingMap baseGratingMap, int unitType);

    List<GratingMap> getGratingChildMaps(String parentId);

    Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap();

    void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map);

    List<EMapPoint> queryRegionsPoints(EMapQueryEntity entity) throws BusinessException;

    EMapChannelPoint queryEMapChannel(String strChannelIds, boolean bNeedCamera) throws BusinessException;

    List<EMapChannelPoint> queryClusterChannels(String clusterId) throws BusinessException;

    int queryChannelCounts(EMapQueryEntity entity) throws BusinessException;
}
