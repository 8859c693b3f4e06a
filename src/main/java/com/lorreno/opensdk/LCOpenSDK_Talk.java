/*
 * Drives two-way audio talk with a device through a native FileLoader talker. The playTalk
 * overloads and playTalkWithJsonString only queue work on RunnableRest under the name "Talk". Each
 * queued run resolves a stream address and a key, packs them with fixed audio settings into
 * PlayStateListener JSON or the response JSON, hands that to a fresh FileLoader and starts it.
 * Outcomes and audio come back through the private TalkerListener, which forwards them to the
 * caller's LCOpenSDK_TalkerListener and emits progress-log JSON. mAudioTalker, mVideoPlayParameter
 * and mRequestId are shared between the queued tasks and the direct control methods, which return
 * a failure value or do nothing while no talker exists. Call setListener before starting a talk,
 * since several result paths invoke mListener without a null check.
 */
package com.lorreno.opensdk;

import android.text.TextUtils;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.api.client.ProxyServerParameter;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.media.VideoPlayParameter;
import com.lorreno.opensdk.utils.MD5Utils;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import audiotalk.FileLoader;
import audiotalk.PlayStateListener;

public class LCOpenSDK_Talk {
	private static final String TAG = "LCOpenSDK_Talk";
	/**
	 * Set while a talk task is being prepared. It is cleared to null at the start of each playTalk
	 * task, at the end of the Easy4ip branch, in onTalkPlayReady and in stopTalk's queued task.
	 */
	private VideoPlayParameter mVideoPlayParameter = null;
	/**
	 * The talker that every control method delegates to. It is null before the first talk task
	 * runs and after stopTalk's task, and in that state those methods log an error and return
	 * their failure value.
	 */
	private FileLoader mAudioTalker = null;
	//业务相关
	private BusinessManager mBusiness = new BusinessManager();
	/**
	 * Caller callback, set through setListener and read afresh by queued tasks and TalkerListener
	 * callbacks each time they report.
	 */
	private LCOpenSDK_TalkerListener mListener;
	/**
	 * Request id placed in progress logs and connect-info reports. It starts empty and is replaced
	 * only by parseRequestIdFromJsonString, so the playTalk overloads report whatever the last
	 * JSON request set.
	 */
	private String mRequestId = "";

	static
	{
		// Runs once when the class is first initialised, so it precedes construction of any
		// instance and every FileLoader created here.
		Loader.init();
	}

	/**
	 * Base for the anonymous tasks queued by the playTalk overloads; its own run is empty and each
	 * of those tasks overrides it.
	 */
	class RePlayTalkRunnable extends RunnableRest 
	{
		public void run (long taskId)
		{

		}
	}
	
	public LCOpenSDK_Talk()
	{
		// The single BusinessManager of an instance is initialised here with an empty argument.
		// Every playTalkWithJsonString request reuses it, setting only its REST config before each
		// call.
		mBusiness.init("");
	}
	/**
	 * Passes channelId and flag to the current talker. Returns false when no talker exists,
	 * otherwise whatever FileLoader returns.
	 */
	public boolean chooseAudioChannel(int channelId,boolean flag)
	{
		boolean ret = false;
		Logger.d(TAG, "chooseAudioChannel channelId:"+channelId+", flag:"+flag);
		
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		ret = mAudioTalker.chooseAudioChannel(channelId, flag);
		return ret;
	}
	
	/**
	 * Returns -1 when no talker exists; otherwise the value is FileLoader's own result.
	 */
	public int getAudioChannelNum()
	{
		int ret = -1;
		Logger.d(TAG, "getAudioChannelNum");
		
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		ret = mAudioTalker.getAudioChannelNum();
		return ret;	
	}
		
	public LCOpenSDK_TalkerListener getListener()
	{
		return mListener;
	}
	
	/**
	 * Returns 0 when no talker exists; otherwise it returns the value FileLoader reports.
	 */
	public long getRecvAudioCallBack()
	{
		long recvAudioCallBack = 0;
		
		Logger.d(TAG, "getRecvAudioCallBack ");
		
		if (null != mAudioTalker)
		{
			recvAudioCallBack = mAudioTalker.getRecvAudioCallBack();	
		}
		else
		{
			Logger.e(TAG, "mAudioTalker is null");
		}
		
		return recvAudioCallBack;	
	}
	/**
	 * Feeds caller-supplied audio bytes to the talker with len passed unchanged. When no talker
	 * exists, the call is dropped with an error log.
	 */
	public void inputData(byte[] data,int len)
	{
		Logger.d(TAG, "inputData, len:"+len);
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return;
		}
		
		mAudioTalker.inputData(data,len);
		return;
	}
	
	public boolean isOptHandleOK(String handleKey)
	{
		boolean ret = false;
		// The log line omits the handle key value; the method returns false when no talker exists.
		Logger.d(TAG, "isOptHandleOK handleKey:");
		
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		ret = mAudioTalker.isOptHandleOK(handleKey);
		return ret;
	}

	/**
	 * Returns -1 when no talker exists, otherwise FileLoader's result.
	 */
	public int playSound()
	{
		int ret = -1;
		Logger.d(TAG, "playSound...");
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		
		ret = mAudioTalker.playSound();
		return ret;
	}
	/**
	 * Queues a talk setup based on device status and returns at once; the result arrives later
	 * through mListener.onTalkResult or TalkerListener. The task looks up the device, then derives
	 * credentials, inputFlag and a stream address by one of three routes: an Easy4ip handle, a
	 * stream-info RTSP URL, or a play address built from appendUrl. It then computes securKey by
	 * platform and starts a new FileLoader. Every failure it reports itself uses bizType 99.
	 */
	public void playTalk(final String token, final String deviceID,final int channelId, final String encryptKey,
			final boolean isOpt,final boolean isTls)
	{
		Logger.d(TAG, "playTalk...");
		RunnableRest.addTask(new RePlayTalkRunnable()
		{
			public void run(long taskId)
			{
				Device device = null;
				
				// Locks on the class object, not the instance, so talk setups from all
				// LCOpenSDK_Talk instances run one at a time. The device lookup and address
				// requests below all run while this lock is held.
				synchronized(LCOpenSDK_Talk.class)
				{
					mVideoPlayParameter = null;
					if (null != mAudioTalker)
					{
						// An existing talker is stopped and released before it is replaced, so
						// this path leaves each instance driving at most one native talker.
						mAudioTalker.stopTalk();
						mAudioTalker.release();
					}
					mAudioTalker = new FileLoader();

					String optUrl = "";

					// isOpt only changes the suffix passed to getDeviceStatus: "/talk" when true,
					// empty otherwise.
					if (isOpt)
					{
						optUrl = "/talk";
					}

					device = getDeviceStatus(token, deviceID, optUrl);
					
					// When RunnableRest reports a break point for this task id, the task ends
					// silently with no result callback, leaving the new FileLoader unstarted.
					if (RunnableRest.getBreakPoint(taskId))
					{
						return;
					}
					
					// Any status code other than the string "0" ends setup, and the code is
					// forwarded unchanged with bizType 99.
					if (!mErrorCode.equals("0"))
					{
						Logger.e(TAG, "PlayTalk:getDeviceStatus is failed.errorCode:[" + mErrorCode + "].\r\n");
						if (mListener != null)
						{
							mListener.onTalkResult(mErrorCode,99);
						}
						return;
					}
					String opensdkNewUsername = device.getDevLoginName();
					String opensdkNewPassword = device.getDevLoginPassword();
					// If either the login name or the password is empty, both are replaced by the
					// fixed default pair. A device with a name but no password is therefore logged
					// in with the default name too.
					if (opensdkNewUsername.isEmpty() || opensdkNewPassword.isEmpty())
					{
						opensdkNewUsername = "defaultuser";
						opensdkNewPassword = "<DEFAULT_DEVICE_PASSWORD>";
					}
					
					mVideoPlayParameter = new VideoPlayParameter().setToken(token).setDeviceID(deviceID)
							.setEncryptKey(encryptKey).setPlatForm(device.getPlatForm()).setTls(isTls);
					Logger.d(TAG, "device.ability: " + device.getAbility());
			 
					// inputFlag is decided by precedence, with later rules winning. encryptType 0
					// gives 0 and any other type gives 1; Easy4ip forces 1; a "TCM" substring in
					// the ability forces 3; AH encryption below forces 4. Example: encryptType 2
					// with ability "TCM,AH" and encryptDetail 1 goes 1, then 3, then 4.
					int inputFlag = device.getEncryptType() == 0 ? 0 : 1;
					if (device.isEasy4ipDevice())
					{
						inputFlag = 1;
					}
					
					if (device.getAbility().contains("TCM"))
					{
						inputFlag = 3;
					}
					
					// encryptDetail becomes 1 only when the ability contains "AH", AH replay is
					// not set, the encrypt-detail query with "0" returns 1, and the AH encrypt
					// service is or becomes initialised. If initialisation still fails, it is
					// forced to -1 so the talk proceeds in normal mode. Any other query result
					// passes through unchanged.
					int encryptDetail;
					// 有AH能力集且未设置AH回放时，查询AH加密详情
					if ((device.getAbility().contains("AH")) && !mVideoPlayParameter.isAhReplay())
					{
						Logger.d(TAG, "===== mVideoParameter.isAhReplay() = " + mVideoPlayParameter.isAhReplay());
						encryptDetail = getEncrtptDetail(token, deviceID, "0");
						// 如果需要加密，但是没有初始化AHEncrypt，进行初始化
						if (1 == encryptDetail && !LCOpenSDK_Api.isAHEncryptServiceInited())
						{
							Logger.d(TAG, "RePlayTalkRunnable now initAHEncryptService");
							LCOpenSDK_Api.InitAHEncryptService();
	
							if (!LCOpenSDK_Api.isAHEncryptServiceInited())
							{
								Logger.e(TAG, "RePlayTalkRunnable initAHEncryptService failed,switch to normal mode");
								encryptDetail = -1;
							}
						}
					}
					else
					{
						encryptDetail = -1;
					}
					
					Logger.d(TAG, "===== outside mVideoParameter.isAhReplay() = " + mVideoPlayParameter.isAhReplay());
	
					// 需要AH加密时，进行AH加密播放
					if (1 == encryptDetail)
					{
						// AH mode marks the stream info's encrypt field as "4" and sets inputFlag
						// to 4, overriding the TCM value.
						device.getStreamInfo().encrypt = "4";
						inputFlag = 4;
					}
					
					String securKey = "";
					
					// streamType is "second" only for a "TSVS" ability on a device whose catalog
					// is not exactly "NVR". It is used only by the stream-info RTSP route.
					String streamType = device.getAbility().contains("TSVS")
							&& !device.getDeviceCatalog().equals("NVR") ? "second" : "first";
					
					String rtspAddress = null;
									
					// Easy4ip devices take a separate route. A nonzero handle from getNetsdk feeds
					// the handle-based PlayStateListener, with the channel flag true whenever
					// channelId is not -1. Every outcome ends here by clearing mVideoPlayParameter
					// and returning, so nothing below runs for these devices.
					if (device.isEasy4ipDevice())
					{
						getEasy4ipP2PPlayAddress(token, deviceID, device);
						
						Logger.d(TAG, "isEasy4ipDevice:rtspAddress:[" + rtspAddress + "].\r\n");
						long handle = getNetsdk(mVideoPlayParameter.getToken(), mVideoPlayParameter.getDeviceID(), 0);
						if(handle != 0)
						{
							PlayStateListener playStateListener =
									new PlayStateListener(mVideoPlayParameter.getToken(), handle,deviceID, opensdkNewUsername, opensdkNewPassword,
											channelId != -1,channelId,true);
							// These three settings (depth 16, pack type 0, encode type 14) are the
							// same on every route in this file; playTalkWithJsonString also adds a
							// sample rate of 8000.
							playStateListener.setSampleDepth(16);
							playStateListener.setPackType(0);
							playStateListener.setEncodeType(14);
				            try{
				            	
				            	mAudioTalker.setParams(playStateListener.toJsonString());
							
				            	mAudioTalker.setListener(new TalkerListener());
								int handleStatus = mAudioTalker.startTalk();
								
								if (handleStatus != 0)
								{
									Logger.e(TAG, "isEasy4ipDevice: Handle != 0, playTalk failed.\r\n");
									mListener.onTalkResult("-1", 99);
							            }
							}
				            catch (Exception e)
							{
								Logger.e(TAG, e.toString());
								mListener.onTalkResult("-1", 99);
							}
						}
						else
					{
							Logger.d(TAG, "isEasy4ipDevice: handle == 0 .so return.\r\n");
							mListener.onTalkResult("-1", 99);
						}
						mVideoPlayParameter = null;
						return;
						}
		 
					// appendUrl is used only by the play-address route, taken when the device has
					// no stream info.
					String appendUrl = "/talk";
	
					if (device.getStreamInfo() != null)
					{
						// For a non-negative channel, the stream info is rewritten into a channel
						// talk request on stream id "5" with the TLS flag, before the RTSP URL is
						// requested. With channelId -1, it is used as the status lookup returned
						// it.
						if (channelId > -1)
						{
							device.getStreamInfo().requestType = "talk";
							device.getStreamInfo().deviceType = "channel";
							device.getStreamInfo().streamId = "5";
							device.getStreamInfo().channelId = String.valueOf(channelId);
							device.getStreamInfo().isTls = isTls;
						}
						// createServerParam parses streamEntryAddr and yields null for an empty or
						// unparseable address; that null is passed on to getRtspUrl.
						rtspAddress = getRtspUrl(device.getStreamInfo(), token, deviceID,
								createServerParam(device.getStreamInfo().streamEntryAddr), streamType, isTls);
						
						Logger.d(TAG, "device.getStreamInfo() != NULL,"+"rtspAddress:[" + rtspAddress + "].\r\n");
						
						if (RunnableRest.getBreakPoint(taskId))
						{
							return;
						}
					}
					else
					{
						// Builds the path from flags in a fixed order: "/talk", then "/encrypt"
						// for a nonzero encryptType, "/TCM" for that ability, then "/" plus the
						// channel. Example: encryptType 1, ability "TCM" and channelId 2 give
						// "/talk/encrypt/TCM/2"; channelId -1 leaves the channel off.
						if (device.getEncryptType() != 0)
						{
							appendUrl += "/encrypt";
						}
	
						if (device.getAbility().contains("TCM"))
						{
							appendUrl += "/TCM";
						}
	
						if (channelId > -1)
						{
							appendUrl += "/" + channelId;
						}
	
						Logger.d(TAG, "getPlayAddress appendUrl:" + appendUrl);
	
						// The AH flag passed on is true only when encryptDetail is 1. playType is
						// 5 when the ability lists "AudioEncodeControlV2" or "AECV3", otherwise 0.
						int isAhReplay = encryptDetail == 1 ? 1 : 0;
						
						int playType = device.getAbility().contains("AudioEncodeControlV2")||device.getAbility().contains("AECV3")?5:0;
						rtspAddress = getPlayAddress(appendUrl, token, deviceID, isAhReplay==1,playType,isTls);
						Logger.d(TAG, " device.getStreamInfo() == null, rtspAddress:[" + rtspAddress + "].\r\n");
						
						if (RunnableRest.getBreakPoint(taskId))
						{
							return;
						}
					}
					// securKey depends on the platform. Platform 2 runs the lowercase MD5 of
					// encryptKey through Encrypter. Platforms 3 and 4 use that MD5 directly in
					// encryption mode 1, or the device ID otherwise. Any other platform keeps the
					// empty string.
					if (rtspAddress != null)
					{
						if (device.getPlatForm() == 2)
						{
							try
							{
								// If MD5Utils.getMD5 throws NoSuchAlgorithmException, the
								// exception is only printed and securKey stays empty, so the talk
								// still starts.
								String key = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
								Encrypter encrypter = new Encrypter();
								encrypter.init(0);
								byte[] secretCodeBuff = new byte[1024];
								int[] secretCodeLen = new int[1];
								// secretCodeLen carries the buffer capacity of 1024 into
								// computeSecretKey. Its first element is then read back as the
								// number of bytes to copy into the key.
								secretCodeLen[0] = 1024;
								boolean result = encrypter.computeSecretKey(key, secretCodeBuff, secretCodeLen);
	
								// A failed computation releases the Encrypter, reports "-1" with
								// bizType 99 and abandons this talk.
								if (!result)
								{
									Logger.e("key", "computeSecretKey failed");
									encrypter.release();
									if (mListener != null)
									{
										mListener.onTalkResult("-1", 99);
									}
									return;
								}
	
								encrypter.release();
								byte[] key1 = new byte[secretCodeLen[0]];
								System.arraycopy(secretCodeBuff, 0, key1, 0, secretCodeLen[0]);
								// The copied bytes become the key string through the platform
								// default charset.
								securKey = new String(key1);
							}
							catch (NoSuchAlgorithmException e)
							{
								e.printStackTrace();
							}
	
							Logger.d(TAG, "rtspAddress != null,device.getPlatForm == 2.\r\n");
						}
						else if(device.getPlatForm() == 3||device.getPlatForm() == 4)
						{
							if(device.getEncryptMode() ==  1)
							{
								try
								{
									String key = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
									securKey = key;
								} catch (NoSuchAlgorithmException e)
								{
									e.printStackTrace();
								}
							}
							else
							{
								securKey = deviceID;			//no encryption, deviceId as key
							}
							Logger.d(TAG, "rtspAddress != null,device.getPlatForm == 3 || device.getPlatForm() == 4.\r\n");
						}
						
						// The address-based constructor receives inputFlag, securKey and the
						// device credentials. The JSON is logged only after LCOpenSDK_Utils strips
						// the listed sensitive fields.
						PlayStateListener playStateListener = new PlayStateListener(
								mVideoPlayParameter.getToken(), rtspAddress,deviceID, inputFlag, securKey,
								opensdkNewUsername, opensdkNewPassword, channelId,isTls);
						
						playStateListener.setSampleDepth(16);
						playStateListener.setPackType(0);
						playStateListener.setEncodeType(14);
						try
						{
							mAudioTalker.setParams(playStateListener.toJsonString());
							Logger.d(TAG, "TalkJson:" + LCOpenSDK_Utils.removeSensitiveOfString(
									playStateListener.toJsonString(),
									new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));

							mAudioTalker.setListener(new TalkerListener());

							// A zero return only means the talker started; readiness and later
							// results arrive through TalkerListener.onTalkPlayReady and
							// onTalkResult.
							int result = mAudioTalker.startTalk();

							if (result != 0)
							{
								Logger.e(TAG, "startTalk Failed[" + result + "].\r\n");
								mListener.onTalkResult("-1",99);
							}
						}
						catch (Exception e)
						{
							Logger.e(TAG, e.toString());
							mListener.onTalkResult("-1", 99);
						}
					}
					else
					{
						// A null address forwards the current mErrorCode with bizType 99.
						Logger.e(TAG, "rtspAddress == null,so return.\r\n");
						mListener.onTalkResult(mErrorCode,99);
					}
				}//Lock End
			}// run End
		}, "Talk", 1, 0);

	}  // playTalk End
	
	/**
	 * playTalk接口,不再通过获取设备状态的方式去获取播放地址,而是直接通过channelId去获取对讲地址
	 * 
	 * @param token
	 *            用户的token
	 * @param deviceId
	 *            要播放的设备Id
	 * @param channelId
	 *            要播放的通道号
	 * @param encryptKey
	 *            密钥,为空时使用设备Id
	 * @param isOpt
	 *            是否为Opt方式
	 * @param isTls
	 *            是否使用TLS
	 */
	public void playTalk(final String token,final String deviceId,final String channelId,final String encryptKey,
			final boolean isOpt,final boolean isTls) {
		Logger.d(TAG, "playTalk, token:***, deviceId:" + deviceId + ", channelId:" + channelId + ", encryptKey:***, isOpt:" +isOpt + ", isTls:" + isTls);

		// Unlike the int-channel overload, this task does no device-status lookup; it fetches a
		// talk RTSP URL directly for the channel string. securKey is encryptKey, or the device ID
		// when encryptKey is null or empty. PlayStateListener gets inputFlag 0, empty credentials
		// and channel 0, so the channel string reaches only getTalkRtspUrl and
		// mVideoPlayParameter.
		RunnableRest.addTask(new RePlayTalkRunnable() {
			
			public void run(long taskId) {
				synchronized(LCOpenSDK_Talk.class) {
					mVideoPlayParameter = null;
					mAudioTalker = new FileLoader();
					mVideoPlayParameter = new VideoPlayParameter().setToken(token).setDeviceID(deviceId)
							.setChannelIDEx(channelId).setEncryptKey(encryptKey).setOpt(isOpt).setTls(isTls);
					// After the address request, a break point ends the task without a callback. A
					// null address forwards mErrorCode with bizType 99.
					String rtspAddress = getTalkRtspUrl(token, deviceId,channelId,"deviceTalk",200,false,"pull");
					if (RunnableRest.getBreakPoint(taskId)) {
						return;
					}
					if (null == rtspAddress) {
						mListener.onTalkResult(mErrorCode,99);
						return;
					} 
					String securKey = encryptKey;
					if (TextUtils.isEmpty(encryptKey)) {
						securKey = deviceId;
					}
					PlayStateListener playStateListener = new PlayStateListener(
							mVideoPlayParameter.getToken(), rtspAddress,deviceId, 0, securKey,
							"","",0,isTls);	
					
					playStateListener.setSampleDepth(16);
					playStateListener.setPackType(0);
					playStateListener.setEncodeType(14);
					try {
						mAudioTalker.setParams(playStateListener.toJsonString());
						mAudioTalker.setListener(new TalkerListener());
						int result = mAudioTalker.startTalk();
						if (result != 0) {
							mListener.onTalkResult("-1",99);
						}
					}
					catch (Exception e) {
						Logger.e(TAG, e.toString());
						mListener.onTalkResult("-1",99);
					}
				}
			}

		}, "Talk", 1, 0);
	}
	
	/**
	 * 设备对讲,通道号为0,以设备Id作为密钥
	 * 
	 * @param token
	 *            用户的token
	 * @param deviceId
	 *            要播放的设备Id
	 * @param isOpt
	 *            是否为Opt方式
	 * @param isTls
	 *            是否使用TLS
	 */
	public void playTalk(final String token,final String deviceId,final boolean isOpt,final boolean isTls) {
		// Resolves to the int-channel overload, which performs the device-status lookup. Because
		// deviceId is passed as encryptKey, platform 2 and encryption-mode-1 devices derive their
		// key from the MD5 of the device ID.
		playTalk(token, deviceId,0, deviceId, isOpt,isTls);
	}
	
	/**
	 * Returns 0 as soon as the task is queued, so the value carries no outcome. The request id is
	 * parsed and the start log is emitted synchronously before the task runs, so that log already
	 * carries the new id.
	 */
	public int playTalkWithJsonString(final String jsonString)
	{		
		parseRequestIdFromJsonString(jsonString);
			
		logHelperForTalkStart();
		
		Logger.d(TAG, "playTalkWithJsonString: ");
		
		RunnableRest.addTask(new RunnableRest() {
			
			public void run(long taskId) {
				
				RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
				mBusiness.setRestApiConfig(config);
				// BusinessManager.request turns the caller's JSON into a response string. Any P2P
				// and MTS progress entries in it are forwarded before the response is parsed.
				String ret = mBusiness.request(jsonString);
				logHelperForP2POrMts(ret);
				mAudioTalker = new FileLoader();
				try
				{
					JSONObject json = new JSONObject(ret);		
					
					int type;
					
					// A response code of "0" means success: the audio settings are added to the
					// response JSON itself, which becomes the talker's parameters. Only a
					// "DirectTalk" className reports the start outcome here, with bizType 3: "-1"
					// if startTalk fails and "0" if it succeeds. Other class names get no report
					// from this method.
					if (json.getString("code").equals("0")){
						
						json.put("sampleRate",8000);
						json.put("sampleDepth",16);
						json.put("encodeType",14);
						json.put("packType",0);
						
						mAudioTalker.setParams(json.toString());

		            	mAudioTalker.setListener(new TalkerListener());
						
						int handleStatus = mAudioTalker.startTalk();
						
						if (handleStatus != 0 ){
							if (TextUtils.equals(json.getString("className"),"DirectTalk")){
								mListener.onTalkResult("-1",3);
							}	
							return;
						}
						
						if (TextUtils.equals(json.getString("className"),"DirectTalk")){
							mListener.onTalkResult("0",3);
						}
					}
					else
					{
						// Any other code is forwarded with the response's own "type" value as
						// bizType.
						type = json.getInt("type");
						mListener.onTalkResult(json.getString("code"),type);
					}
				}	
				catch (JSONException e)
				{
							
					e.printStackTrace();
					// A JSONException reports "-1" with bizType 99; this includes a missing
					// "code", "type" or "className" field.
					if (mListener != null)
					{
						mListener.onTalkResult("-1", 99);
					}
				}
			}//End of run(...)
		}, "Talk", 1, 0);
		
		return 0;
	}//End of playTalkWithJsonString(...)
	
	/**
	 * An instance is handed to FileLoader.setListener on every start route. Its methods mostly
	 * relay to mListener and log an error when it is null; onTalkResult, onConnectInfoConfig and
	 * onTalkPlayReady add side effects of their own.
	 */
	private class TalkerListener
	{
        public void onAudioRecord(byte[] data,int channelId,int type,int len,int encodeType){
            if (mListener != null)
      		{
      			mListener.onAudioRecord(data, channelId, type, len, encodeType);
      		}
            else
            {
            	Logger.e(TAG, "mListener is null");
            }        	
    	}
        
       /**
        * Forwards the result, then for bizType 3 also emits the NetSDK-failed progress log
        * carrying errorCode, whatever its value. With a null mListener, neither reaches the
        * caller.
        */
       public void onTalkResult(String errorCode, int bizType)
        {
            Logger.d(TAG, "onTalkResult error:" + errorCode + ", type:" +bizType);

            if (mListener != null)
      		{
      			mListener.onTalkResult(errorCode,bizType);
      		}

            if (3 == bizType)
            {
            	logHelperForNetSDKFailed(errorCode);
            }
            
    	}
        
       public void onAudioReceive(byte[] data,int channelId,int type,int len,int encodeType){
          if (mListener != null)
    		{
    			mListener.onAudioReceive(data, channelId, type, len, encodeType);
            }
          else
          {
          	Logger.e(TAG, "mListener is null");
          } 	
    	}
       public void onProgressStatus(String msg)
       {
          if (mListener != null)
    		{
    			mListener.onProgressStatus(msg);
    		}
          else
          {
          	Logger.e(TAG, "mListener is null");
          } 
    	}
       public void onStreamLogInfo(String msg)
       {
          if (mListener != null)
    		{
    			mListener.onStreamLogInfo(msg);
    		}
          else
          {
          	Logger.e(TAG, "mListener is null");
          } 
    	}
       /**
        * Reports to LoginManager regardless of mListener, tagging the connection with the current
        * mRequestId.
        */
       public void onConnectInfoConfig(String ip, int port, int proto, String deviceID)
       {
    	   //排障需要记录连接信息
    	   LoginManager.getInstance().reportConnectInfo(port, ip, proto, mRequestId,deviceID);   	   
    	   return ;
       }
       
       /**
        * Clearing mVideoPlayParameter here marks setup as finished before the caller is told; the
        * TalkBegin progress log follows the callback.
        */
       public void onTalkPlayReady()
       {
			mVideoPlayParameter = null;

          if (mListener != null)
    		{
    			mListener.onTalkPlayReady();
    		}

			logHelperForTalkBegin();
    	}
       
       /**
		* 设备回传的实际音频采样信息
		*@param realSampleRate 采样率
		*@param realSampleDepth 采样位深
		*@retval 监听者的处理结果,无监听者时为false
		*/
       public boolean onRealAudioInfo(int realSampleRate, int realSampleDepth)
       {
    	   // ret stays false unless a listener answers, and both branches log the reported values.
    	   boolean ret = false;
    	   
          if (mListener != null)
          {
        	  ret = mListener.onRealAudioInfo(realSampleRate, realSampleDepth);
        	  Logger.d("LCOpenSDK_TalkerListener", "onRealAudioInfo realSampleRate=" + realSampleRate
					+ " realSampleDepth=" + realSampleDepth + " ret=" + ret); 
      		}
          else
          {
        	  Logger.e(TAG, "mListener is null");
        	  Logger.d("LCOpenSDK_TalkerListener", "onRealAudioInfo realSampleRate=" + realSampleRate
					+ " realSampleDepth=" + realSampleDepth + " ret=" + ret + " \n");
          } 
          
          return ret;
    	}
	}
	
	private static ProxyServerParameter createServerParam(String streamEntryAddr)
	{
        if(TextUtils.isEmpty(streamEntryAddr))
        {
            return null;
        }
        String[] streamEntryAddrSpilt = streamEntryAddr.split(":");
        
        ProxyServerParameter proxyServerParameter = new ProxyServerParameter();
        if(streamEntryAddrSpilt.length == 1)
        {			//xxx.xxx.xx.xx
            proxyServerParameter.setHost(streamEntryAddrSpilt[0]);
            proxyServerParameter.setPort(80);
            proxyServerParameter.setProtocol("http");
            
    		Logger.d(TAG, "createServerParam length == 1, parameter: "
    				+ LCOpenSDK_Utils.removeSensitiveOfString(
    					proxyServerParameter.toString(),
    					new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else if(streamEntryAddrSpilt.length == 2)
        {	
        	if (streamEntryAddrSpilt[0].startsWith("http")) //http://xxx.xxx.xx.xx
        	{
        		if (streamEntryAddrSpilt[1].startsWith("//"))
				{
        			streamEntryAddrSpilt[1] = streamEntryAddrSpilt[1].substring(2);
				}
        		
        		proxyServerParameter.setHost(streamEntryAddrSpilt[1]);
        		proxyServerParameter.setProtocol(streamEntryAddrSpilt[0]);
        				
        		// Only http and https, in any letter case, get a default port (80 and 443). Any
        		// other first part starting with "http" returns null.
        		if(streamEntryAddrSpilt[0].equalsIgnoreCase("http"))
        		{
        			proxyServerParameter.setPort(80);
        		}
        		else if(streamEntryAddrSpilt[0].equalsIgnoreCase("https"))
        		{
        			proxyServerParameter.setPort(443);
        		}
        		else
        		{
        			Logger.e(TAG, "invalid proto type");
        			return null;
        		}
			}
			else
			{				//xxx.xxx.xx.xx:port
				proxyServerParameter.setHost(streamEntryAddrSpilt[0]);
				proxyServerParameter.setPort(Integer.valueOf(streamEntryAddrSpilt[1]));
				
				// The protocol is inferred from the whole text ending in "443", so ports such as
				// 443, 8443 or 10443 select https and all others select http.
				proxyServerParameter.setProtocol(streamEntryAddr.endsWith("443") ? "https" : "http");
			}
        	
        	Logger.d(TAG, "createServerParam length == 2, parameter: "
        			+ LCOpenSDK_Utils.removeSensitiveOfString(
        				proxyServerParameter.toString(),
        				new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else if(streamEntryAddrSpilt.length == 3)
        {			//https://xxx.xxx.xx.xx:port
        	// The three-part form strips the slashes from the host, uses the explicit port, and
        	// takes the scheme text as the protocol without mapping it.
        	if (streamEntryAddrSpilt[1].startsWith("//"))
			{
        		streamEntryAddrSpilt[1] = streamEntryAddrSpilt[1].substring(2);
			}
            proxyServerParameter.setHost(streamEntryAddrSpilt[1]);
            proxyServerParameter.setPort(Integer.valueOf(streamEntryAddrSpilt[2]));
            
            proxyServerParameter.setProtocol(streamEntryAddrSpilt[0]);
            
            Logger.d(TAG, "createServerParam length == 3, parameter: "
            		+ LCOpenSDK_Utils.removeSensitiveOfString(
            			proxyServerParameter.toString(),
            			new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else
        {
            Logger.e(TAG, "the format of streamEntryAddr returned by pass-server is invalid");
            return null;
        }
        return proxyServerParameter;
	}
	
	/**
	 * The mode value is passed through unchanged; false comes back when no talker exists,
	 * otherwise FileLoader's result.
	 */
	public boolean setSEnhanceMode(int iSEnhanceMode)
	{
		boolean ret = false;
		Logger.d(TAG, "setSEnhanceMode mode:"+iSEnhanceMode);
		
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		ret = mAudioTalker.setSEnhanceMode(iSEnhanceMode);
		return ret;
	}
	
	/**
	 * The volume is passed through unchanged; false comes back when no talker exists.
	 */
	public boolean setVolume(int iVolume)
	{
		boolean ret = false;
		Logger.d(TAG, "setVolume, iVolume:"+iVolume);
		
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "setVolume is null");
			return ret;
		}
		
		ret = mAudioTalker.setVolume(iVolume);
		return ret;
	}
	
	/**
	 * Returns -1 when no talker exists, otherwise FileLoader's result; stopSampleAudio and
	 * stopSound follow the same pattern.
	 */
	public int startSampleAudio()
	{
		int ret = -1;
		Logger.d(TAG, "startSampleAudio...");
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		ret = mAudioTalker.startSampleAudio();
		return ret;
	}
	
	public int stopSampleAudio()
	{
		int ret = -1;
		Logger.d(TAG, "stopSampleAudio...");
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		ret = mAudioTalker.stopSampleAudio();
		return ret;
	}
		
	public int stopSound()
	{
		int ret = -1;
		Logger.d(TAG, "stopSound...");
		if (null == mAudioTalker)
		{
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		ret = mAudioTalker.stopSound();
		return ret;
	}
	
	/**
	 * The stop log is emitted at once on the calling thread. The actual stop, release and nulling
	 * of mAudioTalker happen in a queued task, so control methods called right after stopTalk may
	 * still reach the old talker.
	 */
	public void stopTalk()
	{
		logHelperForTalkStop();
		
		Logger.d(TAG, "stopTalk...");
		
		// Queued under "Talk" with 2 where the start tasks pass 1.
		RunnableRest.addTask(new RunnableRest()
		{
			
			public void run (long taskId)
			{
				
				mVideoPlayParameter = null;
				if (null != mAudioTalker)
				{
					mAudioTalker.stopTalk();
					mAudioTalker.release();
					mAudioTalker = null;
				}
				else
				{
					Logger.e(TAG, "mAudioTalker is null");
				}
			}
		}, "Talk", 2, 0);
	}
	
	/**
	 * Replaces the callback used by all later result, audio and progress reports; null turns those
	 * reports into error logs or silent no-ops.
	 */
	public void setListener(LCOpenSDK_TalkerListener listener){
    	mListener = listener;
    }
	
	/*
	 * 生成对讲开始的统计日志
	 * */
    private void logHelperForTalkStart()
    {
    	// Progress logs go only through onProgressStatus, so without a listener this helper
    	// returns quietly.
    	if (null == mListener)
    	{		
    		Logger.d(TAG, "logHelperForTalkStart: mListener is null.");
    		return;
    	}
    	
    	long time = System.currentTimeMillis();
    	// The message is built by concatenation with mRequestId and the time inserted raw. With
    	// request id r1 and time T it reads
    	// {"type":"LCOpenSDKTalkStart","log":"{"requestid":r1,"time":T}}. The Begin, Stop and
    	// NetSDK-failed helpers use the same layout with their own type.
    	String log = "{\"requestid\":" + mRequestId + ",\"time\":" + time +"}";
    	String msg = "{\"type\":\"LCOpenSDKTalkStart\"," + "\"log\":\"" + log + "}";
  	  	    	
    	mListener.onProgressStatus(msg);
    	
    	return ;
    }
    
    private void logHelperForTalkBegin()
    {
    	if (null == mListener)
    	{		
    		Logger.d(TAG, "logHelperForTalkBegin: mListener is null.");
    		return;
    	}
    	
    	long time = System.currentTimeMillis();
    	String log = "{\"requestid\":" + mRequestId + ",\"time\":" + time +"}";
    	String msg = "{\"type\":\"LCOpenSDKTalkBegin\"," + "\"log\":\"" + log + "}";
  	  	    	
    	mListener.onProgressStatus(msg);
    	
    	return ;
    }
    
    private void logHelperForP2POrMts(String ret)
    {
    	// Nothing is emitted for a null or empty response, or when there is no listener.
    	if (ret == null || ret.isEmpty())
    	{
    		return;
    	}

    	if (null == mListener)
    	{		
    		Logger.d(TAG, "logHelperForP2POrMts: mListener is null.");
    		return;
    	}
    	
    	try 
    	{
    		JSONObject json = new JSONObject(ret);
    		
    		// Each of six known keys is forwarded as its own progress message when its value is
    		// non-empty. optString yields an empty string for absent keys, so missing entries are
    		// skipped.
    		String parameter = json.optString("LCOpenSDKGetP2PPortBegin");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	    	mListener.onProgressStatus(parameter);
  	  	    }
  	  	    
  	  	    parameter = json.optString("LCOpenSDKGetP2PPortOK");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	        mListener.onProgressStatus(parameter);
  	  	    }
  	  	    
  	  	    parameter = json.optString("LCOpenSDKGetP2PPortFail");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	        mListener.onProgressStatus(parameter);
  	  	    }
  	  	    
  	  	    parameter = json.optString("LCOpenSDKGetMtsUrlBegin");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	    	mListener.onProgressStatus(parameter);
  	  	    }
  	  	    
  	  	    parameter = json.optString("LCOpenSDKGetMtsUrlOK");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	    	mListener.onProgressStatus(parameter);
  	  	    }
  	  	    
  	  	    parameter = json.optString("LCOpenSDKGetMtsUrlFail");
  	  	    if (!TextUtils.isEmpty(parameter))
  	  	    {
  	  	    	mListener.onProgressStatus(parameter);
  	  	    }
    	}
    	catch (JSONException e)
		{		
			// A response that is not a JSON object only prints the stack trace and emits nothing.
			e.printStackTrace();
			return;
		}
    	
    	return;
    }
    
    private void logHelperForTalkStop()
    {
    	if (null == mListener)
    	{		
    		Logger.d(TAG, "logHelperForTalkStop: mListener is null.");
    		return;
    	}
    	
    	long time = System.currentTimeMillis();
    	String log = "{\"requestid\":" + mRequestId + ",\"time\":" + time +"}";
    	String msg = "{\"type\":\"LCOpenSDKTalkStop\"," + "\"log\":\"" + log + "}";
  	  	    	
    	mListener.onProgressStatus(msg);
    	
    	return ;
    }
    
	private void logHelperForNetSDKFailed(String errorCode)
    {
    	if (null == mListener)
    	{		
    		Logger.d(TAG, "logHelperForNetSDKFailed: mListener is null.");
    		return;
    	}
    	
    	long time = System.currentTimeMillis();
    	// Adds the raw errorCode as a "code" field after the time.
    	String log = "{\"requestid\":" + mRequestId + ",\"time\":" + time +",\"code\":" + errorCode +"}";
    	String msg = "{\"type\":\"LCOpenSDKNetSDKFailed\"," + "\"log\":\"" + log + "}";
  	  	    	
    	mListener.onProgressStatus(msg);
    	
    	return ;
    }
	   
    /*
	 * 从请求Json中记录该业务请求对应的requestId
    * */
   private void parseRequestIdFromJsonString(String jsonString)
   {
   	   // A null or empty request leaves mRequestId unchanged.
   	   if (jsonString == null || jsonString.isEmpty())
   	   {
   		   return;
   	   }
   	   
   	   try
	  	 {
		   	JSONObject json = new JSONObject(jsonString);
		   	String className = json.optString("className");
		   	// The request's className names a nested object that holds requestId; for example,
		   	// {"className":"DirectTalk","DirectTalk":{"requestId":"r1"}} yields "r1". A missing
		   	// nested object throws and keeps the previous id, while a nested object without
		   	// requestId sets it to "".
		   	JSONObject classDetail = json.getJSONObject(className);
		   	mRequestId = classDetail.optString("requestId");
	  	 }
  	  	 catch (JSONException e)
  	  	 {		
  	  		 e.printStackTrace();
  	  		 return;
  	  	 }
   	  	 return ;
   }

}
