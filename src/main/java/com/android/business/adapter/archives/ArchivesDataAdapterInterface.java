/*
 * Declares the archive operations that ArchivesDataAdapterImpl serves: person and vehicle lookups,
 * three kinds of capture history, and case-library listing, detail and type dictionary. Each
 * method may throw BusinessException, which the shown implementation raises with the server's
 * response code when a request is not accepted.
 */
package com.android.business.adapter.archives;

import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.archives.ArchivesCaptureInfo;
import com.android.business.entity.archives.ArchivesPerson;
import com.android.business.entity.archives.ArchivesPersonDetail;
import com.android.business.entity.archives.ArchivesVehicle;
import com.android.business.entity.archives.CaseLib;
import com.android.business.entity.archives.CaseLibDetail;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface ArchivesDataAdapterInterface {
    /**
     * id is a person id placed directly into the request path.
     */
    ArchivesPersonDetail getArchivesPersonDetail(String id) throws BusinessException;
    List<ArchivesPerson> getArchivesPersonList(String pageNum, String keyword, String phone, String groupName, String groupId) throws BusinessException;
    List<ArchivesVehicle> getArchivesVehicleList(String pageNum, String ownName, String ownPhone, String vehicleNum, String vehicleType, String vehicleColor) throws BusinessException;

    List<ArchivesCaptureInfo> getPersonCaptureList(String pageNum, String personId, String startTime, String endTime, String splitId, String splitTime) throws BusinessException;
    /**
     * Unlike the other list methods, pageNum here is an int and the filters come as one
     * VehicleSearchInfo object.
     */
    List<ArchivesCaptureInfo> getVehicleCaptureList(int pageNum, VehicleSearchInfo searchInfo) throws BusinessException;
    List<ArchivesCaptureInfo> getAccessCaptureList(String pageNum, String userId, String startTime, String endTime) throws BusinessException;

    List<CaseLib> getCaseLibList(String pageNum, String caseName, String startTime, String endTime) throws BusinessException;
    /**
     * Returns one case with its record lists grouped by category key.
     */
    CaseLibDetail getCaseLibDetail(String id) throws BusinessException;
    List<PltmDictionaryInfo> getCaseLibType() throws BusinessException;
}
