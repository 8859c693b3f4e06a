/*
 * Declares the platform's endpoints as Retrofit methods. No annotation carries a path, so each
 * request's address comes from the url argument, which Retrofit resolves against the client's base
 * URL or uses whole when absolute. A method only builds a Call; nothing is sent until that Call is
 * executed or enqueued, and each Call runs once. POST methods send their parameter object or map
 * as the body, GET methods append each @Query argument to the address, and a single method sends
 * DELETE with a body.
 */
package com.talberel.autonet.dataadapterexpress;

import com.talberel.autonet.dataadapterexpress.bean.AccountUserDeleteSessionParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserDeleteSessionResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserFirstLoginParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserFirstLoginResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserKeepAliveParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserKeepAliveResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserModifyPasswordParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserModifyPasswordResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserSecondLoginParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserSecondLoginResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserUpdateSessionParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserUpdateSessionResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchGetDeviceAreasParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchGetDeviceAreasResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateAreasParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateAreasResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateDevicesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateZonesParam;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostBatchOperateZonesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostGetPageZonesResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmHostSynchronizeDeviceResp;
import com.talberel.autonet.dataadapterexpress.bean.AlarmQueryLinkRecordChannelsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmFaceRecognitionInfoParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmFaceRecognitionInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmProceduresParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmProceduresResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmTypesParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmGetAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmHandleAlarmParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmHandleAlarmResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmQueryAlarmsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMAlarmQueryAlarmsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetEmapInfoParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetEmapInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetMqConfigParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetMqConfigResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetCurrentMediaVKParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetCurrentMediaVKResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetMediaVKsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMDeviceGetMediaVKsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMFaceReportGenderBarResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMFaceReportGenderPieResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmGenerateSoftTriggerAlarmParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmGenerateSoftTriggerAlarmResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetSummaryResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTopAlarmSourcesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTopAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTrendResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetCaseResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetCaseTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSCaseLibraryGetPageCasesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceBatchRegulateSleepStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceBatchRegulateSleepStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceConfirmDeviceSleepRequestParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceConfirmDeviceSleepRequestResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSDeviceGetDeviceExtCommunicationInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSFacePersonUnauthorizeParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSFacePersonUnauthorizeResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSLicenseGetLicenseResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetChannelStatisticsByChannelTypeResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetDeviceStatisticsByDeviceCategoryResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetLastDaysFaultStatisticsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetPageServersResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSPersonGetCaptureParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSPersonGetCaptureResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSStorageGetDiskStatisticsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSVideoAnalyseGetHumansParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSVideoAnalyseGetHumansResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetMenuRightsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetMenuRightsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetRightUsersParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetRightUsersResp;
import com.talberel.autonet.dataadapterexpress.bean.DMSAlarmSetAlarmOutStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.DMSAlarmSetAlarmOutStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.DMSDeviceTransportDataParam;
import com.talberel.autonet.dataadapterexpress.bean.DMSDeviceTransportDataResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressVideoAnalyseGetNonVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressVideoAnalyseGetNonVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmOutputParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmOutputResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostconfigAlarmStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostmoveDefenceAreaParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostmoveDefenceAreaResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostqueryResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostupdateSubSystemParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressalarmHostupdateSubSystemResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressloggetVTalkAppAlarmLogResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressservergetServiceResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallLogListParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallLogListResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallNumbersParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallNumbersResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonecheckUpdateResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonegenerateParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonegenerateResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhoneregisterParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhoneregisterResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonesetUserSubscribeStatusParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonesetUserSubscribeStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonegetUserSubscribeStatusResp;
import com.talberel.autonet.dataadapterexpress.bean.GetFunctionConfigParam;
import com.talberel.autonet.dataadapterexpress.bean.GetFunctionConfigResp;
import com.talberel.autonet.dataadapterexpress.bean.GetPageAlarmRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.GetPageAlarmRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSFusionGetPageVehicleCaptureRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSFusionGetPageVehicleCaptureRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSParkingLotGetParkingLotTreeResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSParkingLotGetPositionsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupAddVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupAddVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupGetOtherVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupGetPageGroupsResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupRemoveVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSSurveyGroupRemoveVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSVehicleGetPageVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAccessRecordGetPageAccessRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAccessRecordGetPageAccessRecordsResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAddPersonParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSAddPersonResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSGetPersonGroupResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSGetPersonSummaryPageResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetPagePersonsResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetPersonResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSPersonGetRepositoryPageResp;
import com.talberel.autonet.dataadapterexpress.bean.OBMSUpdatePersonParam;
import com.talberel.autonet.dataadapterexpress.bean.OBMSUpdatePersonResp;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDeviceOrgResp;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDevicesResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMAlarmSoundLightParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMAlarmSoundLightResp;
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
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSAlarmPlanGetAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSFaceStartSearchDetectionRecordsByPictureParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSFaceStartSearchDetectionRecordsByPictureResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetMapResourceCountResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetMapResourcesResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMSMapGetResourceDetailResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataResp;
import com.talberel.autonet.dataadapterexpress.bean.V8EMAPMapGetBitChannelsResp;
import com.talberel.autonet.dataadapterexpress.bean.V8EMAPRasterGetRasterMapsResp;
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
import com.talberel.autonet.dataadapterexpress.bean.V8ResourceTreeGetDevicesParam;
import com.talberel.autonet.dataadapterexpress.bean.V8ResourceTreeGetDevicesResp;
import com.talberel.autonet.dataadapterexpress.bean.VSLVersionGetVersionResp;

import com.talberel.autonet.dataadapterexpress.bean.ExpressDataResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPageResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByChannelParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByChannelResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByGroupParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByGroupResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountGetGroupsResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountGetRealInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.SSRecordQueryRecordsResp;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.AlarmSubscribeStatus;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.android.business.entity.GPSAlarmInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQRCodeInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.GratingMap;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The platform's HTTP API as the adapters call it: the path comes first, then a JSON body or the
 * query values. Built by ClientInfoProvider's Retrofit clients; ResponseHelper runs the calls.
 */
public interface IMobileApi {
    @POST
    Call<AccountUserDeleteSessionResp> accountUserDeleteSession(@Url String url, @Body AccountUserDeleteSessionParam param);

    /**
     * First and second login are separate requests with their own parameter and reply types;
     * nothing in this interface orders them.
     */
    @POST
    Call<AccountUserFirstLoginResp> accountUserFirstLogin(@Url String url, @Body AccountUserFirstLoginParam param);

    /**
     * A Call can be executed only once, so repeating this request needs a new Call from this
     * method or a clone of the old one.
     */
    @POST
    Call<AccountUserKeepAliveResp> accountUserKeepAlive(@Url String url, @Body AccountUserKeepAliveParam param);

    /**
     * An HTTP error status does not make execute() throw. The Response then has no parsed body,
     * and the error text is in errorBody().
     */
    @POST
    Call<AccountUserModifyPasswordResp> accountUserModifyPassword(@Url String url, @Body AccountUserModifyPasswordParam param);

    @POST
    Call<AccountUserSecondLoginResp> accountUserSecondLogin(@Url String url, @Body AccountUserSecondLoginParam param);

    @POST
    Call<AccountUserUpdateSessionResp> accountUserUpdateSession(@Url String url, @Body AccountUserUpdateSessionParam param);

    /**
     * Batch requests carry their lists inside the parameter object, never as query values.
     */
    @POST
    Call<AlarmHostBatchGetDeviceAreasResp> alarmHostBatchGetDeviceAreas(@Url String url, @Body AlarmHostBatchGetDeviceAreasParam param);

    @POST
    Call<AlarmHostBatchOperateAreasResp> alarmHostBatchOperateAreas(@Url String url, @Body AlarmHostBatchOperateAreasParam param);

    @POST
    Call<AlarmHostBatchOperateDevicesResp> alarmHostBatchOperateDevices(@Url String url, @Body AlarmHostBatchOperateDevicesParam param);

    @POST
    Call<AlarmHostBatchOperateZonesResp> alarmHostBatchOperateZones(@Url String url, @Body AlarmHostBatchOperateZonesParam param);

    /**
     * GET with only a url: any paging or filter values must already be in the url's query string.
     */
    @GET
    Call<AlarmHostGetPageZonesResp> alarmHostGetPageZones(@Url String url);

    @GET
    Call<AlarmHostSynchronizeDeviceResp> alarmHostSynchronizeDevice(@Url String url);

    /**
     * The reply is read into its own response type; no query parameters are added by this method.
     */
    @GET
    Call<AlarmQueryLinkRecordChannelsResp> alarmQueryLinkRecordChannels(@Url String url);

    /**
     * The brm alarm group takes a typed body for each request, including the queries, which are
     * POSTs rather than GETs.
     */
    @POST
    Call<BRMAlarmGetAlarmFaceRecognitionInfoResp> bRMAlarmGetAlarmFaceRecognitionInfo(@Url String url, @Body BRMAlarmGetAlarmFaceRecognitionInfoParam param);

    @POST
    Call<BRMAlarmGetAlarmProceduresResp> bRMAlarmGetAlarmProcedures(@Url String url, @Body BRMAlarmGetAlarmProceduresParam param);

    @POST
    Call<BRMAlarmGetAlarmTypesResp> bRMAlarmGetAlarmTypes(@Url String url, @Body BRMAlarmGetAlarmTypesParam param);

    @POST
    Call<BRMAlarmHandleAlarmResp> bRMAlarmHandleAlarm(@Url String url, @Body BRMAlarmHandleAlarmParam param);

    @POST
    Call<BRMAlarmQueryAlarmsResp> bRMAlarmQueryAlarms(@Url String url, @Body BRMAlarmQueryAlarmsParam param);

    @POST
    Call<BRMConfigGetEmapInfoResp> bRMConfigGetEmapInfo(@Url String url, @Body BRMConfigGetEmapInfoParam param);

    @POST
    Call<BRMConfigGetMqConfigResp> bRMConfigGetMqConfig(@Url String url, @Body BRMConfigGetMqConfigParam param);

    /**
     * Returns one current media entry, while the next method returns the list form with its own
     * parameter type.
     */
    @POST
    Call<BRMDeviceGetCurrentMediaVKResp> bRMDeviceGetCurrentMediaVK(@Url String url, @Body BRMDeviceGetCurrentMediaVKParam param);

    @POST
    Call<BRMDeviceGetMediaVKsResp> bRMDeviceGetMediaVKs(@Url String url, @Body BRMDeviceGetMediaVKsParam param);

    /**
     * The bar and pie reports are two separate GETs with different reply types; any time range
     * must be built into the url.
     */
    @GET
    Call<BRMFaceReportGenderBarResp> bRMFaceReportGenderBar(@Url String url);

    @GET
    Call<BRMFaceReportGenderPieResp> bRMFaceReportGenderPie(@Url String url);

    @POST
    Call<BRMSAlarmGenerateSoftTriggerAlarmResp> bRMSAlarmGenerateSoftTriggerAlarm(@Url String url, @Body BRMSAlarmGenerateSoftTriggerAlarmParam param);

    /**
     * mode, orgCode, startTime and endTime are URL-encoded and appended as query parameters. A
     * null argument leaves its parameter out entirely.
     */
    @GET
    Call<BRMSAlarmOverviewGetSummaryResp> bRMSAlarmOverviewGetSummary(@Url String url, @Query("mode") String mode, @Query("orgCode") String orgCode, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * sourceTypes is a single String, so it goes out as one parameter. The List type of
     * resourceTreeGetDeviceOrg, by contrast, repeats its name once per element.
     */
    @GET
    Call<BRMSAlarmOverviewGetTopAlarmSourcesResp> bRMSAlarmOverviewGetTopAlarmSources(@Url String url, @Query("mode") String mode, @Query("orgCode") String orgCode, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("sourceTypes") String sourceTypes);

    @GET
    Call<BRMSAlarmOverviewGetTopAlarmTypesResp> bRMSAlarmOverviewGetTopAlarmTypes(@Url String url, @Query("mode") String mode, @Query("orgCode") String orgCode, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * All arguments are Strings in a fixed order, with lang fourth. The compiler cannot catch two
     * swapped arguments, such as lang and startTime.
     */
    @GET
    Call<BRMSAlarmOverviewGetTrendResp> bRMSAlarmOverviewGetTrend(@Url String url, @Query("mode") String mode, @Query("orgCode") String orgCode, @Query("lang") String lang, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET
    Call<BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp> bRMSAlarmPlanGetSourceSoftTriggerAlarmTypes(@Url String url);

    @GET
    Call<BRMSCaseLibraryGetCaseResp> bRMSCaseLibraryGetCase(@Url String url);

    @GET
    Call<BRMSCaseLibraryGetCaseTypesResp> bRMSCaseLibraryGetCaseTypes(@Url String url);

    /**
     * page and pageSize are Strings, so callers pass numbers as text. A null caseName, for
     * example, sends no caseName parameter at all.
     */
    @GET
    Call<BRMSCaseLibraryGetPageCasesResp> bRMSCaseLibraryGetPageCases(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("caseType") String caseType, @Query("caseStatus") String caseStatus, @Query("caseName") String caseName, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Both sleep requests send typed bodies; the reply types differ, so their results are read
     * separately.
     */
    @POST
    Call<BRMSDeviceBatchRegulateSleepStatusResp> bRMSDeviceBatchRegulateSleepStatus(@Url String url, @Body BRMSDeviceBatchRegulateSleepStatusParam param);

    @POST
    Call<BRMSDeviceConfirmDeviceSleepRequestResp> bRMSDeviceConfirmDeviceSleepRequest(@Url String url, @Body BRMSDeviceConfirmDeviceSleepRequestParam param);

    /**
     * Whatever identifies the device has to be part of the url, since this GET takes no other
     * argument.
     */
    @GET
    Call<BRMSDeviceGetDeviceExtCommunicationInfoResp> bRMSDeviceGetDeviceExtCommunicationInfo(@Url String url);

    @POST
    Call<BRMSFacePersonUnauthorizeResp> bRMSFacePersonUnauthorize(@Url String url, @Body BRMSFacePersonUnauthorizeParam param);

    @GET
    Call<BRMSLicenseGetLicenseResp> bRMSLicenseGetLicense(@Url String url);

    @GET
    Call<BRMSOMCGetChannelStatisticsByChannelTypeResp> bRMSOMCGetChannelStatisticsByChannelType(@Url String url);

    @GET
    Call<BRMSOMCGetDeviceStatisticsByDeviceCategoryResp> bRMSOMCGetDeviceStatisticsByDeviceCategory(@Url String url);

    @GET
    Call<BRMSOMCGetLastDaysFaultStatisticsResp> bRMSOMCGetLastDaysFaultStatistics(@Url String url);

    /**
     * serverName, ip, status and sortBy are optional in practice, because Retrofit drops each null
     * one from the query string.
     */
    @GET
    Call<BRMSOMCGetPageServersResp> bRMSOMCGetPageServers(@Url String url, @Query("serverName") String serverName, @Query("ip") String ip, @Query("status") String status, @Query("sortBy") String sortBy);

    /**
     * POST with a typed body even though it reads data; the body carries the search values.
     */
    @POST
    Call<BRMSPersonGetCaptureResp> bRMSPersonGetCapture(@Url String url, @Body BRMSPersonGetCaptureParam param);

    @GET
    Call<BRMSStorageGetDiskStatisticsResp> bRMSStorageGetDiskStatistics(@Url String url);

    @POST
    Call<BRMSVideoAnalyseGetHumansResp> bRMSVideoAnalyseGetHumans(@Url String url, @Body BRMSVideoAnalyseGetHumansParam param);

    @POST
    Call<BRMUserGetMenuRightsResp> bRMUserGetMenuRights(@Url String url, @Body BRMUserGetMenuRightsParam param);

    @POST
    Call<BRMUserGetRightUsersResp> bRMUserGetRightUsers(@Url String url, @Body BRMUserGetRightUsersParam param);

    /**
     * The only method here that sets a header per call. A null token makes Retrofit omit the
     * X-Token header rather than send it empty.
     */
    @POST
    Call<DMSAlarmSetAlarmOutStatusResp> dMSAlarmSetAlarmOutStatus(@Url String url, @Header("X-Token") String token, @Body DMSAlarmSetAlarmOutStatusParam param);

    @POST
    Call<DMSDeviceTransportDataResp> dMSDeviceTransportData(@Url String url, @Body DMSDeviceTransportDataParam param);

    /**
     * The typed-body form of the non-vehicle search. expressVideoAnalyseGetNonVehiclePage takes a
     * Map body and answers a paged reply instead.
     */
    @POST
    Call<ExpressVideoAnalyseGetNonVehiclesResp> expressVideoAnalyseGetNonVehicles(@Url String url, @Body ExpressVideoAnalyseGetNonVehiclesParam param);

    @POST
    Call<ExpressalarmHostconfigAlarmOutputResp> expressalarmHostconfigAlarmOutput(@Url String url, @Body ExpressalarmHostconfigAlarmOutputParam param);

    @POST
    Call<ExpressalarmHostconfigAlarmStatusResp> expressalarmHostconfigAlarmStatus(@Url String url, @Body ExpressalarmHostconfigAlarmStatusParam param);

    @POST
    Call<ExpressalarmHostmoveDefenceAreaResp> expressalarmHostmoveDefenceArea(@Url String url, @Body ExpressalarmHostmoveDefenceAreaParam param);

    /**
     * Plain GET; the reply type alone decides how the answer is parsed.
     */
    @GET
    Call<ExpressalarmHostqueryResp> expressalarmHostquery(@Url String url);

    @POST
    Call<ExpressalarmHostupdateSubSystemResp> expressalarmHostupdateSubSystem(@Url String url, @Body ExpressalarmHostupdateSubSystemParam param);

    /**
     * Eight String query values follow the url in this order; any that are null are left out of
     * the request.
     */
    @GET
    Call<ExpressloggetVTalkAppAlarmLogResp> expressloggetVTalkAppAlarmLog(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("alarmCode") String alarmCode, @Query("channelId") String channelId, @Query("channelName") String channelName, @Query("deviceName") String deviceName, @Query("time") String time, @Query("eventType") String eventType);

    @GET
    Call<ExpressservergetServiceResp> expressservergetService(@Url String url);

    @POST
    Call<ExpressvtalkCallLoggetCallLogListResp> expressvtalkCallLoggetCallLogList(@Url String url, @Body ExpressvtalkCallLoggetCallLogListParam param);

    @POST
    Call<ExpressvtalkCallLoggetCallNumbersResp> expressvtalkCallLoggetCallNumbers(@Url String url, @Body ExpressvtalkCallLoggetCallNumbersParam param);

    /**
     * No body and no query: the url alone selects what is checked.
     */
    @GET
    Call<ExpressvtalkPhonecheckUpdateResp> expressvtalkPhonecheckUpdate(@Url String url);

    @POST
    Call<ExpressvtalkPhonegenerateResp> expressvtalkPhonegenerate(@Url String url, @Body ExpressvtalkPhonegenerateParam param);

    @POST
    Call<ExpressvtalkPhoneregisterResp> expressvtalkPhoneregister(@Url String url, @Body ExpressvtalkPhoneregisterParam param);

    /**
     * Setting the subscribe status is a POST with a typed body, while
     * expressvtalkPhonegetUserSubscribeStatus reads it back with a bare GET.
     */
    @POST
    Call<ExpressvtalkPhonesetUserSubscribeStatusResp> expressvtalkPhonesetUserSubscribeStatus(@Url String url, @Body ExpressvtalkPhonesetUserSubscribeStatusParam param);

    @POST
    Call<GetFunctionConfigResp> getFunctionConfig(@Url String url, @Body GetFunctionConfigParam param);

    /**
     * Paged alarm records are requested through the body here, not through query values.
     */
    @POST
    Call<GetPageAlarmRecordsResp> getPageAlarmRecords(@Url String url, @Body GetPageAlarmRecordsParam param);

    @POST
    Call<IPMSFusionGetPageVehicleCaptureRecordsResp> iPMSFusionGetPageVehicleCaptureRecords(@Url String url, @Body IPMSFusionGetPageVehicleCaptureRecordsParam param);

    /**
     * The whole tree comes back in one reply type; the url alone selects it.
     */
    @GET
    Call<IPMSParkingLotGetParkingLotTreeResp> iPMSParkingLotGetParkingLotTree(@Url String url);

    /**
     * parkingLotId and direction are both Strings and are sent as query values.
     */
    @GET
    Call<IPMSParkingLotGetPositionsResp> iPMSParkingLotGetPositions(@Url String url, @Query("parkingLotId") String parkingLotId, @Query("direction") String direction);

    /**
     * Adding and removing vehicles are separate POSTs, each with its own typed body.
     */
    @POST
    Call<IPMSSurveyGroupAddVehiclesResp> iPMSSurveyGroupAddVehicles(@Url String url, @Body IPMSSurveyGroupAddVehiclesParam param);

    /**
     * Unlike the group page below, this one also takes surveyGroupId as a query value.
     */
    @GET
    Call<IPMSSurveyGroupGetOtherVehiclesResp> iPMSSurveyGroupGetOtherVehicles(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("keyword") String keyword, @Query("surveyGroupId") String surveyGroupId);

    @GET
    Call<IPMSSurveyGroupGetPageGroupsResp> iPMSSurveyGroupGetPageGroups(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("keyword") String keyword);

    @POST
    Call<IPMSSurveyGroupRemoveVehiclesResp> iPMSSurveyGroupRemoveVehicles(@Url String url, @Body IPMSSurveyGroupRemoveVehiclesParam param);

    /**
     * Twenty-four String query values, paged by pageNum rather than page. Names go out exactly as
     * annotated, so editing an annotation changes the parameter the server receives. Null
     * arguments are omitted, so a search with only vehicleNum sends pageNum, pageSize and
     * vehicleNum.
     */
    @GET
    Call<IPMSVehicleGetPageVehiclesResp> iPMSVehicleGetPageVehicles(@Url String url, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("vehicleColor") String vehicleColor, @Query("personId") String personId, @Query("ownPhone") String ownPhone, @Query("ownName") String ownName, @Query("vehicleType") String vehicleType, @Query("vehicleNum") String vehicleNum, @Query("surveyGroupId") String surveyGroupId, @Query("entranceGroupId") String entranceGroupId, @Query("groupType") String groupType, @Query("orgName") String orgName, @Query("companyName") String companyName, @Query("entranceEffectiveStatus") String entranceEffectiveStatus, @Query("surveyEffectiveStatus") String surveyEffectiveStatus, @Query("entanceEffectiveStartTime") String entanceEffectiveStartTime, @Query("entanceEffectiveEndTime") String entanceEffectiveEndTime, @Query("entanceFailureStartTime") String entanceFailureStartTime, @Query("entanceFailureEndTime") String entanceFailureEndTime, @Query("surveyEffectiveStartTime") String surveyEffectiveStartTime, @Query("surveyEffectiveEndTime") String surveyEffectiveEndTime, @Query("surveyFailureStartTime") String surveyFailureStartTime, @Query("surveyFailureEndTime") String surveyFailureEndTime, @Query("containVisitorVehicle") String containVisitorVehicle);

    /**
     * Access records are filtered through the typed body rather than query values.
     */
    @POST
    Call<OBMSAccessRecordGetPageAccessRecordsResp> oBMSAccessRecordGetPageAccessRecords(@Url String url, @Body OBMSAccessRecordGetPageAccessRecordsParam param);

    /**
     * Adding and updating a person use different parameter and reply types, although both are
     * POSTs.
     */
    @POST
    Call<OBMSAddPersonResp> oBMSAddPerson(@Url String url, @Body OBMSAddPersonParam param);

    @GET
    Call<OBMSGetPersonGroupResp> oBMSGetPersonGroup(@Url String url);

    /**
     * Ten positional String arguments; the order here differs from oBMSPersonGetPagePersons, so
     * calls cannot be copied between them unchanged.
     */
    @GET
    Call<OBMSGetPersonSummaryPageResp> oBMSGetPersonSummaryPage(@Url String url, @Query("personType") String personType, @Query("orgCode") String orgCode, @Query("orderType") String orderType, @Query("orderDirection") String orderDirection, @Query("page") String page, @Query("pageSize") String pageSize, @Query("status") String status, @Query("keyword") String keyword, @Query("repositoryId") String repositoryId);

    /**
     * keyword comes first and page fifth. Because the types match, a wrong order compiles and
     * sends the values under the wrong names.
     */
    @GET
    Call<OBMSPersonGetPagePersonsResp> oBMSPersonGetPagePersons(@Url String url, @Query("keyword") String keyword, @Query("pageSize") String pageSize, @Query("orgCode") String orgCode, @Query("groupId") String groupId, @Query("page") String page, @Query("personId") String personId, @Query("personName") String personName, @Query("groupName") String groupName, @Query("phone") String phone);

    /**
     * Takes no query values, so the person being read must be identified inside the url.
     */
    @GET
    Call<OBMSPersonGetPersonResp> oBMSPersonGetPerson(@Url String url);

    /**
     * Sorting and paging values are sent as query text; a null keyword is omitted.
     */
    @GET
    Call<OBMSPersonGetRepositoryPageResp> oBMSPersonGetRepositoryPage(@Url String url, @Query("orderType") String orderType, @Query("orderDirection") String orderDirection, @Query("keyword") String keyword, @Query("page") String page, @Query("pageSize") String pageSize);

    @POST
    Call<OBMSUpdatePersonResp> oBMSUpdatePerson(@Url String url, @Body OBMSUpdatePersonParam param);

    @GET
    Call<ResourceTreeGetDeviceOrgResp> resourceTreeGetDeviceOrg(@Url String url, @Query("id") String id, @Query("type") List<String> type, @Query("checkStat") String checkStat);

    /**
     * Has the same shape as v8ResourceTreeGetDevices, but each uses its own parameter and reply
     * types, so the two are not interchangeable.
     */
    @POST
    Call<ResourceTreeGetDevicesResp> resourceTreeGetDevices(@Url String url, @Body ResourceTreeGetDevicesParam param);

    @POST
    Call<V8BRMAlarmSoundLightResp> v8BRMAlarmSoundLight(@Url String url, @Body V8BRMAlarmSoundLightParam param);

    @GET
    Call<V8BRMFacePersonTypeGetPersonTypeResp> v8BRMFacePersonTypeGetPersonType(@Url String url);

    /**
     * Search by feature and by picture are separate POSTs, each with its own typed body.
     */
    @POST
    Call<V8BRMFaceRecordGetByFeatureResp> v8BRMFaceRecordGetByFeature(@Url String url, @Body V8BRMFaceRecordGetByFeatureParam param);

    @POST
    Call<V8BRMFaceRecordGetByPictureResp> v8BRMFaceRecordGetByPicture(@Url String url, @Body V8BRMFaceRecordGetByPictureParam param);

    @POST
    Call<V8BRMFaceRecordGetFaceImgUrlResp> v8BRMFaceRecordGetFaceImgUrl(@Url String url, @Body V8BRMFaceRecordGetFaceImgUrlParam param);

    @POST
    Call<V8BRMFaceRepositoryGetByFeatureResp> v8BRMFaceRepositoryGetByFeature(@Url String url, @Body V8BRMFaceRepositoryGetByFeatureParam param);

    @POST
    Call<V8BRMFaceRepositoryGetByPictureResp> v8BRMFaceRepositoryGetByPicture(@Url String url, @Body V8BRMFaceRepositoryGetByPictureParam param);

    @GET
    Call<V8BRMSAlarmPlanGetAlarmTypesResp> v8BRMSAlarmPlanGetAlarmTypes(@Url String url);

    /**
     * Starting a picture search is a POST whose reply is read into its own type.
     */
    @POST
    Call<V8BRMSFaceStartSearchDetectionRecordsByPictureResp> v8BRMSFaceStartSearchDetectionRecordsByPicture(@Url String url, @Body V8BRMSFaceStartSearchDetectionRecordsByPictureParam param);

    /**
     * The four map bounds are passed as Strings, so callers format the numbers themselves; a null
     * bound drops that parameter.
     */
    @GET
    Call<V8BRMSMapGetMapResourceCountResp> v8BRMSMapGetMapResourceCount(@Url String url, @Query("minMapX") String minMapX, @Query("maxMapX") String maxMapX, @Query("minMapY") String minMapY, @Query("maxMapY") String maxMapY);

    @GET
    Call<V8BRMSMapGetMapResourcesResp> v8BRMSMapGetMapResources(@Url String url, @Query("minMapX") String minMapX, @Query("maxMapX") String maxMapX, @Query("minMapY") String minMapY, @Query("maxMapY") String maxMapY);

    /**
     * The resource to describe must be named in the url.
     */
    @GET
    Call<V8BRMSMapGetResourceDetailResp> v8BRMSMapGetResourceDetail(@Url String url);

    @POST
    Call<V8BRMUserGetUserDataResp> v8BRMUserGetUserData(@Url String url, @Body V8BRMUserGetUserDataParam param);

    @GET
    Call<V8EMAPMapGetBitChannelsResp> v8EMAPMapGetBitChannels(@Url String url);

    /**
     * pId and type are the only query values; either may be null and is then left out.
     */
    @GET
    Call<V8EMAPRasterGetRasterMapsResp> v8EMAPRasterGetRasterMaps(@Url String url, @Query("pId") String pId, @Query("type") String type);

    /**
     * Adding and updating a visitor are separate POSTs with different typed bodies.
     */
    @POST
    Call<V8ExpressVisitorAddVisitorResp> v8ExpressVisitorAddVisitor(@Url String url, @Body V8ExpressVisitorAddVisitorParam param);

    @GET
    Call<V8ExpressVisitorGetAppUserVisitorRecordsResp> v8ExpressVisitorGetAppUserVisitorRecords(@Url String url);

    /**
     * Twelve String query values. Paging uses page and pageSize, and the text filter is sent under
     * the name keyword.
     */
    @GET
    Call<V8ExpressVisitorGetHistoryRecordsResp> v8ExpressVisitorGetHistoryRecords(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("timeType") String timeType, @Query("status") String status, @Query("keyword") String keyword, @Query("orderType") String orderType, @Query("direction") String direction, @Query("visitorName") String visitorName, @Query("phone") String phone, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("recordType") String recordType);

    @GET
    Call<V8ExpressVisitorGetVisitorResp> v8ExpressVisitorGetVisitor(@Url String url);

    /**
     * Nine String query values. The text filter here is sent under the name key, not keyword.
     */
    @GET
    Call<V8ExpressVisitorGetVisitorsResp> v8ExpressVisitorGetVisitors(@Url String url, @Query("page") String page, @Query("pageSize") String pageSize, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("timeType") String timeType, @Query("status") String status, @Query("key") String key, @Query("orderType") String orderType, @Query("direction") String direction);

    @GET
    Call<V8ExpressVisitorQueryVisitorConfigResp> v8ExpressVisitorQueryVisitorConfig(@Url String url);

    @POST
    Call<V8ExpressVisitorUpdateVisitorResp> v8ExpressVisitorUpdateVisitor(@Url String url, @Body V8ExpressVisitorUpdateVisitorParam param);

    /**
     * Visitor configuration is read by the GET above and written by this POST.
     */
    @POST
    Call<V8ExpressVisitorUpdateVisitorConfigResp> v8ExpressVisitorUpdateVisitorConfig(@Url String url, @Body V8ExpressVisitorUpdateVisitorConfigParam param);

    @POST
    Call<V8ResourceTreeGetDevicesResp> v8ResourceTreeGetDevices(@Url String url, @Body V8ResourceTreeGetDevicesParam param);

    /**
     * No arguments beyond the url; the reply carries the version.
     */
    @GET
    Call<VSLVersionGetVersionResp> vSLVersionGetVersion(@Url String url);

    // Endpoints of the adapters below take a JSON object body (Map) or query values and answer
    // {code, desc, data}; data is read into the entity as it comes.

    @GET
    Call<ExpressvtalkPhonegetUserSubscribeStatusResp> expressvtalkPhonegetUserSubscribeStatus(@Url String url);

    // PTZ: OperateDirect, OperateCamera, OperatePresetPoint and SitPosition answer no data.
    @POST
    Call<ExpressDataResp<Object>> dMSPtzOperate(@Url String url, @Body Map<String, Object> param);

    /**
     * The Map's keys become the JSON body's field names, and the reply's data is read as a list of
     * preset points.
     */
    @POST
    Call<ExpressDataResp<List<PtzPrePointInfo>>> dMSPtzGetPresetPoints(@Url String url, @Body Map<String, Object> param);

    // Records: QueryRecords and GetAlarmRecords share one reply; the month status is a string of
    // one digit per day.
    @POST
    Call<SSRecordQueryRecordsResp> sSRecordQueryRecords(@Url String url, @Body Map<String, Object> param);

    /**
     * The reply's data is a single String, read by the generic reply type.
     */
    @POST
    Call<ExpressDataResp<String>> sSRecordGetChannelMonthRecordStatus(@Url String url, @Body Map<String, Object> param);

    /**
     * type and parentId are optional query values; the reply's data is a list of dictionary
     * entries.
     */
    @GET
    Call<ExpressDataResp<List<PltmDictionaryInfo>>> v8BRMSDictionaryGetDictionaries(@Url String url, @Query("type") String type, @Query("parentId") String parentId);

    // Push subscription
    @POST
    Call<ExpressDataResp<Object>> expressAppRegisterDevice(@Url String url, @Body Map<String, Object> param);

    /**
     * clientId is the only query value; a null clientId sends none.
     */
    @GET
    Call<ExpressDataResp<AlarmSubscribeStatus>> expressAppGetMessageSubscribeStatus(@Url String url, @Query("clientId") String clientId);

    /**
     * Like the other Object-typed replies, whatever the server puts in data is read without a
     * fixed shape.
     */
    @POST
    Call<ExpressDataResp<Object>> expressAppSubscribeMessage(@Url String url, @Body Map<String, Object> param);

    // Favourites
    @GET
    Call<ExpressDataResp<List<FavOrgInfo>>> expressFavoriteGetOrgs(@Url String url);

    /**
     * Returns the created organisation in data, not an empty answer.
     */
    @POST
    Call<ExpressDataResp<FavOrgInfo>> expressFavoriteAddOrg(@Url String url, @Body Map<String, Object> param);

    /**
     * orgId selects whose channels are listed; when it is null, no orgId parameter is sent.
     */
    @GET
    Call<ExpressDataResp<List<FavChannelInfo>>> expressFavoriteGetChannels(@Url String url, @Query("orgId") String orgId);

    /**
     * A single update request with a Map body; which change is made is decided by the keys the
     * caller puts in the map.
     */
    @POST
    Call<ExpressDataResp<Object>> expressFavoriteUpdate(@Url String url, @Body Map<String, Object> param);

    @GET
    Call<ExpressDataResp<List<FavShareUserInfo>>> expressFavoriteGetShareUsers(@Url String url);

    // Access control
    @POST
    Call<ExpressDataResp<Object>> expressAccessDoorControl(@Url String url, @Body Map<String, Object> param);

    /**
     * The status comes back as a String in data.
     */
    @GET
    Call<ExpressDataResp<String>> expressAccessDoorGetGlobalControlStatus(@Url String url);

    /**
     * deviceCode is sent as a query value, and the reply's data is a list of strings.
     */
    @GET
    Call<ExpressDataResp<List<String>>> expressAccessDoorGetStrings(@Url String url, @Query("deviceCode") String deviceCode);

    /**
     * Although named as a brm alarm request, it sends a Map body and reads a list of door alarm
     * entries.
     */
    @POST
    Call<ExpressDataResp<List<DoorQueryAlarmInfo>>> bRMAlarmGetAlarmAccessRecordInfo(@Url String url, @Body Map<String, Object> param);

    /**
     * Paged lists use ExpressPageResp, not ExpressDataResp; the paging values travel in the Map
     * body.
     */
    @POST
    Call<ExpressPageResp<AccessControlLogInfo>> expressLogGetAccessControlLog(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressPageResp<DoorPersonInfo>> expressAccessPersonGetPersonList(@Url String url, @Body Map<String, Object> param);

    @GET
    Call<ExpressDataResp<DoorPersonDetailInfo>> expressAccessPersonGetPerson(@Url String url);

    @POST
    Call<ExpressPageResp<DoorPersonPiclInfo>> expressAccessPersonGetPersonPicList(@Url String url, @Body Map<String, Object> param);

    /**
     * name filters the tree; a null name leaves the parameter out.
     */
    @GET
    Call<ExpressDataResp<List<DoorDepartmentInfo>>> expressAccessPersonGetDepartmentTree(@Url String url, @Query("name") String name);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ExpressDataResp<Object>> expressAccessPersonBatchDeletePerson(@Url String url, @Body Map<String, Object> param);

    // Passenger flow
    @POST
    Call<ExpressPeopleCountCountByGroupResp> expressPeopleCountCountByGroup(@Url String url, @Body ExpressPeopleCountCountByGroupParam param);

    /**
     * Counting by channel and by group use separate typed bodies and reply types.
     */
    @POST
    Call<ExpressPeopleCountCountByChannelResp> expressPeopleCountCountByChannel(@Url String url, @Body ExpressPeopleCountCountByChannelParam param);

    /**
     * groupId is a query value; a null groupId leaves it out of the request.
     */
    @GET
    Call<ExpressPeopleCountGetGroupsResp> expressPeopleCountGetGroups(@Url String url, @Query("groupId") String groupId);

    /**
     * Real-time info takes only the url.
     */
    @GET
    Call<ExpressPeopleCountGetRealInfoResp> expressPeopleCountGetRealInfo(@Url String url);

    // Video analysis before V8.03
    @POST
    Call<ExpressPageResp<VAHumanInfo>> expressVideoAnalyseGetHumans(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressPageResp<VANonVehicleInfo>> expressVideoAnalyseGetNonVehiclePage(@Url String url, @Body Map<String, Object> param);

    /**
     * All three older video analysis searches send a Map body and read a paged reply with their
     * own entity type.
     */
    @POST
    Call<ExpressPageResp<VAVehicleInfo>> expressVideoAnalyseGetVehicles(@Url String url, @Body Map<String, Object> param);

    // Map (GPS on the map server: the url is the map server's full address)
    @GET
    Call<ExpressDataResp<GPSAlarmInfo>> vehicleMapGetLastGps(@Url String url);

    /**
     * intervalSeconds is a primitive int, so it is always sent, even as 0. The String values may
     * be null and are then omitted.
     */
    @GET
    Call<ExpressDataResp<List<EMapPoint>>> vehicleMapGetGpsTrack(@Url String url, @Query("deviceCode") String deviceCode, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("intervalSeconds") int intervalSeconds);

    /**
     * Map requests send their filters as body fields and read the entity straight from data.
     */
    @POST
    Call<ExpressDataResp<EMapConfigInfo>> expressMapGetEmapConfig(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressDataResp<List<GratingMap>>> expressMapGetBitMapInfos(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressDataResp<List<EMapChannelPoint>>> expressMapGetChannels(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressDataResp<List<EMapPoint>>> expressMapGetPoints(@Url String url, @Body Map<String, Object> param);

    @POST
    Call<ExpressDataResp<EMapChannelPoint>> expressMapGetGisChannel(@Url String url, @Body Map<String, Object> param);

    /**
     * data is read as an Integer count.
     */
    @POST
    Call<ExpressDataResp<Integer>> expressMapGetAllChannelsCount(@Url String url, @Body Map<String, Object> param);

    // Visitors before V8
    @POST
    Call<ExpressDataResp<Object>> expressVisitorClearOverdueVisitors(@Url String url);

    @POST
    Call<ExpressDataResp<VisitorQRCodeInfo>> expressVisitorGenerateQRCode(@Url String url);

    /**
     * The body is declared as Object, so any query object the caller passes is handed to the
     * converter as it is.
     */
    @POST
    Call<ExpressPageResp<VisitorInfo>> expressVisitorGetVisitorList(@Url String url, @Body Object queryBean);
}
