/*
 * Translates between the app's visitor entities and the server's visitor REST endpoints. Each
 * operation builds a request bean from a VisitorInfo, VisitorQueryInfo or VisitorConfigInfo, or
 * sends no arguments at all. It sends the request through the mobile API taken from
 * DataAdapterImpl.getInstance(), waiting for the reply with ResponseHelper.execute, and copies the
 * reply's fields into new entity objects. Nested auth and right information is mapped only when
 * the source carries it. A null argument makes a method throw BusinessException with code 17, and
 * a null reply makes it throw code 1. One shared adapter object is held by the nested Instance
 * class.
 */
package com.android.business.adapter.visitorexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.VisitorAuthInfo;
import com.android.business.entity.VisitorConfigInfo;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQueryInfo;
import com.android.business.entity.VisitorRightInfo;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorAddVisitorParam;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorAddVisitorResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorGetAppUserVisitorRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorGetHistoryRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorGetVisitorResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorGetVisitorsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorQueryVisitorConfigResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorUpdateVisitorConfigParam;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorUpdateVisitorConfigResp;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorUpdateVisitorParam;
import com.talberel.autonet.dataadapterexpress.bean.V8ExpressVisitorUpdateVisitorResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.ResponseHelper;

/**
 * Overrides the visitor operations of VisitorAdapterImpl; callers reach it through getInstance
 * rather than constructing it, since every method works only on its arguments and the shared API
 * object and keeps no state of its own.
 */
public class VisitorAdapterV8Impl extends VisitorAdapterImpl {
    /**
     * Page endpoint for historical visitor records; queryVisitorRecords is the only method here
     * that calls it, as the second of its two requests.
     */
    private static final String EXPRESS_VISITOR_GETHISTORYRECORDS = "/obms/api/v1.1/visitor/history/record/page";

    /**
     * The nested Instance class is initialised, and the adapter constructed, on the first call;
     * every later call returns that same object.
     */
    public static VisitorAdapterV8Impl getInstance() {
        return Instance.instance;
    }

    // visitor config
    private static final String V8_EXPRESS_VISITOR_QUERY_VISITOR_CONFIG   = "/brms/api/v1.1/config/visitor";
    /**
     * Reading and writing the visitor configuration use this same path; which request is made
     * depends on the API method that queryVisitorConfigInfo or updateVisitorConfigInfo invokes
     * with it.
     */
    private static final String V8_EXPRESS_VISITOR_UPDATE_VISITOR_CONFIG   = "/brms/api/v1.1/config/visitor";

    // ******************************************[V8_EXPRESS]*****************************************//
    // v8_express_addVisitor
    private static final String V8_EXPRESS_ADD_VISITOR_URL         = "/OBMS/visitors/visitor";
    // v8_express_updateVisitor
    private static final String V8_EXPRESS_UPDATE_VISITOR_URL      = "/OBMS/visitors/visitor/%s";
    // v8_express_getVisitors
    private static final String V8_EXPRESS_GET_VISITORS_URL        = "/OBMS/visitors/visitor/page";
    // v8_express_getVisitor
    private static final String V8_EXPRESS_GET_VISITOR_URL         = "/OBMS/visitors/visitor/%s";

    /**
     * Maps the entity into an add-visitor request and returns the visitor id the server assigns.
     * The auth and right beans are always built and sent, even when the entity has neither, so the
     * request carries them with default field values in that case.
     */
    @Override
    public String createVisitor(VisitorInfo visitorInfo) throws BusinessException {
        // Rejected with code 17 before any bean is built or any request is sent.
        if (visitorInfo == null) {
            throw new BusinessException(17);
        }
        // Created unconditionally so the request always has an auth bean; its fields keep their
        // defaults when the entity has no VisitorAuthInfo.
        V8ExpressVisitorAddVisitorParam.AuthInfoBean authInfoBean = new V8ExpressVisitorAddVisitorParam.AuthInfoBean();
        VisitorAuthInfo visitorAuthInfo = visitorInfo.getAuthInfo();
        if (visitorAuthInfo != null) {
            authInfoBean.cardNo = visitorAuthInfo.getCardNo();
            // TextUtils.isEmpty treats null and "" alike, so either leaves facePictures unset; a
            // non-empty picture becomes a one-element immutable list, the shape the request bean
            // expects.
            if (!TextUtils.isEmpty(visitorAuthInfo.getFacePicture())) {
                authInfoBean.facePictures = Collections.singletonList(visitorAuthInfo.getFacePicture());
            }
            authInfoBean.qrcode = visitorAuthInfo.getQrcode();
            // The SIP id is read from VisitorInfo, not from VisitorAuthInfo, but it is copied only
            // inside this branch, so a visitor that has a SIP id and no auth info sends none.
            authInfoBean.sipId = visitorInfo.getSipId();
            authInfoBean.passportCardNo = visitorAuthInfo.getPassportCardNo();
        }

        V8ExpressVisitorAddVisitorParam.RightInfoBean rightInfoBean = new V8ExpressVisitorAddVisitorParam.RightInfoBean();
        if (visitorInfo.getRightInfo() != null) {
            rightInfoBean.acsChannelIds = visitorInfo.getRightInfo().getAcsChannelIds();
            // The entity's entrance device codes travel as positionIds; every read path below maps
            // positionIds back to entrance device codes, so the two names must stay paired.
            rightInfoBean.positionIds = visitorInfo.getRightInfo().getEntranceDeviceCodes();
            rightInfoBean.vtoChannelIds = visitorInfo.getRightInfo().getVtoChannelIds();
        }

        // The leading argument is the constant "0"; from the visitor name onward the values follow
        // the same order as the update request's constructor, ending with the auth and right
        // beans.
        V8ExpressVisitorAddVisitorParam param = new V8ExpressVisitorAddVisitorParam("0"
                , visitorInfo.getVisitorName()
                , visitorInfo.getVisitorOrgName()
                , visitorInfo.getVisitedName()
                , visitorInfo.getVisitedOrgName()
                , visitorInfo.getIdType()
                , visitorInfo.getIdNum()
                , visitorInfo.getTel()
                , visitorInfo.getEmail()
                , visitorInfo.getExpectArrivalTime()
                , visitorInfo.getArrivalTime()
                , visitorInfo.getExpectLeaveTime()
                , visitorInfo.getLeaveTime()
                , visitorInfo.getPlateNo()
                , visitorInfo.getReason()
                , visitorInfo.getRemark()
                , authInfoBean
                , rightInfoBean);

        // Blocks until the reply arrives; the API object is fetched from the DataAdapterImpl
        // singleton on each call rather than cached here.
        V8ExpressVisitorAddVisitorResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorAddVisitor(V8_EXPRESS_ADD_VISITOR_URL, param));
        // A non-null reply first has its code and description passed to filtration, and only then
        // is data.visitorId read and returned; a null reply falls through to code 1.
        if (result != null) {
            filtration(result.code, result.desc);
            return result.data.visitorId;
        }
        throw new BusinessException(1);
    }

    /**
     * 查询App登录账号的访客记录
     *
     * @return VisitorInfo 访客对象集合
     * @throws BusinessException
     */
    @Override
    public List<VisitorInfo> queryAppUserVisitorRecords() throws BusinessException {
        // Takes no arguments because the server works out the records from the logged-in app user;
        // a null reply throws code 1.
        V8ExpressVisitorGetAppUserVisitorRecordsResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorGetAppUserVisitorRecords(EXPRESS_VISITOR_GETAPPUSERVISITORRECORDS));
        if (result == null) {
            throw new BusinessException(1);
        }
        List<VisitorInfo> visitorInfos = new ArrayList<>();
        // Missing data, missing results or an empty results list all yield an empty list rather
        // than an exception.
        List<V8ExpressVisitorGetAppUserVisitorRecordsResp.DataBean.ResultsBean> pageData = result.data == null ? null : result.data.results;
        if(pageData!=null && !pageData.isEmpty()) {
            // Loops over result.data.results, the same list that pageData refers to.
            for (V8ExpressVisitorGetAppUserVisitorRecordsResp.DataBean.ResultsBean bean : result.data.results) {
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(bean.visitorId);
                visitorInfo.setStatus(bean.status);
                visitorInfo.setSource(bean.source);
                visitorInfo.setCreateTime(bean.createTime);
                visitorInfo.setVisitorName(bean.visitorName);
                visitorInfo.setVisitorOrgName(bean.visitorOrgName);
                visitorInfo.setVisitedName(bean.visitedName);
                visitorInfo.setVisitedOrgName(bean.visitedOrgName);
                visitorInfo.setIdType(bean.idType);
                visitorInfo.setIdNum(bean.idNum);
                visitorInfo.setTel(bean.tel);
                visitorInfo.setEmail(bean.email);
                visitorInfo.setExpectArrivalTime(bean.expectArrivalTime);
                visitorInfo.setArrivalTime(bean.arrivalTime);
                visitorInfo.setExpectLeaveTime(bean.expectLeaveTime);
                visitorInfo.setLeaveTime(bean.leaveTime);
                visitorInfo.setPlateNo(bean.plateNo);
                visitorInfo.setReason(bean.reason);
                visitorInfo.setRemark(bean.remark);
                // Each result is copied field by field into a new VisitorInfo; source and
                // createTime are included here, unlike in the history records mapped by
                // queryVisitorRecords.
                visitorInfo.setPersonId(bean.personId);
                if (bean.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(bean.authInfo.cardNo);
                    // This reply's auth bean carries a single facePicture string plus unit,
                    // building, room and stage ids, while the visitor-page beans carry a
                    // facePictures list and a SIP id.
                    visitorAuthInfo.setFacePicture(bean.authInfo.facePicture);
                    visitorAuthInfo.setUnitId(bean.authInfo.unitId);
                    visitorAuthInfo.setQrcode(bean.authInfo.qrcode);
                    visitorAuthInfo.setBuildingId(bean.authInfo.buildingId);
                    visitorAuthInfo.setRoomId(bean.authInfo.roomId);
                    visitorAuthInfo.setStageId(bean.authInfo.stageId);
                    visitorAuthInfo.setPassportCardNo(bean.authInfo.passportCardNo);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                if (bean.rightInfo != null) {
                    VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                    visitorRightInfo.setAcsChannelIds(bean.rightInfo.acsChannelIds);
                    visitorRightInfo.setVtoChannelIds(bean.rightInfo.vtoChannelIds);
                    // positionIds returns to entrance device codes, reversing the mapping used
                    // when a visitor is created.
                    visitorRightInfo.setEntranceDeviceCodes(bean.rightInfo.positionIds);
                    visitorInfo.setRightInfo(visitorRightInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        return visitorInfos;
    }

    /**
     * 根据唯一标识id 查询访客信息
     *
     * @param visitorId  唯一标识
     * @return  VisitorInfo 访客信息对象
     * @throws BusinessException
     */
    @Override
    public VisitorInfo queryVisitor(String visitorId) throws BusinessException {
        // A null or empty id is rejected with code 17 before it is put into the URL.
        if (visitorId == null || visitorId.length() == 0) {
            throw new BusinessException(17);
        }
        // The id replaces %s in the path, so "abc" becomes "/OBMS/visitors/visitor/abc";
        // String.format inserts it as is, without URL encoding.
        V8ExpressVisitorGetVisitorResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorGetVisitor(String.format(V8_EXPRESS_GET_VISITOR_URL, visitorId)));
        if (result == null) {
            throw new BusinessException(1);
        }
        // When the reply has no data, an empty VisitorInfo is returned instead of an exception, so
        // callers see null fields rather than an error.
        VisitorInfo visitorInfo = new VisitorInfo();
        if (result.data != null) {
            visitorInfo.setVisitorId(result.data.visitorId);
            visitorInfo.setStatus(result.data.status);
            visitorInfo.setSource(result.data.source);
            visitorInfo.setCreateTime(result.data.createTime);
            visitorInfo.setVisitorName(result.data.visitorName);
            visitorInfo.setVisitorOrgName(result.data.visitorOrgName);
            visitorInfo.setVisitedName(result.data.visitedName);
            visitorInfo.setVisitedOrgName(result.data.visitedOrgName);
            visitorInfo.setIdType(result.data.idType);
            visitorInfo.setIdNum(result.data.idNum);
            visitorInfo.setTel(result.data.tel);
            visitorInfo.setEmail(result.data.email);
            visitorInfo.setExpectArrivalTime(result.data.expectArrivalTime);
            visitorInfo.setArrivalTime(result.data.arrivalTime);
            visitorInfo.setExpectLeaveTime(result.data.expectLeaveTime);
            visitorInfo.setLeaveTime(result.data.leaveTime);
            visitorInfo.setPlateNo(result.data.plateNo);
            visitorInfo.setReason(result.data.reason);
            visitorInfo.setRemark(result.data.remark);
            visitorInfo.setPersonId(result.data.personId);
            if (result.data.authInfo != null) {
                VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                visitorAuthInfo.setCardNo(result.data.authInfo.cardNo);
                // Only the first picture is kept because VisitorAuthInfo holds a single face
                // picture; any further entries in the list are dropped.
                List<String> facePictures = result.data.authInfo.facePictures;
                if(facePictures != null && !facePictures.isEmpty()) {
                    visitorAuthInfo.setFacePicture(result.data.authInfo.facePictures.get(0));
                }
                visitorAuthInfo.setQrcode(result.data.authInfo.qrcode);
                // The reply's SIP id is stored as the room id of VisitorAuthInfo, while creating
                // and updating take the SIP id from VisitorInfo.getSipId().
                visitorAuthInfo.setRoomId(result.data.authInfo.sipId);
                visitorAuthInfo.setPassportCardNo(result.data.authInfo.passportCardNo);
                visitorInfo.setAuthInfo(visitorAuthInfo);
            }
            if (result.data.rightInfo != null) {
                VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                visitorRightInfo.setAcsChannelIds(result.data.rightInfo.acsChannelIds);
                visitorRightInfo.setVtoChannelIds(result.data.rightInfo.vtoChannelIds);
                visitorRightInfo.setEntranceDeviceCodes(result.data.rightInfo.positionIds);
                visitorInfo.setRightInfo(visitorRightInfo);
            }
        }
        return visitorInfo;
    }

    /***
     * 查询访客配置信息
     *
     * @return VisitorConfigInfo 访客配置信息对象
     * @throws BusinessException
     */
    @Override
    public VisitorConfigInfo queryVisitorConfigInfo() throws BusinessException {

        // No parameters are sent; a null reply throws code 1.
        V8ExpressVisitorQueryVisitorConfigResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorQueryVisitorConfig(V8_EXPRESS_VISITOR_QUERY_VISITOR_CONFIG));
        if (result == null) {
            throw new BusinessException(1);
        }
        // When the reply has no data, a default VisitorConfigInfo is returned, so its flags and
        // modes keep whatever values the entity starts with.
        VisitorConfigInfo visitorConfigInfo = new VisitorConfigInfo();
        if (result.data != null){
            visitorConfigInfo.setEnableAutoVisit(result.data.enableAutoVisit);
            visitorConfigInfo.setAutoVisitMode(result.data.autoVisitMode);
            visitorConfigInfo.setEnableAutoLeave(result.data.enableAutoLeave);
            visitorConfigInfo.setAutoLeaveMode(result.data.autoLeaveMode);
            visitorConfigInfo.setEnableRegularClear(result.data.enableRegularClear);
            visitorConfigInfo.setRegularClearTime(result.data.regularClearTime);
            visitorConfigInfo.setEnableDefaultRight(result.data.enableDefaultRight);
            visitorConfigInfo.setAcsChannelIds(result.data.acsChannelIds);
            visitorConfigInfo.setVtoChannelIds(result.data.vtoChannelIds);
            // positionIds become entrance device codes, matching the visitor mappings elsewhere in
            // this class.
            visitorConfigInfo.setEntranceDeviceCodes(result.data.positionIds);
            // The configuration's visitorInfo field is passed through unchanged;
            // updateVisitorConfigInfo does not send it back.
            visitorConfigInfo.setVisitorInfo(result.data.visitorInfo);
        }
        return visitorConfigInfo;
    }

    /**
     * 查询出入记录
     *
     * @param queryInfo 查询条件
     * @return List<VisitorInfo> 出入记录集合
     * @throws BusinessException
     */
    @Override
    public List<VisitorInfo> queryVisitorRecords(VisitorQueryInfo queryInfo) throws BusinessException {
        // A null query is rejected with code 17 before either request is sent.
        if (queryInfo == null) {
            throw new BusinessException(17);
        }
        // Page, page size, time window, time type, status, search key, order type and direction
        // are forwarded unchanged from the query.
        V8ExpressVisitorGetVisitorsResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorGetVisitors(V8_EXPRESS_GET_VISITORS_URL
                        , queryInfo.getPage()
                        , queryInfo.getPageSize()
                        , queryInfo.getStartTime()
                        , queryInfo.getEndTime()
                        , queryInfo.getTimeType()
                        , queryInfo.getStatus()
                        , queryInfo.getKey()
                        , queryInfo.getOrderType()
                        , queryInfo.getDirection()));
        // Unlike queryVisitor and queryVisitorConfigInfo, a reply without data throws code 1 here
        // instead of producing an empty result.
        if (result == null || result.data == null) {
            throw new BusinessException(1);
        }
        // One list collects both sources: the current visitor page is added first and the history
        // page is appended after it, so the order of callers' results depends on these two loops.
        List<VisitorInfo> visitorInfos = new ArrayList<>();
        List<V8ExpressVisitorGetVisitorsResp.DataBean.PageDataBean> pageData = result.data.pageData;
        if(pageData != null && !pageData.isEmpty()) {
            for (V8ExpressVisitorGetVisitorsResp.DataBean.PageDataBean bean : result.data.pageData) {
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(bean.visitorId);
                visitorInfo.setStatus(bean.status);
                visitorInfo.setSource(bean.source);
                visitorInfo.setCreateTime(bean.createTime);
                visitorInfo.setVisitorName(bean.visitorName);
                visitorInfo.setVisitorOrgName(bean.visitorOrgName);
                visitorInfo.setVisitedName(bean.visitedName);
                visitorInfo.setVisitedOrgName(bean.visitedOrgName);
                visitorInfo.setIdType(bean.idType);
                visitorInfo.setIdNum(bean.idNum);
                visitorInfo.setTel(bean.tel);
                visitorInfo.setEmail(bean.email);
                visitorInfo.setExpectArrivalTime(bean.expectArrivalTime);
                visitorInfo.setArrivalTime(bean.arrivalTime);
                visitorInfo.setExpectLeaveTime(bean.expectLeaveTime);
                visitorInfo.setLeaveTime(bean.leaveTime);
                visitorInfo.setPlateNo(bean.plateNo);
                visitorInfo.setReason(bean.reason);
                visitorInfo.setRemark(bean.remark);
                visitorInfo.setPersonId(bean.personId);
                if (bean.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(bean.authInfo.cardNo);
                    List<String> facePictures = bean.authInfo.facePictures;
                    if(facePictures != null && !facePictures.isEmpty()) {
                        visitorAuthInfo.setFacePicture(bean.authInfo.facePictures.get(0));
                    }
                    visitorAuthInfo.setQrcode(bean.authInfo.qrcode);
                    visitorAuthInfo.setRoomId(bean.authInfo.sipId);
                    visitorAuthInfo.setPassportCardNo(bean.authInfo.passportCardNo);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                if (bean.rightInfo != null) {
                    VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                    visitorRightInfo.setAcsChannelIds(bean.rightInfo.acsChannelIds);
                    visitorRightInfo.setVtoChannelIds(bean.rightInfo.vtoChannelIds);
                    visitorRightInfo.setEntranceDeviceCodes(bean.rightInfo.positionIds);
                    visitorInfo.setRightInfo(visitorRightInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        // The history request reuses only the page, page size, start time and end time; seven
        // empty strings and the literal "-1" fill its other filters, so the query's status, key
        // and ordering do not narrow the history results.
        V8ExpressVisitorGetHistoryRecordsResp historyRecordsResp = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorGetHistoryRecords(EXPRESS_VISITOR_GETHISTORYRECORDS
                        , queryInfo.getPage()
                        , queryInfo.getPageSize()
                        ,""
                        ,""
                        ,""
                        ,""
                        ,""
                        ,""
                        ,""
                        , queryInfo.getStartTime()
                        , queryInfo.getEndTime()
                        ,"-1"));
        // A null history reply throws code 1 even after the first page was mapped, so the caller
        // receives no records at all in that case.
        if (historyRecordsResp == null) {
            throw new BusinessException(1);
        }

        // No history data, or an empty page, simply adds nothing; the visitors already collected
        // are still returned.
        List<V8ExpressVisitorGetHistoryRecordsResp.DataBean.PageDataBean> historyPageData = historyRecordsResp.data == null ? null : historyRecordsResp.data.pageData;
        if(historyPageData != null && !historyPageData.isEmpty()) {
            // If both replies come back full at a page size of 20, the returned list holds 40
            // entries, 20 current ones followed by 20 historical ones.
            for (V8ExpressVisitorGetHistoryRecordsResp.DataBean.PageDataBean bean : historyRecordsResp.data.pageData) {
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(bean.visitorId);
                visitorInfo.setStatus(bean.status);
                visitorInfo.setVisitorName(bean.visitorName);
                // History records name their fields differently: visitorCompany and visitedCompany
                // map to the org names, and idNo maps to idNum.
                visitorInfo.setVisitorOrgName(bean.visitorCompany);
                visitorInfo.setVisitedName(bean.visitedName);
                visitorInfo.setVisitedOrgName(bean.visitedCompany);
                visitorInfo.setIdType(bean.idType);
                visitorInfo.setIdNum(bean.idNo);
                visitorInfo.setTel(bean.tel);
                visitorInfo.setEmail(bean.email);
                visitorInfo.setExpectArrivalTime(bean.expectArrivalTime);
                visitorInfo.setArrivalTime(bean.arrivalTime);
                visitorInfo.setExpectLeaveTime(bean.expectLeaveTime);
                visitorInfo.setLeaveTime(bean.leaveTime);
                visitorInfo.setReason(bean.reason);
                visitorInfo.setRemark(bean.remark);
                // Source, create time, plate number and right information are absent from history
                // records, so those fields stay unset on the entities built here.
                visitorInfo.setPersonId(bean.personId);
                // Only the card number and the single face picture exist in this auth bean; there
                // are no QR code, SIP id or passport fields to copy.
                if (bean.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(bean.authInfo.cardNo);
                    visitorAuthInfo.setFacePicture(bean.authInfo.facePicture);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        return visitorInfos;
    }

    /**
     * 查询访客记录
     *
     * @param queryInfo  查询条件
     * @return List<VisitorInfo> 访客集合
     * @throws BusinessException
     */
    @Override
    public List<VisitorInfo> queryVisitors(VisitorQueryInfo queryInfo) throws BusinessException {
        // A null query is rejected with code 17 before the request is made.
        if (queryInfo == null) {
            throw new BusinessException(17);
        }
        // Sends the same request, with the same forwarded filters, as the first half of
        // queryVisitorRecords.
        V8ExpressVisitorGetVisitorsResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorGetVisitors(V8_EXPRESS_GET_VISITORS_URL
                        , queryInfo.getPage()
                        , queryInfo.getPageSize()
                        , queryInfo.getStartTime()
                        , queryInfo.getEndTime()
                        , queryInfo.getTimeType()
                        , queryInfo.getStatus()
                        , queryInfo.getKey()
                        , queryInfo.getOrderType()
                        , queryInfo.getDirection()));
        // A null reply or a reply without data throws code 1.
        if (result == null || result.data == null) {
            throw new BusinessException(1);
        }
        // Returns only the current visitor page, without the history records that
        // queryVisitorRecords appends.
        List<VisitorInfo> visitorInfos = new ArrayList<>();
        List<V8ExpressVisitorGetVisitorsResp.DataBean.PageDataBean> pageData = result.data.pageData;
        if(pageData != null && !pageData.isEmpty()) {
            for (V8ExpressVisitorGetVisitorsResp.DataBean.PageDataBean bean : result.data.pageData) {
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(bean.visitorId);
                visitorInfo.setStatus(bean.status);
                visitorInfo.setSource(bean.source);
                visitorInfo.setCreateTime(bean.createTime);
                visitorInfo.setVisitorName(bean.visitorName);
                visitorInfo.setVisitorOrgName(bean.visitorOrgName);
                visitorInfo.setVisitedName(bean.visitedName);
                visitorInfo.setVisitedOrgName(bean.visitedOrgName);
                visitorInfo.setIdType(bean.idType);
                visitorInfo.setIdNum(bean.idNum);
                visitorInfo.setTel(bean.tel);
                visitorInfo.setEmail(bean.email);
                visitorInfo.setExpectArrivalTime(bean.expectArrivalTime);
                visitorInfo.setArrivalTime(bean.arrivalTime);
                visitorInfo.setExpectLeaveTime(bean.expectLeaveTime);
                visitorInfo.setLeaveTime(bean.leaveTime);
                visitorInfo.setPlateNo(bean.plateNo);
                visitorInfo.setReason(bean.reason);
                visitorInfo.setRemark(bean.remark);
                visitorInfo.setPersonId(bean.personId);
                if (bean.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(bean.authInfo.cardNo);
                    // Only the first face picture is kept, as in queryVisitor.
                    List<String> facePictures = bean.authInfo.facePictures;
                    if(facePictures != null && !facePictures.isEmpty()) {
                        visitorAuthInfo.setFacePicture(bean.authInfo.facePictures.get(0));
                    }
                    visitorAuthInfo.setQrcode(bean.authInfo.qrcode);
                    // The SIP id is stored as the room id, the same mapping queryVisitor uses.
                    visitorAuthInfo.setRoomId(bean.authInfo.sipId);
                    visitorAuthInfo.setPassportCardNo(bean.authInfo.passportCardNo);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                if (bean.rightInfo != null) {
                    VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                    visitorRightInfo.setAcsChannelIds(bean.rightInfo.acsChannelIds);
                    visitorRightInfo.setVtoChannelIds(bean.rightInfo.vtoChannelIds);
                    visitorRightInfo.setEntranceDeviceCodes(bean.rightInfo.positionIds);
                    visitorInfo.setRightInfo(visitorRightInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        return visitorInfos;
    }

    /**
     * 修改访客
     *
     * @param visitorInfo  VisitorInfo 访客对象
     * @return String 访客id
     * @throws BusinessException
     */
    @Override
    public String updateVisitor(VisitorInfo visitorInfo) throws BusinessException {
        // A null entity or a null visitor id throws code 17; an empty id is not rejected here and
        // is placed into the path as is.
        if (visitorInfo == null || visitorInfo.getVisitorId() == null) {
            throw new BusinessException(17);
        }
        // Built the same way as in createVisitor: both beans are always sent, and a non-empty face
        // picture becomes a one-element list.
        V8ExpressVisitorUpdateVisitorParam.AuthInfoBean authInfoBean = new V8ExpressVisitorUpdateVisitorParam.AuthInfoBean();
        if (visitorInfo.getAuthInfo() != null) {
            authInfoBean.cardNo = visitorInfo.getAuthInfo().getCardNo();
            if (!TextUtils.isEmpty(visitorInfo.getAuthInfo().getFacePicture())) {
                authInfoBean.facePictures = Collections.singletonList(visitorInfo.getAuthInfo().getFacePicture());
            }
            authInfoBean.qrcode = visitorInfo.getAuthInfo().getQrcode();
            // As in createVisitor, the SIP id comes from VisitorInfo but is sent only when auth
            // info exists.
            authInfoBean.sipId = visitorInfo.getSipId();
            authInfoBean.passportCardNo = visitorInfo.getAuthInfo().getPassportCardNo();
        }

        V8ExpressVisitorUpdateVisitorParam.RightInfoBean rightInfoBean = new V8ExpressVisitorUpdateVisitorParam.RightInfoBean();
        if (visitorInfo.getRightInfo() != null) {
            rightInfoBean.acsChannelIds = visitorInfo.getRightInfo().getAcsChannelIds();
            rightInfoBean.positionIds = visitorInfo.getRightInfo().getEntranceDeviceCodes();
            rightInfoBean.vtoChannelIds = visitorInfo.getRightInfo().getVtoChannelIds();
        }

        // The visitor id and status lead the argument list; the rest mirror the create request's
        // order from the visitor name on.
        V8ExpressVisitorUpdateVisitorParam param = new V8ExpressVisitorUpdateVisitorParam(visitorInfo.getVisitorId()
                , visitorInfo.getStatus()
                , visitorInfo.getVisitorName()
                , visitorInfo.getVisitorOrgName()
                , visitorInfo.getVisitedName()
                , visitorInfo.getVisitedOrgName()
                , visitorInfo.getIdType()
                , visitorInfo.getIdNum()
                , visitorInfo.getTel()
                , visitorInfo.getEmail()
                , visitorInfo.getExpectArrivalTime()
                , visitorInfo.getArrivalTime()
                , visitorInfo.getExpectLeaveTime()
                , visitorInfo.getLeaveTime()
                , visitorInfo.getPlateNo()
                , visitorInfo.getReason()
                , visitorInfo.getRemark()
                , authInfoBean
                , rightInfoBean);

        // The id appears twice, once substituted into the path and once inside the request body.
        V8ExpressVisitorUpdateVisitorResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorUpdateVisitor(String.format(V8_EXPRESS_UPDATE_VISITOR_URL, visitorInfo.getVisitorId()), param));
        // Passes the reply's code and description to filtration, then returns the visitor id from
        // the reply data; a null reply throws code 1.
        if (result != null) {
            filtration(result.code, result.desc);
            return result.data.visitorId;
        }
        throw new BusinessException(1);
    }

    /**
     * 修改访客配置信息
     *
     * @param visitorConfigInfo  VisitorConfigInfo 访客配置对象
     * @return boolean 修改是否成功的状态值
     * @throws BusinessException
     */
    @Override
    public boolean updateVisitorConfigInfo(VisitorConfigInfo visitorConfigInfo) throws BusinessException {
        // A null configuration is rejected with code 17.
        if (visitorConfigInfo == null) {
            throw new BusinessException(17);
        }
        // Ten configuration values are sent in this fixed order, ending with the ACS channel ids,
        // VTO channel ids and entrance device codes; the entity's visitorInfo field is not part of
        // the request.
        V8ExpressVisitorUpdateVisitorConfigParam param = new V8ExpressVisitorUpdateVisitorConfigParam(
                visitorConfigInfo.getEnableAutoVisit(),
                visitorConfigInfo.getAutoVisitMode(),
                visitorConfigInfo.getEnableAutoLeave(),
                visitorConfigInfo.getAutoLeaveMode(),
                visitorConfigInfo.getEnableRegularClear(),
                visitorConfigInfo.getRegularClearTime(),
                visitorConfigInfo.getEnableDefaultRight(),
                visitorConfigInfo.getAcsChannelIds(),
                visitorConfigInfo.getVtoChannelIds(),
                visitorConfigInfo.getEntranceDeviceCodes());
        V8ExpressVisitorUpdateVisitorConfigResp result = ResponseHelper.execute(DataAdapterImpl
                .getInstance().getiMobileApi().v8ExpressVisitorUpdateVisitorConfig(V8_EXPRESS_VISITOR_UPDATE_VISITOR_CONFIG, param));
        // Returns true whenever a reply object arrives, so the method never returns false;
        // failures show up only as exceptions.
        if (result != null) {
            return true;
        }
        throw new BusinessException(1);
    }

    /**
     * Holder for the shared adapter: its static field is set when this class is first initialised,
     * which happens on the first call to getInstance.
     */
    static class Instance {
        static VisitorAdapterV8Impl instance = new VisitorAdapterV8Impl();
    }

}
