/*
 * Wraps the face, person and report endpoints of the platform's obms and brms services. Each
 * public method builds a request bean, sends it through the mobile API held by DataAdapterImpl,
 * unwraps it with ResponseHelper and maps the response beans onto the app's entity types. Person
 * records go both ways: convertAddPersonParams and the FacePersonInfo overload of
 * convertPersonParams build add and update bodies from an entity, and the DataBean overload builds
 * an entity from a detail response. A capture search by picture takes two calls in order:
 * getSnapFacePersonByPictureSession starts it and returns a session, and
 * querySnapFacePersonsByPicture reads that session from RecordSearchInfo.session to page results
 * and to look up image addresses per device. Most methods raise BusinessException(10) when no
 * response arrives and raise the server's code when it is not 1000, while the two picture-search
 * calls on capture records return null instead.
 */
package com.android.business.adapter.faceexp;

import android.text.TextUtils;

import com.android.business.adapter.CommonUtils;
import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceReportData;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.PersonOrg;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import com.talberel.autonet.dataadapterexpress.bean.BRMFaceReportGenderBarResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMFaceReportGenderPieResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSFacePersonUnauthorizeParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSFacePersonUnauthorizeResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAddPersonParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAddPersonResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSGetPersonGroupResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSGetPersonSummaryPageResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetPersonResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetRepositoryPageResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSUpdatePersonParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSUpdatePersonResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFacePersonTypeGetPersonTypeResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetByFeatureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetByFeatureResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetByPictureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetByPictureResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetFaceImgUrlParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRecordGetFaceImgUrlResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRepositoryGetByFeatureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRepositoryGetByFeatureResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRepositoryGetByPictureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMFaceRepositoryGetByPictureResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSFaceStartSearchDetectionRecordsByPictureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSFaceStartSearchDetectionRecordsByPictureResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import network.ClientInfoProvider;
import network.ResponseHelper;

/**
 * The only state is the static singleton; the instance keeps no fields, so concurrent calls share
 * nothing here beyond the API object returned by DataAdapterImpl.
 */
public class FaceDataAdaperV8Impl implements FaceDataAdapterInterface {
    /**
     * Paths are relative to the service host. Templates holding %s are filled with String.format
     * before the call, and the filled values are inserted as they are, without URL encoding.
     */
    private static final String BRM_FACEPERSON_GETGROUP = "/obms/api/v1.1/acs/person-group/list";
    private static final String BRM_FACEREPOSITORY_GETREPOSITORYS = "/brms/api/v1.1/face/application/control/repository/page";
    private static final String BRM_FACEPERSON_GETPERSONS = "/obms/api/v1.1/acs/person/summary/page";
    /**
     * The %s takes the session returned by the start-search endpoint below, so this page endpoint
     * is usable only after that search has been started.
     */
    private static final String BRM_FACERECORD_GETBYPICTURE = "/brms/api/v1.1/face/detection/record/search-by-picture/%s/page";
    private static final String BRM_FACE_RECORD_GET_BY_PICTURE_START_SEARCH = "/brms/api/v1.1/face/detection/record/search-by-picture/start";
    private static final String BRM_FACERECORD_GETBYFEATURE = "/brms/api/v1.1/face/detection/record/search-by-feature/page";
    private static final String BRM_FACEREPOSITORY_GETBYPICTURE = "/brms/api/v1.1/face/repository/person/search-by-picture/page";
    private static final String BRM_FACEREPOSITORY_GETBYFEATURE = "/brms/api/v1.1/face/repository/person/search-by-feature/page";
    private static final String BRM_FACEPERSON_ADDPERSON = "/obms/api/v1.1/acs/person";
    private static final String BRM_FACEPERSON_REMOVEPERSON = "/brms/api/v1.1/face/face-comparison-group/person/unauthorize";
    private static final String BRM_FACE_FACE_IMG_URL = "/brms/api/v1.1/face/detection/record/device/picture/download";
    private static final String BRM_FACEPERSONTYPE_GETPERSONTYPE = "/brms/api/v1.1/face/person-type/list";
    /**
     * Update and detail use the same path template, each filled with the person id.
     */
    private static final String BRM_FACEPERSON_UPDATEPERSON = "/obms/api/v1.1/acs/person/%s";
    private static final String BRM_FACEPERSON_GETPERSON = "/obms/api/v1.1/acs/person/%s";
    /**
     * Eight placeholders, filled in this order: target, category, chart type, nowTime, time,
     * startTime, endTime, channelIds. The remaining query values (timezone offset, page size, page
     * number, type) are fixed in the string.
     */
    private static final String BRM_FACE_REPORT_URI = "/brms/api/v1.0/face/report/%s/%s/%s?nowTime=%s&displayTimezoneOffset=0&pageByTime=&pageById=&time=%s&pageSize=20&page=1&startTime=%s&endTime=%s&currentPageNo=1&type=0&channelIds=%s";

    /**
     * Sent unchanged as the order type and direction of every paged query that sets ordering; the
     * capture search by feature also reuses ORDER_DIRECTION for its separate direction field.
     */
    private static final String ORDER_TYPE = "2";
    private static final String ORDER_DIRECTION = "1";

    private static final String TAG = "FaceDataAdaperV8Impl";

    /**
     * volatile makes sure that a thread which sees a non-null reference also sees a fully
     * constructed instance, which the unlocked first check in getInstance depends on.
     */
    private static volatile FaceDataAdapterInterface mInstance;

    /**
     * Double-checked locking: the first test avoids taking the lock once the instance exists, and
     * the second test, made under the lock, stops two threads that both saw null from creating two
     * instances.
     */
    public static FaceDataAdapterInterface getInstance() {
        if (null == mInstance) {
            // The lock is the interface's class object rather than this class, so any other code
            // synchronizing on FaceDataAdapterInterface.class competes for the same lock.
            synchronized (FaceDataAdapterInterface.class) {
                if (null == mInstance) {
                    mInstance = new FaceDataAdaperV8Impl();
                }
            }
        }
        return mInstance;
    }

    // 多个地址以 | 分隔时，取包含当前服务地址的那一个
    private String splitPersonUrl(String url) {
        // Example: with "a.host1/x|b.host2/y" and a current host of "host2", the result is
        // "b.host2/y"; a string with no pipe is returned unchanged.
        if (url.contains("|")) {
            // String.split takes a regular expression, and a bare "|" is an empty alternation that
            // would split between every character, so the pipe must be escaped.
            String[] urls = url.split("\\|");
            String host = ClientInfoProvider.getInstance().getHost();
            for (String item : urls) {
                // The test is a substring match and the first piece that matches wins. If no piece
                // holds the host, the loop ends and the whole string, pipes included, is returned.
                if (item.contains(host)) {
                    return item;
                }
            }
        }
        return url;
    }

    /**
     * Sends the update body built from facePersonInfo to the path made from
     * facePersonInfo.personId, so personId must be set before calling.
     */
    @Override
    public String updateFacePerson(String repositoryId, String groupId, FacePersonInfo facePersonInfo) throws BusinessException {
        // Overload resolution chooses convertPersonParams(FacePersonInfo), which builds the
        // OBMSUpdatePersonParam, and not the DataBean overload, which builds an entity.
        OBMSUpdatePersonResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .oBMSUpdatePerson(String.format(BRM_FACEPERSON_UPDATEPERSON, facePersonInfo.personId), convertPersonParams(facePersonInfo)));


        if (resp == null) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        // The id returned is the caller's own personId; nothing is read from the response besides
        // its code.
        return facePersonInfo.personId;
    }

    /**
     * Turns a person detail response into an entity section by section (base, access,
     * authentication, entrance, extension, face comparison, resident). A missing section is
     * skipped, so its entity fields are not assigned. Inside a section every String goes through
     * checkParamsNull, so null and empty both become "", while lists are assigned as they come and
     * may stay null.
     */
    private FacePersonInfo convertPersonParams(OBMSPersonGetPersonResp.DataBean oBMSGetPersonResps){
        FacePersonInfo personInfo=new FacePersonInfo();

        if(oBMSGetPersonResps.baseInfo!=null){
            personInfo.email= checkParamsNull(oBMSGetPersonResps.baseInfo.email);
            personInfo.facePictures= oBMSGetPersonResps.baseInfo.facePictures;
            // appUsedFacePicture is the first picture, and it is set only when the list is
            // non-null and holds at least one entry; otherwise it is not assigned.
            if(personInfo.facePictures != null && personInfo.facePictures.size() > 0) {
                personInfo.appUsedFacePicture = oBMSGetPersonResps.baseInfo.facePictures.get(0);
            }
            personInfo.firstName= checkParamsNull(oBMSGetPersonResps.baseInfo.firstName);
            personInfo.gender= checkParamsNull(oBMSGetPersonResps.baseInfo.gender);
            personInfo.lastName= checkParamsNull(oBMSGetPersonResps.baseInfo.lastName);
            personInfo.orgCode= checkParamsNull(oBMSGetPersonResps.baseInfo.orgCode);
            personInfo.orgName= checkParamsNull(oBMSGetPersonResps.baseInfo.orgName);
            personInfo.personId= checkParamsNull(oBMSGetPersonResps.baseInfo.personId);
            personInfo.remark= checkParamsNull(oBMSGetPersonResps.baseInfo.remark);
            personInfo.source= checkParamsNull(oBMSGetPersonResps.baseInfo.source);
            personInfo.tel= checkParamsNull(oBMSGetPersonResps.baseInfo.tel);
        }

        if(oBMSGetPersonResps.accessInfo!=null){
            // accessGroupIds, like facePictures above and entranceGroupIds below, is the
            // response's own list object assigned directly, so it is not normalized and can be
            // null.
            personInfo.accessGroupIds=oBMSGetPersonResps.accessInfo.accessGroupIds;
            personInfo.accessType=checkParamsNull(oBMSGetPersonResps.accessInfo.accessType);
            personInfo.allowLoginDevice=checkParamsNull(oBMSGetPersonResps.accessInfo.allowLoginDevice);
            personInfo.enableAccessGroup=checkParamsNull(oBMSGetPersonResps.accessInfo.enableAccessGroup);
            personInfo.guestUseTimes=checkParamsNull(oBMSGetPersonResps.accessInfo.guestUseTimes);
        }

        //authenticationInfo
        if(oBMSGetPersonResps.authenticationInfo!=null){

            // Fingerprints, and below cards and vehicles, are rebuilt one entity per response
            // item, keeping the order and any duplicates. When the response list is null the
            // entity list is not assigned; an empty response list gives an empty entity list.
            if(oBMSGetPersonResps.authenticationInfo.fingerprints!=null){
                List<FacePersonInfo.FingerPrint> fingerPrintList =new ArrayList<>();
                for(OBMSPersonGetPersonResp.AuthenticationInfoBean.FingerprintsBean fingerPrint:oBMSGetPersonResps.authenticationInfo.fingerprints){
                    FacePersonInfo.FingerPrint fingerPrint1=new FacePersonInfo.FingerPrint();
                    fingerPrint1.duressFlag=checkParamsNull(fingerPrint.duressFlag);
                    fingerPrint1.fingerprint=checkParamsNull(fingerPrint.fingerprint);
                    fingerPrint1.name=checkParamsNull(fingerPrint.name);
                    fingerPrintList.add(fingerPrint1);
                }
                personInfo.fingerprints=fingerPrintList;
            }

            if(oBMSGetPersonResps.authenticationInfo.cards != null){
                List<FacePersonInfo.Card> cardList = new ArrayList<>();
                for(OBMSPersonGetPersonResp.AuthenticationInfoBean.CardsBean cardBean:oBMSGetPersonResps.authenticationInfo.cards){
                    FacePersonInfo.Card card=new FacePersonInfo.Card();
                    card.duressFlag=checkParamsNull(cardBean.duressFlag);
                    card.mainFlag=checkParamsNull(cardBean.mainFlag);
                    card.cardNo=checkParamsNull(cardBean.cardNo);
                    cardList.add(card);
                }
                personInfo.cards=cardList;
            }

            // These four fields sit outside the list checks, so they are copied whenever
            // authenticationInfo exists, even when it has no cards or fingerprints.
            personInfo.combinationPassword=checkParamsNull(oBMSGetPersonResps.authenticationInfo.combinationPassword);
            personInfo.endTime=checkParamsNull(oBMSGetPersonResps.authenticationInfo.endTime);
            personInfo.startTime=checkParamsNull(oBMSGetPersonResps.authenticationInfo.startTime);
            personInfo.unlockingPassword=checkParamsNull(oBMSGetPersonResps.authenticationInfo.unlockingPassword);
        }


        if(oBMSGetPersonResps.entranceInfo!=null){
            personInfo.enableEntranceGroup=checkParamsNull(oBMSGetPersonResps.entranceInfo.enableEntranceGroup);
            personInfo.enableParkingSpace=checkParamsNull(oBMSGetPersonResps.entranceInfo.enableParkingSpace);
            personInfo.parkingSpaceNum=checkParamsNull(oBMSGetPersonResps.entranceInfo.parkingSpaceNum);
            // Vehicles are read only inside entranceInfo, so a null entranceInfo leaves vehicles
            // unassigned along with the three flag fields above.
            if(oBMSGetPersonResps.entranceInfo.vehicles!=null){
                List<FacePersonInfo.Vehicle> vehicleList=new ArrayList<>();
                for(OBMSPersonGetPersonResp.EntranceInfoBean.VehiclesBean vehicle:oBMSGetPersonResps.entranceInfo.vehicles){
                    FacePersonInfo.Vehicle vehicle1=new FacePersonInfo.Vehicle();

                    vehicle1.entranceEndTime=checkParamsNull(vehicle.entranceEndTime);
                    vehicle1.entranceLongTerm=checkParamsNull(vehicle.entranceLongTerm);
                    vehicle1.entranceStartTime=checkParamsNull(vehicle.entranceStartTime);
                    vehicle1.plateNo=checkParamsNull(vehicle.plateNo);
                    vehicle1.remark=checkParamsNull(vehicle.remark);
                    vehicle1.vehicleBrand=checkParamsNull(vehicle.vehicleBrand);
                    vehicle1.vehicleColor=checkParamsNull(vehicle.vehicleColor);
                    vehicle1.entranceGroupIds=vehicle.entranceGroupIds;

                    vehicleList.add(vehicle1);
                }
                personInfo.vehicles=vehicleList;
            }
        }

        if(oBMSGetPersonResps.extensionInfo!=null){
            personInfo.address=checkParamsNull(oBMSGetPersonResps.extensionInfo.address);
            personInfo.companyName=checkParamsNull(oBMSGetPersonResps.extensionInfo.companyName);
            personInfo.birthday=checkParamsNull(oBMSGetPersonResps.extensionInfo.birthday);
            personInfo.idNo=checkParamsNull(oBMSGetPersonResps.extensionInfo.idNo);
            personInfo.idType=checkParamsNull(oBMSGetPersonResps.extensionInfo.idType);
            personInfo.nationalityId=checkParamsNull(oBMSGetPersonResps.extensionInfo.nationalityId);
            personInfo.nickName=checkParamsNull(oBMSGetPersonResps.extensionInfo.nickName);
            personInfo.position=checkParamsNull(oBMSGetPersonResps.extensionInfo.position);
        }

        if(oBMSGetPersonResps.faceComparisonInfo!=null){
            personInfo.enableFaceComparisonGroup=checkParamsNull(oBMSGetPersonResps.faceComparisonInfo.enableFaceComparisonGroup);
            personInfo.faceComparisonGroupId=checkParamsNull(oBMSGetPersonResps.faceComparisonInfo.faceComparisonGroupId);
        }

        if(oBMSGetPersonResps.residentInfo!=null){
            personInfo.houseHolder=checkParamsNull(oBMSGetPersonResps.residentInfo.houseHolder);
            personInfo.sipId=checkParamsNull(oBMSGetPersonResps.residentInfo.sipId);
        }

        return personInfo;
    }



    /**
     * Returns "" for null or a zero-length string and the value itself otherwise; for example null
     * gives "", "" gives "" and "Li" gives "Li". Whitespace-only strings are not empty to
     * TextUtils and pass through unchanged.
     */
    private String checkParamsNull(String param){
        return TextUtils.isEmpty(param)?"":param;
    }


    /**
     * Looks up one person by id and returns it as an entity with repositoryId copied from the
     * argument, since the detail response carries no repository.
     */
    @Override
    public FacePersonInfo getFacePersonDetail(String repositoryId, String personId) throws BusinessException {
        OBMSPersonGetPersonResp resp = ResponseHelper
                .unwrap(DataAdapterImpl
                        .getInstance()
                        .getiMobileApi()
                        .oBMSPersonGetPerson(String.format(BRM_FACEPERSON_GETPERSON, personId))
                );


        // A missing response is raised here with code 24, not the 10 used by the other methods,
        // and the response code is not compared with 1000 before the data is mapped.
        if (resp == null) {
            throw new BusinessException(24);
        }

        FacePersonInfo facePersonInfo = convertPersonParams(resp.data);
        // Written after the conversion so the caller's repository id takes precedence over
        // anything the mapping sets.
        facePersonInfo.repositoryId=repositoryId;

        return facePersonInfo;
    }

    /**
     * Fetches the fixed person type list; the request takes no parameters from the arguments.
     */
    @Override
    public List<FacePersonType> getFacePersonTypes(String repositoryId) throws BusinessException {
        V8BRMFacePersonTypeGetPersonTypeResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().v8BRMFacePersonTypeGetPersonType(BRM_FACEPERSONTYPE_GETPERSONTYPE));
        if (resp == null) {
            throw new BusinessException(10);
        }
        List<FacePersonType> facePersonTypes = new ArrayList<>();
        // Null data or a null results list gives an empty list rather than an error, so callers
        // can iterate the result without a null check.
        if (resp.data != null) {
            if (null != resp.data.results) {
                for (V8BRMFacePersonTypeGetPersonTypeResp.DataBean.ResultsBean result : resp.data.results) {
                    FacePersonType facePersonType = new FacePersonType();
                    facePersonType.setPersonTypeId(result.personTypeId);
                    facePersonType.setPersonTypeName(result.personTypeName);
                    facePersonTypes.add(facePersonType);
                }
            }
        }
        return facePersonTypes;
    }

    /**
     * 删除人员
     */
    @Override
    public boolean deleteFacePerson(String repositoryId, List<String> ids, String preposCompGroupId) throws BusinessException {
        // Sends only the list of person ids; the same list object is placed in the request.
        BRMSFacePersonUnauthorizeParam param = new BRMSFacePersonUnauthorizeParam();
        param.personIds = ids;
        BRMSFacePersonUnauthorizeResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().bRMSFacePersonUnauthorize(BRM_FACEPERSON_REMOVEPERSON, param));
        if (resp == null) {
            throw new BusinessException(10);
        }
        // Returns true for any non-null response without reading resp.code, so a failure code does
        // not reach the caller as false or as an exception.
        return true;
    }

    /**
     * 添加人员
     */

    @Override
    public String addFacePerson(String repositoryId, String preposCompGroupId, FacePersonInfo facePersonInfo) throws BusinessException {
        // Builds the add body with convertAddPersonParams, posts it to the person endpoint and
        // checks the response the same way as updateFacePerson.
        OBMSAddPersonResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .oBMSAddPerson(BRM_FACEPERSON_ADDPERSON, convertAddPersonParams(facePersonInfo)));

        if (resp == null) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        // The caller's personId is returned as is, so it must be assigned before the call to be of
        // use to the caller.
        return facePersonInfo.personId;
    }

    /**
     * Always builds all seven sections, so the request carries every section object even when the
     * entity fields are null. Values are copied as they are; unlike the incoming mapping, nulls
     * are not turned into "".
     */
    private OBMSAddPersonParam convertAddPersonParams(FacePersonInfo info){
            OBMSAddPersonParam addPersonParam=new OBMSAddPersonParam();
            //baseInfo
            OBMSAddPersonParam.BaseInfoBean baseInfoBean=new OBMSAddPersonParam.BaseInfoBean();
            baseInfoBean.email=info.email;
            // The outgoing pictures come from imageDatas, while the detail mapping fills
            // facePictures, so an entity loaded by getFacePersonDetail must have imageDatas set
            // before it is sent back.
            baseInfoBean.facePictures=info.imageDatas;
            baseInfoBean.firstName=info.firstName;
            baseInfoBean.gender=info.gender;
            baseInfoBean.lastName=info.lastName;
            baseInfoBean.orgCode=info.orgCode;
            baseInfoBean.personId=info.personId;
            baseInfoBean.remark=info.remark;
            baseInfoBean.source=info.source;
            baseInfoBean.tel =info.tel;
            addPersonParam.baseInfo=baseInfoBean;

            //accessInfo
            OBMSAddPersonParam.AccessInfoBean accessInfoBean=new OBMSAddPersonParam.AccessInfoBean();
            accessInfoBean.accessGroupIds=info.accessGroupIds;
            accessInfoBean.accessType=info.accessType;
            accessInfoBean.allowLoginDevice=info.allowLoginDevice;
            accessInfoBean.enableAccessGroup=info.enableAccessGroup;
            accessInfoBean.guestUseTimes=info.guestUseTimes;
            addPersonParam.accessInfo=accessInfoBean;
            //authenticationInfo
            OBMSAddPersonParam.AuthenticationInfoBean authenticationInfoBean=new OBMSAddPersonParam.AuthenticationInfoBean();
            // Cards and fingerprints are copied only when the entity list is non-null; otherwise
            // the request lists are not assigned.
            if(info.cards!=null){
                List<OBMSAddPersonParam.AuthenticationInfoBean.CardsBean> cardsBeanList=new ArrayList<>();
                for(FacePersonInfo.Card card:info.cards){
                    OBMSAddPersonParam.AuthenticationInfoBean.CardsBean cardsBean=new OBMSAddPersonParam.AuthenticationInfoBean.CardsBean();
                    cardsBean.cardNo=card.cardNo;
                    cardsBean.duressFlag=card.duressFlag;
                    cardsBean.mainFlag=card.mainFlag;
                    cardsBeanList.add(cardsBean);
                }
                authenticationInfoBean.cards=cardsBeanList;
            }

            if(info.fingerprints!=null){
                List<OBMSAddPersonParam.AuthenticationInfoBean.FingerprintsBean> fingerprintsBeanList=new ArrayList<>();
                for(FacePersonInfo.FingerPrint fingerPrint:info.fingerprints){
                    OBMSAddPersonParam.AuthenticationInfoBean.FingerprintsBean fingerprintsBean=new OBMSAddPersonParam.AuthenticationInfoBean.FingerprintsBean();
                    fingerprintsBean.duressFlag=fingerPrint.duressFlag;
                    fingerprintsBean.fingerprint=fingerPrint.fingerprint;
                    fingerprintsBean.name=fingerPrint.name;
                    fingerprintsBeanList.add(fingerprintsBean);
                }
                authenticationInfoBean.fingerprints=fingerprintsBeanList;
            }
            authenticationInfoBean.combinationPassword=info.combinationPassword;
            authenticationInfoBean.endTime=info.endTime;
            authenticationInfoBean.startTime=info.startTime;
            authenticationInfoBean.unlockingPassword=info.unlockingPassword;
            addPersonParam.authenticationInfo=authenticationInfoBean;

            //entranceInfo
            OBMSAddPersonParam.EntranceInfoBean entranceInfoBean =new OBMSAddPersonParam.EntranceInfoBean();
            entranceInfoBean.enableEntranceGroup=info.enableEntranceGroup;
            entranceInfoBean.enableParkingSpace=info.enableParkingSpace;
            entranceInfoBean.parkingSpaceNum=info.parkingSpaceNum;

            // The vehicle list is created up front but attached only when info.vehicles is
            // non-null, so a null entity list leaves the request field unassigned, while an empty
            // one sends an empty list.
            List<OBMSAddPersonParam.EntranceInfoBean.VehiclesBean> vehiclesBeans = new ArrayList<>();

            if(info.vehicles!=null){
                new ArrayList<>();
                for(FacePersonInfo.Vehicle vehicle:info.vehicles){
                    OBMSAddPersonParam.EntranceInfoBean.VehiclesBean vehiclesBean=new OBMSAddPersonParam.EntranceInfoBean.VehiclesBean();
                    vehiclesBean.entranceEndTime=vehicle.entranceEndTime;
                    vehiclesBean.entranceLongTerm=vehicle.entranceLongTerm;
                    vehiclesBean.entranceStartTime=vehicle.entranceStartTime;
                    vehiclesBean.plateNo=vehicle.plateNo;
                    vehiclesBean.remark=vehicle.remark;
                    vehiclesBean.vehicleBrand=vehicle.vehicleBrand;
                    vehiclesBean.vehicleColor=vehicle.vehicleColor;
                    vehiclesBean.entranceGroupIds=vehicle.entranceGroupIds;
                    vehiclesBeans.add(vehiclesBean);
                }
                entranceInfoBean.vehicles=vehiclesBeans;
            }

            // Each section is attached once it is filled; the order of attachment makes no
            // difference to the result.
            addPersonParam.entranceInfo=entranceInfoBean;
            //extensionInfo
            OBMSAddPersonParam.ExtensionInfoBean extensionInfoBean=new OBMSAddPersonParam.ExtensionInfoBean();
            extensionInfoBean.address=info.address;
            extensionInfoBean.companyName=info.companyName;
            extensionInfoBean.birthday=info.birthday;
            extensionInfoBean.idNo=info.idNo;
            extensionInfoBean.idType=info.idType;
            extensionInfoBean.nationalityId=info.nationalityId;
            extensionInfoBean.nickName=info.nickName;
            extensionInfoBean.position=info.position;

            addPersonParam.extensionInfo=extensionInfoBean;

            //faceComparisonInfoBean
            OBMSAddPersonParam.FaceComparisonInfoBean faceComparisonInfoBean=new OBMSAddPersonParam.FaceComparisonInfoBean();
            faceComparisonInfoBean.enableFaceComparisonGroup=info.enableFaceComparisonGroup;
            faceComparisonInfoBean.faceComparisonGroupId=info.faceComparisonGroupId;

            addPersonParam.faceComparisonInfo=faceComparisonInfoBean;

            //residentInfoBean
            OBMSAddPersonParam.ResidentInfoBean residentInfoBean=new OBMSAddPersonParam.ResidentInfoBean();
            residentInfoBean.houseHolder=info.houseHolder;
            residentInfoBean.sipId=info.sipId;

            // The returned parameter holds the entity's own list objects for accessGroupIds,
            // facePictures and entranceGroupIds, not copies.
            addPersonParam.residentInfo=residentInfoBean;

            return addPersonParam;
    }

    /**
     * Builds the update body field for field like convertAddPersonParams, but into
     * OBMSUpdatePersonParam. The two mappings are separate, so a field added to one is not picked
     * up by the other.
     */
    private OBMSUpdatePersonParam convertPersonParams(FacePersonInfo info){
        OBMSUpdatePersonParam addPersonParam=new OBMSUpdatePersonParam();
        //baseInfo
        OBMSUpdatePersonParam.BaseInfoBean baseInfoBean=new OBMSUpdatePersonParam.BaseInfoBean();
        baseInfoBean.email=info.email;
        // As in the add mapping, the pictures come from imageDatas rather than facePictures.
        baseInfoBean.facePictures=info.imageDatas;
        baseInfoBean.firstName=info.firstName;
        baseInfoBean.gender=info.gender;
        baseInfoBean.lastName=info.lastName;
        baseInfoBean.orgCode=info.orgCode;
        baseInfoBean.personId=info.personId;
        baseInfoBean.remark=info.remark;
        baseInfoBean.source=info.source;
        baseInfoBean.tel =info.tel;
        addPersonParam.baseInfo=baseInfoBean;

        //accessInfo
        OBMSUpdatePersonParam.AccessInfoBean accessInfoBean=new OBMSUpdatePersonParam.AccessInfoBean();
        accessInfoBean.accessGroupIds=info.accessGroupIds;
        accessInfoBean.accessType=info.accessType;
        accessInfoBean.allowLoginDevice=info.allowLoginDevice;
        accessInfoBean.enableAccessGroup=info.enableAccessGroup;
        accessInfoBean.guestUseTimes=info.guestUseTimes;
        addPersonParam.accessInfo=accessInfoBean;

        //authenticationInfo
        OBMSUpdatePersonParam.AuthenticationInfoBean authenticationInfoBean=new OBMSUpdatePersonParam.AuthenticationInfoBean();

        if(info.cards!=null){
            List<OBMSUpdatePersonParam.AuthenticationInfoBean.CardsBean> cardsBeanList=new ArrayList<>();
            for(FacePersonInfo.Card card:info.cards){
                OBMSUpdatePersonParam.AuthenticationInfoBean.CardsBean cardsBean=new OBMSUpdatePersonParam.AuthenticationInfoBean.CardsBean();
                cardsBean.cardNo=card.cardNo;
                cardsBean.duressFlag=card.duressFlag;
                cardsBean.mainFlag=card.mainFlag;
                cardsBeanList.add(cardsBean);
            }
            authenticationInfoBean.cards=cardsBeanList;
        }

        if(info.fingerprints!=null){
            List<OBMSUpdatePersonParam.AuthenticationInfoBean.FingerprintsBean> fingerprintsBeanList=new ArrayList<>();
            for(FacePersonInfo.FingerPrint fingerPrint:info.fingerprints){
                OBMSUpdatePersonParam.AuthenticationInfoBean.FingerprintsBean fingerprintsBean=new OBMSUpdatePersonParam.AuthenticationInfoBean.FingerprintsBean();
                fingerprintsBean.duressFlag=fingerPrint.duressFlag;
                fingerprintsBean.fingerprint=fingerPrint.fingerprint;
                fingerprintsBean.name=fingerPrint.name;
                fingerprintsBeanList.add(fingerprintsBean);
            }
            authenticationInfoBean.fingerprints=fingerprintsBeanList;
        }
        authenticationInfoBean.combinationPassword=info.combinationPassword;
        authenticationInfoBean.endTime=info.endTime;
        authenticationInfoBean.startTime=info.startTime;
        authenticationInfoBean.unlockingPassword=info.unlockingPassword;
        addPersonParam.authenticationInfo=authenticationInfoBean;

        //entranceInfo
        OBMSUpdatePersonParam.EntranceInfoBean entranceInfoBean =new OBMSUpdatePersonParam.EntranceInfoBean();
        entranceInfoBean.enableEntranceGroup=info.enableEntranceGroup;
        entranceInfoBean.enableParkingSpace=info.enableParkingSpace;
        entranceInfoBean.parkingSpaceNum=info.parkingSpaceNum;

        List<OBMSUpdatePersonParam.EntranceInfoBean.VehiclesBean> vehiclesBeans = new ArrayList<>();

        // Same rule as the add mapping: vehicles are attached only when the entity list is
        // non-null.
        if(info.vehicles!=null){
            new ArrayList<>();
            for(FacePersonInfo.Vehicle vehicle:info.vehicles){
                OBMSUpdatePersonParam.EntranceInfoBean.VehiclesBean vehiclesBean=new OBMSUpdatePersonParam.EntranceInfoBean.VehiclesBean();
                vehiclesBean.entranceEndTime=vehicle.entranceEndTime;
                vehiclesBean.entranceLongTerm=vehicle.entranceLongTerm;
                vehiclesBean.entranceStartTime=vehicle.entranceStartTime;
                vehiclesBean.plateNo=vehicle.plateNo;
                vehiclesBean.remark=vehicle.remark;
                vehiclesBean.vehicleBrand=vehicle.vehicleBrand;
                vehiclesBean.vehicleColor=vehicle.vehicleColor;
                vehiclesBean.entranceGroupIds=vehicle.entranceGroupIds;
                vehiclesBeans.add(vehiclesBean);
            }
            entranceInfoBean.vehicles=vehiclesBeans;
        }

        addPersonParam.entranceInfo=entranceInfoBean;
        //extensionInfo
        OBMSUpdatePersonParam.ExtensionInfoBean extensionInfoBean=new OBMSUpdatePersonParam.ExtensionInfoBean();
        extensionInfoBean.address=info.address;
        extensionInfoBean.companyName=info.companyName;
        extensionInfoBean.birthday=info.birthday;
        extensionInfoBean.idNo=info.idNo;
        extensionInfoBean.idType=info.idType;
        extensionInfoBean.nationalityId=info.nationalityId;
        extensionInfoBean.nickName=info.nickName;
        extensionInfoBean.position=info.position;

        addPersonParam.extensionInfo=extensionInfoBean;

        //faceComparisonInfoBean
        OBMSUpdatePersonParam.FaceComparisonInfoBean faceComparisonInfoBean=new OBMSUpdatePersonParam.FaceComparisonInfoBean();
        faceComparisonInfoBean.enableFaceComparisonGroup=info.enableFaceComparisonGroup;
        faceComparisonInfoBean.faceComparisonGroupId=info.faceComparisonGroupId;

        addPersonParam.faceComparisonInfo=faceComparisonInfoBean;

        //residentInfoBean
        OBMSUpdatePersonParam.ResidentInfoBean residentInfoBean=new OBMSUpdatePersonParam.ResidentInfoBean();
        residentInfoBean.houseHolder=info.houseHolder;
        residentInfoBean.sipId=info.sipId;

        addPersonParam.residentInfo=residentInfoBean;
        return addPersonParam;
    }

    /**
     * 查询人员
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByFeature(String personName, String beginAge, List<String> personTypeIds, String endAge, String gender, String repositoryId, String pageSize, String certNo, String page, String ssoToken) throws BusinessException {

        // Searches a repository by attributes. All values are passed as the caller gave them,
        // including the page and page size strings, with no defaulting or number conversion here.
        V8BRMFaceRepositoryGetByFeatureParam param = new V8BRMFaceRepositoryGetByFeatureParam();
        param.repositoryId = repositoryId;
        param.personTypeIds = personTypeIds;
        param.personName = personName;
        param.certNo = certNo;
        param.beginAge = beginAge;
        param.endAge = endAge;
        param.gender = gender;
        param.page = page;
        param.pageSize = pageSize;
        V8BRMFaceRepositoryGetByFeatureResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .v8BRMFaceRepositoryGetByFeature(BRM_FACEREPOSITORY_GETBYFEATURE, param));

        if (null == resp) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        List<FacePersonInfo> infos = new ArrayList<>();
        FacePersonInfo info = null;
        // Each page item becomes a new entity. The person type is stored in orgName and orgCode,
        // name goes to firstName, memo to remark and certNo to idNo, so readers of the result must
        // look in those fields.
        if (null != resp.data && null != resp.data.pageData) {
            for (int i = 0; i < resp.data.pageData.size(); i++) {
                V8BRMFaceRepositoryGetByFeatureResp.DataBean.PageDataBean t = resp.data.pageData.get(i);
                info = new FacePersonInfo();
                info.nationalityId = t.nationality;
                info.repositoryId = t.repositoryId;
                info.personId = t.id;
                info.gender = t.gender;
                info.idNo = t.certNo;
                info.orgName = t.personTypeName;
                info.orgCode = t.personTypeId;
                info.birthday = t.birthday;
                info.repositoryName = t.repositoryName;
                info.appUsedFacePicture = t.faceImageUrl;
                info.firstName = t.name;
                info.remark = t.memo;
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 按图片查询人员
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByPicture(String faceImageData, String similarity, String repositoryId, String pageSize, String page, String ssoToken) throws BusinessException {

        // Searches a repository by face picture; faceImageData and similarity are forwarded as
        // they are.
        V8BRMFaceRepositoryGetByPictureParam param = new V8BRMFaceRepositoryGetByPictureParam();
        param.repositoryId = repositoryId;
        param.faceImageData = faceImageData;
        param.similarity = similarity;
        param.page = page;
        param.pageSize = pageSize;
        V8BRMFaceRepositoryGetByPictureResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .v8BRMFaceRepositoryGetByPicture(BRM_FACEREPOSITORY_GETBYPICTURE, param));
        // The result list is created before the checks, but either failure throws, so the caller
        // never receives it on failure.
        List<FacePersonInfo> personInfoList = new ArrayList<>();
        if (null == resp) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        FacePersonInfo info1 = null;
        if (null != resp.data && null != resp.data.pageData) {
            for (int i = 0; i < resp.data.pageData.size(); i++) {
                V8BRMFaceRepositoryGetByPictureResp.DataBean.PageDataBean t = resp.data.pageData.get(i);
                info1 = new FacePersonInfo();
                info1.nationalityId = t.nationality;
                info1.repositoryId = t.repositoryId;
                // Same mapping as the attribute search plus the match similarity, which is the
                // only field the attribute search does not fill.
                info1.similarity = t.similarity;
                info1.personId = t.id;
                info1.gender = t.gender;
                info1.idNo = t.certNo;
                info1.orgName = t.personTypeName;
                info1.orgCode = t.personTypeId;
                info1.birthday = t.birthday;
                info1.repositoryName = t.repositoryName;
                info1.appUsedFacePicture = t.faceImageUrl;
                info1.firstName = t.name;
                info1.remark = t.memo;
                personInfoList.add(info1);
            }
        }
        return personInfoList;
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException {
        // Pages capture records by attributes. Both page and pageSize must be set on
        // recordSearchInfo, and the page must parse as an int.
        V8BRMFaceRecordGetByFeatureParam param = new V8BRMFaceRecordGetByFeatureParam();
        param.channelIds = recordSearchInfo.getChannelIds();
        param.beginTime = recordSearchInfo.getBeginTime();
        param.endTime = recordSearchInfo.getEndTime();
        param.beginAge = recordSearchInfo.getBeginAge();
        param.endAge = recordSearchInfo.getEndAge();
        param.gender = recordSearchInfo.getGender();
        String currentPage = recordSearchInfo.getPage();
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and that
        // exception escapes this method unwrapped.
        int pageCurrent = Integer.parseInt(currentPage);
        // 当前页码取前一页，最小为1
        String page = (pageCurrent) > 1 ? (pageCurrent - 1) + "" : "1";
        // page keeps the caller's value, while currentPage and currentPageNo carry the previous
        // page with a floor of 1: "3" gives "2", and both "1" and "0" give "1".
        param.page = recordSearchInfo.getPage();
        param.currentPage = page;
        param.pageSize = recordSearchInfo.getPageSize();
        // Chained assignment: splitTime and pageByTime both take recordSearchInfo.pageByTime.
        String splitTime = param.splitTime = recordSearchInfo.pageByTime;
        param.orderType = ORDER_TYPE;
        param.orderDirection = ORDER_DIRECTION;
        param.pageByTime = splitTime;
        param.currentPageNo = page + "";
        param.direction = ORDER_DIRECTION;
        V8BRMFaceRecordGetByFeatureResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .v8BRMFaceRecordGetByFeature(BRM_FACERECORD_GETBYFEATURE, param));
        if (null == resp) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        List<SnapFaceInfo> infos = new ArrayList<>();
        if (null != resp.data && null != resp.data.pageData) {
            for (int i = 0; i < resp.data.pageData.size(); i++) {
                V8BRMFaceRecordGetByFeatureResp.DataBean.PageDataBean t = resp.data.pageData.get(i);
                SnapFaceInfo info = new SnapFaceInfo();
                info.setEmotion(t.emotion);
                info.setImgUrl(t.pictureUrl);
                // The capture time goes into beginTime and the full picture address into imgUrl;
                // the cropped face address goes into faceImgUrl further down.
                info.setBeginTime(t.captureTime);

                info.setId(t.id);
                info.setGender(t.gender);
                info.setAge(t.age);
                info.setGlasses(t.glasses);
                info.setEye(t.eye);
                info.setChannelName(t.channelName);
                info.setMask(t.mask);
                info.setMouth(t.mouth);
                info.setFaceImgUrl(t.faceImageUrl);
                info.setChannelId(t.channelId);
                info.setFringe(t.fringe);
                info.setBeard(t.beard);
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 按图片查询抓拍记录
     */
    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException {
        // The session must come from getSnapFacePersonByPictureSession; it is inserted into the
        // page path and also sent with any device image lookups below.
        String session = recordSearchInfo.session;

        V8BRMFaceRecordGetByPictureParam param = new V8BRMFaceRecordGetByPictureParam();
        param.channelIds = recordSearchInfo.getChannelIds();
        param.similarity = recordSearchInfo.getSimilarity();
        param.beginTime = recordSearchInfo.getBeginTime();
        param.endTime = recordSearchInfo.getEndTime();
        param.page = recordSearchInfo.page;
        param.pageSize = recordSearchInfo.pageSize;
        param.orderType = ORDER_TYPE;
        param.orderDirection = ORDER_DIRECTION;

        // No picture is sent here; the picture was given when the session was started, and this
        // call only pages that search.
        V8BRMFaceRecordGetByPictureResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .v8BRMFaceRecordGetByPicture(String.format(BRM_FACERECORD_GETBYPICTURE, session), param));

        // Unlike most methods this returns null when no response arrives, so callers must tell
        // null (no response) apart from an empty list (no matches).
        if (null == resp) {
            return null;
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        List<SnapFaceInfo> infos = new ArrayList<>();
        boolean isNotFileExist = false;// 人脸图地址若不是http地址，需要再调用另一个接口按设备获取图片地址。
        if (null != resp.data && null != resp.data.pageData) {
            for (int i = 0; i < resp.data.pageData.size(); i++) {
                V8BRMFaceRecordGetByPictureResp.DataBean.PageDataBean t = resp.data.pageData.get(i);
                SnapFaceInfo info = new SnapFaceInfo();
                info.setEmotion(t.emotion);
                info.setImgUrl(t.pictureUrl);
                info.setBeginTime(t.captureTime);
                info.setSimilarity(t.similarity);
                info.setId(t.id);
                info.setGender(t.gender);
                info.setAge(t.age);
                info.setGlasses(t.glasses);
                info.setEye(t.eye);
                info.setChannelName(t.channelName);
                info.setMask(t.mask);
                info.setMouth(t.mouth);
                // 检查人脸图地址是否需要二次请求
                String faceImgUrl = t.faceImageUrl;
                if (!isNotFileExist) {
                    if (faceImgUrl != null) {
                        if (!faceImgUrl.contains("http")) {
                            isNotFileExist = true;
                        } else {
                            isNotFileExist = false;
                        }
                    } else {
                        isNotFileExist = false;
                    }
                }
                info.setFaceImgUrl(faceImgUrl);
                info.setChannelId(t.channelId);
                info.setFringe(t.fringe);
                info.setBeard(t.beard);
                infos.add(info);
            }
            // The lookup runs only when at least one address needed it and the page is not empty.
            if (isNotFileExist) {
                if (!infos.isEmpty()) {
                    // A shallow copy: tempInfos holds the same SnapFaceInfo objects as infos, so
                    // setting an address through tempInfos updates the returned list, while
                    // removing from tempInfos does not touch infos.
                    List<SnapFaceInfo> tempInfos = new ArrayList<>(infos);
                    // 按设备进行拉取。
                    for (String deviceCode : recordSearchInfo.deviceIds) {
                        // One request per device code, in the order of recordSearchInfo.deviceIds.
                        V8BRMFaceRecordGetFaceImgUrlParam v8BRMFaceRecordGetFaceImgUrlParam = new V8BRMFaceRecordGetFaceImgUrlParam();
                        v8BRMFaceRecordGetFaceImgUrlParam.setDeviceCode(deviceCode);
                        List<V8BRMFaceRecordGetFaceImgUrlParam.UrlsBean> urlsBeans = new ArrayList<>();
                        // Every record still unresolved is sent, including those whose address
                        // already holds "http", with its id, type 1 and current address.
                        for (SnapFaceInfo source : tempInfos) {
                            V8BRMFaceRecordGetFaceImgUrlParam.UrlsBean urlsBean = new V8BRMFaceRecordGetFaceImgUrlParam.UrlsBean();
                            urlsBean.setId(source.getId());
                            urlsBean.setType(1);// 默认类型为1.
                            urlsBean.setUrl(source.getFaceImgUrl());
                            urlsBeans.add(urlsBean);
                        }
                        v8BRMFaceRecordGetFaceImgUrlParam.setUrls(urlsBeans);
                        v8BRMFaceRecordGetFaceImgUrlParam.setSession(session);
                        // A failure for one device is printed and skipped, so the remaining
                        // devices are still asked and the records keep their earlier addresses.
                        try {
                            V8BRMFaceRecordGetFaceImgUrlResp faceImgUrlResp = ResponseHelper
                                    .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                                            .v8BRMFaceRecordGetFaceImgUrl(BRM_FACE_FACE_IMG_URL, v8BRMFaceRecordGetFaceImgUrlParam));
                            if (faceImgUrlResp != null) {
                                if (faceImgUrlResp.data != null) {
                                    if (faceImgUrlResp.data.results != null) {
                                        for (V8BRMFaceRecordGetFaceImgUrlResp.DataBean.ResultsBean result : faceImgUrlResp.data.results) {
                                            Iterator<SnapFaceInfo> iterator = tempInfos.iterator();
                                            while (iterator.hasNext()) {
                                                SnapFaceInfo next = iterator.next();
                                                // Results are matched to records by id; a result
                                                // whose id matches no remaining record changes
                                                // nothing.
                                                if (next.getId().equals(result.id)) {
                                                    next.setFaceImgUrl(result.url);
                                                    // Removing the match stops later devices from being
                                                    // asked about a record that already has its address,
                                                    // and the break ends the scan because ids are taken
                                                    // as unique.
                                                    iterator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops asking further devices once every record has been matched; records
                        // never matched keep the address that came with the page.
                        if (tempInfos.isEmpty()) {
                            break;
                        }
                    }
                }

            }
        }
        // On this path the list holds one entry per page item, with addresses replaced where a
        // device returned one.
        return infos;
    }

    /**
     * Pages face repositories by name. page and count go to the server as given, without the +1
     * that queryFaceRepositoryPersons applies.
     */
    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String ssoToken, String name, int page, int count) throws BusinessException {
        OBMSPersonGetRepositoryPageResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance()
                        .getiMobileApi()
                        .oBMSPersonGetRepositoryPage(BRM_FACEREPOSITORY_GETREPOSITORYS, ORDER_TYPE, ORDER_DIRECTION,
                                TextUtils.isEmpty(name) ? "" : name,
                                String.valueOf(page), String.valueOf(count)));
        // A null name becomes "" before the call, so the request never carries a null name.
        if (resp == null) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        List<FaceRepositoryInfo> list = new ArrayList<>();
        if (resp.data != null) {
            if (null != resp.data.pageData) {
                for (OBMSPersonGetRepositoryPageResp.DataBean.PageDataBean pageDataBean : resp.data.pageData) {
                    FaceRepositoryInfo faceRepositoryInfo = new FaceRepositoryInfo();
                    faceRepositoryInfo.setId(pageDataBean.repositoryId);
                    faceRepositoryInfo.setName(pageDataBean.repositoryName);
                    // Each repository gets a one-item cover list holding the thumbnail; ArrayList
                    // accepts null, so the item is null when the server sends no thumbnail.
                    ArrayList<String> coverUrls = new ArrayList<>();
                    coverUrls.add(pageDataBean.thumbnail);
                    faceRepositoryInfo.setCoverUrls(coverUrls);
                    faceRepositoryInfo.setCounts(pageDataBean.facePersonCount);
                    faceRepositoryInfo.setDescription(pageDataBean.memo);
                    faceRepositoryInfo.setColor(pageDataBean.color);
                    faceRepositoryInfo.setColorName(pageDataBean.colorName);
                    list.add(faceRepositoryInfo);
                }
            }
        }
        return list;
    }

    /**
     * Pages the people in a repository, filtered by name when one is given.
     */
    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String orgCode, String personName, int page, int count) throws BusinessException {
        // The page is sent as page + 1, so callers count from zero: page 0 asks the server for "1"
        // and page 2 for "3". The fixed strings and blanks fill the other positions of the API
        // call and come from no argument.
        OBMSGetPersonSummaryPageResp resp = ResponseHelper.unwrap(DataAdapterImpl.getInstance()
                .getiMobileApi().oBMSGetPersonSummaryPage(BRM_FACEPERSON_GETPERSONS, "-1", "001", "", "",
                        String.valueOf(page + 1), String.valueOf(count), "", TextUtils.isEmpty(personName) ? "" : personName, repositoryId));
        if (resp == null) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        List<FacePersonInfo> facePersonInfos = new ArrayList<>();
        FacePersonInfo facePersonInfo;
        // Null data or pageData gives an empty list. repositoryId is stamped on every entry from
        // the argument, since the summary items do not carry it.
        if (resp.data != null && resp.data.pageData != null) {
            for (OBMSGetPersonSummaryPageResp.DataBean.PageDataBean pageDataBean : resp.data.pageData) {
                facePersonInfo = new FacePersonInfo();
                facePersonInfo.firstName = pageDataBean.firstName;
                facePersonInfo.appUsedFacePicture = pageDataBean.facePicture;
                facePersonInfo.personId = pageDataBean.personId;
                facePersonInfo.firstName = pageDataBean.firstName;
                facePersonInfo.repositoryId = repositoryId;
                facePersonInfo.orgName = pageDataBean.orgName;
                facePersonInfo.orgCode = pageDataBean.orgCode;
                facePersonInfo.remark = pageDataBean.remark;
                facePersonInfo.tel = pageDataBean.tel;
                facePersonInfo.email = pageDataBean.email;
                facePersonInfo.companyName = pageDataBean.companyName;
                facePersonInfos.add(facePersonInfo);
            }
        }
        return facePersonInfos;
    }

    /**
     * Loads the flat list of person groups, then links each group to its direct children before
     * returning.
     */
    @Override
    public List<PersonOrg> queryFacePersonOrgs() throws BusinessException {
        OBMSGetPersonGroupResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .oBMSGetPersonGroup(BRM_FACEPERSON_GETGROUP));
        if (resp == null) {
            throw new BusinessException(10);
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }
        PersonOrg personOrg = null;
        List<PersonOrg> orgs = new ArrayList<>();
        if (resp.data == null || resp.data.results == null) {
            return orgs;
        }
        for (OBMSGetPersonGroupResp.DataBean.ResultsBean result : resp.data.results) {
            personOrg = new PersonOrg();
            personOrg.setGroupId(result.orgCode);
            personOrg.setGroupName(result.orgName);
            personOrg.setParentUuid(result.parentOrgCode);
            // An empty or null childNum counts as 0; other text is parsed with Integer.valueOf,
            // which throws NumberFormatException for non-numeric values.
            personOrg.setChildNum(TextUtils.isEmpty(result.childNum) ? 0 : Integer.valueOf(result.childNum));
            orgs.add(personOrg);
        }
        // 为每个分组收集其下属分组
        if (orgs.size() > 0) {
            // The linking adds children into groupList but leaves the list flat, so child groups
            // are still returned at the top level as well.
            filterCustomGroup(orgs);
        }
        return orgs;
    }

    /**
     * Starts a capture search by picture with the image, similarity, time span and channels from
     * recordSearchInfo and returns the session that querySnapFacePersonsByPicture needs.
     */
    @Override
    public String getSnapFacePersonByPictureSession(RecordSearchInfo recordSearchInfo) throws BusinessException {
        V8BRMSFaceStartSearchDetectionRecordsByPictureParam param = new V8BRMSFaceStartSearchDetectionRecordsByPictureParam();
        param.channelIds = recordSearchInfo.getChannelIds();
        param.faceImageData = recordSearchInfo.getImageData();
        param.similarity = recordSearchInfo.getSimilarity();
        param.beginTime = recordSearchInfo.getBeginTime();
        param.endTime = recordSearchInfo.getEndTime();
        param.page = recordSearchInfo.getPage();
        param.pageSize = recordSearchInfo.getPageSize();
        param.orderType = ORDER_TYPE;
        param.orderDirection = ORDER_DIRECTION;
        V8BRMSFaceStartSearchDetectionRecordsByPictureResp resp = ResponseHelper
                .unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                        .v8BRMSFaceStartSearchDetectionRecordsByPicture(BRM_FACE_RECORD_GET_BY_PICTURE_START_SEARCH, param));

        if (null == resp) {
            return null;
        }
        if (1000 != resp.code) {
            throw new BusinessException(resp.code);
        }

        // The session is read straight from resp.data once the code has been checked.
        return resp.data.session;
    }

    /**
     * 为每个分组收集其下属分组
     */
    private void filterCustomGroup(List<PersonOrg> orgs) {
        // Compares every pair, so the cost grows with the square of the group count. The inner
        // iterator only reads and never removes, so walking the same list twice does not cause a
        // ConcurrentModificationException. Example: A (id 1), B (id 2, parent 1), C (id 3, parent
        // 2) gives A.groupList=[B] and B.groupList=[C], and C.groupList stays null.
        for (PersonOrg org : orgs) {
            Iterator<PersonOrg> iterator = orgs.iterator();
            while (iterator.hasNext()) {
                PersonOrg temp = iterator.next();
                // TextUtils.equals counts two nulls as equal, so a group with a null id collects
                // every group whose parent is null.
                if (TextUtils.equals(temp.getParentUuid(), org.getGroupId())) {
                    if (org.groupList == null) {
                        org.groupList = new ArrayList<>();
                    }
                    org.groupList.add(temp);
                }
            }
        }
    }

    /**
     * Fetches one chart of face report data and returns a FaceReportData. A "bar" type fills the
     * four gender totals; any other type fills one list of name and value pairs.
     */
    @Override
    public FaceReportData getFaceReportData(String target, String category, String type, String time, String startTime, String endTime, String channelIds) throws BusinessException {
        FaceReportData data = new FaceReportData();
        // The current time in epoch milliseconds is sent as nowTime on every request.
        String nowTime = "" + System.currentTimeMillis();
        if (TextUtils.equals(type, "bar")) {
            // 柱状图
            BRMFaceReportGenderBarResp gender = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().bRMFaceReportGenderBar(String.format(BRM_FACE_REPORT_URI, target, category, "bar", nowTime, time, startTime, endTime, channelIds)));
            if (gender == null) {
                throw new BusinessException(10);
            }
            // The response code and description are handed to CommonUtils.filtration before any
            // data is read.
            CommonUtils.filtration(gender.code, gender.desc);
            if (null != gender.data.yAxis) {
                data.setTotal(gender.data.yAxis.total);
                data.setMale(gender.data.yAxis.male);
                data.setFemale(gender.data.yAxis.female);
                data.setUnknow(gender.data.yAxis.unknow);
            }
        } else {
            // Any type other than "bar" is put into the path as given and the reply is read as a
            // list of pie entries.
            BRMFaceReportGenderPieResp gender = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().bRMFaceReportGenderPie(String.format(BRM_FACE_REPORT_URI, target, category, type, nowTime, time, startTime, endTime, channelIds)));

            if (gender == null) {
                throw new BusinessException(10);
            }
            CommonUtils.filtration(gender.code, gender.desc);
            if (gender.data != null) {
                List<FaceReportData.PiePara> pieParas = new ArrayList<>();
                FaceReportData.PiePara pieParaItem;
                for (BRMFaceReportGenderPieResp.DataBean item : gender.data) {
                    // PiePara is an inner class, so creating one needs an enclosing
                    // FaceReportData; a new throwaway instance serves as that enclosing object,
                    // not the data object being returned.
                    pieParaItem = new FaceReportData().new PiePara();
                    pieParaItem.name = item.getName();
                    pieParaItem.value = item.getValue();
                    pieParas.add(pieParaItem);
                }
                // Only the category "age" fills the age list; any other category, gender or not,
                // fills the gender list.
                if (TextUtils.equals(category, "age")) {
                    data.setAgePiePara(pieParas);
                } else {
                    data.setGenderPiePara(pieParas);
                }
            }
        }
        // When the chart data is missing, the returned object keeps whatever defaults
        // FaceReportData sets.
        return data;
    }
}
