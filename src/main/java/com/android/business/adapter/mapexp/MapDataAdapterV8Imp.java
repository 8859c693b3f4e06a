/*
 * Adapts a map server's REST API to the inherited map adapter. The constructor replaces the
 * inherited path fields. Each query builds a URL, calls the mobile API from DataAdapterImpl and
 * unwraps the reply with ResponseHelper. It then filters the results and converts them into
 * EMapChannelPoint or GratingMap objects. Raster maps are cached in the inherited mGratingMaps
 * list under lock_grating: queryGratingMaps with deleteCache true rebuilds that cache, and
 * filterBaseGratingMaps reads it, so cached reads return nothing until a refresh has run. Region
 * points are passed to the inherited calculatePoints for zoom-based clustering.
 */
package com.android.business.adapter.mapexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetMapResourceCountResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetMapResourcesResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetResourceDetailResp;
import com.talberel.autonet.dataadapterexpress.bean.V8EMAPMapGetBitChannelsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8EMAPRasterGetRasterMapsResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import network.ResponseHelper;

public class MapDataAdapterV8Imp extends MapDataAdapterImp {

    /**
     * The %s templates are later filled with a map id through String.format; the all-channels list
     * and raster-channel list use the same template.
     */
    public MapDataAdapterV8Imp() {
        super();
        EXPRESS_MAP_GETALLGISCHANNELS = "/brms/api/v1.1/map/%s/resource/list";
        //获取所有光栅地图
        EXPRESS_MAP_GETBITMAPINFOS = "/emap/api/v1.1/map/raster/list";
        //获取区域下全部资源列表
        EXPRESS_MAP_GETBITCHANNELS = "/brms/api/v1.1/map/%s/resource/list";
        //获取地图资源详情
        EXPRESS_MAP_GETGISCHANNEL = "/brms/api/v1.1/map/resource/%s";
        // Unlike the list templates, the count path has map id 0 built in, so it is used without
        // formatting.
        EXPRESS_MAP_GETALLCHANNELSCOUNT = "/brms/api/v1.1/map/0/resource/count";
    }

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call.
     */
    private static class Instance {
        static MapDataAdapterV8Imp instance = new MapDataAdapterV8Imp();
    }

    public static MapDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Selects cached maps whose pid is empty or equals a pid chosen from unitType: 1 gives "0", 2
     * gives "-1", and any other value gives "", so only empty-pid maps match. For example, with
     * unitType 2 the maps with pid "-1" or "" are kept and pid "0" is dropped. The returned list
     * is new, but its GratingMap objects are the cached ones.
     */
    @Override
    protected List<GratingMap> filterBaseGratingMaps(int unitType) {
        List<GratingMap> maps = new ArrayList<>();
        String pid = "";
        if (unitType == 1) {
            pid = "0";
        } else if (unitType == 2) {
            pid = "-1";
        }
        // Holding the lock keeps this read from interleaving with the clear-and-refill in
        // queryGratingMaps.
        synchronized (lock_grating) {
            for (GratingMap gratingMap : mGratingMaps) {
                if (TextUtils.isEmpty(gratingMap.getPid()) || TextUtils.equals(gratingMap.getPid(), pid)) {
                    maps.add(gratingMap);
                }
            }

        }
        return maps;
    }

    /**
     * Asks the server how many resources fall inside the entity's bounding box. The bounds are
     * sent as strings in the order minX, maxX, minY, maxY.
     */
    @Override
    public int queryChannelCounts(EMapQueryEntity entity) throws BusinessException {
        try {
            V8BRMSMapGetMapResourceCountResp resp = ResponseHelper.unwrap(
                    DataAdapterImpl.getInstance().getiMobileApi().v8BRMSMapGetMapResourceCount(
                            EXPRESS_MAP_GETALLCHANNELSCOUNT, String.valueOf(entity.minMapX),
                            String.valueOf(entity.maxMapX), String.valueOf(entity.minMapY),
                            String.valueOf(entity.maxMapY)
                    )
            );
            if (resp != null && !TextUtils.isEmpty(resp.data.resourceCount)) {

                return Integer.parseInt(resp.data.resourceCount);
            }
        } catch (Exception e) {
            // Any failure in the request, unwrapping or integer parsing ends up here and yields 1,
            // instead of propagating the declared BusinessException.
            return 1;
        }
        // Reached when the response or its count text is empty.
        return 0;
    }


    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity entity) throws BusinessException {
        // The region query always uses map id "0".
        String url = String.format(EXPRESS_MAP_GETALLGISCHANNELS, "0");

        V8BRMSMapGetMapResourcesResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8BRMSMapGetMapResources(
                url, String.valueOf(entity.minMapX), String.valueOf(entity.maxMapX), String.valueOf(entity.minMapY), String.valueOf(entity.maxMapY)));
        if (resp == null || resp.data == null || resp.data.results == null) {
            // A reply without results gives null rather than an empty list.
            return null;
        }
        List<EMapChannelPoint> points = new ArrayList<>();

        //v8过滤掉没有cameraType的点
        Iterator<V8BRMSMapGetMapResourcesResp.DataBean.ResultsBean> iterator = resp.data.results.iterator();
        // Removes the entries in place from the response list, so the conversion loop below sees
        // only points that have a camera type.
        while (iterator.hasNext()) {
            V8BRMSMapGetMapResourcesResp.DataBean.ResultsBean resultsBean = iterator.next();
            if (TextUtils.isEmpty(resultsBean.cameraType)) {
                iterator.remove();
            }
        }
        for (V8BRMSMapGetMapResourcesResp.DataBean.ResultsBean result : resp.data.results) {
            EMapChannelPoint point = new EMapChannelPoint();
            point.setChannelId(result.channelId);
            // There is no try block here, so a coordinate that fails to parse makes the exception
            // propagate out of this method; queryGratingChildMaps skips such entries instead.
            point.setGPSX(Double.parseDouble(result.gpsX));
            point.setGPSY(Double.parseDouble(result.gpsY));
            point.setDeviceCode(result.deviceCode);
            // Only the status text "1" counts as online; any other value, including null, is
            // offline.
            point.setOnline(TextUtils.equals(result.status, "1"));
            point.setAssetCode(result.deviceCode);
            point.setDeviceType(result.cameraType);
            point.setName(result.channelName);
            points.add(point);
        }
        // The inherited calculatePoints applies the zoom level and the cluster flag to the
        // converted points.
        return calculatePoints(points, entity.zoom, entity.isCluster);
    }

    /**
     * strChannelIds is put into the detail URL and stored as the point's channel id, so it is
     * treated as one id.
     */
    @Override
    public EMapChannelPoint queryEMapChannel(String strChannelIds, boolean bNeedCamera) throws BusinessException {
        String url = String.format(EXPRESS_MAP_GETGISCHANNEL, strChannelIds);
        V8BRMSMapGetResourceDetailResp
                resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8BRMSMapGetResourceDetail(url));
        if (resp == null || resp.data == null)
            return null;

        // If no camera is needed, a channel with no gpsX, no gpsY and no map id is rejected.
        if (!bNeedCamera && TextUtils.isEmpty(resp.data.gpsX) && TextUtils.isEmpty(resp.data.gpsY) && TextUtils.isEmpty(resp.data.mapId)) {
            return null;
        }
        // This check runs whatever bNeedCamera is, so a channel without a camera type is never
        // returned.
        if (TextUtils.isEmpty(resp.data.cameraType)) {
            return null;
        }
        EMapChannelPoint point = new EMapChannelPoint();
        point.setChannelId(strChannelIds);
        // Each coordinate is set only when present, so a point may carry just one of them.
        if (!TextUtils.isEmpty(resp.data.gpsX)) {
            point.setGPSX(Double.parseDouble(resp.data.gpsX));
        }
        if (!TextUtils.isEmpty(resp.data.gpsY)) {
            point.setGPSY(Double.parseDouble(resp.data.gpsY));
        }
        point.setDeviceCode(resp.data.deviceCode);
        point.setOnline(TextUtils.equals(resp.data.status, "1"));//在线状态
        point.setAssetCode(resp.data.deviceCode);

        point.setAssetCompany(resp.data.manufacturerName);//资产公司
        point.setDeviceType(resp.data.deviceType);
        point.setName(resp.data.channelName);//通道名称

        // Overwrites the deviceType set above, so the stored device type is the camera type.
        point.setDeviceType(resp.data.cameraType);

        point.setOrgCode(resp.data.orgCode);//所属组织

        //区域id
        point.setMapId(String.valueOf(resp.data.mapId));

        return point;

    }

    /**
     * The list endpoint can return channels from other maps. Only entries whose mapId equals the
     * requested one and whose unitType is a video input or door channel are kept.
     */
    @Override
    public List<EMapChannelPoint> queryGratingChannels(String mapId) {
        List<EMapChannelPoint> eMapChannelPoints = new ArrayList<>();
        try {
            String url = String.format(EXPRESS_MAP_GETBITCHANNELS, mapId);
            V8EMAPMapGetBitChannelsResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8EMAPMapGetBitChannels(url));
            if (resp == null || resp.data == null || resp.data.results == null) {
                return eMapChannelPoints;
            }
            //过滤掉其他区域的通道以及非视频、非门禁通道
            Iterator<V8EMAPMapGetBitChannelsResp.DataBean.ResultsBean> iterator = resp.data.results.iterator();
            while (iterator.hasNext()) {
                V8EMAPMapGetBitChannelsResp.DataBean.ResultsBean resultsBean = iterator.next();
                // The comparison is done on text, so an int mapId of 5 matches "5" but not "05".
                if (!TextUtils.equals("" + resultsBean.mapId, mapId)) {
                    iterator.remove();
                } else if (resultsBean.unitType != ChannelInfo.ChannelCategory.videoInputChannel.getValue() && resultsBean.unitType != ChannelInfo.ChannelCategory.doorChannel.getValue()) {
                    iterator.remove();
                }
            }

            for (V8EMAPMapGetBitChannelsResp.DataBean.ResultsBean channel : resp.data.results) {
                EMapChannelPoint point = new EMapChannelPoint();

                point.setChannelId(channel.channelId);
                // Here the coordinates are already numeric, so no parsing can fail.
                point.setGPSX(channel.gpsX);
                point.setGPSY(channel.gpsY);
                point.setDeviceCode(channel.deviceCode);
                // Numeric status 1 means online.
                point.setOnline(channel.status == 1);//在线状态
                point.setAssetCode(channel.deviceCode);

                point.setDeviceType(channel.cameraType);//类型
                point.setName(channel.channelName);

                point.setMapId(String.valueOf(channel.mapId));
                point.setUnitType(channel.unitType + "");
                eMapChannelPoints.add(point);
            }
        } catch (BusinessException e) {
            // Failures are only logged. Since conversion starts only after a successful unwrap,
            // the caller gets an empty list.
            e.printStackTrace();
        }
        return eMapChannelPoints;
    }

    /**
     * Requests the raster maps whose parent is the given base map, replaces the base map's
     * children with them, and returns the same list.
     */
    @Override
    public List<GratingMap> queryGratingChildMaps(GratingMap baseGratingMap, int unitType) {
        List<GratingMap> gratingMaps = new ArrayList<>();
        try {
            V8EMAPRasterGetRasterMapsResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8EMAPRasterGetRasterMaps(
                    EXPRESS_MAP_GETBITMAPINFOS, baseGratingMap.getId(), "0"
            ));
            if (resp == null || resp.data.results == null) {
                return gratingMaps;
            }

            for (V8EMAPRasterGetRasterMapsResp.DataBean.ResultsBean result : resp.data.results) {
                GratingMap gratingMap = new GratingMap();
                try {

                    gratingMap.setGPSX(Double.parseDouble(result.gpsX));
                    gratingMap.setGPSY(Double.parseDouble(result.gpsY));
                } catch (Exception e) {
                    // An entry whose coordinates fail to parse is skipped rather than added
                    // without a position.
                    continue;
                }
                gratingMap.setId(result.id + "");
                gratingMap.setName(result.name);
                gratingMap.setPath(result.path);
                gratingMap.setSmallCover(result.thumbnail);
                gratingMap.setPid("" + result.pId);

                gratingMaps.add(gratingMap);
            }

            // The base map's children are replaced by this new list before the inherited check
            // below runs.
            baseGratingMap.setChilds(gratingMaps);

            // Receives both the base map and the new children, after the base already holds them.
            checkAndAddGratingExist(baseGratingMap, gratingMaps);

        } catch (BusinessException e) {
            e.printStackTrace();
        }
        return gratingMaps;
    }

    /**
     * With deleteCache false the cache is served without a network call; with true, every raster
     * map is fetched (empty parent id) and the cache is rebuilt.
     */
    @Override
    public List<GratingMap> queryGratingMaps(boolean deleteCache, int unitType) {
        if (!deleteCache) {
            return filterBaseGratingMaps(unitType);
        }
        List<GratingMap> gratingMaps = new ArrayList<>();
        try {

            V8EMAPRasterGetRasterMapsResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8EMAPRasterGetRasterMaps(
                    EXPRESS_MAP_GETBITMAPINFOS, "", "0"
            ));

            if (resp == null || resp.data.results == null) {
                return gratingMaps;
            }
            synchronized (lock_grating) {
                // The cache is cleared only after a reply arrives, so a failed request leaves the
                // old cache in place. An empty result leaves the cache empty.
                mGratingMaps.clear();
                for (V8EMAPRasterGetRasterMapsResp.DataBean.ResultsBean result : resp.data.results) {
                    GratingMap gratingMap = new GratingMap();
                    try {
                        gratingMap.setGPSX(Double.parseDouble(result.gpsX));
                        gratingMap.setGPSY(Double.parseDouble(result.gpsY));
                    } catch (Exception e) {
                        continue;
                    }
                    gratingMap.setId(result.id + "");
                    gratingMap.setName(result.name);
                    gratingMap.setPath(result.path);
                    gratingMap.setSmallCover(result.thumbnail);
                    gratingMap.setPid("" + result.pId);

                    //把从属关系也设置下
                    for (GratingMap map : mGratingMaps) {
                        if (TextUtils.equals(map.getId(), gratingMap.getPid())) {
                            map.getChilds().add(gratingMap);
                            break;
                        }
                    }
                    mGratingMaps.add(gratingMap);

                    // Recomputed after each added map, so the final value reflects the whole
                    // cache. If every entry is skipped, the empty list from above is returned.
                    gratingMaps = filterBaseGratingMaps(unitType);
                }
            }

        } catch (BusinessException e) {
            // The request failed before the cache was touched, so the old cache remains and an
            // empty list is returned.
            e.printStackTrace();
        }
        return gratingMaps;
    }


}
