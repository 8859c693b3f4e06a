/*
 * Pages through video-analysis capture records for non-vehicles, vehicles and humans. Each search
 * builds the same request map from page, page size and the search entity through query, then sends
 * it to its own path via the mobile API from DataAdapterImpl. It unwraps the reply through page,
 * which turns a missing reply into an empty list.
 */
package com.android.business.adapter.vaexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPageResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 视频分析检索，V8.03 以前的平台：the search conditions go as they are, the records come back
 * in the entities' own fields.
 */
public class VdoAnlysDataAdapterImpl implements VdoAnlysDataAdapterInterface {
    protected String EXPRESS_VIDEOANALYSE_GETHUMANS = "/admin/API/video-analyse/human/record/page";
    protected String EXPRESS_VIDEOANALYSE_GETNONVEHICLES = "/admin/API/video-analyse/non-vehicle/record/page";
    protected String EXPRESS_VIDEOANALYSE_GETVEHICLES = "/admin/API/video-analyse/vehicle/record/page";

    static class Instance {
        static VdoAnlysDataAdapterImpl instance = new VdoAnlysDataAdapterImpl();
    }

    public static VdoAnlysDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public List<VANonVehicleInfo> searchNonVehicleCaptureList(int pageNo, int pageSize, NonVehicleSearchInfo searchInfo) throws BusinessException {
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVideoAnalyseGetNonVehiclePage(
                EXPRESS_VIDEOANALYSE_GETNONVEHICLES, query(pageNo, pageSize, searchInfo))));
    }

    @Override
    public List<VAVehicleInfo> searchVehicleCaptureList(int currentPage, int pageSize, VehicleSearchInfo vehicleSearchInfo) throws BusinessException {
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVideoAnalyseGetVehicles(
                EXPRESS_VIDEOANALYSE_GETVEHICLES, query(currentPage, pageSize, vehicleSearchInfo))));
    }

    @Override
    public List<VAHumanInfo> searchVAHumanCaptureList(int currentPage, int pageSize, String splitId, String splitTime, HumanSearchInfo humanSearchInfo) throws BusinessException {
        // Human searches add splitId and splitTime to the shared request shape; the other two
        // searches send only page, pageSize and condition.
        Map<String, Object> param = query(currentPage, pageSize, humanSearchInfo);
        param.put("splitId", splitId);
        param.put("splitTime", splitTime);
        return page(ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVideoAnalyseGetHumans(EXPRESS_VIDEOANALYSE_GETHUMANS, param)));
    }

    /**
     * page and pageSize go in as Integer values, not text, and condition holds the search entity
     * object itself.
     */
    private static Map<String, Object> query(int page, int pageSize, Object searchInfo) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("condition", searchInfo);
        return param;
    }

    /**
     * Generic over the record type, so one method unwraps all three searches. A missing response,
     * data or page list gives a new empty list; otherwise the response's own list is returned, not
     * a copy.
     */
    private static <T> List<T> page(ExpressPageResp<T> resp) {
        if (resp == null || resp.data == null || resp.data.pageData == null) {
            return new ArrayList<>();
        }
        return resp.data.pageData;
    }
}
