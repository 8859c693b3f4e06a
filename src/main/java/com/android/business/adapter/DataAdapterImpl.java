/*
 * Acts as one front door for the app's server calls. It is a lazily created singleton that holds
 * one adapter per feature area (user, groups, PTZ, records, doors, alarms, maps, face, favorites,
 * video talk, visitors, alarm hosts, statistics, archives, vehicles and more) and hands each
 * interface call to one of them. Setup has an order: initEnvironmentInfo stores the environment,
 * configures ClientInfoProvider and the heartbeat, then fills the adapter fields, and initServer
 * builds three IMobileApi proxies using the stored environment. login also fills the adapters if
 * needed, caches the PlatformInfo, picks the video-analysis adapter by platform version and
 * reshapes account-lock errors. The adapter fields stay null until initV8ImplFunction has run, so
 * the forwarding methods need one of its callers to have run first. The message callback and the
 * group compression flag are kept here so they reach the adapters whenever those are built.
 */
package com.android.business.adapter;

import playback.PlayStateListener;

import com.android.business.adapter.alarmexp.AlarmDataAdapterInterface;
import com.android.business.adapter.alarmexp.AlarmDataAdapterV8Impl;
import com.android.business.adapter.alarmhost.AlarmHostAdapterInterface;
import com.android.business.adapter.alarmhost.AlarmHostAdapterV8Impl;
import com.android.business.adapter.archives.ArchivesDataAdapterImpl;
import com.android.business.adapter.archives.ArchivesDataAdapterInterface;
import com.android.business.adapter.dictionary.DictionaryQueryInterface;
import com.android.business.adapter.dictionary.DictionaryQueryV8Impl;
import com.android.business.adapter.doorexp.DoorAdapterInterface;
import com.android.business.adapter.doorexp.DoorDataAdapterV8Impl;
import com.android.business.adapter.faceexp.FaceDataAdaperV8Impl;
import com.android.business.adapter.faceexp.FaceDataAdapterInterface;
import com.android.business.adapter.favoriteexp.FavQueryAdapterImpl;
import com.android.business.adapter.favoriteexp.FavQueryAdapterInterface;
import com.android.business.adapter.groupexp.GroupDataAdapterInterface;
import com.android.business.adapter.groupexp.GroupDataAdapterV8Imp;
import com.android.business.adapter.mapexp.MapDataAdapterInterface;
import com.android.business.adapter.mapexp.MapDataAdapterV8Imp;
import com.android.business.adapter.passengerflow.PassengerFlowInterface;
import com.android.business.adapter.passengerflow.PassengerFlowV8Impl;
import com.android.business.adapter.ptzexp.PtzAdapterInterface;
import com.android.business.adapter.ptzexp.PtzAdapterV8Impl;
import com.android.business.adapter.pushexp.PushAdapterImp;
import com.android.business.adapter.pushexp.PushAdapterInterface;
import com.android.business.adapter.recordexp.RecordAdapterImpl;
import com.android.business.adapter.recordexp.RecordAdapterInterface;
import com.android.business.adapter.statistics.StatisticsImpl;
import com.android.business.adapter.statistics.StatisticsInterface;
import com.android.business.adapter.temperature.TemperatureImpl;
import com.android.business.adapter.temperature.TemperatureInterface;
import com.android.business.adapter.userexp.HeartBeatImp;
import com.android.business.adapter.userexp.UserAdapterInterface;
import com.android.business.adapter.userexp.UserAdapterV8Imp;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterImpl;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterInterface;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterV8Impl;
import com.android.business.adapter.vehicle.VehicleDataAdapterImpl;
import com.android.business.adapter.vehicle.VehicleDataAdapterInterface;
import com.android.business.adapter.videotalkexp.VideoTalkAdapterImpl;
import com.android.business.adapter.videotalkexp.VideoTalkAdapterInterface;
import com.android.business.adapter.visitorexp.VisitorAdapterInterface;
import com.android.business.adapter.visitorexp.VisitorAdapterV8Impl;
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
import com.talberel.autonet.dataadapterexpress.IMobileApi;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import network.ClientInfoProvider;

/**
 * Implements DataAdapterInterface by delegation and holds little state of its own: the
 * environment, the platform info, the callback and the three API proxies. The feature adapters
 * come from their classes' getInstance methods, except where setMapAdapterImpl replaces the map
 * adapter.
 */
public class DataAdapterImpl implements DataAdapterInterface {
	/**
	 * Proxy built by initServer from ClientInfoProvider's default client; null until initServer
	 * has run, and handed out by getiMobileApi.
	 */
	private IMobileApi iMobileApi;
	/**
	 * Proxy built in the same initServer call, but from the compress client.
	 */
	private IMobileApi iMobileApiCompress;
	/**
	 * Proxy built in the same initServer call, but from the timeout client.
	 */
	private IMobileApi iMobileApiTimeout;
	/**
	 * Environment given to initEnvironmentInfo. initServer (https flag), login (client type),
	 * initV8ImplFunction (group compression) and setCompressDeviceTreeXMLData all dereference it,
	 * so each needs it set first.
	 */
	private EnvironmentInfo mEnvInfo = null;
	/**
	 * Last callback given to registerMessageCallback, kept so initV8ImplFunction can pass it to
	 * the user adapter even when it was registered before the adapters existed.
	 */
	private IMessageCallback messageCallback = null;
	/**
	 * Also works as the setup flag: initV8ImplFunction returns at once when this is non-null, and
	 * all the adapter fields below are assigned in that same pass.
	 */
	private UserAdapterInterface user;
	private GroupDataAdapterInterface group;
	private PtzAdapterInterface ptz;
	private RecordAdapterInterface record;
	/**
	 * Filled from DoorDataAdapterV8Impl.getInstance(), as is doorAdapter further down; onDoorOpen
	 * goes through doorAdapter and the other door methods go through this field.
	 */
	private DoorAdapterInterface door;
	/**
	 * Set to the V8 implementation at first setup, then chosen again on each login that succeeds,
	 * according to platformInfo.overV803Platform().
	 */
	private VdoAnlysDataAdapterInterface vdoAnlyse;
	private AlarmDataAdapterInterface alarm;
	/**
	 * Can be replaced through setMapAdapterImpl; initV8ImplFunction assigns it only on its first
	 * pass.
	 */
	private MapDataAdapterInterface map;
	private DictionaryQueryInterface dictionary;
	private FaceDataAdapterInterface face;
	/**
	 * Fetched from the user adapter at the start of every login, before the credentials are
	 * checked, so it is replaced even when that login then fails; null before the first login.
	 */
	private PlatformInfo platformInfo;
	private FavQueryAdapterInterface favQuery;
	private VideoTalkAdapterInterface videoTalk;
	private PassengerFlowInterface passengerFlow;
	private VisitorAdapterInterface visitor;
	private PushAdapterInterface pushAdapter;
	/**
	 * Used only by onDoorOpen; comes from the same getInstance call as door.
	 */
	private DoorAdapterInterface doorAdapter;
	private AlarmHostAdapterInterface alarmHost;
	private TemperatureInterface temperature;
	/**
	 * Serves the server, device, channel, storage, fault and alarm statistics queries near the end
	 * of the class.
	 */
	private StatisticsInterface omc;
	private ArchivesDataAdapterInterface archives;
	private VehicleDataAdapterInterface vehicles;

	/**
	 * Returns the shared instance. The holder class below is first initialized when this reads its
	 * field, so the object, and its PlayStateListener.init() call, are created then, and Java
	 * class initialization makes that creation happen once even if the first calls come from
	 * several threads at the same time.
	 */
	public static DataAdapterImpl getInstance() {
		return Instance.instance;
	}

	/**
	 * Lazy holder: the JVM runs this nested class's static initializer, and so constructs the
	 * instance, only when getInstance first touches it.
	 */
	static class Instance {
		static DataAdapterImpl instance = new DataAdapterImpl();
	}

	/**
	 * 私有构造函数
	 * 
	 */
	private DataAdapterImpl() {
		// The constructor is private and runs only through the holder, so this init call happens
		// once, when the singleton is created and before any environment or adapter setup.
		PlayStateListener.init();
	}
	/**
	 * Assigns every adapter field in one pass. It is called from initEnvironmentInfo, login and
	 * vtTalkUserRegister. The null check on user makes repeated calls return at once, so the
	 * adapters are fetched only once, and afterwards only vdoAnlyse (at login) and map (through
	 * setMapAdapterImpl) change.
	 */
	private void initV8ImplFunction(){
		if (user != null) return;
		user = UserAdapterV8Imp.getInstance();
		group = GroupDataAdapterV8Imp.getInstance();
		ptz = PtzAdapterV8Impl.getInstance();
		record = RecordAdapterImpl.getInstance();
		door = DoorDataAdapterV8Impl.getInstance();
		alarm = AlarmDataAdapterV8Impl.getInstance();
		map = MapDataAdapterV8Imp.getInstance();
		vdoAnlyse = VdoAnlysDataAdapterV8Impl.getInstance();
		dictionary = DictionaryQueryV8Impl.getInstance();
		face =FaceDataAdaperV8Impl.getInstance();
		favQuery = FavQueryAdapterImpl.getInstance();
		videoTalk = VideoTalkAdapterImpl.getInstance();
		passengerFlow = PassengerFlowV8Impl.getInstance();
		visitor = VisitorAdapterV8Impl.getInstance();
		pushAdapter = PushAdapterImp.getInstance();
		doorAdapter = DoorDataAdapterV8Impl.getInstance();
		alarmHost = AlarmHostAdapterV8Impl.getInstance();
		temperature = TemperatureImpl.getInstance();
		omc = StatisticsImpl.getInstance();
		archives = ArchivesDataAdapterImpl.getInstance();
		vehicles = VehicleDataAdapterImpl.getInstance();
		// Requires mEnvInfo to be set. Later changes reach the group adapter through
		// setCompressDeviceTreeXMLData.
		group.setDeviceCompressType(mEnvInfo.isGroupCompress());
		// Passes the callback registered so far. Later registrations are passed on by
		// registerMessageCallback.
		user.setCallback(messageCallback);
	}
	/**
	 * Must come before initServer, login and the forwarding methods. It stores the environment,
	 * points ClientInfoProvider at the server and gives it the client identity, configures the
	 * heartbeat, and builds the adapters last. On a second call the new environment replaces the
	 * stored one, but the early return in initV8ImplFunction leaves the existing adapters in
	 * place.
	 */
	@Override
	public void initEnvironmentInfo(EnvironmentInfo mEnvInfo) throws BusinessException {
		// Assigned before anything else because initV8ImplFunction, called at the end, reads
		// isGroupCompress() from it.
		this.mEnvInfo = mEnvInfo;
        // String concatenation turns the int port into its decimal text, e.g. 8443 becomes "8443";
        // the https flag comes from the same environment object.
        ClientInfoProvider.getInstance().setServerAddress(mEnvInfo.getServerIp(), mEnvInfo.getServerPort() + "", mEnvInfo.isHttps());
		ClientInfoProvider.getInstance().setClientInfo(mEnvInfo.getClientType(), mEnvInfo.getClientMac(), mEnvInfo.getClientPushId(), mEnvInfo.getProject());

		// The heartbeat is configured with the environment before the adapters are built.
		HeartBeatImp.getInstance().initEnvironmentInfo(mEnvInfo);
		// Builds the adapters, which needs mEnvInfo set above, and returns at once if they already
		// exist.
		initV8ImplFunction();
	}

	/**
	 * Precondition: initEnvironmentInfo has run, because the https flag is read from mEnvInfo. It
	 * resets ClientInfoProvider's server address to the given ip and port, then creates one
	 * IMobileApi proxy from each of the default, compress and timeout clients. An earlier call's
	 * proxies are replaced.
	 */
	@Override
	public void initServer(String ip, int port) throws BusinessException {
		ClientInfoProvider.getInstance().setServerAddress(ip, port + "", mEnvInfo.isHttps());
        // The three clients are fetched only after the address update above, so each proxy is
        // created from ClientInfoProvider once the new address has been set.
        iMobileApi = ClientInfoProvider.getInstance().getClient().create(IMobileApi.class);
		iMobileApiCompress = ClientInfoProvider.getInstance().getCompressClient().create(IMobileApi.class);
		iMobileApiTimeout = ClientInfoProvider.getInstance().getTimeoutClient().create(IMobileApi.class);
	}

	/**
	 * This getter and the two below return null until initServer has run, and the proxies they
	 * return change on every initServer call.
	 */
	public IMobileApi getiMobileApi() {
		return iMobileApi;
	}

	public IMobileApi getiMobileApiCompress() {
		return iMobileApiCompress;
	}

	public IMobileApi getiMobileApiTimeout() {
		return iMobileApiTimeout;
	}

	/**
	 * Builds the adapters if needed, caches the platform info, then logs in through the user
	 * adapter with the stored environment's client type. On success it may load the license
	 * (express platforms only) and selects the video-analysis adapter before returning the user
	 * info. Failures with codes 2008 and 2011 are rebuilt with a shorter description; other
	 * BusinessExceptions pass through unchanged.
	 */
	@Override
	public UserInfo login(String username, String password, String license, String authType, String versionState) throws BusinessException {
		try {
			initV8ImplFunction();
			// Fetched before the login call, so platformInfo is updated even if the login below
			// throws.
			platformInfo = user.getPlatform();
			UserInfo userInfo = user.login(username, password, authType, mEnvInfo.getClientType(), versionState);
			// The license is loaded only on express platforms. Any Exception from it is printed
			// and swallowed, so a license error does not fail an otherwise good login.
			if (platformInfo.isExpress()) {
				try {
					user.initLicense();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Platforms where overV803Platform() is true keep the V8 video-analysis adapter,
			// others switch to VdoAnlysDataAdapterImpl; the choice holds until the next successful
			// login.
			vdoAnlyse = platformInfo.overV803Platform() ? VdoAnlysDataAdapterV8Impl.getInstance() : VdoAnlysDataAdapterImpl.getInstance();
			return userInfo;
		} catch (BusinessException ex) {
			// 2008: account locked, 2011: remaining login attempts
			if(ex.errorCode == 2008 || ex.errorCode == 2011){
				try {
					// The original description is parsed as JSON and its "data" object is taken.
					// getJSONObject throws JSONException when the text does not parse or "data" is
					// missing or not an object, and that case lands in the catch below.
					JSONObject jsonObject = new JSONObject(ex.errorDescription).getJSONObject("data");
					// For 2008 the rebuilt exception carries unlockRemainTime as its description,
					// e.g. {"data":{"unlockRemainTime":"30"}} becomes BusinessException(2008,
					// "30").
					if(ex.errorCode == 2008){
						String time = jsonObject.optString("unlockRemainTime");
						throw new BusinessException(ex.errorCode, time);
					}
					// Only 2011 reaches here. It reports unlockRemainTimes instead, e.g.
					// {"data":{"unlockRemainTimes":"2"}} gives BusinessException(2011, "2").
					String times= jsonObject.optString("unlockRemainTimes");
					// These throws are BusinessException, not JSONException, so they skip the
					// catch below and go straight to the caller.
					throw new BusinessException(ex.errorCode, times);
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse failure the error code is kept and the description is emptied, so
					// callers can still branch on 2008 or 2011.
					throw new BusinessException(ex.errorCode, "");
				}
			}else {
				// Any other code is rethrown as the same exception object, with its original
				// description.
				throw ex;
			}
		}
	}

	/**
	 * Exposes the user adapter itself; null until the adapters have been built.
	 */
	public UserAdapterInterface getUserImpl() {
		return user;
	}

	@Override
	public boolean logout() throws BusinessException {
		// Only the user adapter is involved; platformInfo and the selected vdoAnlyse are left as
		// they were.
		return user.logout();
	}

	@Override
	public boolean isV8Platform() {
		// Answered by the user adapter, not from the cached platformInfo, so it needs the adapters
		// built but not a completed login.
		return user.isV8Platform();
	}

	@Override
	public PlatformInfo getPlatform() {
		// Returns the info cached by the latest login attempt, or null when login has not been
		// called yet.
		return this.platformInfo;
	}

	@Override
	public int getPlatformType() {
		// Fixed value that does not depend on the platform info fetched at login.
		return 2;
	}

	@Override
	public List<MenuItem> getCheckedMenuList() throws  BusinessException{
		// Returns a new empty list on each call without asking any adapter.
		return new ArrayList<>();
	}

	@Override
	public List<MenuItem> getMenuAuths(String orgCode) throws  BusinessException{
		// Returns null for any orgCode, so callers must check for null before iterating.
		return null;
	}

	@Override
	public boolean hasMenuRight(String menuType) {
		// Menu rights are answered by the user adapter; nothing is cached in this class.
		return user.hasMenuRight(menuType);
	}

	@Override
	public MenuRightInfo getUserGetMenuRights() throws BusinessException {
		// Fetches the menu rights object from the user adapter for each call.
		return user.getUserGetMenuRights();
	}

	@Override
	public boolean modifyPassword(String oldPassword, String newPassword) throws BusinessException {
		// Both passwords go to the user adapter as given, and its boolean result is returned
		// unchanged.
		return user.modifyPassword(oldPassword, newPassword);
	}

	@Override
	public CustomGroup getUserData() throws BusinessException {
		return user.getUserData();
	}

	@Override
	public GroupInfo queryGroupInfo(String groupId) throws BusinessException {
		// Group, device and media-key lookups go to the group adapter. Its compression setting
		// comes from mEnvInfo at setup and from setCompressDeviceTreeXMLData afterwards.
		return group.queryGroupInfo(groupId);
	}

	@Override
	public DeviceWithChannelList getDeviceList(List<String> decIdList) throws BusinessException {
		// The device id list is forwarded as given and the adapter builds the combined device and
		// channel result.
		return group.getDeviceList(decIdList);
	}

	@Override
	public VictoryKey getCurrentMediaVK(String deviceId) throws BusinessException {
		return group.getCurrentMediaVK(deviceId);
	}
	@Override
	public List<VictoryKey> getMediaVKs(String deviceId, long playTime, long endTime) throws BusinessException{
		// Forwards the device id and the play and end times in the same order.
		return group.getMediaVKs(deviceId,playTime,endTime);
	}

	@Override
	public int operatePTZ(ChannelInfo.PtzOperation operation, String channelId, int speed, boolean isCallPrePoint) throws BusinessException {
		// The arguments are reordered here, because the adapter's signature takes speed before
		// channelId.
		return ptz.operatePTZ(operation, speed, channelId, isCallPrePoint);
	}

	@Override
	public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int pointId, String index, String limitTime) throws BusinessException {
		// Forwards the preset operation with its point id, index and limit time strings unchanged.
		return ptz.operatePtzPrePoint(operation, channelId, pointId, index, limitTime);
	}

	@Override
	public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
		return ptz.queryPtzPrePoints(channelId);
	}

	@Override
	public void operateSitPostion(String action, String channelId, String xpoint, String ypoint, String speed) throws BusinessException {
		// Of the two similarly spelled methods, operateSitPostion takes the action, coordinates
		// and speed as strings, while operateSitPosition below takes a box and the image size as
		// ints.
		ptz.operateSitPostion(action,channelId,xpoint,ypoint,speed);
	}

	@Override
	public void operateSitPosition(String channelId,int xpoint,int ypoint,int length,int width,int imgWidth,int imgHeight,String speed) throws BusinessException{
		// Forwards the box origin, its length and width, and the image width and height unchanged,
		// with speed as text.
		ptz.operateSitPosition(channelId,xpoint,ypoint,length,width,imgWidth,imgHeight,speed);
	}

	@Override
	public List<GroupInfo> queryGroup(String groupId) throws BusinessException {
		// The name queryGroup maps to the adapter's queryGroupTree, which returns a list of groups
		// for groupId.
		return group.queryGroupTree(groupId);
	}

	@Override
	public boolean containsLogicOrg() {
		return group.containsLogicOrg();
	}

	@Override
	public boolean onDoorOpen(String deviceid, String channelId) throws BusinessException {
		// Goes through doorAdapter; every other door method in this class uses door.
		return doorAdapter.onDoorOpen(deviceid, channelId);
	}

	@Override
	public void setGlobalOpen(List<String> iids, String type) throws BusinessException {
		// Applies the global open type to the listed ids in one call.
		door.setGlobalOpen(iids, type);
	}

	@Override
	public boolean handleDoorAlarm(String alarmId, String opinion, int status, String alarmTyp, List<String> iids) throws BusinessException {
		// Passes the handling opinion, the status code and the alarm type along with the affected
		// ids.
		return door.handleDoorAlarm(alarmId, opinion, status, alarmTyp, iids);
	}

	@Override
	public List<DoorQueryAlarmInfo> queryDoorAlarm(String deviceId, List<String> alarmType, List<String> alarmStatus, long beginTime, long endTime, int index, int pageCount) throws BusinessException {
		// The device, type and status filters, the time range and the paging values index and
		// pageCount pass through unchanged.
		return this.door.queryDoorAlarm(deviceId, alarmType, alarmStatus, beginTime, endTime, index, pageCount);
	}

	@Override
	public List<RecordInfo> queryRecord(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom, long timeTo, RecordInfo.StreamType streamType) throws BusinessException {
		// Recordings are queried through the record adapter with source, event type, time range
		// and stream type.
		return this.record.queryRecord(channelId, source, type, timeFrom, timeTo, streamType);
	}

	@Override
	public String queryRecordDate(String channelId, RecordInfo.RecordResource source, RecordInfo.RecordEventType type, long timeFrom, int datetype) throws BusinessException {
		// Calls the capitalized QueryRecordDate with channel, source, event type and start time.
		return this.record.QueryRecordDate(channelId, source, type, timeFrom);
	}

	@Override
	public List<RecordInfo> queryAlarmRecord(String sourceId) throws BusinessException {
		// Maps to QueryAlarmRecord, keyed by the alarm source id.
		return this.record.QueryAlarmRecord(sourceId);
	}

	@Override
	public OpAlarmOutputStatus controlAlarmOutput(String outputId, String type, String channelList) throws BusinessException {
		// The output id, control type and channel list string are passed on to the alarm adapter.
		return alarm.controlAlarmOutput(outputId,type, channelList);
	}

	@Override
	public boolean setDoorCmd(String deviceId, int action, long beginTime, long endTime) throws BusinessException {

		// Sends the action code and the begin and end times to the door adapter's setDoorCmd.
		return door.setDoorCmd(deviceId,action,beginTime,endTime);
	}

	@Override
	public boolean callElevator(String deviceId) throws BusinessException {
		// Elevator calls go through the door adapter, keyed by device id.
		return door.callElevator(deviceId);
	}

	@Override
	public int dealAlarm(AlarmConfirmInfo info) throws BusinessException {
		// Returns the alarm adapter's int result as is.
		return alarm.dealAlarm(info);
	}

	@Override
	public List<AlarmHandleInfo> getAlarmProcedures(String alarmId) throws BusinessException {
		// Returns the handling steps that the alarm adapter lists for one alarm id.
		return alarm.getAlarmProcedures(alarmId);
	}

	@Override
	public AlarmMessageInfo getAlarmDetailByCode(String alarmCode, String alarmTime) throws BusinessException {
		// Looks an alarm up by code together with its time string.
		return alarm.getAlarmDetailByCode(alarmCode, alarmTime);
	}

	@Override
	public AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException {
		return alarm.getLastAlarmBySourceId(sourceId);
	}

	@Override
	public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(AlarmMessageInfo alarmInfo) throws BusinessException {
		// Passes the whole alarm message so the face adapter-side query can read what it needs
		// from it.
		return alarm.queryFaceAlarmDetailInfo(alarmInfo);
	}

	@Override
	public List<PltmDictionaryInfo> queryDictionary(String type, String parentId) throws BusinessException {
		// Dictionary queries use the express variant of the dictionary adapter.
		return dictionary.queryExpressDictionary(type, parentId);
	}

	@Override
	public List<VANonVehicleInfo> queryVdoAysNonVehicleList(int pageNo, int pageSize, NonVehicleSearchInfo info) throws BusinessException {
		// Capture searches use whichever vdoAnlysе implementation the last login selected; before
		// any login they use the V8 one set at setup.
		return vdoAnlyse.searchNonVehicleCaptureList(pageNo, pageSize, info);
	}

	@Override
	public List<VAVehicleInfo> queryVdoAysVehicleList(int pageNo, int pageSize, VehicleSearchInfo info) throws BusinessException {
		return vdoAnlyse.searchVehicleCaptureList(pageNo, pageSize, info);
	}

	@Override
	public List<VAHumanInfo> queryVdoAysHumanList(int pageNo, int pageSize, String deviceId, String channelId, HumanSearchInfo info) throws BusinessException {
		// Unlike the vehicle and non-vehicle searches, the human search also takes device and
		// channel ids.
		return vdoAnlyse.searchVAHumanCaptureList(pageNo, pageSize, deviceId, channelId, info);
	}

	@Override
	public GPSAlarmInfo getLastGps(String gpsDeviceId) throws BusinessException {
		// GPS data comes from the map adapter, so a map adapter set through setMapAdapterImpl also
		// answers this.
		return this.map.getLastGps(gpsDeviceId);
	}

	@Override
	public List<EMapPoint> getHistoryGisinfo(String gpsDeviceId, String startTime, String endTime, int interval) throws BusinessException {
		// Named GIS history here but served by the map adapter's getGpsTrack, with the time
		// strings and interval forwarded.
		return this.map.getGpsTrack(gpsDeviceId, startTime, endTime, interval);
	}

	@Override
	public List<AlarmTypeGroupInfo> queryAlarmTyps(String type) throws BusinessException {
		// Alarm type groups for the given type come from the alarm adapter.
		return alarm.queryAlarmTyps(type);
	}

	@Override
	public String getMapServerAddress() {
		// Declared without BusinessException; read from the current map adapter.
		return this.map.getMapServerAddress();
	}

	@Override
	public String addFacePerson(String repoId, String personType, FacePersonInfo personInfo) throws BusinessException {
		// Face library edits go to the face adapter, and add and update both return its String
		// result unchanged.
		return face.addFacePerson(repoId, personType, personInfo);
	}

	@Override
	public String updateFacePerson(String repoId, String personType, FacePersonInfo personInfo) throws BusinessException {
		return face.updateFacePerson(repoId, personType, personInfo);
	}

	@Override
	public FacePersonInfo getFacePersonDetail(String repoId, String personId) throws BusinessException {
		// The detail is looked up by repository id and person id together.
		return this.face.getFacePersonDetail(repoId, personId);
	}

	@Override
	public boolean deleteFacePerson(String repoId, List<String> personIds, String resourceType) throws BusinessException {
		// Deletes a batch of person ids from one repository in a single call.
		return this.face.deleteFacePerson(repoId, personIds, resourceType);
	}

	@Override
	public List<FaceRepositoryInfo> queryFaceRepositories(String resourceType, String repoType, int index, int count) throws BusinessException {
		// index and count page through the repositories exactly as given.
		return this.face.queryFaceRepositories(resourceType, repoType, index, count);
	}

	@Override
	public List<FacePersonInfo> queryFacePersonsByFeature(String repoId, String personType, List<String> genders, String minAge, String maxAge, String sex, String beginTime, String endTime, String pageSize, String threshold) throws BusinessException {
		// All filters, including the ages, page size and threshold, are passed as text with no
		// checks here.
		return this.face.queryFacePersonsByFeature(repoId, personType, genders, minAge, maxAge, sex, beginTime, endTime, pageSize, threshold);
	}

	@Override
	public List<FacePersonInfo> queryFacePersonsByPicture(String repoId, String personType, String snap, String num, String pageSize, String threshold) throws BusinessException {
		// The snapshot, number, page size and threshold strings go to the face adapter unchanged.
		return this.face.queryFacePersonsByPicture(repoId, personType, snap, num, pageSize, threshold);
	}

	@Override
	public List<PersonOrg> queryFacePersonOrgs() throws BusinessException {
		return this.face.queryFacePersonOrgs();
	}

	@Override
	public List<FacePersonType> getFacePersonTypes(String personType) throws BusinessException {
		return this.face.getFacePersonTypes(personType);
	}

	@Override
	public List<FacePersonInfo> queryFaceRepositoryPersons(String personType, String personName, String repoId, int index, int count) throws BusinessException {
		return this.face.queryFaceRepositoryPersons(personType, personName, repoId, index, count);
	}

	@Override
	public void registerMessageCallback(IMessageCallback messageCallback){
		// Stored here and, once the adapters exist, passed to the user adapter.
		this.messageCallback = messageCallback;
		// A null callback is stored and passed on the same way, since nothing here checks it.
		if (user != null) {
			user.setCallback(messageCallback);
		}
	}

	@Override
	public String getSnapFacePersonByPictureSession(RecordSearchInfo searchInfo) throws BusinessException {
		// Returns the face adapter's session string for the picture search described by
		// searchInfo.
		return this.face.getSnapFacePersonByPictureSession(searchInfo);
	}

	@Override
	public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo searchInfo) throws BusinessException {
		// Picture and feature snapshot searches both take the same RecordSearchInfo.
		return this.face.querySnapFacePersonsByPicture(searchInfo);
	}

	@Override
	public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo searchInfo) throws BusinessException {
		return this.face.querySnapFacePersonsByFeature(searchInfo);
	}

	@Override
	public List<FavOrgInfo> loadFavOrgs() throws BusinessException {
		// Favorite-folder methods map onto differently named FavQueryAdapter methods, starting
		// with loadFavOrgs to getChildOrgList.
		return this.favQuery.getChildOrgList();
	}

	@Override
	public FavOrgInfo addFavOrg(String parentId, String name, int nodeNum) throws BusinessException {
		// The parent id, name and nodeNum are forwarded to createFavOrg.
		return this.favQuery.createFavOrg(parentId, name, nodeNum);
	}

	@Override
	public boolean renameFavOrg(FavOrgInfo favOrgInfo, String name) throws BusinessException {
		return this.favQuery.renameFavOrg(favOrgInfo, name);
	}

	@Override
	public List<FavChannelInfo> loadFavChannels(String orgId) throws BusinessException {
		// Loads a folder's channels through getFavOrgChildChannelsDepth.
		return this.favQuery.getFavOrgChildChannelsDepth(orgId);
	}

	@Override
	public boolean addChannelsToFavOrg(String orgId, List<ChannelInfo> channelInfos) throws BusinessException {
		// Adds the given channels to one folder through addChannelListToFav.
		return this.favQuery.addChannelListToFav(orgId, channelInfos);
	}

	@Override
	public boolean deleteSingleChannel(String orgId, String chnId)throws BusinessException {
		return this.favQuery.delSingleChannel(orgId, chnId);
	}

	@Override
	public boolean batchDeleteFavData(List<FavOrgInfo> favOrgList, List<FavChannelInfo> favChnList) throws BusinessException {
		// Removes folders and channels together in one delFavOrgsChls call.
		return this.favQuery.delFavOrgsChls(favOrgList, favChnList);
	}

	@Override
	public boolean shareFavData(List<String> targetIds, List<String> orgList, List<FavChannelInfo> channelList)throws BusinessException {
		// Shares the given folders and channels with the target ids through shareFavs.
		return this.favQuery.shareFavs(targetIds, orgList, channelList);

	}
	@Override
	public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {
		return this.favQuery.getFavShareUsers();
	}

	@Override
	public EnergyInfo getEnergyInfo(String deviceId) throws BusinessException {
		// Energy data for a device comes from the group adapter.
		return group.getEnergyInfo(deviceId);
	}

	/**
	 * Precondition: initEnvironmentInfo has run, since mEnvInfo is written without a null check.
	 */
	@Override
	public void setCompressDeviceTreeXMLData(boolean compress) throws BusinessException {
		// Changes the stored environment flag and, once the adapters exist, the group adapter.
		mEnvInfo.setGroupCompress(compress);
		if (group != null) {
			group.setDeviceCompressType(compress);
		}
	}

	@Override
	public void confirmDeviceSleepRequest(String requestId, String status, String remark,String customSleepTimes) throws BusinessException {
		// The request id, status, remark and custom sleep times go to the group adapter unchanged.
		group.confirmDeviceSleepRequest(requestId, status, remark,customSleepTimes);
	}

	@Override
	public List<ControlResult> batchRegulateSleepStatus(List<String> deviceIds, String optType) throws BusinessException {
		// Returns the group adapter's list of ControlResult unchanged.
		return group.batchRegulateSleepStatus(deviceIds, optType);
	}

	@Override
	public List<CaseLib> getCaseLibList(String keyword, String status, String type, String createTime) throws BusinessException {
		// Case library queries go to the archives adapter with keyword, status, type and creation
		// time filters.
		return archives.getCaseLibList(keyword, status, type, createTime);
	}

	@Override
	public CaseLibDetail getCaseLibDetail(String caseLibId) throws BusinessException {
		return archives.getCaseLibDetail(caseLibId);
	}

	@Override
	public List<PltmDictionaryInfo> getCaseLibType() throws BusinessException {
		return archives.getCaseLibType();
	}

//档案
	@Override
	public List<ArchivesCaptureInfo> getVehicleCaptureList(int pageNo,VehicleSearchInfo vehicleSearchInfo) throws BusinessException{
		// Archive capture and profile queries go to the archives adapter; the paging values are
		// strings, apart from pageNo in this one.
		return archives.getVehicleCaptureList(pageNo,vehicleSearchInfo);
	}
	@Override
	public List<ArchivesCaptureInfo> getPersonCaptureList(String personType, String repoId, String requireCount, String requirePage,String logicFilter,String sfaceInfo)throws BusinessException{
		// The capture list for a person is filtered by type, repository, logic filter and face
		// info, paged by count and page.
		return archives.getPersonCaptureList(personType,repoId,requireCount,requirePage,logicFilter,sfaceInfo);
	}
	@Override
	public List<ArchivesCaptureInfo> getAccessCaptureList(String doorStatus,String repoId,String requireCount, String requirePage)throws BusinessException{
		return archives.getAccessCaptureList(doorStatus,repoId,requireCount,requirePage);
	}
	@Override
	public List<ArchivesPerson> getArchivesPersonList(String personName, String sfaceId, String gender, String requirePage, String requireCount)throws BusinessException{
		// Person profiles can be filtered by name, face id and gender.
		return archives.getArchivesPersonList(personName, sfaceId, gender,requirePage,requireCount);
	}
	@Override
	public ArchivesPersonDetail getArchivesPersonDetail(String sfaceId)throws BusinessException{
		return archives.getArchivesPersonDetail(sfaceId);
	}
	@Override
	public List<ArchivesVehicle> getArchivesVehicleList(String vehicleNum, String startTime, String endTime, String requirePage, String requireCount, String keyword)throws BusinessException{
		// Vehicle profiles are filtered by number, time range and keyword, with the page values as
		// strings.
		return archives.getArchivesVehicleList(vehicleNum,startTime,endTime,requirePage,requireCount,keyword);
	}

	@Override
	public String vtTalkUserRegister(String deviceId, String version, String brandVersion) throws BusinessException {
		// Calls initV8ImplFunction itself, so it can run before login, but mEnvInfo must already
		// be set because that setup reads it.
		initV8ImplFunction();
		return videoTalk.vtTalkUserRegister(deviceId, version, brandVersion);
	}

	@Override
	public void stopMQ() throws BusinessException {
	}

	@Override
	public void subscribeMessages(EnvironmentInfo info, String sessionId) throws BusinessException {
	}

	@Override
	public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int pageNo, int pageSize, String userName, String type, String timeOrder, String isDeleted, String sortKey, String sortType) throws BusinessException {
		// Paging, user, type, ordering, deleted flag and sort settings pass through in the same
		// order.
		return videoTalk.expressloggetVideoTalkLog(pageNo, pageSize, userName,type,timeOrder, isDeleted, sortKey, sortType);
	}

	@Override
	public String checkVtTalkUpdate() throws BusinessException{
		return videoTalk.checkVtTalkUpdate();
	}

	@Override
	public String getServiceStatus() throws BusinessException {
		return videoTalk.getServiceStatus();
	}

	@Override
	public void setUserSubscribeStatus(String value) throws BusinessException{
		// setUserSubscribeStatus and getUserSubscribeStatus map to the video talk adapter's
		// VtTalk-prefixed methods.
		videoTalk.setVtTalkUserSubscribeStatus(value);
	}

	@Override
	public String getUserSubscribeStatus() throws BusinessException{
		return videoTalk.getVtTalkUserSubscribeStatus();
	}

	@Override
	public List<VideoTalkInfo> getCallLogList(String startDate, String endDate, String callerNo, String calledNo, List<String> weeks) throws BusinessException {
		// The date range, caller and called numbers and weekday list are forwarded as given.
		return videoTalk.getCallLogList(startDate, endDate, callerNo, calledNo, weeks);
	}

	@Override
	public List<String> getGloblalChannels() throws BusinessException {
		// Global channel ids come from the door adapter.
		return door.getGloblalChannels();
	}

	@Override
	public List<String> getVideoIds(String deviceId) throws BusinessException {
		return door.getVideoIds(deviceId);
	}

	@Override
	public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException {
		// Passes all thirteen filter and paging arguments through in the same order.
		return door.expressloggetAccessControlLog(pageNo,count,actions,deviceNames, beginTime, endTime,userName,userId,readerId,direction,status,identifier, organizationCode);
	}

	@Override
	public List<AccessControlLogInfo> expressloggetAccessControlLogForVDP(int pageNo, int count, List<String> actions, List<String> deviceNames, String beginTime, String endTime, String userName, String userId, String readerId, String direction, String status, String identifier, String organizationCode) throws BusinessException {
		// Same thirteen arguments as the method above, sent to the adapter's VDP variant.
		return door.expressloggetAccessControlLogForVDP(pageNo,count,actions,deviceNames, beginTime, endTime,userName,userId,readerId,direction,status,identifier, organizationCode);
	}

	@Override
	public List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize, String name) throws BusinessException {
		// The people list is paged by pageNo and pageSize and filtered by name.
		return door.getDoorPeopleList(pageNo, pageSize, name);
	}

	@Override
	public DoorPersonDetailInfo getDoorPeopleDetail(String sfaceID) throws BusinessException {
		return door.getDoorPeopleDetail(sfaceID);
	}

	@Override
	public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> groupCodes) throws BusinessException {
		// Person pictures are paged and filtered by group codes.
		return door.getDoorPersonPicList(pageNo, pageSize, groupCodes);
	}
	@Override
	public List<DoorDepartmentInfo> getDoorDepartment(String name) throws BusinessException {
		
		return door.getDoorDepartment(name);
	}

	@Override
	public boolean deleteDoorPeople(List<String> personIds) throws BusinessException {
		// Deletes the listed person ids through the door adapter.
		return door.deleteDoorPeople(personIds);
	}

	@Override
	public EMapConfigInfo getEMapConfigInfo() throws BusinessException {
		// getEMapConfigInfo maps to the map adapter's queryMapConfig.
		return map.queryMapConfig();
	}

	@Override
	public String getCallNumber() throws BusinessException {
		// The call number and the reused status both come from the user adapter.
		return user.getCallNumber();
	}

	@Override
	public String getReusedStatus() throws BusinessException {
		return user.getReusedStatus();
	}
	@Override
	public void registerDevice(String deviceId, String token, String platform) throws  BusinessException{
		// Push registration and alarm subscription settings go to the push adapter.
		pushAdapter.registerDevice(deviceId, token, platform);
	}

	@Override
	public AlarmSubscribeStatus getAlarmSubscribeStatus(String clientId) throws BusinessException {
		return pushAdapter.getAlarmSubscribeStatus(clientId);
	}

	@Override
	public void setAlarmSubscribeStatus(String clientId, String status, String types) throws BusinessException {
		// Status and types are passed as strings for the given client id.
		pushAdapter.setAlarmSubscribeStatus(clientId, status, types);
	}

	@Override
	public FaceReportData getFaceReportData(String key, String sfaceId, String unit, String type, String startTime, String endTime, String channelId)throws BusinessException{
		// The report key, face id, unit, type, time range and channel are forwarded unchanged.
		return face.getFaceReportData(key, sfaceId, unit, type, startTime, endTime, channelId);
	}

	@Override
	public VisitorConfigInfo queryVisitorConfigInfo() throws BusinessException {
		// Visitor configuration, lists and records come from the visitor adapter.
		return visitor.queryVisitorConfigInfo();
	}

	@Override
	public List<VisitorInfo> queryVisitorsList(VisitorQueryBean request) throws BusinessException {
		return visitor.queryVisitorsList(request);
	}

	@Override
	public List<VisitorInfo> queryVisitors(VisitorQueryInfo request) throws BusinessException {
		return visitor.queryVisitors(request);
	}

	@Override
	public List<VisitorInfo> queryAppUserVisitorRecords() throws BusinessException {
		return visitor.queryAppUserVisitorRecords();
	}

    @Override
    public String createVisitor(VisitorInfo visitorInfo) throws BusinessException {
        // Returns the adapter's String result for the new visitor unchanged.
        return visitor.createVisitor(visitorInfo);
    }

    @Override
    public VisitorInfo queryVisitor(String visitorId) throws BusinessException {
        return visitor.queryVisitor(visitorId);
    }

    @Override
    public String updateVisitor(VisitorInfo visitor) throws BusinessException {
        // The parameter named visitor hides the field, so this.visitor is needed to reach the
        // adapter.
        return this.visitor.updateVisitor(visitor);
    }

    @Override
    public boolean updateVisitorConfigInfo(VisitorConfigInfo visitorConfigInfo) throws BusinessException {
        return visitor.updateVisitorConfigInfo(visitorConfigInfo);
    }

	@Override
	public VisitorQRCodeInfo generateVisitorQRCodeInfo() throws BusinessException {
		// QR code info is generated by the visitor adapter without arguments.
		return visitor.generateVisitorQRCodeInfo();
	}

	@Override
	public List<VisitorInfo> queryVisitorRecords(VisitorQueryInfo visitorQueryInfo) throws BusinessException {
		return visitor.queryVisitorRecords(visitorQueryInfo);
	}

	@Override

	public List<AlarmMessageInfo> queryMulSrcAlarm(List<String> deviceIds, List<String> channelIds, long startTime, long endTime, List<Integer> alarmLevels, List<Integer> alarmTypes, List<Integer> alarmStatus, String offset, int pageCount, int pageNo, boolean hasPicture, String picMode, String fileAddr) throws BusinessException {
		// Passes all thirteen filter, paging and picture arguments to the alarm adapter in the
		// same order.
		return alarm.queryMulSrcAlarm(deviceIds,channelIds,startTime,endTime,alarmLevels,alarmTypes,alarmStatus,offset,pageCount,pageNo,hasPicture,picMode,fileAddr);
	}

	@Override
	public List<SoftTriggerInfo> getSoftTriggerList(String deviceId) throws BusinessException {
		// Soft trigger entries for one device come from the alarm adapter.
		return alarm.getSoftTriggerList(deviceId);
	}

	@Override
	public void controlSoundLight(List<String> deviceIds, String alarmOutputStatus) throws BusinessException {
		// The output status string is applied to all listed devices in one call.
		alarm.controlSoundLight(deviceIds, alarmOutputStatus);
	}

	@Override
	public Map<String, String> queryVtCallNumbersByCodes(List<String> sipCodeList, List<String> videoCodeList) throws BusinessException {
		// Returns the video talk adapter's map of call numbers for the given SIP and video codes.
		return videoTalk.queryVtCallNumbersByCodes(sipCodeList, videoCodeList);
	}
	@Override
	public void modifyGratingMap(int operation, GratingMap gratingMap) {
		// The grating map methods here declare no BusinessException and call the current map
		// adapter directly.
		map.modifyGratingMap(operation, gratingMap);
	}

	@Override
	public List<EMapChannelPoint> queryGratingChannels(String latticeIds) {
		return map.queryGratingChannels(latticeIds);
	}

	@Override
	public GratingMap getParentMap(GratingMap latticeInfo) {
		return map.getParentMap(latticeInfo);
	}

	@Override
	public List<GratingMap> queryGratingMaps(boolean containsChnInfo, int type) {
		return map.queryGratingMaps(containsChnInfo, type);
	}

	@Override
	public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
		// Returns whatever channel point map the map adapter holds in its cache.
		return map.getCacheChannelPointsMap();
	}

	@Override
	public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map) {
		// The parameter named map hides the field, so this.map picks the adapter.
		this.map.setChannelPointsMapOutSide(map);
	}

	@Override
	public List<GratingMap> queryGratingChildMaps(String parentId) {
		// queryGratingChildMaps maps to getGratingChildMaps.
		return map.getGratingChildMaps(parentId);
	}

	@Override
	public CustomGroup getParkingLotTree() throws BusinessException {
		// The parking lot tree comes from the group adapter, while the positions below come from
		// the alarm adapter.
		return group.getParkingLotTree();
	}

	@Override
	public List<AlarmSpecialSource> getParkingLotPositions() throws BusinessException {
		return alarm.getParkingLotPositions();
	}

	@Override
	public boolean generateSoftTriggerAlarm(String deviceId, String channelId, String alarmContent) throws BusinessException {
		// Raises a soft trigger alarm for a device and channel with the given content text.
		return alarm.generateSoftTriggerAlarm(deviceId, channelId, alarmContent);
	}

	@Override
	public PassengerFlowInfo getCountsDataByGroups(String startTime, String endTime, List<String> groupList) throws BusinessException {
		// The plural name maps to the adapter's singular getCountsDataByGroup.
		return passengerFlow.getCountsDataByGroup(startTime, endTime, groupList);
	}

	@Override
	public PassengerFlowInfo getCountsDataByChannels(String startTime, String endTime, List<String> channelList) throws BusinessException {
		return passengerFlow.getCountsDataByChannels(startTime, endTime, channelList);
	}

	@Override
	public List<PassengerGroup> getPassengerGroups(String groupId) throws BusinessException {
		// Passenger groups and live counts are looked up by group id.
		return passengerFlow.getPassengerGroups(groupId);
	}

	@Override
	public PassengerRealInfo getPassengerReals(String groupId) throws BusinessException {
		return passengerFlow.getPassengerReals(groupId);
	}

	@Override
	public TemperatureInfo getPointTemperature(int type, int index, String channelId, float left, float top, float right, float bottom) throws BusinessException {
		// Forwards the measurement type, index, channel and the four box edges as floats.
		return temperature.getPointTemperature(type, index, channelId, left, top, right, bottom);
	}

	@Override
	public int alarmHostRefreshAlarmHostSubInfo(String alarmHostId) throws BusinessException {
		// Alarm host operations go to the alarm host adapter; the int result is returned
		// unchanged.
		return alarmHost.alarmHostRefreshAlarmHostSubInfo(alarmHostId);
	}

	@Override
	public List<String> alarmHostConfigSubSystem(List<String> subSystemIds, String operation) throws BusinessException {
		// Each config call passes the id list and the operation string, and returns the adapter's
		// list of strings.
		return alarmHost.alarmHostConfigSubSystem(subSystemIds, operation);
	}

	@Override
	public AlarmHostInfo alarmHostSubInfo(String alarmHostId) throws BusinessException {
		return alarmHost.alarmHostSubInfo(alarmHostId);
	}

	@Override
	public List<String> alarmHostConfigDefenceArea(List<String> defenceAreaIds, String operation) throws BusinessException {
		return alarmHost.alarmHostConfigDefenceArea(defenceAreaIds, operation);
	}

	@Override
	public void alarmHostConfigAlarmOutput(String alarmOutputId, String alarmOutputInfo) throws BusinessException {
		alarmHost.alarmHostConfigAlarmOutput(alarmOutputId, alarmOutputInfo);
	}

	@Override
	public AlarmHostInfo alarmHostQuery(String alarmHostId) throws BusinessException {
		// Queries one alarm host by id.
		return alarmHost.alarmHostQuery(alarmHostId);
	}

	@Override
	public void alarmHostMoveDefenceArea(String targetSubSysIChnd, String defenceAreaTreeSrc) throws BusinessException {
		// Moves a defence area tree onto the target subsystem given as a string id.
		alarmHost.alarmHostMoveDefenceArea(targetSubSysIChnd, defenceAreaTreeSrc);
	}

	@Override
	public void alarmHostConfigAlarmStatus(String type, String alarmHostId) throws BusinessException {
		alarmHost.alarmHostConfigAlarmStatus(type, alarmHostId);
	}

	@Override
	public List<String> alarmHostConfig(List<String> alarmHostIds, String operation) throws BusinessException {
		return alarmHost.alarmHostConfig(alarmHostIds, operation);
	}

	@Override
	public SubSystemsInfo alarmHostQuerySubSystem(SubSystemsInfo subSystemsInfo, int pageNo, int pageSize, String alarmHostId, String subSystemName, String status, String type, String sortKey, String sortType) throws BusinessException {
		// Passes the SubSystemsInfo with paging, name, status, type and sort settings, and returns
		// the adapter's result object.
		return alarmHost.alarmHostQuerySubSystem(subSystemsInfo, pageNo, pageSize, alarmHostId, subSystemName, status, type, sortKey, sortType);
	}

	/**
	 * Replaces the map adapter. If called before the adapters are first built, initV8ImplFunction
	 * will overwrite it with MapDataAdapterV8Imp; after that, the replacement stays.
	 */
	public void setMapAdapterImpl(MapDataAdapterInterface mapDataAdapterImpl) {
		this.map = mapDataAdapterImpl;
	}

	@Override
	public void alarmHostUpdateSubSystem(String subSystemId, String subSystemInfo) throws BusinessException {
		// Updates a subsystem from its id and an info string.
		alarmHost.alarmHostUpdateSubSystem(subSystemId, subSystemInfo);
	}

	@Override
	public List<AlarmMessageInfo.LinkVideoChannel> getAlarmLinkRecordChannels(String alarmId) throws BusinessException {
		// Lists the record channels linked to one alarm id.
		return alarm.getAlarmLinkRecordChannels(alarmId);
	}

	@Override
	public String getGloblalOpen() throws BusinessException {
		// Reads the global open setting from the door adapter.
		return door.getGloblalOpen();
	}

	@Override
	public List<String> getUsersByResourceId(String resourceId) throws BusinessException {
		// Lists the users for a resource id through the user adapter.
		return user.getUsersByResourceId(resourceId);
	}

	@Override
	public boolean clearOverdueVisitor() throws BusinessException {
		// Clears overdue visitors through the visitor adapter and returns its boolean result.
		return visitor.clearOverdueVisitor();
	}

	@Override
	public List<OmcServerStatistics> getServerStatistics(String beginTime, String endTime, String serverType, String serviceNo) throws BusinessException {
		// Statistics queries go to the omc field; server statistics take a time range, server type
		// and service number.
		return omc.getServerStatistics(beginTime, endTime, serverType, serviceNo);
	}

	@Override
	public List<OmcDeviceStatistics> getDeviceStatisticsByCategory() throws BusinessException {
		// Device and channel statistics take no arguments and return the adapter's lists.
		return omc.getDeviceStatisticsByCategory();
	}

	@Override
	public List<OmcChannelStatistics> getChannelStatisticsByType() throws BusinessException {
		return omc.getChannelStatisticsByType();

	}

	@Override
	public OmcDiskStatistics getStorageStatistics() throws BusinessException {
		return omc.getStorageStatistics();
	}

	@Override
	public List<OmcFaultStatistics> getFaultStatisticsLastSevenDays() throws BusinessException {
		// Fault statistics for the last seven days come straight from the adapter with no
		// parameters.
		return omc.getFaultStatisticsLastSevenDays();
	}

	@Override
	public AlarmSummaryStatistics getAlarmSummary(int type, String orgCode, long startTime, long endTime) throws BusinessException {
		// The four alarm statistics calls share the type, orgCode and time window parameters and
		// forward them unchanged.
		return omc.getAlarmSummary(type, orgCode, startTime, endTime);
	}

	@Override
	public List<AlarmSourceStatistics> getTopAlarmSourcesData(int type, String orgCode, long startTime, long endTime) throws BusinessException {
		return omc.getTopAlarmSourcesData(type, orgCode, startTime, endTime);
	}

	@Override
	public AlarmTrendStatistics getTopAlarmTrend(int type, String orgCode, long startTime, long endTime) throws BusinessException {
		return omc.getTopAlarmTrend(type, orgCode, startTime, endTime);
	}

	@Override
	public List<AlarmTypeStatistics> getTopAlarmTypesData(int type, String orgCode, long startTime, long endTime) throws BusinessException {
		return omc.getTopAlarmTypesData(type, orgCode, startTime, endTime);
	}

	@Override
	public List<EMapPoint> queryRegionsPoints(EMapQueryEntity mapQueryEntity) throws BusinessException {
		// Region points are queried with one EMapQueryEntity through the map adapter.
		return map.queryRegionsPoints(mapQueryEntity);
	}

	@Override
	public EMapChannelPoint queryEMapChannel(String channelId,boolean completeInformation) throws BusinessException {
		// The completeInformation flag is passed on with the channel id.
		return map.queryEMapChannel(channelId,completeInformation);
	}

	@Override
	public List<EMapChannelPoint> queryClusterChannels(String clusterId) throws BusinessException{
		return map.queryClusterChannels(clusterId);
	}

	@Override
	public int queryChannelCounts(EMapQueryEntity queryEntity) throws BusinessException {
		// Returns the map adapter's int count for the query.
		return map.queryChannelCounts(queryEntity);
	}

	@Override
	public MapServerInfo getMapServerInfo(boolean flag) throws BusinessException {
		// Map server info is served by the user adapter, not the map adapter.
		return user.getMapServerInfo(flag);
	}

	@Override
	public DeviceWithChannelList getDeviceListByChannelList(List<String> channelList) throws BusinessException {
		// Resolves devices for a channel list through the group adapter.
		return group.getDeviceListByChannelList(channelList);
	}

	@Override
	public List<VehicleWatchGroup> getVehicleWatchList(int pageNo, int pageSize, String watchGroupName) throws BusinessException {
		// Watch lists and vehicles are handled by the vehicles adapter; pageNo and pageSize page
		// the watch groups.
		return vehicles.getVehicleWatchList(pageNo,pageSize,watchGroupName);
	}

	@Override
	public List<VehicleInfo> getVehicleList(VehicleQueryParam queryParam) throws BusinessException {
		return vehicles.getVehicleList(queryParam);
	}

	@Override
	public List<VehicleInfo> getOtherVehicleList(int startIndex, int count, String type, String param) throws BusinessException {
		// startIndex, count, type and param are forwarded unchanged.
		return vehicles.getOtherVehicleList(startIndex,count,type,param);
	}

	@Override
	public void addVehicle(String watchGroup, List<String> vehicleIds) throws BusinessException {
		// Adds the listed vehicle ids to one watch group.
		vehicles.addVehicle(watchGroup, vehicleIds);
	}

	@Override
	public void removeVehicle(List<RemoveVehicleParam> vehicleIds) throws BusinessException {
		 // Removal takes a list of RemoveVehicleParam rather than plain ids.
		 vehicles.removeVehicle(vehicleIds);
	}
}
