/*
 * Declares paged searches over video-analysis captures of non-motor vehicles, motor vehicles and
 * human bodies. Each search takes a page position, a page size and a criteria object, and returns
 * a list of capture records. Failures surface as BusinessException.
 */
package com.android.business.adapter.vaexp;

import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 视频分析检索接口：非机动车、机动车、人体
 */
public interface VdoAnlysDataAdapterInterface {
    List<VANonVehicleInfo> searchNonVehicleCaptureList(int pageNo, int pageSize, NonVehicleSearchInfo searchInfo) throws BusinessException;

    List<VAVehicleInfo> searchVehicleCaptureList(int currentPage, int pageSize, VehicleSearchInfo vehicleSearchInfo) throws BusinessException;

    /**
     * Unlike the other two searches, this one also takes splitId and splitTime next to the page
     * values.
     */
    List<VAHumanInfo> searchVAHumanCaptureList(int currentPage, int pageSize, String splitId, String splitTime, HumanSearchInfo humanSearchInfo) throws BusinessException;
}
