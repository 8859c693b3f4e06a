/*
 * Fetches archive data (people, vehicles, capture and access history, and case-library cases) from
 * REST endpoints through the shared IMobileApi, and converts each response into the app's entity
 * classes. Most methods follow the same path: build a request path and parameters, run the call
 * through ResponseHelper.execute, accept the body only when code is 1000 and the needed data is
 * present, map each record field by field, and otherwise throw BusinessException carrying the
 * response code. The vehicle capture list is the exception: it delegates to the video-analysis
 * adapter and returns an empty list instead of throwing. The class keeps no state beyond its
 * singleton instance.
 */
package com.android.business.adapter.archives;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterV8Impl;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.archives.ArchivesCaptureInfo;
import com.android.business.entity.archives.ArchivesPerson;
import com.android.business.entity.archives.ArchivesPersonDetail;
import com.android.business.entity.archives.ArchivesVehicle;
import com.android.business.entity.archives.CaseLib;
import com.android.business.entity.archives.CaseLibDetail;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.talberel.autonet.dataadapterexpress.IMobileApi;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetCaseResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetCaseTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetPageCasesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSPersonGetCaptureParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSPersonGetCaptureResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSVehicleGetPageVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAccessRecordGetPageAccessRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAccessRecordGetPageAccessRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetPagePersonsResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetPersonResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

public class ArchivesDataAdapterImpl implements ArchivesDataAdapterInterface {
    /**
     * Holder class. The instance is created when Instance is first initialised, which happens on
     * the first getInstance call. JVM class initialisation makes that creation happen once, even
     * with concurrent callers.
     */
    static class Instance {
        static ArchivesDataAdapterImpl instance = new ArchivesDataAdapterImpl();
    }

    public static ArchivesDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Looks the API up from the DataAdapterImpl singleton on every call instead of caching it, so
     * each request uses whatever instance that adapter holds at that moment.
     */
    private IMobileApi getiMobileApi() {
        return DataAdapterImpl.getInstance().getiMobileApi();
    }

    @Override
    public ArchivesPersonDetail getArchivesPersonDetail(String personId) throws BusinessException {
        // The person id is appended to the path as-is, with no encoding.
        String detail = "/obms/api/v1.1/acs/person/" + personId;
        OBMSPersonGetPersonResp rsp = ResponseHelper.execute(getiMobileApi().oBMSPersonGetPerson(detail));
        OBMSPersonGetPersonResp.DataBean data = rsp.data;
        // Code 1000 is the only accepted success. A 1000 response with null data still falls
        // through to the exception below, which then carries 1000 as its code.
        if (rsp.code == 1000 && data != null) {
            ArchivesPersonDetail person = new ArchivesPersonDetail();
            // Only the first face picture becomes the avatar. With no pictures, the avatar is left
            // unset.
            List<String> facePictures = data.baseInfo.facePictures;
            if (facePictures != null && !facePictures.isEmpty()) {
                person.setAvatarUrl(data.baseInfo.facePictures.get(0));
            }
            person.setName(data.baseInfo.firstName);
            person.setGender(data.baseInfo.gender);
            person.setId(data.baseInfo.personId);
            person.setGroup(data.baseInfo.orgName);
            person.setTel(data.baseInfo.tel);
            person.setEmail(data.baseInfo.email);
            // Identity number and address come from extensionInfo; the other fields come from
            // baseInfo.
            person.setIdentity(data.extensionInfo.idNo);
            person.setAddress(data.extensionInfo.address);

            // Authentication and entrance info are optional. When either is absent or has an empty
            // list, the card or plate number stays unset.
            OBMSPersonGetPersonResp.AuthenticationInfoBean authenticationInfo = data.authenticationInfo;
            if (authenticationInfo != null) {
                List<OBMSPersonGetPersonResp.AuthenticationInfoBean.CardsBean> cards = authenticationInfo.cards;
                if (cards != null && !cards.isEmpty()) {
                    // Card numbers are joined with "; " and the trailing separator is cut at the
                    // last semicolon. For example, cards "A1" and "B2" build "A1; B2; " and yield
                    // "A1; B2".
                    StringBuilder cardNo = new StringBuilder();
                    for (OBMSPersonGetPersonResp.AuthenticationInfoBean.CardsBean cardsBean : data.authenticationInfo.cards) {
                        cardNo.append(cardsBean.cardNo).append("; ");
                    }
                    person.setCardNo(cardNo.substring(0, cardNo.lastIndexOf(";")));
                }
            }

            OBMSPersonGetPersonResp.EntranceInfoBean entranceInfo = data.entranceInfo;
            if (entranceInfo != null) {
                List<OBMSPersonGetPersonResp.EntranceInfoBean.VehiclesBean> vehicles = entranceInfo.vehicles;
                if (vehicles != null && !vehicles.isEmpty()) {
                    // Plate numbers use the same join-and-trim as card numbers; a single plate
                    // "X1" builds "X1; " and yields "X1".
                    StringBuilder plateNo = new StringBuilder();
                    for (OBMSPersonGetPersonResp.EntranceInfoBean.VehiclesBean vehiclesBean : data.entranceInfo.vehicles) {
                        plateNo.append(vehiclesBean.plateNo).append("; ");
                    }
                    person.setPlateNo(plateNo.substring(0, plateNo.lastIndexOf(";")));
                }
            }
            return person;
        }
        throw new BusinessException(rsp.code);
    }

    @Override
    public List<ArchivesPerson> getArchivesPersonList(String keyword, String personName, String phone, String groupName, String groupId) throws BusinessException {
        // The API method takes plain positional strings, so each literal here fills a fixed slot,
        // and reordering arguments silently changes which filter a value lands in. Only keyword,
        // groupId, personName, groupName and phone come from the caller.
        OBMSPersonGetPagePersonsResp respParams = ResponseHelper.execute(getiMobileApi().oBMSPersonGetPagePersons("/obms/api/v1.1/acs/person/page", keyword, "100", "001", groupId, "1", "", personName, groupName, phone));
        // A success response without pageData is treated as a failure and throws, while an empty
        // pageData gives an empty list.
        if (respParams.code == 1000 && respParams.data != null && respParams.data.pageData != null) {
            List<ArchivesPerson> list = new ArrayList<>();
            // Each row becomes an ArchivesPerson whose type holds the organisation name.
            for (OBMSPersonGetPagePersonsResp.DataBean.PageDataBean item : respParams.data.pageData) {
                ArchivesPerson person = new ArchivesPerson();
                person.setId(item.baseInfo.personId);
                person.setName(item.baseInfo.firstName);
                person.setType(item.baseInfo.orgName);
                person.setAvatarUrl(item.baseInfo.facePicture);
                list.add(person);
            }
            return list;
        }
        throw new BusinessException(respParams.code);
    }

    @Override
    public List<ArchivesVehicle> getArchivesVehicleList(String pageNum, String ownName, String ownPhone, String vehicleNum, String vehicleType, String vehicleColor) throws BusinessException {
        // Only pageNum and the five owner and vehicle filters vary. Every other slot is a literal
        // passed by position, so the argument order must match the API method exactly.
        IPMSVehicleGetPageVehiclesResp resp = ResponseHelper.execute(getiMobileApi().iPMSVehicleGetPageVehicles("/ipms/api/v1.1/vehicle/page", pageNum, "20", vehicleColor, "", ownPhone, ownName, vehicleType, vehicleNum, "", "", "0", "", "", "", "", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "0"));
        if (resp.code == 1000 && resp.data != null && resp.data.pageData != null) {
            List<ArchivesVehicle> list = new ArrayList<>();
            // Owner details are copied from each row's nested personInfo; the vehicle's own fields
            // are plate, colour, brand and remark.
            for (IPMSVehicleGetPageVehiclesResp.DataBean.PageDataBean item : resp.data.pageData) {
                ArchivesVehicle vehicleInfo = new ArchivesVehicle();
                vehicleInfo.setOwnerName(item.personInfo.personName);
                vehicleInfo.setOwnerPersonId(item.personInfo.personId);
                vehicleInfo.setOwnerTel(item.personInfo.tel);
                vehicleInfo.setOwnerGroup(item.personInfo.orgName);
                vehicleInfo.setOwnerEmail(item.personInfo.email);
                vehicleInfo.setPlateNo(item.plateNo);
                vehicleInfo.setVehicleColor(item.vehicleColor);
                vehicleInfo.setVehicleBrand(item.vehicleBrand);
                vehicleInfo.setRemark(item.remark);
                list.add(vehicleInfo);
            }
            return list;
        }

        throw new BusinessException(resp.code);
    }

    @Override
    public List<ArchivesCaptureInfo> getPersonCaptureList(String pageNum, String personId, String startTime, String endTime, String splitId, String splitTime) throws BusinessException {
        // Page size is fixed at 21, and the same page number goes into both page and currentPage.
        BRMSPersonGetCaptureParam param = new BRMSPersonGetCaptureParam();
        param.page = pageNum;
        param.currentPage = pageNum;
        param.pageSize = "21";
        param.personId = personId;
        param.beginTime = startTime;
        param.endTime = endTime;
        // splitId and splitTime are forwarded unchanged from the caller.
        param.splitId = splitId;
        param.splitTime = splitTime;
        BRMSPersonGetCaptureResp resp = ResponseHelper.execute(getiMobileApi().bRMSPersonGetCapture("/brms/api/v1.1/face/recognition/record/search-by-feature/page", param));
        if (resp.code == 1000 && resp.data != null && resp.data.pageData != null) {
            List<ArchivesCaptureInfo> list = new ArrayList<>();
            // A capture's display name is the channel it was taken on, not the person.
            for (BRMSPersonGetCaptureResp.DataBean.PageDataBean item : resp.data.pageData) {
                ArchivesCaptureInfo captureInfo = new ArchivesCaptureInfo();
                captureInfo.setId(item.id);
                captureInfo.setImgUrl(item.faceImageUrl);
                captureInfo.setName(item.channelName);
                captureInfo.setTime(item.captureTime);
                list.add(captureInfo);
            }
            return list;
        }
        throw new BusinessException(resp.code);
    }

    @Override
    public List<ArchivesCaptureInfo> getVehicleCaptureList(int pageNum, VehicleSearchInfo searchInfo) throws BusinessException {
        // Delegates the search to the video-analysis adapter, passing 21 next to the page number,
        // the same figure used as pageSize for person captures.
        List<VAVehicleInfo> vehicleInfos = VdoAnlysDataAdapterV8Impl.getInstance().searchVehicleCaptureList(pageNum, 21, searchInfo);
        List<ArchivesCaptureInfo> list = new ArrayList<>();
        // A null result yields an empty list rather than an exception; both branches return the
        // same list.
        if (vehicleInfos != null) {
            for (VAVehicleInfo item : vehicleInfos) {
                ArchivesCaptureInfo captureInfo = new ArchivesCaptureInfo();
                captureInfo.setId(item.id);
                captureInfo.setImgUrl(item.pictureUrl);
                captureInfo.setName(item.channelName);
                // captureTime is turned into text by concatenating an empty string, so setTime
                // receives its string form.
                captureInfo.setTime(item.captureTime + "");
                list.add(captureInfo);
            }
            return list;
        }
        return list;
    }

    @Override
    public List<ArchivesCaptureInfo> getAccessCaptureList(String pageNum, String userId, String startTime, String endTime) throws BusinessException {
        OBMSAccessRecordGetPageAccessRecordsParam param = new OBMSAccessRecordGetPageAccessRecordsParam();
        // The caller's userId is sent as personId, and page size is fixed at 20.
        param.page = pageNum;
        param.startTime = startTime;
        param.endTime = endTime;
        param.personId = userId;
        param.pageSize = "20";
        OBMSAccessRecordGetPageAccessRecordsResp resp = ResponseHelper.execute(getiMobileApi().oBMSAccessRecordGetPageAccessRecords("/obms/api/v1.1/acs/access/record/fetch/page", param));
        if (resp.code == 1000 && resp.data != null && resp.data.pageData != null) {
            List<ArchivesCaptureInfo> list = new ArrayList<>();
            // Access records use the alarm time as the capture time and the capture image as the
            // picture.
            for (OBMSAccessRecordGetPageAccessRecordsResp.DataBean.PageDataBean item : resp.data.pageData) {
                ArchivesCaptureInfo captureInfo = new ArchivesCaptureInfo();
                captureInfo.setId(item.id);
                captureInfo.setImgUrl(item.captureImageUrl);
                captureInfo.setName(item.channelName);
                captureInfo.setTime(item.alarmTime);
                list.add(captureInfo);
            }
            return list;
        }
        throw new BusinessException(resp.code);
    }

    @Override
    public List<CaseLib> getCaseLibList(String pageNum, String caseName, String startTime, String endTime) throws BusinessException {
        // The list is created before the call but returned only on success; a failure throws
        // instead of returning it empty.
        List<CaseLib> list = new ArrayList<>();
        // The literal "20" and the two empty strings fill fixed positional slots; only the page,
        // case name and time range vary.
        BRMSCaseLibraryGetPageCasesResp resp = ResponseHelper.execute(getiMobileApi().bRMSCaseLibraryGetPageCases("/brms/api/v1.1/case-library/case/page", pageNum, "20", "", "", caseName, startTime, endTime));
        if (resp.code == 1000 && resp.data != null && resp.data.pageData != null) {
            for (BRMSCaseLibraryGetPageCasesResp.DataBean.PageDataBean pageDataBean : resp.data.pageData) {
                CaseLib caseLib = new CaseLib();
                caseLib.setId(pageDataBean.id);
                caseLib.setName(pageDataBean.caseName);
                caseLib.setType(pageDataBean.caseTypeName);
                caseLib.setState(pageDataBean.status);
                caseLib.setCaseStartTime(pageDataBean.startTime);
                caseLib.setCaseEndTime(pageDataBean.endTime);
                list.add(caseLib);
            }
            return list;
        }
        throw new BusinessException(resp.code);
    }

    @Override
    public CaseLibDetail getCaseLibDetail(String caseId) throws BusinessException {
        CaseLibDetail caseLibDetail = new CaseLibDetail();
        // The case id is formatted into the path without encoding.
        BRMSCaseLibraryGetCaseResp resp = ResponseHelper.execute(getiMobileApi().bRMSCaseLibraryGetCase(String.format("/brms/api/v1.1/case-library/case/%s", caseId)));
        // The detail object is created up front but returned only when the code is 1000 and data
        // is present.
        if (resp.code == 1000 && resp.data != null) {
            caseLibDetail.setCaseName(resp.data.caseName);
            caseLibDetail.setCaseNo(resp.data.caseNo);
            caseLibDetail.setCaseTypeId(resp.data.caseTypeId);
            caseLibDetail.setCaseState(resp.data.status);
            caseLibDetail.setStartTime(resp.data.startTime);
            caseLibDetail.setEndTime(resp.data.endTime);
            caseLibDetail.setLocation(resp.data.location);
            caseLibDetail.setRemark(resp.data.remark);

            // Each record category below becomes a list in caseLibRecords under its own string
            // key. A key is added only when that category has at least one record, so callers must
            // treat a missing key as no records. None of these entries set an id.
            List<BRMSCaseLibraryGetCaseResp.DataBean.FaceRecordsBean> faceRecords = resp.data.faceRecords;
            if (faceRecords != null && !faceRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                // Every category maps channel name, a picture URL and recordTime, and only the
                // picture field differs by type: faceImageUrl here, pictureUrl for human,
                // capturePicture for vehicle, captureImageUrl for access and vehicleImageUrl for
                // non-vehicle records.
                for (BRMSCaseLibraryGetCaseResp.DataBean.FaceRecordsBean recordsBean : resp.data.faceRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setImgUrl(recordsBean.faceImageUrl);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("FACE_TAG", captureRecord);
            }

            List<BRMSCaseLibraryGetCaseResp.DataBean.HumanRecordsBean> humanRecords = resp.data.humanRecords;
            if (humanRecords != null && !humanRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.HumanRecordsBean recordsBean : resp.data.humanRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setImgUrl(recordsBean.pictureUrl);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("HUMAN_TAG", captureRecord);
            }

            List<BRMSCaseLibraryGetCaseResp.DataBean.VehicleCaptureRecordsBean> vehicleCaptureRecords = resp.data.vehicleCaptureRecords;
            if (vehicleCaptureRecords != null && !vehicleCaptureRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.VehicleCaptureRecordsBean recordsBean : resp.data.vehicleCaptureRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setImgUrl(recordsBean.capturePicture);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("VEHICLE_TAG", captureRecord);
            }

            List<BRMSCaseLibraryGetCaseResp.DataBean.AccessRecordsBean> accessRecords = resp.data.accessRecords;
            if (accessRecords != null && !accessRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.AccessRecordsBean recordsBean : resp.data.accessRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setImgUrl(recordsBean.captureImageUrl);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("ACCESS_TAG", captureRecord);
            }

            List<BRMSCaseLibraryGetCaseResp.DataBean.NonVehicleRecordsBean> nonVehicleRecords = resp.data.nonVehicleRecords;
            if (nonVehicleRecords != null && !nonVehicleRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.NonVehicleRecordsBean recordsBean : resp.data.nonVehicleRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setImgUrl(recordsBean.vehicleImageUrl);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("NON_VEHICLE_TAG", captureRecord);
            }

            // POS records carry no picture, so only name and time are set.
            List<BRMSCaseLibraryGetCaseResp.DataBean.PosRecordsBean> posRecords = resp.data.posRecords;
            if (posRecords != null && !posRecords.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.PosRecordsBean recordsBean : resp.data.posRecords) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.channelName);
                    recordInfo.setTime(recordsBean.recordTime);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("POS_TAG", captureRecord);
            }

            // Attachments reuse ArchivesCaptureInfo with the file name as name and the file URL as
            // the image URL; they have no time.
            List<BRMSCaseLibraryGetCaseResp.DataBean.AttachmentsBean> attachments = resp.data.attachments;
            if (attachments != null && !attachments.isEmpty()) {
                List<ArchivesCaptureInfo> captureRecord = new ArrayList<>();
                for (BRMSCaseLibraryGetCaseResp.DataBean.AttachmentsBean recordsBean : resp.data.attachments) {
                    ArchivesCaptureInfo recordInfo = new ArchivesCaptureInfo();
                    recordInfo.setName(recordsBean.fileName);
                    recordInfo.setImgUrl(recordsBean.fileUrl);
                    captureRecord.add(recordInfo);
                }
                caseLibDetail.caseLibRecords.put("ATTACHMENTS_TAG", captureRecord);
            }

            return caseLibDetail;
        }
        throw new BusinessException(resp.code);

    }

    @Override
    public List<PltmDictionaryInfo> getCaseLibType() throws BusinessException {
        List<PltmDictionaryInfo> list = new ArrayList<>();
        BRMSCaseLibraryGetCaseTypesResp resp = ResponseHelper.execute(getiMobileApi().bRMSCaseLibraryGetCaseTypes("/brms/api/v1.1/case-library/case-type/list"));
        // The type list lives in results rather than pageData, and a missing list is treated as a
        // failure.
        if (resp.code == 1000 && resp.data != null && resp.data.results != null) {
            for (BRMSCaseLibraryGetCaseTypesResp.DataBean.ResultsBean resultsBean : resp.data.results) {
                PltmDictionaryInfo dictionary = new PltmDictionaryInfo();
                // caseTypeId arrives as text and is parsed to an int. A non-numeric id makes
                // Integer.parseInt throw NumberFormatException, which escapes as that exception
                // rather than as a BusinessException.
                dictionary.setCode(Integer.parseInt(resultsBean.caseTypeId));
                dictionary.setName(resultsBean.caseTypeName);
                list.add(dictionary);
            }
            return list;
        }
        throw new BusinessException(resp.code);
    }
}
