/*
 * Holds the relative request paths this adapter addresses, as public string constants with no
 * logic, state or call order of their own. Every value starts with a slash and has no scheme or
 * host, so a caller must join it to a base address before sending. Paths split by prefix into
 * families such as /brms/api/v1.1, /obms/api/v1.1, /ipms/api/v1.1, /OBMS, /admin/API,
 * /videoService and /vehicleServer. Many constants with a V8 prefix have a counterpart without it;
 * some pairs hold the same path and others differ. Variable parts come as named placeholders in
 * braces or as printf-style %s markers, and each must be filled in the way its form needs.
 */
package com.talberel.autonet.dataadapterexpress;

/**
 * No methods and no instance fields; every member is a public static final String set from a
 * literal, so each is a compile-time constant that javac copies into every class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled too.
 */
public class URLs {
    /**
     * The {channelId} placeholder sits mid-path; channel 5 gives
     * /brms/api/v1.1/resource-binding/channel/5/relation. String.format does not touch braces, so
     * this form must be expanded by name.
     */
    public static final String V8_BRMS_RESOURCEBINDING_GETCHANNELRELATION = "/brms/api/v1.1/resource-binding/channel/{channelId}/relation";

    /**
     * Same value as EXPRESS_VISITOR_GETAPPUSERVISITORRECORDS further down; the two are separate
     * constants, so editing one leaves the other unchanged.
     */
    public static final String V8_EXPRESS_VISITOR_GETAPPUSERVISITORRECORDS = "/OBMS/visitors/visitor/from-vdp-app";
    /**
     * Same path as V8_EXPRESS_VISITOR_QUERYVISITORCONFIG, so both names reach one endpoint and
     * only the way callers use them tells them apart. Unlike the unprefixed visitor config
     * constants, this one lies under /brms/api/v1.1 rather than /admin/API.
     */
    public static final String V8_EXPRESS_VISITOR_UPDATEVISITORCONFIG = "/brms/api/v1.1/config/visitor";
    public static final String V8_EXPRESS_VISITOR_QUERYVISITORCONFIG = "/brms/api/v1.1/config/visitor";
    /**
     * Same template as V8_EXPRESS_VISITOR_GETVISITOR; visitor 12 gives /OBMS/visitors/visitor/12.
     */
    public static final String V8_EXPRESS_VISITOR_UPDATEVISITOR = "/OBMS/visitors/visitor/{visitorId}";
    public static final String V8_EXPRESS_VISITOR_GETVISITORS = "/OBMS/visitors/visitor/page";
    public static final String V8_EXPRESS_VISITOR_GETVISITOR = "/OBMS/visitors/visitor/{visitorId}";
    /**
     * The bare collection path; the single-visitor templates above add /{visitorId} to it.
     */
    public static final String V8_EXPRESS_VISITOR_ADDVISITOR = "/OBMS/visitors/visitor";
    public static final String V8_EXPRESS_VISITOR_GETHISTORYRECORDS = "/OBMS/visitors/history/record/page";

    //防区状态上报
    public final static String V8_OBMS_ALARMHOST_GETPAGEZONES_JSON = "/obms/api/v1.1/alarm-host/zone/page";
    /**
     * Uses lowercase /obms/api/v1.1, unlike the /OBMS family; the strings differ in case and
     * cannot stand in for each other. The zone, area and device batch paths differ only in the
     * segment after alarm-host.
     */
    public final static String V8_OBMS_ALARMHOST_BATCHOPERATEZONE_JSON = "/obms/api/v1.1/alarm-host/zone/operate/batch";
    public final static String V8_OBMS_ALARMHOST_BATCHOPERATEAREA_JSON = "/obms/api/v1.1/alarm-host/area/operate/batch";
    public final static String V8_OBMS_ALARMHOST_BATCHOPERATEDEVICES_JSON = "/obms/api/v1.1/alarm-host/device/operate/batch";
    public final static String V8_OBMS_ALARMHOST_BATCHGETDEVICEAREAS_JSON = "/obms/api/v1.1/alarm-host/device/area/fetch/batch/list";

    /**
     * Here {id} follows map/, while GETRESOURCEDETAIL on the next line uses the same key after
     * map/resource/, so the value filled in names a different thing in each.
     */
    public static final String V8_BRMS_MAP_GETMAPRESOURCECOUNT = "/brms/api/v1.1/map/{id}/resource/count";
    public static final String V8_BRMS_MAP_GETRESOURCEDETAIL = "/brms/api/v1.1/map/resource/{id}";
    /**
     * Same path as V8_EMAP_MAP_GETBITCHANNELS, except that one uses %s where this uses {id}. Each
     * must be filled in its own style: String.format on the %s form with "7" gives
     * /brms/api/v1.1/map/7/resource/list, while this form needs name-based expansion.
     */
    public static final String V8_BRMS_MAP_GETMAPRESOURCES = "/brms/api/v1.1/map/{id}/resource/list";
    public static final String V8_BRMS_ALARMPLAN_GETALARMTYPES = "/brms/api/v1.1/alarm/plan/alarm-type/list";

    /**
     * Filled with String.format and one argument:
     * String.format(V8_OBMS_ALARMHOST_SYNCHRONIZEDEVICE_JSON, "D1") gives
     * /obms/api/v1.1/alarm-host/device/D1/info/synchronize. Calling it with no argument makes
     * String.format throw MissingFormatArgumentException.
     */
    public static final String V8_OBMS_ALARMHOST_SYNCHRONIZEDEVICE_JSON = "/obms/api/v1.1/alarm-host/device/%s/info/synchronize";

    public static final String V8_BRM_FACERECORD_GETFACEIMGURL = "/brms/api/v1.1/face/detection/record/device/picture/download";
    public static final String V8_BRMS_DICTIONARY_GETDICTIONARIES = "/brms/api/v1.1/dictionary/list";
    public static final String V8_BRM_USER_GETUSERDATA = "/admin/API/BRM/User/GetUserData";
    /**
     * Shares the search-by-picture segment with the start path on the next line; this one adds the
     * {session} segment and ends in /page.
     */
    public static final String V8_BRM_FACERECORD_GETBYPICTURE = "/brms/api/v1.1/face/detection/record/search-by-picture/{session}/page";
    public static final String V8_BRMS_FACE_STARTSEARCHDETECTIONRECORDSBYPICTURE = "/brms/api/v1.1/face/detection/record/search-by-picture/start";
    public static final String V8_BRM_FACERECORD_GETBYFEATURE = "/brms/api/v1.1/face/detection/record/search-by-feature/page";

    /**
     * Carries its query string inside the template, with five named variables: page, pageSize,
     * orderType, orderDirection and keyword. OBMS_PERSON_GETREPOSITORYPAGE_JSON holds the same
     * path without them.
     */
    public static final String V8_BRM_FACEREPOSITORY_GETREPOSITORYS = "/brms/api/v1.1/face/application/control/repository/page?page={page}&pageSize={pageSize}&orderType={orderType}&orderDirection={orderDirection}&keyword={keyword}";
    public static final String V8_BRM_FACEREPOSITORY_GETBYPICTURE = "/brms/api/v1.1/face/repository/person/search-by-picture/page";
    public static final String V8_BRM_FACEREPOSITORY_GETBYFEATURE = "/brms/api/v1.1/face/repository/person/search-by-feature/page";

    public static final String V8_BRM_FACEPERSONTYPE_GETPERSONTYPE = "/brms/api/v1.1/face/person-type/list";
    /**
     * Combines the path variable {repositoryId} with six query variables; repository 3, page 1 and
     * pageSize 20 give a path beginning
     * /brms/api/v1.1/face/repository/3/person/page?page=1&pageSize=20.
     */
    public static final String V8_BRM_FACEPERSON_GETPERSONS = "/brms/api/v1.1/face/repository/{repositoryId}/person/page?page={page}&pageSize={pageSize}&orderType={orderType}&orderDirection={orderDirection}&keyword={keyword}&status={status}";
    /**
     * UPDATEPERSON and GETPERSON share this template with the key {id}, while the unprefixed
     * BRM_FACEPERSON constants name the same slot {personId}. A caller that fills variables by
     * name must use the key of the constant it picked.
     */
    public static final String V8_BRM_FACEPERSON_UPDATEPERSON = "/brms/api/v1.1/face/repository/{repositoryId}/person/{id}";
    public static final String V8_BRM_FACEPERSON_ADDPERSON = "/brms/api/v1.1/face/repository/{repositoryId}/person";
    /**
     * The person ids go in the ids query variable rather than in the path, unlike
     * BRM_FACEPERSON_DELETEPERSON, which puts one {personId} in the path.
     */
    public static final String V8_BRM_FACEPERSON_DELETEPERSON = "/brms/api/v1.1/face/repository/{repositoryId}/person?ids={ids}";
    public static final String V8_BRM_FACEPERSON_GETPERSON = "/brms/api/v1.1/face/repository/{repositoryId}/person/{id}";
    public static final String V8_BRM_ALARM_QUERYALARMS = "用户令牌";
    /**
     * Same value as BRM_ALARM_QUERYFACEALARMS; despite the V8 prefix, it points into /admin/API,
     * not /brms.
     */
    public static final String V8_BRM_ALARM_QUERYFACEALARMS = "/admin/API/BRM/Alarm/Face/QueryAlarms";
    public static final String V8_BRM_ALARM_SOUNDLIGHT = "/brms/api/v1.1/device/channel/audio-light/regulate";
    /**
     * Same name stem as RESOURCE_TREE_GETDEVICES, but it lies under /videoService instead of
     * /admin/API.
     */
    public static final String V8_RESOURCE_TREE_GETDEVICES = "/videoService/tree/devices";
    /**
     * Takes one %s for the alarm record; String.format with "A9" gives
     * /brms/api/v1.1/alarm/record/A9/link-record-channel/list.
     */
    public static final String V8_BRM_ALARM_LINKRECORDCHANNELS_JSON = "/brms/api/v1.1/alarm/record/%s/link-record-channel/list";//查询告警关联的视频通道列表


    /**
     * Despite the EMAP in its name, the path lies under /brms/api/v1.1; it takes one %s for the
     * map.
     */
    public static final String V8_EMAP_MAP_GETBITCHANNELS = "/brms/api/v1.1/map/%s/resource/list";//查询地图上的所有通道
    /**
     * Lies under /emap/api/v1.1 and passes pId and type as named query variables.
     */
    public static final String V8_EMAP_RASTER_GETRASTERMAPS = "/emap/api/v1.1/map/raster/list?pId={pId}&type={type}";//查询光栅地图列表

    /**
     * 以下地址为车辆服务接口地址
     */
    public static final String VEHICLE_MAP_GETGPSTRACK = "/vehicleServer/api/device/gps/track?startTime={startTime}&endTime={endTime}&deviceCode={deviceCode}&intervalSeconds={intervalSeconds}";//获取设备GPS轨迹数据
    /**
     * {deviceCode} is the last path segment; device C1 gives
     * /vehicleServer/api/device/gps/last/C1.
     */
    public static final String VEHICLE_MAP_GETLASTGPS = "/vehicleServer/api/device/gps/last/{deviceCode}";//获取最后一次更新的GPS信息

    public static final String RESOURCE_TREE_GETDEVICES = "/admin/API/tree/devices";
    /**
     * {orgCode} is the last segment, under /videoService rather than the /admin/API tree of its
     * neighbours.
     */
    public static final String RESOURCE_TREE_GETDEVICESS = "/videoService/devicesManager/devicesInfo/{orgCode}";
    public static final String RESOURCE_TREE_GETDEVICEORG = "/admin/API/tree/deviceOrg";

    public static final String DEVICESMANAGER_COLLECTION_BATCHDELETE = "/admin/API/devicesManager/collection/batchDelete";
    public static final String DEVICESMANAGER_COLLECTION_ORGANIZATIONSQUERY = "/admin/API/devicesManager/collection/organizations";
    /**
     * CHANNELSQUERY and CHANNELSADD hold the same path, so only how they are called tells them
     * apart.
     */
    public static final String DEVICESMANAGER_COLLECTION_CHANNELSQUERY = "/admin/API/devicesManager/collection/channels";
    public static final String DEVICESMANAGER_COLLECTION_CHANNELSADD = "/admin/API/devicesManager/collection/channels";
    /**
     * Ends with a slash and has no placeholder, so the item must be appended by concatenation;
     * appending "ch1" gives /admin/API/devicesManager/collection/channels/ch1. With nothing
     * appended, it differs from the query and add path only by the trailing slash.
     */
    public static final String DEVICESMANAGER_COLLECTION_CHANNELSDELETE = "/admin/API/devicesManager/collection/channels/";
    /**
     * {orgCode} fills the last segment of the organizations path that ORGANIZATIONSQUERY holds
     * bare.
     */
    public static final String DEVICESMANAGER_COLLECTION_ORGANIZATIONSADDSINGLE = "/admin/API/devicesManager/collection/organizations/{orgCode}";

    public static final String DEVICESMANAGER_COLLECTION_SHARE = "/admin/API/devicesManager/collection/share";


    /**
     * The value sits on the following line; the line break has no effect on the string.
     */
    public static final String ACCOUNT_USER_MODIFYPASSWORD_JSON
            = "/brms/api/v1.1/account/authorize/password/change";//修改密码接口
    public static final String DMS_ALARM_SETALARMOUTSTATUS_JSON = "/admin/API/DMS/Alarm/SetAlarmOutStatus";//手动关闭开光告警输出
    public static final String BRMS_ALARM_GETPAGEALARMRECORDS_JSON = "/brms/api/v1.1/alarm/record/fetch/page";//分页查询告警
    public static final String BRMS_FACEPERSON_UNAUTHORIZE_JSON = "/brms/api/v1.1/face/face-comparison-group/person/unauthorize";//注销人脸授权
    //告警布防
    public final static String BRMS_ALARMPLAN_GETSOURCESOFTTRIGGERALARMTYPES = "/brms/api/v1.1/alarm/plan/source/{sourceCode}/alarm-type/soft-trigger/list";
    public static final String ACCOUNT_USER_DELETESESSION = "/admin/API/accounts/unauthorize";
    public static final String ACCOUNT_USER_KEEPALIVE = "/admin/API/accounts/keepalive";
    public static final String ACCOUNT_USER_UPDATESESSION = "/admin/API/accounts/updateToken";
    /**
     * FIRSTLOGIN and SECONDLOGIN hold the same authorize path, so both names reach one endpoint;
     * anything that tells the two calls apart lies in the request, not the path.
     */
    public static final String ACCOUNT_USER_FIRSTLOGIN = "/admin/API/accounts/authorize";
    public static final String ACCOUNT_USER_SECONDLOGIN = "/admin/API/accounts/authorize";
    public static final String BRMS_ALARM_GENERATESOFTTRIGGERALARM = "/brms/api/v1.1/alarm/soft-trigger/generate";
    /**
     * Despite PERSON in its name, it points at the face recognition search-by-feature page;
     * compare V8_BRM_FACERECORD_GETBYFEATURE, which uses detection instead of recognition.
     */
    public static final String BRMS_PERSON_GETCAPTURE_JSON = "/brms/api/v1.1/face/recognition/record/search-by-feature/page";//人脸抓拍检索


    /**
     * Starts the /admin/API face constants that parallel the V8_BRM_FACE set above. Their paths
     * differ, so moving a caller between the two sets changes the endpoint, not just the name.
     */
    public static final String BRM_FACEREPOSITORY_GETREPOSITORYS = "/admin/API/face/repositorys";
    public static final String BRM_FACEREPOSITORY_GETBYPICTURE = "/admin/API/face/detection/repository/picture";
    public static final String BRM_FACEREPOSITORY_GETBYFEATURE = "/admin/API/face/detection/repository/feature";
    public static final String BRM_FACEPERSONTYPE_GETPERSONTYPE = "/admin/API/person/personTypes";
    public static final String BRM_FACEPERSON_GETPERSONS = "/admin/API/face/repository/{repositoryId}/persons";
    /**
     * UPDATEPERSON and ADDPERSON share this template, and unlike the V8 update path, neither
     * carries a person id.
     */
    public static final String BRM_FACEPERSON_UPDATEPERSON = "/admin/API/face/repository/{repositoryId}/person";
    public static final String BRM_FACEPERSON_ADDPERSON = "/admin/API/face/repository/{repositoryId}/person";
    /**
     * DELETEPERSON and GETPERSON share this template; repository 3 and person 8 give
     * /admin/API/face/repository/3/person/8.
     */
    public static final String BRM_FACEPERSON_DELETEPERSON = "/admin/API/face/repository/{repositoryId}/person/{personId}";
    public static final String BRM_FACEPERSON_GETPERSON = "/admin/API/face/repository/{repositoryId}/person/{personId}";
    public static final String BRM_FACERECORD_GETBYPICTURE = "/admin/API/face/detection/record/picture";
    public static final String BRM_FACERECORD_GETBYFEATURE = "/admin/API/face/detection/record/feature";
    /**
     * Uses v1.0 rather than the v1.1 of the other /brms paths. {timeType} is a path segment, while
     * time and channelIds are query variables.
     */
    public static final String BRM_FACEREPORT_GENDERBAR = "/brms/api/v1.0/face/report/{timeType}/gender/bar?time={time}&channelIds={channelIds}";
    /**
     * The same template as BRM_FACEREPORT_GENDERBAR, for the pie chart.
     */
    public static final String BRM_FACEREPORT_GENDERPIE = "/brms/api/v1.0/face/report/{timeType}/gender/pie?time={time}&channelIds={channelIds}";


    public static final String SS_RECORD_GETCHANNELMONTHRECORDSTATUS = "/admin/API/SS/Record/GetChannelMonthRecordStatus";
    public static final String SS_RECORD_QUERYRECORDS = "/admin/API/SS/Record/QueryRecords";
    public static final String SS_RECORD_GETALARMRECORDS = "/admin/API/SS/Record/GetAlarmRecords";


    public static final String BRMS_DEVICE_GETDEVICEEXTCOMMUNICATIONINFO = "/brms/api/v1.1/device/{deviceCode}/ext/communication/info";
    public static final String BRMS_DEVICE_BATCHREGULATESLEEPSTATUS = "/brms/api/v1.1/device/sleep/status/regulate/batch";
    /**
     * {deviceCode} fills the middle of the path, before /sleep/request/confirm.
     */
    public static final String BRMS_DEVICE_CONFIRMDEVICESLEEPREQUEST = "/brms/api/v1.1/device/{deviceCode}/sleep/request/confirm";

    public static final String BRMS_OMC_GETCHANNELSTATISTICSBYCHANNELTYPE = "/brms/api/v1.1/omc/channel/statistics/count-by-channel-type/list";
    public static final String BRMS_OMC_GETDEVICESTATISTICSBYDEVICECATEGORY = "/brms/api/v1.1/omc/device/statistics/count-by-device-category/list";
    /**
     * The {n} placeholder sits inside a segment, so n = 7 gives
     * /brms/api/v1.1/omc/fault/statistics/last-7-day/list.
     */
    public static final String BRMS_OMC_GETLASTDAYSFAULTSTATISTICS = "/brms/api/v1.1/omc/fault/statistics/last-{n}-day/list";
    /**
     * Carries page, pageSize, keyword and status as named query variables in the template itself.
     */
    public static final String BRMS_OMC_GETPAGESERVERS = "/brms/api/v1.1/omc/server/page?page={page}&pageSize={pageSize}&keyword={keyword}&status={status}";
    public static final String BRMS_STORAGE_GETDISKSTATISTICS = "/brms/api/v1.1/storage/disk/statistics";


    /**
     * 以下地址为图服务地址信息
     */
    public static final String EXPRESS_MAP_GETALLGISCHANNELS = "/admin/API/BRM/Map/GetAllGisChannels";
    public static final String EXPRESS_MAP_GETGISCHANNEL = "/admin/API/BRM/Map/GetGisChannel";
    public static final String EXPRESS_MAP_GETALLCHANNELSCOUNT = "/admin/API/BRM/Map/GetAllChannelsCount";
    /**
     * Same value as EXPRESS_MAP_GETALLGISCHANNELS, so both names reach one endpoint.
     */
    public static final String EXPRESS_MAP_GETBITCHANNELS = "/admin/API/BRM/Map/GetAllGisChannels";//查询地图上的所有通道

    public static final String EXPRESS_MAP_GETBITMAPINFOS = "/admin/API/BRM/Map/GetBitMapInfos";//查询地图列表
    /**
     * 以下地址为云台服务地址信息
     */
    public static final String DMS_PTZ_OPERATECAMERA = "/admin/API/DMS/Ptz/OperateCamera";
    public static final String DMS_PTZ_OPERATEDIRECT = "/admin/API/DMS/Ptz/OperateDirect";
    public static final String DMS_PTZ_OPERATEPRESETPOINT = "/admin/API/DMS/Ptz/OperatePresetPoint";
    public static final String DMS_PTZ_GETPRESETPOINTS = "/admin/API/DMS/Ptz/GetPresetPoints";
    public static final String DMS_PTZ_SITPOSITION = "/admin/API/DMS/Ptz/SitPosition";

    /**
     * Despite the EXPRESS names, these still point into /admin/API/DMS/Ptz, the same tree as the
     * DMS_PTZ constants above.
     */
    public final static String EXPRESS_PTZ_GETPTZMAXZOOM = "/admin/API/DMS/Ptz/GetPTZMaxZoom";
    public final static String EXPRESS_PTZ_PTZCAPTURE = "/admin/API/DMS/Ptz/PtzCapture";
    public final static String EXPRESS_PTZ_GETPOSITION = "/admin/API/DMS/Ptz/GetPosition";
    public final static String EXPRESS_PTZ_SETPTZANGLEMULTIPLE = "/admin/API/DMS/Ptz/SetPtzAngleMultiple";


    /**
     * 以下地址为媒体服务地址信息
     */
    public static final String DMS_DEVICE_TRANSPORTDATA = "/admin/API/DMS/Device/TransportData";
    public static final String BRM_DEVICE_GETMEDIAVKS = "/admin/API/BRM/Device/GetMediaVKs";
    public static final String BRM_DEVICE_GETCURRENTMEDIAVK = "/admin/API/BRM/Device/GetCurrentMediaVK";

    /**
     * 以下地址为用户服务地址信息
     */
    public static final String BRM_USER_GETUSERS = "/admin/API/BRM/User/GetUsers";
    public static final String BRM_USER_GETRIGHTUSERS = "/admin/API/BRM/User/GetRightUsers";
    public static final String BRM_USER_GETMENURIGHTS = "/admin/API/BRM/User/GetMenuRights";
    /**
     * Lies under /brms/api/v1.1, while its neighbours use /admin/API/BRM.
     */
    public static final String BRMS_LICENSE_GETLICENSE = "/brms/api/v1.1/license";

    public static final String BRM_ALARM_GETALARMTYPES = "/admin/API/BRM/Alarm/GetAlarmTypes";//获取告警类型集合
    public static final String BRM_ALARM_HANDLEALARM = "/admin/API/BRM/Alarm/HandleAlarm";//处理告警
    public static final String BRM_ALARM_QUERYALARMS = "/admin/API/BRM/Alarm/QueryAlarms";
    public static final String BRM_ALARM_QUERYFACEALARMS = "/admin/API/BRM/Alarm/Face/QueryAlarms";
    public static final String BRM_ALARM_GETALARMFACERECOGNITIONINFO = "/admin/API/BRM/Alarm/GetAlarmFaceRecognitionInfo";//获取人脸识别告警信息
    public static final String BRM_ALARM_GETALARMFACEDETECTIONINFO = "用户令牌";
    public static final String BRM_ALARM_GETALARMPROCEDURES = "/admin/API/BRM/Alarm/GetAlarmProcedures";//获取告警处置记录
    public static final String BRM_ALARM_GETALARMACCESSRECORDINFO = "/admin/API/BRM/Alarm/GetAlarmAccessRecordInfo";//获取门禁记录告警信息
    public static final String BRM_ALARM_GETALARMSTAYNUMBERRULEINFO = "/admin/API/BRM/Alarm/GetAlarmStayNumberRuleInfo";//获取区域滞留量规则告警信息

    public static final String BRM_CONFIG_GETMQCONFIG = "/admin/API/BRM/Config/GetMqConfig";//获取mq 配置
    public static final String BRM_CONFIG_GETEMAPINFO = "/admin/API/BRM/Config/GetEmapInfo";//获取电子地图信息
    public static final String BRM_CONFIG_GETFUNCTIONCONFIG_JSON = "/admin/API/BRM/Config/GetFunctionConfig";//获取功能配置

    /**
     * GLOBALCONTROLDOOR and GETGLOBALCONTROLSTATUS share one path, as do GETGLOBALCONTROLCONFIG
     * and CONFIGGLOBALCONTROLDOOR.
     */
    public static final String EXPRESS_ACCESSDOOR_GLOBALCONTROLDOOR = "/OBMS/accessControl/door/globalControl/control";
    public static final String EXPRESS_ACCESSDOOR_GETGLOBALCONTROLCONFIG = "/OBMS/accessControl/door/globalControl/config";
    public static final String EXPRESS_ACCESSDOOR_GETGLOBALCONTROLSTATUS = "/OBMS/accessControl/door/globalControl/control";
    /**
     * BATCHDELETEPERSON is the bare person collection; GETPERSON below adds /{personId} to it.
     */
    public final static String EXPRESS_ACCESSPERSON_BATCHDELETEPERSON = "/OBMS/accessControl/person";
    public final static String EXPRESS_ACCESSPERSON_GETDEPARTMENTTREE = "/OBMS/accessControl/department/tree";
    public final static String EXPRESS_ACCESSPERSON_GETPERSON = "/OBMS/accessControl/person/{personId}";
    public final static String EXPRESS_ACCESSPERSON_GETPERSONLIST = "/OBMS/accessControl/personList";
    public final static String EXPRESS_ACCESSPERSON_GETPERSONPICLIST = "/OBMS/accessControl/personList/pic";

    public final static String EXPRESS_ACCESSDOOR_CONFIGGLOBALCONTROLDOOR = "/OBMS/accessControl/door/globalControl/config";
    public final static String EXPRESS_ACCESSDOOR_CONTROLDOOR = "/OBMS/accessControl/door/control";
    public final static String EXPRESS_ACCESSDOOR_CONTROLELEVATOR = "/OBMS/accessControl/elevator/call";

    /**
     * The alarm host constants share the /OBMS/alarmHosts root, and QUERYSUBSYSTEM and
     * UPDATESUBSYSTEM hold the same path.
     */
    public static final String EXPRESS_ALARMHOST_QUERY = "/OBMS/alarmHosts";
    public static final String EXPRESS_ALARMHOST_CONFIG = "/OBMS/alarmHosts/config";
    public static final String EXPRESS_ALARMHOST_CONFIGALARMOUTPUT = "/OBMS/alarmHosts/alarmOutputControl";
    public static final String EXPRESS_ALARMHOST_CONFIGALARMSTATUS = "/OBMS/alarmHosts/alarmStatus";
    public static final String EXPRESS_ALARMHOST_CONFIGDEFENCEAREA = "/OBMS/alarmHosts/defenceAreas/config";
    public static final String EXPRESS_ALARMHOST_MOVEDEFENCEAREA = "/OBMS/alarmHosts/defenceAreas/move";
    public static final String EXPRESS_ALARMHOST_CONFIGSUBSYSTEM = "/OBMS/alarmHosts/subSystems/config";
    public static final String EXPRESS_ALARMHOST_QUERYSUBSYSTEM = "/OBMS/alarmHosts/subSystems";
    public static final String EXPRESS_ALARMHOST_UPDATESUBSYSTEM = "/OBMS/alarmHosts/subSystems";
    public static final String EXPRESS_ALARMHOST_SUBINFO = "/OBMS/alarmHosts/subInfo";
    /**
     * Adds /refresh to the path of EXPRESS_ALARMHOST_SUBINFO.
     */
    public static final String EXPRESS_ALARMHOST_REFRESHALARMHOSTSUBINFO = "/OBMS/alarmHosts/subInfo/refresh";


    /**
     * app注册
     */
    public static final String EXPRESS_APP_REGISTERDEVICE = "/admin/API/app/register/device";
    /**
     * SUBSCRIBEMESSAGE and GETMESSAGESUBSCRIBESTATUS hold the same path.
     */
    public static final String EXPRESS_APP_SUBSCRIBEMESSAGE = "/admin/API/app/subscribe/message";
    public static final String EXPRESS_APP_GETMESSAGESUBSCRIBESTATUS = "/admin/API/app/subscribe/message";

    /**
     * 日志
     */
    public static final String EXPRESS_LOG_GETACCESSCONTROLLOG = "/admin/API/log/accessControl";
    public static final String EXPRESS_LOG_GETVTALKAPPALARMLOG = "/admin/API/log/vTalk/app/alarm";

    /**
     * web请求配置信息
     */
    public static final String EXPRESS_CONFIG_GETFTPCONFIGINFO = "/admin/API/config/FTP";
    public static final String EXPRESS_DEVICE_DICTIONARY = "/admin/API/dictionarys";

    /**
     * 告警报警规则
     */
    public final static String EXPRESS_ALARMRULE_GETSTAYNUMBERRULES = "/admin/API/alarm/rule/stay-number/list";
    public final static String EXPRESS_ALARMRULE_GETSTAYNUMBERRULE = "/admin/API/alarm/rule/stay-number/{id}";

    /**
     * VTALK
     */
    public static final String EXPRESS_VTALKPHONE_REGISTER = "/admin/API/vtalk/phone/register";
    /**
     * Though placed among the VTALK constants, the path lies under /admin/API/config/encrypt/key
     * rather than /admin/API/vtalk.
     */
    public static final String EXPRESS_VTALKPHONE_GENERATE = "/admin/API/config/encrypt/key/generate";
    public static final String EXPRESS_VTALKPHONE_SETUSERDEVICETOKEN = "/admin/API/vtalk/phone/user/device/token";
    /**
     * GETUSERSUBSCRIBESTATUS and SETUSERSUBSCRIBESTATUS hold the same path.
     */
    public static final String EXPRESS_VTALKPHONE_GETUSERSUBSCRIBESTATUS = "/admin/API/vtalk/phone/user/subscribe/status";
    public static final String EXPRESS_VTALKPHONE_SETUSERSUBSCRIBESTATUS = "/admin/API/vtalk/phone/user/subscribe/status";
    /**
     * {deviceType} is the last path segment, after checkUpdate.
     */
    public static final String EXPRESS_VTALKPHONE_CHECKUPDATE = "/admin/API/vtalk/phone/checkUpdate/{deviceType}";
    public static final String EXPRESS_VTALKCALLLOG_GETCALLLOGLIST = "/OBMS/vtalk/callLogList";
    public static final String EXPRESS_VTALKCALLLOG_GETCALLNUMBERS = "/OBMS/vtalk/callLog/callNumbers";


    /**
     * 以下地址为访客平台的地址信息
     */
    public static final String EXPRESS_VISITOR_GETAPPUSERVISITORRECORDS = "/OBMS/visitors/visitor/from-vdp-app";
    /**
     * Same name as V8_EXPRESS_VISITOR_UPDATEVISITORCONFIG apart from the prefix, but it lies under
     * /admin/API/config instead of /brms/api/v1.1/config. Each EXPRESS_VISITOR path here that has
     * a V8 counterpart matches it exactly, apart from the two config constants.
     */
    public static final String EXPRESS_VISITOR_UPDATEVISITORCONFIG = "/admin/API/config/visitor";
    public static final String EXPRESS_VISITOR_QUERYVISITORCONFIG = "/admin/API/config/visitor";
    public static final String EXPRESS_VISITOR_UPDATEVISITOR = "/OBMS/visitors/visitor/{visitorId}";
    public static final String EXPRESS_VISITOR_GETVISITORS = "/OBMS/visitors/visitor/page";
    public static final String EXPRESS_VISITOR_GETVISITOR = "/OBMS/visitors/visitor/{visitorId}";
    public static final String EXPRESS_VISITOR_ADDVISITOR = "/OBMS/visitors/visitor";
    public static final String EXPRESS_VISITOR_GETHISTORYRECORDS = "/OBMS/visitors/history/record/page";
    public static final String EXPRESS_VISITOR_CLEAROVERDUEVISITORS = "/OBMS/visitors/visitor/overdue/clear";
    public static final String EXPRESS_VISITOR_GENERATEQRCODE = "/OBMS/visitors/visitor/passport/generate";

    /**
     * {serviceName} is the last path segment.
     */
    public static final String EXPRESS_SERVER_GETSERVICE = "/admin/API/server/serviceStatus/{serviceName}";
    /**
     * The placeholder key is spelled soureceId, so a caller filling variables by name must use
     * that exact key.
     */
    public final static String EXPRESS_RESOURCE_GETVIDEOREALATION = "/admin/API/resource/videoRealation/{soureceId}";

    /**
     * These three record-page paths lie under /admin/API; the human one has a /brms counterpart
     * further down.
     */
    public static final String EXPRESS_VIDEOANALYSE_GETHUMANS = "/admin/API/video-analyse/human/record/page";
    public static final String EXPRESS_VIDEOANALYSE_GETNONVEHICLES = "/admin/API/video-analyse/non-vehicle/record/page";
    public static final String EXPRESS_VIDEOANALYSE_GETVEHICLES = "/admin/API/video-analyse/vehicle/record/page";

    public static final String EXPRESS_PEOPLECOUNT_COUNTBYCHANNEL = "/brms/api/v1.1/intelligence-analyse/passenger-flow/channel/history/statistics";
    public static final String EXPRESS_PEOPLECOUNT_COUNTBYGROUP = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/history/statistics";
    public static final String EXPRESS_PEOPLECOUNT_GETGROUPS = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/list";
    public static final String EXPRESS_PEOPLECOUNT_GETREALINFO = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/2/realtime";


    /**
     * The /brms counterpart of EXPRESS_VIDEOANALYSE_GETHUMANS, with a search-by-feature segment
     * that the /admin/API one lacks.
     */
    public static final String BRMS_VIDEOANALYSE_GETHUMANS_JSON = "/brms/api/v1.1/video-analyse/human/record/search-by-feature/page";//获取人体抓拍记录

    public static final String BRMS_VIDEOANALYSE_DOWNLOADHUMANRECORDPICTURES = "/brms/api/v1.1/video-analyse/human/record/device/picture/download";

    /**
     * One %s for the case; String.format with "C4" gives /brms/api/v1.1/case-library/case/C4.
     */
    public static final String BRMS_CASELIBRARY_GETCASE_JSON = "/brms/api/v1.1/case-library/case/%s";
    public static final String BRMS_CASELIBRARY_GETPAGECASE_JSON = "/brms/api/v1.1/case-library/case/page";
    public static final String BRMS_CASELIBRARY_GETCASETYPES_JSON = "/brms/api/v1.1/case-library/case-type/list";

    /**
     * All four alarm overview templates take the same four query variables, mode, orgCode,
     * startTime and endTime, so one set of values fills any of them.
     */
    public static final String BRMS_ALARMOVERVIEW_GETSUMMARY = "/brms/api/v1.1/alarm/overview/summary?mode={mode}&orgCode={orgCode}&startTime={startTime}&endTime={endTime}";
    public static final String BRMS_ALARMOVERVIEW_GETTREND = "/brms/api/v1.1/alarm/overview/trend?mode={mode}&orgCode={orgCode}&startTime={startTime}&endTime={endTime}";
    public static final String BRMS_ALARMOVERVIEW_GETTOPALARMTYPES = "/brms/api/v1.1/alarm/overview/top/alarm-type/list?mode={mode}&orgCode={orgCode}&startTime={startTime}&endTime={endTime}";
    public static final String BRMS_ALARMOVERVIEW_GETTOPALARMSOURCES = "/brms/api/v1.1/alarm/overview/top/alarm-source/list?mode={mode}&orgCode={orgCode}&startTime={startTime}&endTime={endTime}";


    /**
     * ipms客户端请求
     */
    public final static String IPMS_VEHICLE_GETPAGEVEHICLES_JSON = "/ipms/api/v1.1/vehicle/page";//分页查询车辆
    /**
     * {id} is the last segment; vehicle 9 gives /ipms/api/v1.1/vehicle/9.
     */
    public final static String IPMS_VEHICLE_GETVEHICLE_JSON = "/ipms/api/v1.1/vehicle/{id}";//获取车辆信息
    public final static String IPMS_FUSION_GETPAGEVEHICLECAPTURERECORDS = "/ipms/api/v1.1/fusion/vehicle-capture/record/fetch/page";
    public final static String IPMS_PARKINGLOT_GETPARKINGLOTTREE = "/ipms/api/v1.1/parking-lot/tree";
    public final static String IPMS_PARKINGLOT_GETPOSITIONS = "/ipms/api/v1.1/parking-lot/position/list?parkingLotId={parkingLotId}&direction={direction}";
    /**
     * Same path as V8_BRM_FACEREPOSITORY_GETREPOSITORYS, without the query variables that constant
     * lists.
     */
    public final static String OBMS_PERSON_GETREPOSITORYPAGE_JSON = "/brms/api/v1.1/face/application/control/repository/page";//人员设备权限库列表

    //VSL
    public final static String VSL_VERSION_GETVERSION = "/videoService/version/";//获取视频服务版本号

    /**
     * IPMS
     */
    public final static String IPMS_SURVEYGROUP_GETPAGEGROUPS_JSON = "/ipms/api/v1.1/survey-group/page";//分页获取布控组
    public final static String IPMS_SURVEYGROUP_GETOTHERVEHICLES_JSON = "/ipms/api/v1.1/survey-group/other/vehicle/page";//分页获取布控组之外的车辆
    /**
     * ADDVEHICLES and REMOVEVEHICLES differ only in the add and remove segment.
     */
    public final static String IPMS_SURVEYGROUP_ADDVEHICLES_JSON = "/ipms/api/v1.1/survey-group/vehicle/add/batch";//布控组批量添加车辆
    public final static String IPMS_SURVEYGROUP_REMOVEVEHICLES_JSON = "/ipms/api/v1.1/survey-group/vehicle/remove/batch";//布控组批量移除车辆

    /**
     * obms客户端请求
     */
    //人员
    public final static String OBMS_ACS_GETPERSONGROUP_JSON = "/obms/api/v1.1/acs/person-group/list";//获取人员分组列表
    public final static String OBMS_ACS_GETPERSONSUMMARYPAGE_JSON = "/obms/api/v1.1/acs/person/summary/page";//分页查询人员概要信息
    public final static String OBMS_ACS_ADDPERSON_JSON = "/obms/api/v1.1/acs/person";//增加人员
    /**
     * {personId} is the last segment of the same person root that ADDPERSON holds bare.
     */
    public final static String OBMS_ACS_UPDATEPERSON_JSON = "/obms/api/v1.1/acs/person/{personId}";//修改人员
    public final static String OBMS_ACS_DELETEPERSON_JSON = "/obms/api/v1.1/acs/person/delete/batch";//批量删除人员
    /**
     * The OBMS_PERSON paths share the /obms/api/v1.1/acs/person root with the OBMS_ACS ones.
     */
    public final static String OBMS_PERSON_GETPAGEPERSONS_JSON = "/obms/api/v1.1/acs/person/page";
    /**
     * Ends with a slash and no placeholder, so the person must be appended; "P5" gives
     * /obms/api/v1.1/acs/person/P5.
     */
    public final static String OBMS_PERSON_GETPERSON_JSON = "/obms/api/v1.1/acs/person/";

    //访问记录
    public final static String OBMS_ACCESSRECORD_GETPAGEACCESSRECORDS = "/obms/api/v1.1/acs/access/record/fetch/page";//分页查询通行记录

}
