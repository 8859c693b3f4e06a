/*
 * Serves map data from the platform through the shared mobile API of DataAdapterImpl. The single
 * instance keeps three pieces of state: the raster map cache, the per-map channel point cache and
 * the map server address. queryGratingMaps fills the raster cache wholesale, modifyGratingMap and
 * checkAndAddGratingExist patch it, and the parent, base and child queries read it, always under
 * lock_grating. The GPS calls need setMapServerAddress first, since the address is put in front of
 * their paths. Point, channel and count queries go straight to the server, with null lists turned
 * into empty ones.
 */
package com.android.business.adapter.mapexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.GPSAlarmInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 地图（Express 平台）：GIS 点位、光栅地图及其缓存、GPS（地图服务器）。The V8 adapter swaps the
 * paths and the queries whose replies differ.
 */
public class MapDataAdapterImp implements MapDataAdapterInterface {
    protected String EXPRESS_MAP_GETALLGISCHANNELS = "/admin/API/BRM/Map/GetAllGisChannels";
    protected String EXPRESS_MAP_GETGISCHANNEL = "/admin/API/BRM/Map/GetGisChannel";
    protected String EXPRESS_MAP_GETALLCHANNELSCOUNT = "/admin/API/BRM/Map/GetAllChannelsCount";
    /**
     * Same path as the all-GIS-channels field; the request for one map's channels differs only in
     * its parameters.
     */
    protected String EXPRESS_MAP_GETBITCHANNELS = "/admin/API/BRM/Map/GetAllGisChannels";
    protected String EXPRESS_MAP_GETBITMAPINFOS = "/admin/API/BRM/Map/GetBitMapInfos";
    protected String BRM_CONFIG_GETEMAPINFO = "/admin/API/BRM/Config/GetEmapInfo";
    protected String VEHICLE_MAP_GETLASTGPS = "/vehicleServer/api/device/gps/last/%s";
    protected String VEHICLE_MAP_GETGPSTRACK = "/vehicleServer/api/device/gps/track";

    /** Guards mGratingMaps, the cache of the raster maps. */
    protected final Object lock_grating = new Object();
    protected final List<GratingMap> mGratingMaps = new ArrayList<>();
    /**
     * Channel points per map id, written by queryGratingChannels. This map is not guarded by
     * lock_grating and can be replaced as a whole through setChannelPointsMapOutSide.
     */
    private Map<String, List<EMapChannelPoint>> mChannelPointsMap = new HashMap<>();
    /**
     * Prefix for the GPS paths; it stays null until setMapServerAddress is called.
     */
    private String mMapServerAddress;

    private static class Instance {
        static MapDataAdapterImp instance = new MapDataAdapterImp();
    }

    public static MapDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public void setMapServerAddress(String mapServerAddress) {
        mMapServerAddress = mapServerAddress;
    }

    @Override
    public String getMapServerAddress() {
        return mMapServerAddress;
    }

    @Override
    public GPSAlarmInfo getLastGps(String gpsDeviceId) throws BusinessException {
        // The device id fills the %s of the last-GPS path, and then the server address is put in
        // front, so device d1 gives the address followed by /vehicleServer/api/device/gps/last/d1.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().vehicleMapGetLastGps(
                mMapServerAddress + String.format(VEHICLE_MAP_GETLASTGPS, gpsDeviceId))).data;
    }

    @Override
    public List<EMapPoint> getGpsTrack(String gpsDeviceId, String startTime, String endTime, int interval) throws BusinessException {
        // Times go as the given strings and the interval as an int; a reply without data gives an
        // empty list.
        return list(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().vehicleMapGetGpsTrack(
                mMapServerAddress + VEHICLE_MAP_GETGPSTRACK, gpsDeviceId, startTime, endTime, interval)).data);
    }

    @Override
    public EMapConfigInfo queryMapConfig() throws BusinessException {
        // The config request carries an empty parameter map.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetEmapConfig(BRM_CONFIG_GETEMAPINFO, new HashMap<String, Object>())).data;
    }

    /**
     * Changes the cache: 0 adds the map, 1 replaces the map of the same id, 2 removes it.
     */
    @Override
    public void modifyGratingMap(int operation, GratingMap gratingMap) {
        synchronized (lock_grating) {
            // Only the first cached map with the same id is removed, then the loop stops. Any
            // operation other than 2 then appends the map, so operation 0 also swaps out a cached
            // map of that id. With cache [A, B] and operation 1 on B2, which shares B's id, the
            // cache becomes [A, B2].
            for (int i = 0; i < mGratingMaps.size(); i++) {
                if (TextUtils.equals(mGratingMaps.get(i).getId(), gratingMap.getId())) {
                    mGratingMaps.remove(i);
                    break;
                }
            }
            if (operation != 2) {
                mGratingMaps.add(gratingMap);
            }
        }
    }

    /**
     * The channels on one map; kept in the channel points cache under the map id.
     */
    @Override
    public List<EMapChannelPoint> queryGratingChannels(String mapId) {
        Map<String, Object> param = new HashMap<>();
        param.put("mapId", mapId);
        try {
            // On success, the points replace any earlier entry for this map id.
            List<EMapChannelPoint> points = list(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetChannels(EXPRESS_MAP_GETBITCHANNELS, param)).data);
            mChannelPointsMap.put(mapId, points);
            return points;
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public GratingMap getParentMap(GratingMap gratingMap) {
        synchronized (lock_grating) {
            // Linear scan for the cached map whose id equals this map's parent id; returns null
            // when the parent is not cached.
            for (GratingMap map : mGratingMaps) {
                if (TextUtils.equals(map.getId(), gratingMap.getPid())) {
                    return map;
                }
            }
        }
        return null;
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean deleteCache, int unitType) {
        // The server is asked only when deleteCache is true. The cache is cleared and refilled in
        // one locked block, so readers never see it half filled, and a failed request leaves the
        // old cache in place. Either way, the result is the base maps of the cache.
        if (deleteCache) {
            try {
                List<GratingMap> maps = list(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetBitMapInfos(EXPRESS_MAP_GETBITMAPINFOS, new HashMap<String, Object>())).data);
                synchronized (lock_grating) {
                    mGratingMaps.clear();
                    mGratingMaps.addAll(maps);
                }
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }
        return filterBaseGratingMaps(unitType);
    }

    /**
     * The base maps of the cache: those that have no parent.
     */
    protected List<GratingMap> filterBaseGratingMaps(int unitType) {
        List<GratingMap> maps = new ArrayList<>();
        synchronized (lock_grating) {
            for (GratingMap gratingMap : mGratingMaps) {
                // A parent id that is null, empty or "0" marks a base map: given parent ids null,
                // "0" and "7", the first two maps are kept.
                if (TextUtils.isEmpty(gratingMap.getPid()) || "0".equals(gratingMap.getPid())) {
                    maps.add(gratingMap);
                }
            }
        }
        return maps;
    }

    @Override
    public List<GratingMap> queryGratingChildMaps(GratingMap baseGratingMap, int unitType) {
        List<GratingMap> maps = new ArrayList<>();
        synchronized (lock_grating) {
            for (GratingMap gratingMap : mGratingMaps) {
                // Direct children only: maps whose parent id equals the base map's id.
                // Grandchildren are not included.
                if (TextUtils.equals(gratingMap.getPid(), baseGratingMap.getId())) {
                    maps.add(gratingMap);
                }
            }
        }
        // The list is also stored on the passed map, outside the lock.
        baseGratingMap.setChilds(maps);
        return maps;
    }

    /**
     * Puts into the cache those child maps it does not hold yet.
     */
    protected void checkAndAddGratingExist(GratingMap baseGratingMap, List<GratingMap> gratingMaps) {
        synchronized (lock_grating) {
            // Each child is compared by id against the cache, which includes children already
            // added in this loop, so a list holding two maps with one id adds only the first.
            for (GratingMap child : gratingMaps) {
                boolean exist = false;
                for (GratingMap map : mGratingMaps) {
                    if (TextUtils.equals(map.getId(), child.getId())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    mGratingMaps.add(child);
                }
            }
        }
    }

    @Override
    public List<GratingMap> getGratingChildMaps(String parentId) {
        // When no cached map has this id, a new map holding only the id is used. Children are
        // still found, but setChilds then lands on that new map and not on any cached one.
        GratingMap parent = new GratingMap();
        parent.setId(parentId);
        synchronized (lock_grating) {
            for (GratingMap map : mGratingMaps) {
                if (TextUtils.equals(map.getId(), parentId)) {
                    parent = map;
                    break;
                }
            }
        }
        return queryGratingChildMaps(parent, 0);
    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        // Returns the live map, not a copy, so the caller's changes show up in the cache.
        return mChannelPointsMap;
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map) {
        mChannelPointsMap = map;
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity entity) throws BusinessException {
        // The entity's region bounds, zoom and cluster flag go as parameters; a reply without data
        // gives an empty list.
        return list(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetPoints(EXPRESS_MAP_GETALLGISCHANNELS, region(entity))).data);
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String strChannelIds, boolean bNeedCamera) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        // The channel ids go as one string, next to the needCamera flag.
        param.put("channelId", strChannelIds);
        param.put("needCamera", bNeedCamera);
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetGisChannel(EXPRESS_MAP_GETGISCHANNEL, param)).data;
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String clusterId) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("clusterId", clusterId);
        // Only the cluster id is sent, on the all-GIS-channels path.
        return list(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetChannels(EXPRESS_MAP_GETALLGISCHANNELS, param)).data);
    }

    @Override
    public int queryChannelCounts(EMapQueryEntity entity) throws BusinessException {
        Integer count = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressMapGetAllChannelsCount(EXPRESS_MAP_GETALLCHANNELSCOUNT, region(entity))).data;
        // A reply without a count gives 0.
        return count == null ? 0 : count;
    }

    /**
     * The points of a region as the map shows them. The channel points carry no cluster data, so
     * every point is shown on its own whatever the zoom.
     */
    protected List<EMapPoint> calculatePoints(List<EMapChannelPoint> points, int zoom, boolean isCluster) {
        // Copies the points into a new list of EMapPoint, so the result does not share the
        // caller's list.
        return new ArrayList<EMapPoint>(points);
    }

    /**
     * Builds the region parameters shared by queryRegionsPoints and queryChannelCounts from the
     * entity's bounds, zoom and cluster flag.
     */
    private static Map<String, Object> region(EMapQueryEntity entity) {
        Map<String, Object> param = new HashMap<>();
        param.put("minMapX", entity.minMapX);
        param.put("maxMapX", entity.maxMapX);
        param.put("minMapY", entity.minMapY);
        param.put("maxMapY", entity.maxMapY);
        param.put("zoom", entity.zoom);
        param.put("isCluster", entity.isCluster);
        return param;
    }

    /**
     * Returns the given list itself when it is not null, and a new empty list otherwise.
     */
    private static <T> List<T> list(List<T> data) {
        return data == null ? new ArrayList<T>() : data;
    }
}
