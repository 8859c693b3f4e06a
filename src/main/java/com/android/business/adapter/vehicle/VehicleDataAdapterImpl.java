/*
 * Connects the vehicle and watch-group screens to the mobile HTTP API. Each method builds a
 * request against a fixed survey-group or vehicle endpoint path and unwraps the response through
 * ResponseHelper. List calls copy the returned page items into the app's own VehicleInfo or
 * VehicleWatchGroup entities, while add and remove only check the result code. A response code of
 * 1000 is the only success; any other code is rethrown as a BusinessException carrying that server
 * code, and so is a list response with a missing data block or page list. The API handle is
 * fetched from the shared DataAdapterImpl singleton on every call, so this class keeps no state of
 * its own.
 */
package com.android.business.adapter.vehicle;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.vehicles.RemoveVehicleParam;
import com.android.business.entity.vehicles.VehicleInfo;
import com.android.business.entity.vehicles.VehicleQueryParam;
import com.android.business.entity.vehicles.VehicleWatchGroup;
import com.talberel.autonet.dataadapterexpress.IMobileApi;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupAddVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupAddVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupGetOtherVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupGetPageGroupsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupRemoveVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupRemoveVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSVehicleGetPageVehiclesResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

/**
 * Used as a single shared object reached through getInstance and the nested Instance holder below.
 */
public class VehicleDataAdapterImpl implements VehicleDataAdapterInterface {
    @Override
    public void addVehicle(String groupId, List<String> vehicles) throws BusinessException {
        // The list reference is stored in the param directly, without filtering, so duplicates or
        // an empty list reach the batch request exactly as the caller gave them.
        IPMSSurveyGroupAddVehiclesParam param = new IPMSSurveyGroupAddVehiclesParam();
        param.groupId = groupId;
        param.vehicleIds = vehicles;
        IPMSSurveyGroupAddVehiclesResp iPMSSurveyGroupAddVehiclesResp = ResponseHelper.unwrap(getiMobileApi().iPMSSurveyGroupAddVehicles("/ipms/api/v1.1/survey-group/vehicle/add/batch", param));
        // Any code other than 1000 fails the call with the server code as the exception code;
        // nothing is returned on success.
        if (iPMSSurveyGroupAddVehiclesResp.code != 1000) {
            throw new BusinessException(iPMSSurveyGroupAddVehiclesResp.code);
        }
    }

    @Override
    public List<VehicleInfo> getOtherVehicleList(int page, int pageSize, String keyword, String surveyGroupId) throws BusinessException {
        // Page and page size are turned into strings because this API method takes string values
        // for them, while keyword and surveyGroupId go through untouched.
        IPMSSurveyGroupGetOtherVehiclesResp iPMSSurveyGroupGetOtherVehiclesResp = ResponseHelper.unwrap(getiMobileApi().iPMSSurveyGroupGetOtherVehicles("/ipms/api/v1.1/survey-group/other/vehicle/page",
                String.valueOf(page), String.valueOf(pageSize), keyword, surveyGroupId));
        // Success needs all three conditions, so a response with code 1000 but null pageData still
        // throws, and the exception then carries 1000 as its code.
        if (iPMSSurveyGroupGetOtherVehiclesResp.code == 1000 && iPMSSurveyGroupGetOtherVehiclesResp.data != null && iPMSSurveyGroupGetOtherVehiclesResp.data.pageData != null) {
            List<VehicleInfo> arrayList = new ArrayList<>();
            for (IPMSSurveyGroupGetOtherVehiclesResp.DataBean.PageDataBean pageDataBean : iPMSSurveyGroupGetOtherVehiclesResp.data.pageData) {
                // Only id, plate number and the owner's id and name are filled; every other
                // VehicleInfo field keeps its default, and a PersonInfoBean is created for each
                // item even when both owner fields are null.
                VehicleInfo bean = new VehicleInfo();
                bean.id = pageDataBean.vehicleId;
                bean.plateNo = pageDataBean.plateNo;
                VehicleInfo.PersonInfoBean personInfoBean = new VehicleInfo.PersonInfoBean();

                personInfoBean.personId = pageDataBean.personId;
                personInfoBean.personName = pageDataBean.personName;
                bean.personInfo = personInfoBean;
                arrayList.add(bean);
            }
            return arrayList;
        } else {
            throw new BusinessException(iPMSSurveyGroupGetOtherVehiclesResp.code);
        }
    }

    @Override
    public List<VehicleInfo> getVehicleList(VehicleQueryParam vehicleQueryParam) throws BusinessException {
        // The twenty-four fields of VehicleQueryParam are forwarded in this exact positional
        // order, so reordering them would bind values to the wrong parameters of the API method.
        IPMSVehicleGetPageVehiclesResp iPMSVehicleGetPageVehiclesResp = ResponseHelper.unwrap(getiMobileApi().iPMSVehicleGetPageVehicles("/ipms/api/v1.1/vehicle/page",
                vehicleQueryParam.page,
                vehicleQueryParam.pageSize,
                vehicleQueryParam.keyword,
                vehicleQueryParam.personId,
                vehicleQueryParam.personName,
                vehicleQueryParam.plateNo,
                vehicleQueryParam.vehicleColor,
                vehicleQueryParam.vehicleBrand,
                vehicleQueryParam.surveyGroupId,
                vehicleQueryParam.entranceGroupId,
                vehicleQueryParam.groupType,
                vehicleQueryParam.orgName,
                vehicleQueryParam.companyName,
                vehicleQueryParam.entranceEffectiveStatus,
                vehicleQueryParam.surveyEffectiveStatus,
                vehicleQueryParam.entanceEffectiveStartTime,
                vehicleQueryParam.entanceEffectiveEndTime,
                vehicleQueryParam.entanceFailureStartTime,
                vehicleQueryParam.entanceFailureEndTime,
                vehicleQueryParam.surveyEffectiveStartTime,
                vehicleQueryParam.surveyEffectiveEndTime,
                vehicleQueryParam.surveyFailureStartTime,
                vehicleQueryParam.surveyFailureEndTime,
                vehicleQueryParam.containVisitorVehicle
        ));
        // Same success rule as the other list calls: code 1000 plus non-null data and pageData,
        // otherwise the server code is thrown.
        if (iPMSVehicleGetPageVehiclesResp.code == 1000 && iPMSVehicleGetPageVehiclesResp.data != null && iPMSVehicleGetPageVehiclesResp.data.pageData != null) {
            List<VehicleInfo> arrayList = new ArrayList<>();
            for (IPMSVehicleGetPageVehiclesResp.DataBean.PageDataBean pageDataBean : iPMSVehicleGetPageVehiclesResp.data.pageData) {
                // Copies the vehicle's own fields one by one, including the validity windows,
                // long-term flags, remaining times and effective statuses for both entrance and
                // survey.
                VehicleInfo bean = new VehicleInfo();
                bean.id = pageDataBean.id;
                bean.entranceStartTime = pageDataBean.entranceStartTime;
                bean.entranceEndTime = pageDataBean.entranceEndTime;
                bean.surveyStartTime = pageDataBean.surveyStartTime;
                bean.surveyEndTime = pageDataBean.surveyEndTime;
                bean.plateNo = pageDataBean.plateNo;
                bean.vehicleColor = pageDataBean.vehicleColor;
                bean.vehicleBrand = pageDataBean.vehicleBrand;
                bean.remark = pageDataBean.remark;
                bean.entranceLongTerm = pageDataBean.entranceLongTerm;
                bean.surveyLongTerm = pageDataBean.surveyLongTerm;
                bean.entranceRemaningTime = pageDataBean.entranceRemaningTime;
                bean.entranceEffectiveStatus = pageDataBean.entranceEffectiveStatus;
                bean.surveyRemaningTime = pageDataBean.surveyRemaningTime;
                bean.surveyEffectiveStatus = pageDataBean.surveyEffectiveStatus;
                // Owner details are attached only when the item has a personInfo block; otherwise
                // bean.personInfo keeps its default, unlike getOtherVehicleList, which always
                // builds one.
                if (pageDataBean.personInfo != null) {
                    VehicleInfo.PersonInfoBean personInfoBean = new VehicleInfo.PersonInfoBean();
                    personInfoBean.personId = pageDataBean.personInfo.personId;
                    personInfoBean.personName = pageDataBean.personInfo.personName;
                    personInfoBean.companyName = pageDataBean.personInfo.companyName;
                    personInfoBean.orgCode = pageDataBean.personInfo.orgCode;
                    personInfoBean.orgName = pageDataBean.personInfo.orgName;
                    personInfoBean.facePictures = pageDataBean.personInfo.facePictures;
                    personInfoBean.email = pageDataBean.personInfo.email;
                    personInfoBean.tel = pageDataBean.personInfo.tel;
                    personInfoBean.enableParkingSpace = pageDataBean.personInfo.enableParkingSpace;
                    personInfoBean.parkingSpaceNum = pageDataBean.personInfo.parkingSpaceNum;
                    personInfoBean.remark = pageDataBean.personInfo.remark;
                    personInfoBean.enableEntranceGroup = pageDataBean.personInfo.enableEntranceGroup;
                    bean.personInfo = personInfoBean;
                }

                arrayList.add(bean);
            }
            return arrayList;
        } else {
            throw new BusinessException(iPMSVehicleGetPageVehiclesResp.code);
        }
    }

    @Override
    public List<VehicleWatchGroup> getVehicleWatchList(int page, int pageSize, String keyword) throws BusinessException {
        // Page numbers are sent as strings, and the keyword is passed through unchanged, including
        // null or empty values.
        IPMSSurveyGroupGetPageGroupsResp iPMSSurveyGroupGetPageGroupsResp = ResponseHelper.unwrap(getiMobileApi()
                .iPMSSurveyGroupGetPageGroups("/ipms/api/v1.1/survey-group/page", String.valueOf(page), String.valueOf(pageSize), keyword));
        // A null data block or page list is treated like a failure code and thrown with whatever
        // code the server sent.
        if (iPMSSurveyGroupGetPageGroupsResp.code == 1000 && iPMSSurveyGroupGetPageGroupsResp.data != null && iPMSSurveyGroupGetPageGroupsResp.data.pageData != null) {
            List<VehicleWatchGroup> arrayList = new ArrayList<>();
            for (IPMSSurveyGroupGetPageGroupsResp.DataBean.PageDataBean pageDataBean : iPMSSurveyGroupGetPageGroupsResp.data.pageData) {
                // Vehicle and channel counts and the default-group flag are taken as the server
                // reports them; nothing is counted locally.
                VehicleWatchGroup bean = new VehicleWatchGroup();
                bean.groupId = pageDataBean.groupId;
                bean.vehicleCount = pageDataBean.vehicleCount;
                bean.groupColor = pageDataBean.groupColor;
                bean.groupName = pageDataBean.groupName;
                bean.defaultGroup = pageDataBean.defaultGroup;
                bean.channelCount = pageDataBean.channelCount;
                bean.remark = pageDataBean.remark;
                bean.surveyChannelCount = pageDataBean.surveyChannelCount;
                arrayList.add(bean);
            }
            return arrayList;
        } else {
            throw new BusinessException(iPMSSurveyGroupGetPageGroupsResp.code);
        }
    }

    @Override
    public void removeVehicle(List<RemoveVehicleParam> hashMapList) throws BusinessException {
        // One VehiclesBean is built per input entry, so a vehicle can be taken out of several
        // groups at once through its groupIds; an empty input list still sends a request with an
        // empty vehicles list.
        IPMSSurveyGroupRemoveVehiclesParam param = new IPMSSurveyGroupRemoveVehiclesParam();
        param.vehicles = new ArrayList<>();
        for (RemoveVehicleParam item : hashMapList) {
            IPMSSurveyGroupRemoveVehiclesParam.VehiclesBean vehiclesBean = new IPMSSurveyGroupRemoveVehiclesParam.VehiclesBean();
            vehiclesBean.vehicleId = item.vehicleId;
            vehiclesBean.groupIds = item.groupIds;
            param.vehicles.add(vehiclesBean);
        }
        IPMSSurveyGroupRemoveVehiclesResp iPMSSurveyGroupRemoveVehiclesResp = ResponseHelper.unwrap(getiMobileApi().iPMSSurveyGroupRemoveVehicles("/ipms/api/v1.1/survey-group/vehicle/remove/batch", param));
        // Same success rule as addVehicle: only code 1000 returns normally.
        if (iPMSSurveyGroupRemoveVehiclesResp.code != 1000) {
            throw new BusinessException(iPMSSurveyGroupRemoveVehiclesResp.code);
        }
    }

    /**
     * Initialization-on-demand holder: the instance is created when getInstance first touches
     * Instance, and class initialization runs only once, so concurrent first calls still get the
     * same object.
     */
    static class Instance {
        static VehicleDataAdapterImpl instance = new VehicleDataAdapterImpl();
    }

    public static VehicleDataAdapterImpl getInstance() {
        return Instance.instance;
    }
    /**
     * Looked up on each call rather than cached, so it follows whatever API handle DataAdapterImpl
     * holds at that moment.
     */
    private IMobileApi getiMobileApi() {
        return DataAdapterImpl.getInstance().getiMobileApi();
    }
}
