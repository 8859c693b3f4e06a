package com.android.business.adapter;

import androidx.annotation.Nullable;

import com.android.business.common.DeviceWithChannelList;
import com.android.business.common.IMessageCallback;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSpecialSource;
import com.android.business.entity.AlarmSubscribeStatus;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ControlResult;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.EnergyInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.android.business.entity.GPSAlarmInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuItem;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.OpAlarmOutputStatus;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.SoftTriggerInfo;
import com.android.business.entity.TemperatureInfo;
import com.android.business.entity.UserInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.entity.VideoTalkInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.entity.VisitorConfigInfo;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQRCodeInfo;
import com.android.business.entity.VisitorQueryBean;
import com.android.business.entity.VisitorQueryInfo;
import com.android.business.entity.alarmhost.AlarmHostInfo;
import com.android.business.entity.alarmhost.SubSystemsInfo;
import com.android.business.entity.archives.ArchivesCaptureInfo;
import com.android.business.entity.archives.ArchivesPerson;
import com.android.business.entity.archives.ArchivesPersonDetail;
import com.android.business.entity.archives.ArchivesVehicle;
import com.android.business.entity.archives.CaseLib;
import com.android.business.entity.archives.CaseLibDetail;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceReportData;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.PersonOrg;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import com.android.business.entity.passenger.PassengerFlowInfo;
import com.android.business.entity.passenger.PassengerGroup;
import com.android.business.entity.passenger.PassengerRealInfo;
import com.android.business.entity.statistics.AlarmSourceStatistics;
import com.android.business.entity.statistics.AlarmSummaryStatistics;
import com.android.business.entity.statistics.AlarmTrendStatistics;
import com.android.business.entity.statistics.AlarmTypeStatistics;
import com.android.business.entity.statistics.OmcChannelStatistics;
import com.android.business.entity.statistics.OmcDeviceStatistics;
import com.android.business.entity.statistics.OmcDiskStatistics;
import com.android.business.entity.statistics.OmcFaultStatistics;
import com.android.business.entity.statistics.OmcServerStatistics;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.entity.vehicles.RemoveVehicleParam;
import com.android.business.entity.vehicles.VehicleInfo;
import com.android.business.entity.vehicles.VehicleQueryParam;
import com.android.business.entity.vehicles.VehicleWatchGroup;
import com.dalvotra.base.business.BusinessException;

import java.util.List;
import java.util.Map;

/**
 * MLNVR数据适配层MLNVRAdapter要实现此interface
 */
public interface DataAdapterInterface {

    /**
     * @param environmentInfo
     *            初始化环境
     */
    void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException;

    /**
     * Takes no arguments and returns nothing, so any failure reaches the caller only as a
     * BusinessException.
     */
    void stopMQ() throws BusinessException;

    /**
     * <p>
     * 订阅服务主动上报消息
     * <p>
     * <p>
     * 需在订阅时效内重新调用,否则失败,需要重新订阅。
     * <p>
     *
     * @param environmentInfo 环境对象
     * @param server          服务器地址
     */
    void subscribeMessages(EnvironmentInfo environmentInfo, String server) throws BusinessException;

    /**
     * 初始化MLNVR服务器
     *
     * @param server
     * @param port
     */
    void initServer(String server, int port) throws BusinessException;

    /**
     * @param messageCallback
     *            注册消息回调
     */
    void registerMessageCallback(IMessageCallback messageCallback) throws BusinessException;

    /**
     * 用户登录接口
     *
     * @param account        用户名
     * @param password       密码
     * @param sourceType     来源类型
     * @param capabilityCode 能力编码,V8/V9场景需要
     * @param capabilityCode2 能力编码2,区分V8和9的不同品牌类型，用于设定serviceType
     */
    UserInfo login(String account, String password, String sourceType, String capabilityCode,
            String capabilityCode2) throws BusinessException;

    /**
     * 用户登出接口
     */
    boolean logout() throws BusinessException;

    /**
     * 修改密码
     */
    boolean modifyPassword(String oldPassword, String newPassword) throws BusinessException;

    /**
     * 获取用户权限列表
     *
     * @param userId 用户ID
     */
    List<MenuItem> getMenuAuths(String userId) throws BusinessException;

    /**
     * 查询OMC平台/设备的信息
     */
    PlatformInfo getPlatform() throws BusinessException;

    /**
     * 查询组织结构, 组织编号为空时,默认取优先级最高的组织或默认配置的组织编号
     *
     * @param groupID 组织编号
     */
    List<GroupInfo> queryGroup(String groupID) throws BusinessException;

    /**
     * 查询组织结构详情
     *
     * @param groupID 组织编号
     */
    GroupInfo queryGroupInfo(String groupID) throws BusinessException;

    /**
     * 根据资源信息拉取人脸库
     *
     * @param resrouceType
     * @param channelId
     */
    List<FaceRepositoryInfo> queryFaceRepositories(String resrouceType,String channelId,int startId,int limit) throws BusinessException;

    /**
     * 查询人脸库详情
     *
     * @param repositoryId 人脸库Id
     */
    List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId,String personId,String personName,int startId,int limit) throws BusinessException;

    /**
     * 根据图片检索相似人员
     *
     * @param repositoryId   人脸库Id，为空时全库查询
     * @param picData        随机串
     * @param threshold      阈值
     * @param organizationId 组织机构Id
     * @param startTime      开始时间
     * @param endTime        结束时间
     */
    List<FacePersonInfo> queryFacePersonsByPicture(String repositoryId,String picData,String threshold,String organizationId,String startTime,String endTime) throws BusinessException;

    /**
     * 根据特征码检索人员
     *
     * @param repositoryId 人脸库Id，为空时全库查询
     * @param featureData  特征数据
     * @param dataVersion  特征版本
     * @param personId     重点人员编号
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param score        相似度
     * @param sex          性别-1 未知 0 男 1 女
     * @param age          年龄
     * @param featureId    特征码ID
     */
    List<FacePersonInfo> queryFacePersonsByFeature(String repositoryId, String featureData, List<String> dataVersion, String personId, String startTime, String endTime, String score, String sex, String age, String featureId) throws BusinessException;

    /**
     * 根据人员Id拉取人员详情
     *
     * @param repositoryId
     * @param personId
     */
    FacePersonInfo getFacePersonDetail(String repositoryId, String personId) throws BusinessException;

    /**
     * 根据特征码检索轨迹人员
     *
     * @param recordSearchInfo
     */
    List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException;

    /**
     * 根据图片检索轨迹人员
     * @param recordSearchInfo
     */
    List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo)throws BusinessException;

    /**
     * 订阅轨迹图片会话
     * @param recordSearchInfo
     */
    String getSnapFacePersonByPictureSession(RecordSearchInfo recordSearchInfo) throws BusinessException;

    /**
     * 新增人员
     *
     * @param repositoryId        人脸库Id
     * @param personType          人员类型
     * @param facePersonInfo      人员信息
     */
    String addFacePerson(String repositoryId, String personType, FacePersonInfo facePersonInfo) throws BusinessException;

    /**
     * 删除人员
     *
     * @param repositoryId 人脸库Id
     * @param personIds    人员Ids
     * @param certNos      证件号码， 逗号分隔
     */
    boolean deleteFacePerson(String repositoryId, List<String> personIds, String certNos) throws BusinessException;

    /**
     * 更新人员
     *
     * @param repositoryId        人脸库Id
     * @param personId            人员Id
     * @param facePersonInfo      人员信息
     */
    String updateFacePerson(String repositoryId, String personId, FacePersonInfo facePersonInfo) throws BusinessException;

    /**
     * 获取人员类型
     *
     * @param repositoryId 人脸库Id
     */
    List<FacePersonType> getFacePersonTypes(String repositoryId) throws BusinessException;

    /**
     * 人脸推送
     * @param deviceId
     * @param channelId
     * @param ipc
     */
    void registerDevice(String deviceId,String channelId,String ipc)throws BusinessException;

    /**
     * 获取人脸分析信息
     *
     * @param sessionId   随机串
     * @param organizationId   组织机构id
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param limit       最大返回值
     * @param listType    黑白名单类型
     * @param resourceId  设备方法id
     */
    FaceReportData getFaceReportData(String sessionId, String organizationId, String startTime, String endTime, String limit, String listType, String resourceId) throws BusinessException;

    /**
     * 获取报警人脸详情
     *
     * @param alarmInfo 报警信息
     */
    AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(AlarmMessageInfo alarmInfo) throws BusinessException;

    /**
     * 获取组织结构树
     */
    List<PersonOrg> queryFacePersonOrgs()throws BusinessException;

    /**
     * 获取角色信息 IVSS  V8
     */
    MenuRightInfo getUserGetMenuRights() throws BusinessException;


    /**
     * 获取服务状态
     */
    String getServiceStatus() throws BusinessException;

    /**
     * 设置重点关注权限
     */
    void setGlobalOpen(List<String> resourceIds, String globalOpen) throws BusinessException;

    /**
     * 获取重点关注权限
     */
    String getGloblalOpen() throws BusinessException;

    /**
     * 获取有重点关注权限的资源
     */
    List<String> getGloblalChannels() throws BusinessException;

    /**
     * 菜单权限校验 IVSS  V8
     */
    boolean hasMenuRight(String resourceCode);

    /**
     * 获取用户自定义组织目录树
     *
     * @return 返回值 CustomGroup
     */
    CustomGroup getUserData() throws BusinessException;

    /**
     * 获取VTM服务器地址的接口，返回值 MapServerInfo
     * @param needSMLType 是否需要根据厂商区分VMS服务类型
     */
    MapServerInfo getMapServerInfo(boolean needSMLType) throws BusinessException;

    /**
     * 获取VTM服务器地址
     */
    String getMapServerAddress();

    /**
     * 获取平台类型
     */
    int getPlatformType();

    /**
     * 是否V8平台
     */
    boolean isV8Platform();

    /**
     * 获取VKD资源文件
     *
     * @param resourceId 资源id
     * @return 返回值 VictoryKey
     */
    VictoryKey getCurrentMediaVK(String resourceId) throws BusinessException;


    /**
     * 获取历史播放VKD
     *
     * @param resourceId 资源id
     * @param beginTime  开始时间
     * @param endTime    结束时间
     */
    List<VictoryKey> getMediaVKs(String resourceId, long beginTime, long endTime) throws BusinessException;

    /**
     * 获取设备列表及其关联的channel
     *
     * @param deviceIds 设备id集合
     */
    DeviceWithChannelList getDeviceList(List<String> deviceIds) throws BusinessException;

    /**
     * 获取设备列表及其关联的channel（根据channel）
     *
     * @param channelIds 通道id集合
     */
    DeviceWithChannelList getDeviceListByChannelList(List<String> channelIds) throws BusinessException;

    /**
     * 设置压缩设备树xml数据
     *
     * @param isZip 是否压缩
     */
    void setCompressDeviceTreeXMLData(boolean isZip) throws BusinessException;

    /**
     * 云台控制
     */
    int operatePTZ(ChannelInfo.PtzOperation operation, String channelId, int step, boolean stop) throws BusinessException;

    /**
     * 获得用户会话
     */
    String getReusedStatus() throws BusinessException;

    /**
     * 设置用户会话
     *
     * @param reused
     */
    void setUserSubscribeStatus(String reused) throws BusinessException;

    /**
     * 获取用户会话
     */
    String getUserSubscribeStatus() throws BusinessException;

    /**
     * 获取报警类型
     *
     * @param groupDesc
     */
    List<AlarmTypeGroupInfo> queryAlarmTyps(String groupDesc)throws BusinessException;

    /**
     * 消息订阅,长连接时调用此订阅
     * @param address 报警服务器地址,IP:Port格式
     * @param requestId 请求ID,资源订阅ID，若要清除订阅，需要与订阅时传的为同一ID
     */
    void setAlarmSubscribeStatus(String address, String code, String requestId)throws BusinessException;

    /**
     * 获取报警订阅状态
     */
    AlarmSubscribeStatus getAlarmSubscribeStatus(String address) throws BusinessException;

    /**
     * 查询多源报警
     */
    List<AlarmMessageInfo> queryMulSrcAlarm(@Nullable List<String> alarmTypes, @Nullable List<String> resourceIds, long startTime, long endTime,
                                            @Nullable List<Integer> status, List<Integer> sourceType,
                                            @Nullable List<Integer> fromType, @Nullable String listType,
                                            int startID, int limit, boolean needHandlePeople, String userType, String advanceFilter) throws BusinessException;

    /**
     * 操作坐席位置
     */
    void operateSitPosition(String token, int x, int y, int height, int width, int screenId, int streamType, String roomId) throws BusinessException;

    /**
     * 操作坐席位置
     */
    void operateSitPostion(String token, String operatorId, String layoutType, String planName, String roomId) throws BusinessException;

    /**
     * 获取最新告警信息
     * @param associateId 要处理的设备编号
     */
    AlarmMessageInfo getLastAlarmBySourceId(String associateId) throws BusinessException;

    /**
     * 告警接警处理
     */
    int dealAlarm(AlarmConfirmInfo alarmConfirmInfo)throws BusinessException;

    /**
     * 告警联动录像通道列表
     */
    List<AlarmMessageInfo.LinkVideoChannel> getAlarmLinkRecordChannels(String alarmId) throws BusinessException;

    /**
     * 告警录像记录
     * @param alarmId
     */
    List<RecordInfo> queryAlarmRecord(String alarmId)throws BusinessException;

    /**
     * 获取告警关联的视频Id
     */
    List<String> getVideoIds(String alarmId) throws BusinessException;

    /**
     * 生成软触发告警
     * @param alarmId 报警ID
     * @param channelId 业务系统通道ID
     * @param triggerTime 报警触发时间
     */
    boolean generateSoftTriggerAlarm(String alarmId, String channelId, String triggerTime)throws BusinessException;

    /**
     * 获取软触发列表
     */
    List<SoftTriggerInfo> getSoftTriggerList(String channelId) throws BusinessException;

    /**
     * 告警处理流程
     */
    List<AlarmHandleInfo> getAlarmProcedures(String alarmId)throws BusinessException;

    /**
     * 报警详情
     */
    AlarmMessageInfo getAlarmDetailByCode(String alarmCode, String sessionId)throws BusinessException;

    /**
     * 获取报警统计
     */
    AlarmSummaryStatistics getAlarmSummary(int sourceType, String alarmTypes, long startTime, long endTime) throws BusinessException;

    /**
     * 获取报警来源排行
     * @param sourceType
     * @param alarmTypes
     * @param startTime
     * @param endTime
     */
    List<AlarmSourceStatistics> getTopAlarmSourcesData(int sourceType, String alarmTypes, long startTime, long endTime) throws BusinessException;

    /**
     * 获取报警类型统计
     */
    List<AlarmTypeStatistics> getTopAlarmTypesData(int sourceType, String alarmTypes, long startTime, long endTime) throws BusinessException;

    /**
     * 获取报警数量趋势图
     */
    AlarmTrendStatistics getTopAlarmTrend(int sourceType, String alarmTypes, long startTime, long endTime) throws BusinessException;

    /**
     * 获取通道储存异常设备数量统计
     */
    List<OmcChannelStatistics> getChannelStatisticsByType() throws BusinessException;

    /**
     * 根据设备类型返回设备数量信息
     */
    List<OmcDeviceStatistics> getDeviceStatisticsByCategory() throws BusinessException;

    /**
     * 查询业务服务运行状态、虚拟机/服务器/磁盘运行存储状态统计管理
     */
    List<OmcServerStatistics> getServerStatistics(String serverType, String sort, String retrieveName, String status) throws BusinessException;

    /**
     * 存储使用率统计接口
     */
    OmcDiskStatistics getStorageStatistics() throws BusinessException;

    /**
     * 近七日设备故障率统计
     */
    List<OmcFaultStatistics> getFaultStatisticsLastSevenDays() throws BusinessException;

    /**
     * 视频联网-分享关注
     * @param favInfoList 分享关注的具体通道信息
     */
    boolean shareFavData(List<String> userlistList, List<String> deviceCodeList, List<FavChannelInfo> favInfoList) throws BusinessException;

    /**
     * 视频联网-我的分享列表
     */
    List<FavShareUserInfo> getFavShareUsers() throws BusinessException;

    /**
     * 视频联网-查询关注列表
     */
    List<FavOrgInfo> loadFavOrgs() throws BusinessException;

    /**
     * 视频联网-新增关注组织
     * @param parentId 父关注结构唯一标识、第一层关注结构parentId为空字符串
     * @param name 关注名称
     * @param orderType 关注类型
     */
    FavOrgInfo addFavOrg(String parentId, String name, int orderType) throws BusinessException;

    /**
     * 视频联网-添加关注节点通道
     * @param id 关注结构id
     * @param channelInfoList 通道列表
     */
    boolean addChannelsToFavOrg(String id, List<ChannelInfo> channelInfoList) throws BusinessException;

    /**
     * 视频联网-查询关注详情
     * @param favCode 关注结构唯一标识
     */
    List<FavChannelInfo> loadFavChannels(String favCode) throws BusinessException;

    /**
     * 视频联网-删除关注组织和通道
     * @param favChannelInfoList 要删除的通道信息，为空则表示删除favOrgInfoList下的所有通道； channel可以为发起人用户共享给自己的关注组织编号
     * @param favOrgInfoList 要删除的关注结构列表
     *
     */
    boolean batchDeleteFavData(List<FavOrgInfo> favOrgInfoList, List<FavChannelInfo> favChannelInfoList) throws BusinessException;

    /**
     * 视频联网-删除单个关注通道
     */
    boolean deleteSingleChannel(String favCode, String channelId) throws BusinessException;

    /**
     * 视频联网-修改关注名称
     * @param name 新的关注名称
     */
    boolean renameFavOrg(FavOrgInfo favOrgInfo, String name) throws BusinessException;

    /**
     * 获取资源关联的用户
     */
    List<String> getUsersByResourceId(String resourceId) throws BusinessException;

    /**
     * 异常事件查询
     *
     * @param deviceList       报警设备
     * @param startTime        开始时间
     * @param endTime          结束时间
     * @param startID          开始位置
     * @param limit            查询最大数量
     */
    List<DoorQueryAlarmInfo> queryDoorAlarm(String alarmCodeList, List<String> newcolors, List<String> deviceList, long startTime, long endTime, int startID, int limit) throws BusinessException;

    /**
     * Returns the result as a raw String; parsing it is left to the caller.
     */
    String checkVtTalkUpdate() throws BusinessException;

    /**
     * The operation comes from PtzPrePointInfo.PtzPrePointOperation, the type queryPtzPrePoints
     * returns entries of. horization is an int while vertical and zoom are Strings, so callers
     * pass them in those separate forms.
     */
    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation op, String channelId, int horization, String vertical, String zoom)
            throws BusinessException;

    /**
     * Looks up by a single device id and returns one EnergyInfo rather than a list.
     */
    EnergyInfo getEnergyInfo(String devId) throws BusinessException;


    /**
     * 门禁人员列表查询
     *
     * @param keywordType 查询类型
     * @param keyword     关键字
     * @param startID     开始位置
     */
    List<DoorPersonInfo> getDoorPeopleList(int keywordType, int startID, String keyword) throws BusinessException;

    /**
     * 门禁人员删除
     *
     * @param idList 门禁人员ID
     */
    boolean deleteDoorPeople(List<String> idList) throws BusinessException;

    /**
     * 门禁人员详情查询
     *
     * @param id 门禁人员ID
     */
    DoorPersonDetailInfo getDoorPeopleDetail(String id) throws BusinessException;

    /**
     * 门禁图片返回
     *
     * @param startID      开始位置
     * @param limit        查询最大数量
     * @param evecnet_keys 图片ID
     */
    List<DoorPersonPiclInfo> getDoorPersonPicList(int startID, int limit, List<String> evecnet_keys) throws BusinessException;

    /**
     * 告警确认接口
     *
     * @param alarmManualID alarmManualID为空代表所有自动触发的告警 ,非空为获取对应人工触发的告警
     * @param result        告警处理结果 1：处理完毕 2：误报 3：延时处理 4：报巡警
     * @param channelIDs    设备所有通道或镜头
     * @param fileId        文件id 0-个人；1-全局/局部
     * @param handleType    handleType
     */
    boolean handleDoorAlarm(String alarmManualID, String result, int fileId, String handleType, List<String> channelIDs) throws BusinessException;

    /**
     * 通过云对讲开门
     *
     * @param unitId    单元号
     * @param direction 方向
     */
    boolean onDoorOpen(String unitId, String direction) throws BusinessException;

    /**
     * 门禁控制UNLOCK_MODE对应ID
     */
    boolean setDoorCmd(String action, int type, long begin_time, long end_time) throws BusinessException;

    /**
     * One action string is applied to every entry of the list. Results come back as a list of
     * ControlResult, so a batch can report per-entry outcomes instead of a single boolean.
     */
    List<ControlResult> batchRegulateSleepStatus(List<String> list, String action) throws BusinessException;

    /**
     * 确认设备休眠请求
     */
    void confirmDeviceSleepRequest(String reqId, String userId, String channelCode, String operate) throws BusinessException;

    /**
     * 控制继电器开关量输出
     *
     * @param terminalCode 设备编号
     * @param action       BellAlarm控制蜂鸣状态，LightAlarm控制警灯状态
     */
    void controlSoundLight(List<String> terminalCode, String action) throws BusinessException;

    /**
     * Results share the EMapChannelPoint type with the map exposed by getCacheChannelPointsMap.
     * That map is documented as holding the result set after a cluster is clicked.
     */
    List<EMapChannelPoint> queryClusterChannels(String cluster) throws BusinessException;

    /**
     * 获取电子地图业务配置信息
     *
     *
     * 应用启动获取
     */
    EMapConfigInfo getEMapConfigInfo() throws BusinessException;

    /**
     * 返回点击cluster后的结果集，包含channelSplit对应的简单信息
     */
    Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap();

    /**
     * Replaces the cluster-to-channel-points map from outside the adapter. Declares no checked
     * exception, so an implementation must not throw BusinessException here.
     */
    void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> channelPointsMap);

    /**
     * @param eMapQueryEntity 查询条件
     */
    List<EMapPoint> queryRegionsPoints(EMapQueryEntity eMapQueryEntity) throws BusinessException;

    /**
     * Uses the same EMapQueryEntity as queryRegionsPoints but returns only a count. Callers can
     * size a result before fetching the points.
     */
    int queryChannelCounts(EMapQueryEntity eMapQueryEntity) throws BusinessException;

    /**
     * The refresh flag is part of the contract. Implementations distinguish a forced lookup from
     * one that may reuse earlier results.
     */
    EMapChannelPoint queryEMapChannel(String channelId, boolean refresh) throws BusinessException;

    /**
     * Times are Strings here, unlike the long times used by the record and alarm queries. limit
     * caps the number of returned points.
     */
    List<EMapPoint> getHistoryGisinfo(String channelId, String startTime, String endTime, int limit) throws BusinessException;

    /**
     * Returns a single GPSAlarmInfo for one channel, not a history. getHistoryGisinfo covers the
     * time range.
     */
    GPSAlarmInfo getLastGps(String channelId) throws BusinessException;

    /**
     * Like the other grating-map methods below, this declares no BusinessException.
     * Implementations must handle failures themselves or use unchecked exceptions.
     */
    List<GratingMap> queryGratingMaps(boolean refresh, int type);

    /**
     * Children are looked up by parent id. getParentMap walks the other direction from a
     * GratingMap instance.
     */
    List<GratingMap> queryGratingChildMaps(String parentId);

    /**
     * Returns the channel points on one grating map, identified by mapId.
     */
    List<EMapChannelPoint> queryGratingChannels(String mapId);

    /**
     * Takes the whole GratingMap, not an id, and declares no checked exception.
     */
    GratingMap getParentMap(GratingMap gratingMap);

    /**
     * operateType selects the kind of change and returns nothing. A failed change cannot be
     * reported to the caller through a checked BusinessException.
     */
    void modifyGratingMap(int operateType, GratingMap gratingMap);

    /**
     * 访客邀约
     */
    String createVisitor(VisitorInfo visitorInfo) throws BusinessException;

    /**
     * 访客邀约更新
     */
    String updateVisitor(VisitorInfo visitorInfo) throws BusinessException;

    /**
     * 查询任务列表
     * visitorStatus：EXPIRED 过期任务
     */
    List<VisitorInfo> queryVisitors(VisitorQueryInfo visitorQueryInfo) throws BusinessException;

    /**
     * 查询访客列表
     */
    List<VisitorInfo> queryVisitorsList(VisitorQueryBean queryBean) throws BusinessException;

    /**
     * 查询访客单条信息
     */
    VisitorInfo queryVisitor(String id) throws BusinessException;

    /**
     * 查询记录列表
     * state:2:RESERVE_ID 非首次 entryType:IC_CARD IC卡
     */
    List<VisitorInfo> queryVisitorRecords(VisitorQueryInfo visitorQueryInfo) throws BusinessException;

    /**
     * 查询邀约记录。查询 预约过期和预约异常
     */
    List<VisitorInfo> queryAppUserVisitorRecords() throws BusinessException;

    /**
     * 生成访客二维码
     */
    VisitorQRCodeInfo generateVisitorQRCodeInfo() throws BusinessException;

    /**
     * 清除过期任务
     */
    boolean clearOverdueVisitor() throws BusinessException;

    /**
     * 更新访客配置信息
     */
    boolean updateVisitorConfigInfo(VisitorConfigInfo visitorConfigInfo) throws BusinessException;

    /**
     * 查询访客配置信息
     */
    VisitorConfigInfo queryVisitorConfigInfo() throws BusinessException;

    /**
     * 获取视频分析-人形
     *
     * @param startIntelligent   本地数据/服务厂商
     * @param keyId              人形特征对比KID
     * @param searchInfo         检索条件
     */
    List<VAHumanInfo> queryVdoAysHumanList(int startID, int limit, String startIntelligent, String keyId, HumanSearchInfo searchInfo) throws BusinessException;

    /**
     * 获取视频分析-车辆
     */
    List<VAVehicleInfo> queryVdoAysVehicleList(int startID, int limit, VehicleSearchInfo searchInfo) throws BusinessException;

    /**
     * 获取视频分析-非机动车
     *
     * @param searchInfo 检索条件
     */
    List<VANonVehicleInfo> queryVdoAysNonVehicleList(int startID, int limit, NonVehicleSearchInfo searchInfo) throws BusinessException;

    /**
     * 是否包含第三方逻辑机构
     */
    boolean containsLogicOrg();

    /**
     * v8 车辆档案接口
     *
     * @param offset     偏移
     * @param searchInfo 检索条件
     */
    List<ArchivesCaptureInfo> getVehicleCaptureList(int offset, VehicleSearchInfo searchInfo) throws BusinessException;

    /**
     * v8 人员档案接口
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param startID     起始位置
     * @param limit       每页记录数
     * @param likeCode    likeCode
     * @param likeName    likeName 人员姓名
     */
    List<ArchivesCaptureInfo> getPersonCaptureList(String startTime, String endTime, String startID, String limit, String likeCode, String likeName) throws BusinessException;

    /**
     * 呼叫电梯
     *
     * @param floorId 楼层ID
     */
    boolean callElevator(String floorId) throws BusinessException;


    /**
     * 车辆关注列表
     *
     * @param startId  开始位置
     * @param limit    每页记录数
     * @param sortType 查询参数  DESC: 降序; ASC: 升序
     */
    List<VehicleWatchGroup> getVehicleWatchList(int startId, int limit, String sortType) throws BusinessException;

    /**
     * 添加关注车辆
     *
     * @param groupId
     * @param plateNos
     */
    void addVehicle(String groupId, List<String> plateNos) throws BusinessException;

    /**
     * 车辆列表
     *
     * @param queryParam 查询参数
     */
    List<VehicleInfo> getVehicleList(VehicleQueryParam queryParam) throws BusinessException;

    /**
     * Paging and sort match getVehicleWatchList (startId, limit, sortType), with an added name
     * filter. Unlike getVehicleList, it takes plain arguments instead of a VehicleQueryParam.
     */
    List<VehicleInfo> getOtherVehicleList(int startId, int limit, String sortType, String name) throws BusinessException;

    /**
     * 删除关注车辆
     *
     * @param list 待删除的车辆
     */
    void removeVehicle(List<RemoveVehicleParam> list) throws BusinessException;

    /**
     * 查询门禁部门
     *  @param userId        用户ID
     */
    List<DoorDepartmentInfo> getDoorDepartment(String userId) throws BusinessException;

    /**
     * 计算红外温度
     * @param type 计算类型
     * @param classType 温度类型
     * @param deviceID 设备ID
     * @param lon 经度
     * @param lat 纬度
     * @param width 宽度
     * @param global_height 高度
     */
    TemperatureInfo getPointTemperature(int type, int classType, String deviceID, float lon, float lat, float width, float global_height) throws BusinessException;

    /**
     * 门禁记录查询
     *
     * @param sessionId     session
     * @param channelIdsStr 通道编号列表
     * @param doorId        门ID
     * @param passTime      开门时间
     * @param recordNo      记录id
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param fetchCount    查询数量
     * @param document      是否要证件信息
     * @param facePicture   是否要人脸图片
     */
    List<AccessControlLogInfo> expressloggetAccessControlLog(int sessionId, int fetchCount, List<String> channelIdsStr, List<String> doorId, String passTime, String recordNo, String beginTime, String endTime, String document, String facePicture, String similarity, String lag, String ableStrangerRecord) throws BusinessException;

    /**
     * Takes exactly the same parameter list as expressloggetAccessControlLog above and returns the
     * same type. A call site can switch between the two without reshaping arguments.
     */
    List<AccessControlLogInfo> expressloggetAccessControlLogForVDP(int sessionId, int fetchCount, List<String> channelIdsStr, List<String> doorId, String passTime, String recordNo, String beginTime, String endTime, String document, String facePicture, String similarity, String lag, String ableStrangerRecord) throws BusinessException;

    /**
     * fetchCount is a String here, while the access control log queries take it as an int. Callers
     * must convert to match each signature.
     */
    List<VideoTalkLogInfo> expressloggetVideoTalkLog(int sessionId,  int status, String channelIds,  String startTime, String endTime, String fetchCount, String firstRecordNo, String callType) throws BusinessException;

    /**
     * Returns a single String result of the registration; the three arguments are passed through
     * as Strings.
     */
    String vtTalkUserRegister(String accDomain, String uiType, String clientFlag) throws BusinessException;

    /**
     * Takes no arguments, so the number returned depends on the adapter's current session state.
     */
    String getCallNumber() throws BusinessException;

    /**
     * limit is a String here. deviceCodes narrows the log to the given devices.
     */
    List<VideoTalkInfo> getCallLogList(String userId, String startTime, String endTime, String limit, List<String> deviceCodes) throws BusinessException;

    /**
     * Device codes and channel codes are passed as separate lists. The answer comes back as one
     * String-to-String map.
     */
    Map<String, String> queryVtCallNumbersByCodes(List<String> deviceCodes, List<String> channelCodes) throws BusinessException;

    /**
     * @param messageType ORG_SUBMIT：下提组织域，1-表示最后一个包
     */
    List<String> alarmHostConfig(List<String> list, String messageType) throws BusinessException;

    /**
     * @param messageType DEVICE_SUBMIT：下提设备域，1-表示最后一个包
     */
    List<String> alarmHostConfigSubSystem(List<String> list, String messageType) throws BusinessException;

    /**
     * @param messageType DEF_SUBMIT：下提防区域，1-表示最后一个包
     */
    List<String> alarmHostConfigDefenceArea(List<String> list, String messageType) throws BusinessException;

    /**
     * @param priviledge 账号权限 ：操作员|安装员|超级用户|厂商
     */
    void alarmHostConfigAlarmOutput(String devId, String priviledge) throws BusinessException;

    /**
     * @param priviledge 账号权限 ：操作员|安装员|超级用户|厂商
     */
    void alarmHostConfigAlarmStatus(String devId, String priviledge) throws BusinessException;

    /**
     * priviledge takes the same account privilege values documented on alarmHostConfigAlarmOutput
     * and alarmHostConfigAlarmStatus. The outcome is returned as an OpAlarmOutputStatus.
     */
    OpAlarmOutputStatus controlAlarmOutput(String devid, String id, String priviledge) throws BusinessException;

    /**
     * @param startId 防区起始地址
     * @param funcId  布撤防
     */
    void alarmHostMoveDefenceArea(String startId, String funcId) throws BusinessException;

    /**
     * @param key 关联id
     */
    AlarmHostInfo alarmHostQuery(String key) throws BusinessException;

    /**
     * @param list 关联id
     */
    AlarmHostInfo alarmHostSubInfo(String list) throws BusinessException;

    /**
     * startId matches the parameter name used by alarmHostMoveDefenceArea. The result is returned
     * as a plain int.
     */
    int alarmHostRefreshAlarmHostSubInfo(String startId) throws BusinessException;

    /**
     * Both the update kind and its content are Strings. Nothing is returned, so failure is
     * signalled only by BusinessException.
     */
    void alarmHostUpdateSubSystem(String updateType, String content) throws BusinessException;


    /**
     * Takes a SubSystemsInfo as lastRecord and returns the same type, together with a recordSize
     * bound. The remaining filters are all Strings except subSystemId.
     */
    SubSystemsInfo alarmHostQuerySubSystem(SubSystemsInfo lastRecord, int recordSize, int subSystemId, String deviceId, String streamFrom, String orgId, String systemId, String environment, String dataFilter) throws BusinessException;

    /**
     * 获取客流组
     * @param deviceId
     */
    List<PassengerGroup> getPassengerGroups(String deviceId) throws BusinessException;

    /**
     * 查询客流实时数据
     * @param deviceId
     */
    PassengerRealInfo getPassengerReals(String deviceId) throws BusinessException;

    /**
     * Same return type as getCountsDataByChannels below. The two differ only in whether counts are
     * gathered by group ids or by channel ids.
     */
    PassengerFlowInfo getCountsDataByGroups(String startTime, String endTime, List<String> groupIds) throws BusinessException;
    /**
     * Times are Strings, matching getCountsDataByGroups.
     */
    PassengerFlowInfo getCountsDataByChannels(String startTime, String endTime, List<String> channelIds) throws BusinessException;

    /**
     * 人员历史数据查询
     * @param startDate 开始时间
     * @param endTime 结束时间
     * @param startId 起始编号
     * @param limit 查询条数
     */
    List<ArchivesPerson> getArchivesPersonList(String startDate, String endTime, String startId, String limit, String friendId) throws BusinessException;

    /**
     * 获取人员档案详情信息
     * @param id 人员ID
     */
    ArchivesPersonDetail getArchivesPersonDetail(String id) throws BusinessException;

    /**
     * 获取权限菜单树
     */
    List<MenuItem> getCheckedMenuList() throws BusinessException;

    /**
     * 获取网格化
     */
    CustomGroup getParkingLotTree() throws BusinessException;

    /**
     * 获取资源位置信息
     */
    List<AlarmSpecialSource> getParkingLotPositions() throws BusinessException;

    /**
     * 获取档案车辆列表
     * @param startDate 开始日期
     * @param endTime 结束日期
     * @param startId 起始id
     * @param limit 查询条数
     * @param searchString 查询条件
     * @param plateNo 车牌号
     */
    List<ArchivesVehicle> getArchivesVehicleList(String startDate, String endTime, String startId, String limit, String searchString, String plateNo) throws BusinessException;

    /**
     * 获取档案案件列表
     */
    List<CaseLib> getCaseLibList(String beginTime, String endTime, String keyword, String crimeName) throws BusinessException;

    /**
     * 获取案件信息详情
     * @param caseId
     */
    CaseLibDetail getCaseLibDetail(String caseId) throws BusinessException;

    /**
     * 获取犯罪类型
     */
    List<PltmDictionaryInfo> getCaseLibType() throws BusinessException;

    /**
     * 查询字典
     */
    List<PltmDictionaryInfo> queryDictionary(String type, String code) throws BusinessException;

    /**
     * 门禁档案列表
     * @param searchString 查询条件
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param likeCode EntryOrExit入口/出口 不传既全部 accessType
     */
    List<ArchivesCaptureInfo> getAccessCaptureList(String searchString, String startDate, String endDate, String likeCode) throws BusinessException;

    /**
     * 查询云台预置点
     * @param deviceId 设备Id
     */
    List<PtzPrePointInfo> queryPtzPrePoints(String deviceId) throws BusinessException;

    /**
     * record 录像查询
     *
     * @param deviceId  设备Id
     * @param beginTime beginTime
     * @param endTime   endTime
     */
    List<RecordInfo> queryRecord(String deviceId, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType recordEventType, long beginTime, long endTime, RecordInfo.StreamType streamType) throws BusinessException;

    /**
     * Takes the same resource and event-type filters as queryRecord but returns a single String.
     * endTime is an int here while beginTime stays long, so callers passing a long end time must
     * narrow it to call this method.
     */
    String queryRecordDate(String deviceId, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType recordEventType, long beginTime, int endTime) throws BusinessException;
}
