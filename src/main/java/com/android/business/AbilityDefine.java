/*
 * Holds the string names that link the app's feature components: for each component, the fully
 * qualified name of its ability class and of a matching provider class, plus short module keys
 * naming features. Each whole module key joins one ability class name, the "$" separator and one
 * module key, so a single string names both the owning component and the feature inside it. Every
 * field is a public static final String built only from literals and other fields of this class,
 * so all values are fixed at compile time. No call order or mutable state is involved.
 */
package com.android.business;

/**
 * Serves only as a holder of constants. It declares no methods and no instance fields, so an
 * instance made through the implicit public constructor carries no data.
 */
public class AbilityDefine {
    /**
     * Separator between an ability class name and a module key in every WHOLE_MODULE_KEY value.
     * All these fields are compile-time constants, so Java copies their values into every class
     * that reads them. A change to this character or to any key reaches other modules only after
     * they are recompiled. "$" is also the character Java uses in the binary names of nested
     * classes, so a whole key such as
     * "com.dalvotra.scancode.ability.ScanCodeComponentAbility$QRCode" reads like one.
     */
    public static final String INTERVAL = "$";
    /**
     * Module keys are bare feature names that do not say which component owns them; the matching
     * WHOLE_MODULE_KEY_ value adds the owner. No two module keys in this class share a value, so
     * within this class a bare key still identifies one feature. MainFrame joins the frame
     * component in WHOLE_MODULE_KEY_MAIN_FRAME near the end.
     */
    public static final String MODULE_KEY_MAIN_FRAME = "MainFrame";
    /**
     * Joined with MAIN_PAGE_COMPONENT_ABILITY, not with the frame component, in
     * WHOLE_MODULE_KEY_MAIN_PAGE.
     */
    public static final String MODULE_KEY_MAIN_PAGE = "MainPage";
    /**
     * Joined with LOGIN_COMPONENT_ABILITY in WHOLE_MODULE_KEY_LOGIN.
     */
    public static final String MODULE_KEY_LOGIN = "Login";
    //远程回放
    public static final String MODULE_KEY_PLAY_BACK = "PlayBack";

    /**
     * Shares DHPLAY_MODULE_ABILITY with MODULE_KEY_PLAY_BACK, so WHOLE_MODULE_KEY_PLAY_BACK and
     * WHOLE_MODULE_KEY_PLAY_ONLINE differ only in the text after "$".
     */
    public static final String MODULE_KEY_PLAY_ONLINE = "PlayOnline";

    //预览dss,本地回放
    public static final String MODULE_KEY_PLAY_DSS_PLAYBACK = "DSSPlayback";

    /**
     * Paired with DSSPLAY_CCOMPONENT_ABILITY, like MODULE_KEY_PLAY_DSS_PLAYBACK. Preview and DSS
     * playback therefore share one owner, while PlayBack and PlayOnline belong to
     * DHPLAY_MODULE_ABILITY.
     */
    public static final String MODULE_KEY_PLAY_PREVIEW = "PlayPreview";

    //真正播放的逻辑
    public static final String DHPLAY_MODULE_ABILITY = "com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility";
    /**
     * Each provider string here that has a matching ability constant equals that ability string
     * with "Provider" appended, so moving or renaming an ability class means editing both
     * literals. The compiler does not check these strings against real classes, so a mismatch is
     * not caught when building this class.
     */
    public static final String DHPLAY_MODULE_ABILITY_PROVIDER = "com.android.dahua.dhplaymodule.ability.DHPlayModuleAbilityProvider";


    //回放dss本地文件
    public static final String DSSPLAY_CCOMPONENT_ABILITY = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility";
    public static final String DSSPLAY_CCOMPONENT_ABILITY_PROVIDER = "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityProvider";

    /**
     * A separate class from VIDEO_ALARM_COMPONENT_ABILITY two lines below. The two alarm
     * components differ in package and class name, and each alarm whole key names exactly one of
     * them.
     */
    public static final String ALARM_COMPONENT_ABILITY = "com.dalvotra.alarm.ability.AlarmComponentAbility";
    public static final String ALARM_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.alarm.ability.AlarmComponentAbilityProvider";
    public static final String VIDEO_ALARM_COMPONENT_ABILITY = "com.dalvotra.videoalarmcomponent.ability.VideoAlarmComponentAbility";
    public static final String VIDEO_ALARM_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.videoalarmcomponent.ability.VideoAlarmComponentAbilityProvider";
    public static final String MODULE_KEY_ALARM_MESSAGE= "AlarmMessage";
    /**
     * The alarm-message key belongs to the video alarm component, not to ALARM_COMPONENT_ABILITY.
     * It gives "com.dalvotra.videoalarmcomponent.ability.VideoAlarmComponentAbility$AlarmMessage".
     */
    public static final String WHOLE_MODULE_KEY_ALARM_MESSAGE = VIDEO_ALARM_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_ALARM_MESSAGE;
    /**
     * Declared before SETTING_COMPONENT_ABILITY. WHOLE_MODULE_KEY_SETTING can use both because
     * each field it joins is declared above it. Java rejects a static field initializer that
     * refers by simple name to a field declared later, so every whole key must stay below its
     * parts.
     */
    public static final String MODULE_KEY_SETTING = "Setting";

    public static final String MODULE_KEY_ALARM = "Alarm";
    /**
     * Gives "com.dalvotra.alarm.ability.AlarmComponentAbility$Alarm". The same alarm component also
     * carries the "MessageCenter" key.
     */
    public static final String WHOLE_MODULE_KEY_ALARM = ALARM_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_ALARM;


    public static final String SETTING_COMPONENT_ABILITY = "com.dalvotra.settingcomponet.ability.SettingComponentAbility";
    public static final String SETTING_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.settingcomponet.ability.SettingComponentAbilityProvider";
    /**
     * Gives "com.dalvotra.settingcomponet.ability.SettingComponentAbility$Setting". The package part
     * must match the real package letter by letter.
     */
    public static final String WHOLE_MODULE_KEY_SETTING = SETTING_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_SETTING;
    /**
     * From COMMON_MODULE_ABILITY through ACCESS_CONTROL_MODULE_ABILITY_PROVIDER, no whole module
     * key in this class is built from these names; here they serve only as class names.
     */
    public static final String COMMON_MODULE_ABILITY = "com.android.business.common.ability.CommonModuleAbility";
    public static final String COMMON_MODULE_ABILITY_PROVIDER = "com.android.business.common.ability.CommonModuleAbilityProvider";
    public static final String RECORD_MODULE_ABILITY = "com.android.business.record.ability.RecordModuleAbility";
    public static final String RECORD_MODULE_ABILITY_PROVIDER = "com.android.business.record.ability.RecordModuleAbilityProvider";
    public static final String DEVICE_MODULE_ABILITY = "com.android.business.device.ability.DeviceModuleAbility";
    public static final String DEVICE_MODULE_ABILITY_PROVIDER = "com.android.business.device.ability.DeviceModuleAbilityProvider";
    public static final String GROUP_MODULE_ABILITY = "com.android.business.group.ability.GroupModuleAbility";
    public static final String GROUP_MODULE_ABILITY_PROVIDER = "com.android.business.group.ability.GroupModuleAbilityProvider";
    public static final String USER_MODULE_ABILITY = "com.android.business.user.ability.UserModuleAbility";
    public static final String USER_MODULE_ABILITY_PROVIDER = "com.android.business.user.ability.UserModuleAbilityProvider";
    /**
     * MESSAGE_MODULE_ABILITY is a different class from MESSAGE_COMPONENT_ABILITY further down.
     * WHOLE_MODULE_KEY_MESSAGE is built from the component one.
     */
    public static final String MESSAGE_MODULE_ABILITY = "com.android.business.message.ability.MessageModuleAbility";
    public static final String MESSAGE_MODULE_ABILITY_PROVIDER = "com.android.business.message.ability.MessageModuleAbilityProvider";
    public static final String DHPUSH_MODULE_ABILITY = "com.dalvotra.dhpush.ability.DHPushModuleAbility";
    public static final String DHPUSH_MODULE_ABILITY_PROVIDER = "com.dalvotra.dhpush.ability.DHPushModuleAbilityProvider";
    /**
     * Differs from ACCESS_COMPONENT_ABILITY near the end of the class. The three door whole keys
     * are built from that one, not from this one.
     */
    public static final String ACCESS_CONTROL_MODULE_ABILITY = "com.android.business.access.ability.AccessControlModuleAbility";
    public static final String ACCESS_CONTROL_MODULE_ABILITY_PROVIDER = "com.android.business.access.ability.AccessControlModuleAbilityProvider";

    /**
     * Owner of the main navigation key: WHOLE_MODULE_KEY_MAIN_FRAME is this string followed by "$"
     * and "MainFrame".
     */
    public static final String FRAME_COMPONENT_ABILITY = "com.dalvotra.framecomponent.ability.FrameComponentAbility";
    public static final String FRAME_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.framecomponent.ability.FrameComponentAbilityProvider";
    public static final String MAIN_PAGE_COMPONENT_ABILITY = "com.dalvotra.mainpagemodule.ability.MainPageComponentAbility";
    public static final String MAIN_PAGE_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.mainpagemodule.ability.MainPageComponentAbilityProvider";
    public static final String SCHEME_MODULE_ABILITY = "com.android.business.scheme.ability.SchemeModuleAbility";
    public static final String SCHEME_MODULE_ABILITY_PROVIDER = "com.android.business.scheme.ability.SchemeModuleAbilityProvider";
    public static final String RECENT_PLAY_MODULE_ABILITY = "com.android.dahua.recentplaymodule.ability.RecentPlayModuleAbility";
    public static final String RECENT_PLAY_MODULE_ABILITY_PROVIDER = "com.android.dahua.recentplaymodule.ability.RecentPlayModuleAbilityProvider";

    public static final String EMAP_MODULE_ABILITY = "com.android.business.emap.ability.EMapModuleAbility";
    public static final String EMAP_MODULE_ABILITY_PROVIDER = "com.android.business.emap.ability.EMapModuleAbilityProvider";

    /**
     * More whole keys start with this string than with any other ability name: eleven of them,
     * from WHOLE_MODULE_KEY_SEARCH_BY_PICTURE through WHOLE_MODULE_KEY_CASE_LIB. Changing this
     * literal changes all eleven at once.
     */
    public static final String INTELLIGENT_SEARCH_COMPONENT_ABILITY = "com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility";
    public static final String INTELLIGENT_SEARCH_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbilityProvider";

    /**
     * Does not own WHOLE_MODULE_KEY_VIDEO_ANALYSE; that key is built from
     * INTELLIGENT_SEARCH_COMPONENT_ABILITY instead.
     */
    public static final String VIDEO_ANALYSE_MODULE_ABILITY = "com.velvara.business.vdostruct.ability.VideoAnalyseModuleAbility";
    public static final String VIDEO_ANALYSE_MODULE_ABILITY_PROVIDER = "com.velvara.business.vdostruct.ability.VideoAnalyseModuleAbilityProvider";
    /**
     * Likewise, the four FaceHouse whole keys start with the intelligent search component name,
     * not with this face house module class.
     */
    public static final String FACE_HOUSE_MODULE_ABILITY = "com.android.dalvotra.facehousemodule.ability.FaceHouseModuleAbility";
    public static final String FACE_HOUSE_MODULE_ABILITY_PROVIDER = "com.android.dalvotra.facehousemodule.ability.FaceHouseModuleAbilityProvider";
    public static final String VISITOR_COMPONENT_ABILITY = "com.velvara.visitorcomponent.ability.VisitorComponentAbility";
    public static final String VISITOR_COMPONENT_ABILITY_PROVIDER = "com.velvara.visitorcomponent.ability.VisitorComponentAbilityProvider";

    /**
     * The four visitor keys share one owner, so their whole keys differ only after "$", for
     * example "$VisitorCreate" versus "$VisitorRecord".
     */
    public static final String MODULE_KEY_VISITOR = "Visitor";
    public static final String MODULE_KEY_VISITOR_CREATE = "VisitorCreate";
    public static final String MODULE_KEY_VISITOR_SETTING = "VisitorSetting";
    public static final String MODULE_KEY_VISITOR_RECORD = "VisitorRecord";
    public static final String WHOLE_MODULE_KEY_VISITOR = VISITOR_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VISITOR;
    public static final String WHOLE_MODULE_KEY_VISITOR_CREATE = VISITOR_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VISITOR_CREATE;
    public static final String WHOLE_MODULE_KEY_VISITOR_SETTING = VISITOR_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VISITOR_SETTING;
    public static final String WHOLE_MODULE_KEY_VISITOR_RECORD = VISITOR_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VISITOR_RECORD;
    public static final String MODULE_KEY_MESSAGE_CENTER= "MessageCenter";
    /**
     * Despite the ALARM_CENTER name, the module key part is "MessageCenter", attached to the alarm
     * component: "com.dalvotra.alarm.ability.AlarmComponentAbility$MessageCenter". It is a different
     * key from WHOLE_MODULE_KEY_MESSAGE, which pairs "Message" with the message component.
     */
    public static final String WHOLE_MODULE_KEY_ALARM_CENTER = ALARM_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MESSAGE_CENTER;
    /**
     * Differs from VISITOR_COMPONENT_ABILITY only in its "com.android.dahua" package prefix
     * instead of "com.velvara". The WHOLE_MODULE_KEY_VISITOR* keys just above are built from the
     * "com.velvara" one, never from this one.
     */
    public static final String VDP_VISITOR_COMPONENT_ABILITY = "com.android.dahua.visitorcomponent.ability.VisitorComponentAbility";
    public static final String VDP_VISITOR_COMPONENT_ABILITY_PROVIDER = "com.android.dahua.visitorcomponent.ability.VisitorComponentAbilityProvider";
    /**
     * WHOLE_MODULE_KEY_LOGIN copies this string exactly. Its package and class parts must match
     * the login ability class as it is actually named, spelling included.
     */
    public static final String LOGIN_COMPONENT_ABILITY = "com.dalvotra.login.ablitity.LoginModuleAbility";
    public static final String LOGIN_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.login.ablitity.LoginModuleAbilityProvider";
    public static final String VIDEO_SHARE_COMPONENT_ABILITY = "com.android.dahua.videosharecomponent.ability.VideoShareComponentAbility";
    public static final String VIDEO_SHARE_COMPONENT_ABILITY_PROVIDER = "com.android.dahua.videosharecomponent.ability.VideoShareComponentAbilityProvider";
    public static final String MESSAGE_COMPONENT_ABILITY = "com.dalvotra.messagecomponent.ability.MessageComponentAbility";

    public static final String MESSAGE_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.messagecomponent.ability.MessageComponentAbilityProvider";
    public static final String VIDEO_ANALYSE_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.videoanalysecomponent.ability.VideoAnalyseComponentAbilityProvider";
    public static final String SCAN_CODE_COMPONENT_ABILITY = "com.dalvotra.scancode.ability.ScanCodeComponentAbility";
    public static final String SCAN_CODE_COMPONENT_ABILITY_PROVIDER = "com.dalvotra.scancode.ability.ScanCodeComponentAbilityProvider";

    public static final String MODULE_KEY_QR_CODE = "QRCode";
    /**
     * Gives "com.dalvotra.scancode.ability.ScanCodeComponentAbility$QRCode".
     */
    public static final String WHOLE_MODULE_KEY_QR_CODE = SCAN_CODE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_QR_CODE;
    /**
     * Owns the three video talk whole keys at the end of the class. VIDEO_TALK_MODULE_ABILITY just
     * below is a separate class, and no whole key here is built from it.
     */
    public static final String VIDEO_TALK_COMPONENT_ABILITY ="com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility";
    public static final String VIDEO_TALK_COMPONENT_ABILITY_PROVIDER ="com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbilityProvider";
    public static final String VIDEO_TALK_MODULE_ABILITY ="com.dalvotra.videotalkmodule.ability.VideoTalkModuleAbility";
    public static final String VIDEO_TALK_MODULE_ABILITY_PROVIDER ="com.dalvotra.videotalkmodule.ability.VideoTalkModuleAbilityProvider";
    /**
     * The dept and verify constants and the intelligent search module pair are not joined into any
     * whole key in this class. The alarm host, map, local file, organize tree, maintenance,
     * favourite and passenger flow components each own at least one.
     */
    public static final String DEPT_COMPONENT_ABILITY ="com.dalvotra.deptcomponent.ability.DeptComponentAbility";
    public static final String DEPT_COMPONENT_ABILITY_PROVIDER ="com.dalvotra.deptcomponent.ability.DeptComponentAbilityProvider";
    public static final String DEPT_MODULE_ABILITY ="com.dalvotra.deptmodule.ability.DeptModuleAbility";
    public static final String DEPT_MODULE_ABILITY_PROVIDER ="com.dalvotra.deptmodule.ability.DeptModuleAbilityProvider";
    public static final String ALARM_HOST_COMPONENT_ABILITY ="com.dalvotra.alarmhostcomponent.ability.AlarmHostComponentAbility";
    public static final String ALARM_HOST__COMPONENT_ABILITY_PROVIDER ="com.dalvotra.alarmhostcomponent.ability.AlarmHostComponentAbilityProvider";
    public static final String MAP_COMPONENT_ABILITY ="com.android.dahua.map.ability.MapComponentAbility";
    public static final String MAP_COMPONENT_ABILITY_PROVIDER ="com.android.dahua.map.ability.MapComponentAbilityProvider";
    public static final String LOCAL_FILE_COMPONENT_ABILITY ="com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility";
    public static final String LOCAL_FILE_COMPONENT_ABILITY_PROVIDER ="com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityProvider";
    public static final String ORGANIZE_TREE_COMPONENT_ABILITY ="com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbility";
    public static final String ORGANIZE_TREE_COMPONENT_ABILITY_PROVIDER ="com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityProvider";
    public static final String VERIFY_COMPONENT_ABILITY ="com.android.dalvotra.verifycomponent.ability.VerifyComponentAbility";
    public static final String VERIFY_COMPONENT_ABILITY_PROVIDER ="com.android.dalvotra.verifycomponent.ability.VerifyComponentAbilityProvider";
    public static final String MAINTENANCE_COMPONENT_ABILITY ="com.android.dalvotra.maintenancecomponent.ability.MaintenanceComponentAbility";
    public static final String MAINTENANCE_COMPONENT_ABILITY_PROVIDER ="com.android.dalvotra.maintenancecomponent.ability.MaintenanceComponentAbilityProvider";
    public static final String FAVOURITE_COMPONENT_ABILITY ="com.dalvotra.favoritecomponent.ability.FavouriteComponentAbility";
    public static final String FAVOURITE_COMPONENT_ABILITY_PROVIDER ="com.dalvotra.favoritecomponent.ability.FavouriteComponentAbilityProvider";
    /**
     * A different class from INTELLIGENT_SEARCH_COMPONENT_ABILITY. The eleven search and archive
     * whole keys use the component, so swapping the two names would change every one of those
     * keys.
     */
    public static final String INTELLIGENT_SEARCH_ABILITY ="com.dalvotra.intelligentsearchmodule.ability.IntelligentSearchModuleAbility";
    public static final String INTELLIGENT_SEARCH_ABILITY_PROVIDER ="com.dalvotra.intelligentsearchmodule.ability.IntelligentSearchModuleAbilityProvider";
    public static final String PASSENGER_FLOW_COMPONENT_ABILITY ="com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility";
    public static final String PASSENGER_FLOW_COMPONENT_ABILITY_PROVIDER ="com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbilityProvider";


    /**
     * The bare "Message" differs from "MessageCenter" and "AlarmMessage". The three join different
     * owners: the message component, the alarm component and the video alarm component
     * respectively.
     */
    public static final String MODULE_KEY_MESSAGE = "Message";
    public static final String WHOLE_MODULE_KEY_MESSAGE = MESSAGE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MESSAGE;


    public static final String MODULE_KEY_VIDEO_SHARE = "VideoShare";
    public static final String WHOLE_MODULE_KEY_VIDEO_SHARE = VIDEO_SHARE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_SHARE;


    //门禁
    public static final String ACCESS_COMPONENT_ABILITY = "com.mm.dss.accesscontrol.ability.AccessComponentAbility";
    public static final String ACCESS_COMPONENT_ABILITY_PROVIDER = "com.mm.dss.accesscontrol.ability.AccessComponentAbilityProvider";

    /**
     * Door, DoorUser and DoorDoor share ACCESS_COMPONENT_ABILITY. Only the part after "$" tells
     * WHOLE_MODULE_KEY_DOOR, WHOLE_MODULE_KEY_DOOR_USER and WHOLE_MODULE_KEY_DOOR_DOOR apart.
     */
    public static final String MODULE_KEY_DOOR = "Door";
    public static final String WHOLE_MODULE_KEY_DOOR = ACCESS_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_DOOR;

    public static final String MODULE_KEY_DOOR_USER = "DoorUser";
    public static final String WHOLE_MODULE_KEY_DOOR_USER = ACCESS_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_DOOR_USER;

    public static final String MODULE_KEY_DOOR_DOOR = "DoorDoor";
    public static final String WHOLE_MODULE_KEY_DOOR_DOOR = ACCESS_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_DOOR_DOOR;



    //地图

    public static final String MODULE_KEY_MAP = "Map";
    public static final String WHOLE_MODULE_KEY_MAP = MAP_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MAP;


    //我的收藏

    public static final String MODULE_KEY_FAVOURITE = "Favorite";
    /**
     * The module key value is "Favorite" although the constant names use FAVOURITE, so the whole
     * key ends in "$Favorite".
     */
    public static final String WHOLE_MODULE_KEY_FAVOURITE = FAVOURITE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FAVOURITE;

    // 本地文件

    public static final String MODULE_KEY_LOCAL_FILE = "LocalFile";
    public static final String WHOLE_MODULE_KEY_LOCAL_FILE = LOCAL_FILE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_LOCAL_FILE;


    //DM 租户树
    public static final String MODULE_KEY_GROUP_TREE = "GroupTree";
    /**
     * The "GroupTree" key is joined to ORGANIZE_TREE_COMPONENT_ABILITY, not to
     * GROUP_MODULE_ABILITY.
     */
    public static final String WHOLE_MODULE_KEY_GROUP_TREE = ORGANIZE_TREE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_GROUP_TREE;

    public static final String MODULE_KEY_MAINTENANCE = "Maintenance";
    /**
     * The only whole key built from MAINTENANCE_COMPONENT_ABILITY in this class. The
     * MaintenanceOverview through MaintenanceService keys further down stay bare module keys here.
     */
    public static final String WHOLE_MODULE_KEY_MAINTENANCE = MAINTENANCE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MAINTENANCE;


    public static final String MODULE_KEY_ALARM_HOST = "AlarmHost";
    public static final String WHOLE_MODULE_KEY_ALARM_HOST = ALARM_HOST_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_ALARM_HOST;


    //以图搜图
    public static final String MODULE_KEY_FACE_SEARCH_BY_PICTURE = "FaceSearchByPicture";
    /**
     * The constant name leaves out the FACE part that MODULE_KEY_FACE_SEARCH_BY_PICTURE has, but
     * the value still ends in "$FaceSearchByPicture".
     */
    public static final String WHOLE_MODULE_KEY_SEARCH_BY_PICTURE = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FACE_SEARCH_BY_PICTURE;

    //智能检索

    public static final String MODULE_KEY_VIDEO_ANALYSE = "VideoAnalyse";
    /**
     * Ends in "$VideoAnalyse", while WHOLE_MODULE_KEY_VIDEO_ANALYSE_CAR ends in
     * "$VideoAnalyseCar". The shorter key is a prefix of the longer one, so a prefix test would
     * match both and only full string equality tells them apart.
     */
    public static final String WHOLE_MODULE_KEY_VIDEO_ANALYSE = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_ANALYSE;

    //人员档案
    public static final String MODULE_KEY_PERSON_ARCHIVES = "PersonArchives";
    public static final String WHOLE_MODULE_KEY_PERSON_ARCHIVES = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_PERSON_ARCHIVES;

    //车辆档案

    public static final String MODULE_KEY_VEHICLE_ARCHIVES = "VehicleArchives";
    public static final String WHOLE_MODULE_KEY_VEHICLE_ARCHIVES = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VEHICLE_ARCHIVES;
    //人脸库
    public static final String MODULE_KEY_FACE_HOUSE_LIB = "FaceHouseLib";
    public static final String WHOLE_MODULE_KEY_FACE_HOUSE_LIB = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FACE_HOUSE_LIB;

    //人员算盘
    public static final String MODULE_KEY_FACE_HOUSE_STATISTICS = "FaceHouseStatistics";
    public static final String WHOLE_MODULE_KEY_FACE_HOUSE_STATISTICS = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FACE_HOUSE_STATISTICS;

    //车辆卡口
    public static final String MODULE_KEY_VIDEO_ANALYSE_CAR = "VideoAnalyseCar";
    public static final String WHOLE_MODULE_KEY_VIDEO_ANALYSE_CAR = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_ANALYSE_CAR;

    //人脸识别
    public static final String MODULE_KEY_FACE_HOUSE = "FaceHouse";
    /**
     * "FaceHouse" is likewise a prefix of "FaceHouseLib", "FaceHouseStatistics" and
     * "FaceHouseSearch". All four share the same owner, so their whole keys share that prefix too.
     */
    public static final String WHOLE_MODULE_KEY_FACE_HOUSE = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FACE_HOUSE;

    public static final String MODULE_KEY_FACE_HOUSE_SEARCH = "FaceHouseSearch";
    public static final String WHOLE_MODULE_KEY_FACE_HOUSE_SEARCH = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_FACE_HOUSE_SEARCH;
    //车辆布控

    public static final String MODULE_KEY_VEHICLE_WATCH_LIB = "VehicleWatch";
    /**
     * The constant name ends in LIB, but the value is "VehicleWatch", so the whole key ends in
     * "$VehicleWatch".
     */
    public static final String WHOLE_MODULE_KEY_VEHICLE_WATCH_LIB = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VEHICLE_WATCH_LIB;

    //案件管理
    public static final String MODULE_KEY_CASE_LIB = "CaseLib";
    public static final String WHOLE_MODULE_KEY_CASE_LIB = INTELLIGENT_SEARCH_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_CASE_LIB;

    //客流
    public static final String MODULE_KEY_PASSENGER_FLOW = "PassengerFlow";
    /**
     * The three passenger flow keys share one component and differ only after the "$", e.g.
     * "com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlowLive".
     */
    public static final String WHOLE_MODULE_KEY_PASSENGER_FLOW = PASSENGER_FLOW_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_PASSENGER_FLOW;
    public static final String MODULE_KEY_PASSENGER_FLOW_HISTORY = "PassengerFlowHistory";
    public static final String WHOLE_MODULE_KEY_PASSENGER_FLOW_HISTORY = PASSENGER_FLOW_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_PASSENGER_FLOW_HISTORY;
    public static final String MODULE_KEY_PASSENGER_FLOW_LIVE = "PassengerFlowLive";
    public static final String WHOLE_MODULE_KEY_PASSENGER_FLOW_LIVE = PASSENGER_FLOW_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_PASSENGER_FLOW_LIVE;

    public static final String MODULE_KEY_MAINTENANCE_OVERVIEW = "MaintenanceOverview";
    public static final String MODULE_KEY_MAINTENANCE_TREND = "MaintenanceTrend";
    public static final String MODULE_KEY_MAINTENANCE_DEVICE = "MaintenanceDevice";
    public static final String MODULE_KEY_MAINTENANCE_CHANNEL = "MaintenanceChannel";
    public static final String MODULE_KEY_MAINTENANCE_SERVICE = "MaintenanceService";
    /**
     * The three video talk keys are joined with VIDEO_TALK_COMPONENT_ABILITY at the very end of
     * the class, below both of their parts.
     */
    public static final String MODULE_KEY_VIDEO_TALK = "VideoTalk";
    public static final String MODULE_KEY_VIDEO_TALK_CENTER = "VideoTalkCenter";
    public static final String MODULE_KEY_VIDEO_TALK_RECORD = "VideoTalkRecord";


    //业务用组件，唯一标识位 组件+ $ + 模块key
    //主导航
    public static final String WHOLE_MODULE_KEY_MAIN_FRAME = FRAME_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MAIN_FRAME;
    //主页面
    public static final String WHOLE_MODULE_KEY_MAIN_PAGE = MAIN_PAGE_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_MAIN_PAGE;
    //dhplay 远程回放模块
    public static final String WHOLE_MODULE_KEY_PLAY_BACK = DHPLAY_MODULE_ABILITY + INTERVAL + MODULE_KEY_PLAY_BACK;

    //dhplay 在线模块
    public static final String WHOLE_MODULE_KEY_PLAY_ONLINE = DHPLAY_MODULE_ABILITY + INTERVAL + MODULE_KEY_PLAY_ONLINE;

    //dssplay 回放模块
    public static final String WHOLE_MODULE_KEY_PLAY_DSS_PLAYBACK = DSSPLAY_CCOMPONENT_ABILITY + INTERVAL + MODULE_KEY_PLAY_DSS_PLAYBACK;

    //dss预览模块
    public static final String WHOLE_MODULE_KEY_PLAY_PREVIEW = DSSPLAY_CCOMPONENT_ABILITY + INTERVAL + MODULE_KEY_PLAY_PREVIEW;

    //登录模块
    public static final String WHOLE_MODULE_KEY_LOGIN = LOGIN_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_LOGIN;
    //可视对讲
    public static final String WHOLE_MODULE_KEY_VIDEO_TALK_CENTER = VIDEO_TALK_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_TALK_CENTER;
    /**
     * "VideoTalk" begins both "VideoTalkCenter" and "VideoTalkRecord", so this whole key is a
     * prefix of the two whole keys around it.
     */
    public static final String WHOLE_MODULE_KEY_VIDEO_TALK = VIDEO_TALK_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_TALK;
    /**
     * Like every whole key here, this is a constant expression, so it can serve as a switch case
     * label or an annotation value. It contains exactly one "$", because no ability name or module
     * key in the class contains that character, so splitting at the "$" gives back the ability
     * name and the module key.
     */
    public static final String WHOLE_MODULE_KEY_VIDEO_TALK_RECORD = VIDEO_TALK_COMPONENT_ABILITY + INTERVAL + MODULE_KEY_VIDEO_TALK_RECORD;
}
