/*
 * Adapts the business-layer channel, device, record and environment modules to the
 * PlaybackDataSource interface, turning business entities into compat types and building the
 * camera, download and talk objects that playback uses. A typical playback flow runs queryRecords,
 * then buildRecordResult to shift device times, then findCamera, which derives a key with
 * encodeMediaKeys and passes it to buildPlaybackCamera; createStream later copies the built
 * camera's connection and encryption settings into a download request. Per-user preferences go
 * through buildPrefKey, which scopes keys by login ip and user name. The only state this class
 * sets outside itself is the key provider registered on the RecordDownloader singleton during
 * construction. Many lookups swallow exceptions and return null, false, 0 or an empty key, while
 * queryRecords, getChannelCode and createTalk let failures propagate.
 */
package app.play.config

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.business.common.CommonModuleProxy
import com.android.business.common.DstTimeHelper
import com.android.business.device.ChannelModuleImpl
import com.android.business.device.ChannelModuleProxy
import com.android.business.device.DeviceModuleImpl
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DeviceInfo
import com.android.business.entity.DeviceType
import com.android.business.entity.RecordInfo
import com.android.business.entity.VictoryKey
import com.android.business.record.RecordModuleImpl
import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk
import com.android.hirige.dhplaycomponent.audiotalk.param.ExpressTalk
import com.android.hirige.dhplaycomponent.audiotalk.param.inner.ExpressTalkParam
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPBCameraParam
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCamera
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCameraParam
import com.android.hirige.dhplaycomponent.camera.inner.Camera
import com.android.hirige.dhplaycomponent.camera.inner.DPSRecordFile
import com.dalvotra.base.business.BusinessException
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex
import z2.ChannelCompat
import z2.DSTRecordCompat
import z2.DeviceCompat
import z2.RecordCompat
import z2.RecordQueryParam
import z2.RecordSearchState
import app.download.DownloadRequest
import app.download.RecordDownloader
import floating.PlaybackDataSource
import playback.support.PlaySettings
import playback.support.VictoryKeyEncoder
import util.PreferenceHelper
import util.RecordFileHelper

internal class ExpressPlayComponent : PlaybackDataSource {

    companion object {}

    /**
     * The lambda resolves the channel to its device uuid and reuses encodeMediaKeys; the channel
     * lookup sits outside that method's try, so a failing getChannel here is not caught.
     */
    init {
        // resolves the media key used to decrypt a channel's recordings
        RecordDownloader.getInstance().setPskProvider { channelId, startTime, endTime ->
            val channel = ChannelModuleImpl.getInstance().getChannel(channelId)
            encodeMediaKeys(channel.deviceUuid, startTime, endTime)
        }
    }

    /**
     * Device maps to 2 and every other resource (Platform) to 3; these codes end up in
     * RecordCompat.recordSource.
     */
    private fun resourceToSourceCode(resource: RecordInfo.RecordResource): Int =
        if (resource == RecordInfo.RecordResource.Device) 2 else 3

    /**
     * Scopes a preference key to the current server and account: with ip "A", user "u" and key
     * "PTZ_STEP" the result is "AuPTZ_STEP". If the login info cannot be read, the bare key is
     * used.
     */
    private fun buildPrefKey(key: String): String = try {
        val userLoginInfo = DSSPlayComponentAbilityIndex.getUserLoginInfo()
        userLoginInfo.ip + userLoginInfo.userName + key
    } catch (e: Exception) {
        key
    }

    /**
     * Reads the per-user flag and passes false as the default.
     */
    override fun supportsPlayback(context: Context): Boolean = PreferenceHelper.getInstance(context)
        .getBoolean(buildPrefKey("PLAY_WINDOW_ADJUSTMENT"), false)

    /**
     * Looks up by serial code; any failure yields null, which checkPermissions treats as "query
     * anyway".
     */
    override fun getChannel(channelId: String): ChannelCompat? = try {
        ChannelModuleImpl.getInstance().getChannelBySN(channelId).let { channel ->
            ChannelCompat(channel.chnSncode, channel.index, channel.name, channel.state == ChannelInfo.ChannelState.Online, channel.deviceUuid)
        }
    } catch (e: Exception) { null }

    override fun getDevice(deviceId: String): DeviceCompat? = try {
        DeviceModuleImpl.getInstance().getDevice(deviceId).let { device ->
            DeviceCompat(device.snCode, device.name, device.state == DeviceInfo.DeviceState.Online)
        }
    } catch (e: Exception) { null }

    /**
     * True only when the device type's value lies strictly between the video-talk begin and end
     * markers; lookup failure gives false.
     */
    override fun hasRecords(deviceId: String): Boolean = try {
        DeviceModuleImpl.getInstance().getDevice(deviceId).let { device ->
            device.type.let { t ->
                t.value > DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.value &&
                        t.value < DeviceType.DEV_TYPE_VIDEO_TALK_END.value
            }
        }
    } catch (e: Exception) { false }

    /**
     * Resource comes from selectedIndex (1 means device). The event type is parsed from
     * totalCount, and the query covers all stream types. A null channel throws at the !! below,
     * and BusinessException from the query propagates.
     */
    @Throws(BusinessException::class)
    override fun queryRecords(info: RecordSearchState): List<RecordCompat> {
        val resource = if (isRecordSource(info.selectedIndex) ) RecordInfo.RecordResource.Device
        else  RecordInfo.RecordResource.Platform
        val eventType = RecordInfo.RecordEventType.parse(info.totalCount)
        val records = RecordModuleImpl.getInstance().queryRecord(
            info.channel!!.channelId, resource, eventType,
            info.startTime, info.endTime, RecordInfo.StreamType.All_Type
        )
        val result = mutableListOf<RecordCompat>()
        // Filtering happens on the client side. Event type All keeps every record; otherwise, with
        // totalCount 2, only records whose event value string is "2" are kept.
        records.forEach { record ->
            if (eventType == RecordInfo.RecordEventType.All ||
                (record.eventType.value == info.totalCount.toString())
            ) {
                /**
                 * The source becomes 2 or 3 through resourceToSourceCode, and recordType is the
                 * event value as Int, which getRecordColor matches on. A missing stream type falls
                 * back to 0.
                 */
                result.add(
                    RecordCompat(
                        record.cameraId, resourceToSourceCode(record.recordResource),
                        record.eventType.value.toInt(), record.startTime, record.endTime,
                        record.fileName, record.fileLength, record.planId, record.ssId,
                        record.diskId, record.fileHandle, record.forgotten,
                        record.streamType?.ordinal ?: 0
                    )
                )
            }
        }
        return result
    }

    /**
     * Converts each record's times with the device via convertFromDeviceTimes and detects a
     * daylight-saving transition. If anything throws, the input records are returned unconverted
     * with range (0, 0), so partial conversions are dropped.
     */
    override fun buildRecordResult(
        records: List<RecordCompat>,
        deviceId: String
    ): DSTRecordCompat = try {
        val converted = mutableListOf<RecordCompat>()
        var dstRange: Pair<Int, Int>? = null
        DeviceModuleImpl.getInstance().getDevice(deviceId).let { device ->
            records.forEach { record ->
                if (dstRange == null) {
                    /**
                     * Record times are in seconds, and the DST helpers take milliseconds, e.g.
                     * 1000 becomes 1_000_000.
                     */
                    val startMs = record.startTime * 1000
                    /**
                     * The device-side and local checks must both agree. A spring transition gives
                     * (1, begin hour) and an autumn transition gives (-1, end hour).
                     */
                    if (DstTimeHelper.inDayNightDay(device, startMs) &&
                        DstTimeHelper.inDayNightDay(startMs)
                    ) {
                        dstRange = Pair(1, DstTimeHelper.getDstBeginChangeHour(device))
                    } else if (DstTimeHelper.outDayNightDay(device, startMs) &&
                        DstTimeHelper.outDayNightDay(startMs)
                    ) {
                        dstRange = Pair(-1, DstTimeHelper.getDstEndChangeHour(device))
                    }
                }
                // times[0] and times[1] replace start and end; copy keeps every other field.
                RecordModuleImpl.convertFromDeviceTimes(
                    record.startTime, record.endTime, device
                ).let { times ->
                    converted.add(
                        record.copy(
                            startTime = times[0], endTime = times[1]
                        )
                    )
                }
            }
        }
        DSTRecordCompat(
            converted.toList(),
            dstRange ?: (0 to 0)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        DSTRecordCompat(records, 0 to 0)
    }

    /**
     * Per-user integer stored under the scoped "PTZ_STEP" key.
     */
    override fun getWindowCount(context: Context): Int = PreferenceHelper.getInstance(context)
        .getInt(buildPrefKey("PTZ_STEP"))

    /**
     * Delegates conversion to the record module for that device; lookup failure gives 0L.
     */
    override fun alignTime(time: Long, deviceId: String): Long = try {
        RecordModuleImpl.convertProgress(
            time, DeviceModuleImpl.getInstance().getDevice(deviceId)
        )
    } catch (e: Exception) { 0L }

    /**
     * Builds a realtime camera whose stream type is the default from settings. Encryption is
     * enabled only for a non-empty key, so the "" from a failed key lookup means unencrypted. A
     * failing environment lookup leaves the token and server fields unset, HTTPS is chosen when
     * the protocol setting is 1, and TLS follows the settings.
     */
    private fun buildRealtimeCamera(cameraId: String, encryptKey: String): Camera {
        val param = ExpressRTCameraParam()
        param.setCameraID(cameraId)
        param.setStreamType(PlaySettings.SettingsHolder.settings.getDefaultStream())
        if (!TextUtils.isEmpty(encryptKey)) {
            param.setEncrypt(true)
            param.setPsk(encryptKey)
        }
        try {
            CommonModuleProxy.getInstance().getEnvironmentInfo().let { env ->
                param.setDpRestToken(env.restToken)
                param.setServerIP(env.serverIp)
                param.setServerPort(env.serverPort)
            }
        } catch (e: BusinessException) { /* ignore */ }
        param.setLocation("")
        param.setUseHttps(PlaySettings.SettingsHolder.settings.getProtocol() == 1)
        param.setUseTls(PlaySettings.SettingsHolder.settings.isTlsEnabled())
        return ExpressRTCamera(param)
    }

    /**
     * Throws ClassCastException for anything but a realtime camera. It mutates the given camera's
     * param and returns the same instance.
     */
    override fun selectStream(camera: Camera, streamType: Int): Camera {
        val rtCamera = camera as ExpressRTCamera
        rtCamera.getCameraParam().setStreamType(streamType)
        return rtCamera
    }

    /**
     * Constant 1 whatever the context.
     */
    override fun getStreamType(context: Context): Int = 1

    /**
     * The SmartAlarm capability sets bit 1. FaceRecognition or TargetCapture adds 0x10 and 0x100,
     * so SmartAlarm with FaceRecognition gives 0x111 and TargetCapture alone gives 0x110. A
     * failing channel lookup propagates.
     */
    override fun getChannelCode(channelId: String, context: Context): Int {
        val ch = ChannelModuleProxy.getInstance().getChannelBySn(channelId)
        val code = if (ch.getCapability() and ChannelInfo.CameraFunction.SmartAlarm.getValue() != 0L) 1 else 0
        return if (ch.getCapability() and ChannelInfo.CameraFunction.FaceRecognition.getValue() != 0L ||
            ch.getCapability() and ChannelInfo.CameraFunction.TargetCapture.getValue() != 0L
        )
            code or 0x10 or 0x100
        else code
    }

    // colour by record event type
    override fun getRecordColor(context: Context, record: RecordCompat): Int =
        when (record.recordType) {
            // Event types 2, 3 and 6 get fixed colours; any other type uses the theme colour from
            // resources.
            2 ->
                Color.parseColor("#fc897a")
            3 ->
                Color.parseColor("#d3b479")
            6 ->
                Color.parseColor("#49ba8e")
            else ->
                ContextCompat.getColor(context, R.color.HDUIColorMWPicker)
        }

    /**
     * Returns 31 day flags for the given year and month, merged over all channels, so a day is
     * true when any channel has a record that day.
     */
    @Throws(BusinessException::class)
    override fun checkPermissions(param: RecordQueryParam): BooleanArray {
        val result = BooleanArray(31)
        val resource = if (isRecordSource(param.recordSource)) RecordInfo.RecordResource.Device else RecordInfo.RecordResource.Platform
        for (channelId in param.channelIds) {
            // device-side records are not queried unless the channel is missing or online
            var skipCloudQuery = false
            if (resource == RecordInfo.RecordResource.Device) {
                skipCloudQuery = true
                try {
                    val channel = getChannel(channelId)
                    if (channel == null || channel.isOnline) {
                        skipCloudQuery = false
                    }
                } catch (e: Exception) {
                }
            }
            // A skipped channel contributes all-false flags and makes no query.
            val monthPermissions = if (skipCloudQuery) {
                BooleanArray(31)
            } else {
                RecordModuleImpl.getInstance().queryRecordDate(
                    channelId, resource, RecordInfo.RecordEventType.All,
                    param.year, param.month
                )
            }
            // OR-merge: channel A [T,F] and channel B [F,T] give [T,T].
            for (i in monthPermissions.indices) {
                result[i] = result[i] or monthPermissions[i]
            }
        }
        return result
    }

    /**
     * Only 1 counts as device; -1 also reads as platform here, but the camera and download
     * builders reject -1 explicitly.
     */
    override fun isRecordSource(recordSource: Int): Boolean = recordSource == 1

    override fun isAudioEnabled(context: Context): Boolean =
        PlaySettings.SettingsHolder.settings.isPictureInPicture()

    override fun setAudioEnabled(context: Context, enabled: Boolean) {
        // Writes the per-user scoped key; isAudioEnabled above reads PlaySettings instead of this
        // key.
        PreferenceHelper.getInstance(context).putBoolean(buildPrefKey("PLAY_BACK_PICTURE_IN_PICTURE"), enabled)
    }

    /**
     * Builds a playback camera from the window state. The camera id comes from the first record,
     * so an empty list throws NoSuchElementException. The stream type is 0 and range is disabled.
     */
    private fun buildPlaybackCamera(
        windowInfo: RecordSearchState, recordList: List<RecordCompat>, encryptKey: String
    ): Camera {
        val first = recordList.first()
        val param = ExpressPBCameraParam()
        param.setCameraID(first.channelId)
        param.setStreamType(0)
        param.setRangeEnable(0)
        try {
            CommonModuleProxy.getInstance().getEnvironmentInfo().let { env ->
                param.setDpRestToken(env.restToken)
                param.setServerIP(env.serverIp)
                param.setServerPort(env.serverPort)
            }
        } catch (e: BusinessException) {
        }
        if (!TextUtils.isEmpty(encryptKey)) {
            param.setEncrypt(true)
            param.setPsk(encryptKey)
        }
        // The check runs after the environment and encryption fields are already set on the param.
        if (windowInfo.selectedIndex == -1) {
            throw IllegalArgumentException("please check recordSource, now is -1")
        } else if (isRecordSource(windowInfo.selectedIndex)) {
            param.setLocation("device")
            param.setPlayBackByTime(true)
            // Device playback runs by time. It spans from the first window record's start to the
            // last one's end, which assumes the records are in time order, and toInt truncates the
            // Long seconds.
            val records = windowInfo.records
            if (records.isNotEmpty()) {
                param.setBeginTime(records.first().startTime.toInt())
                param.setEndTime(records.last().endTime.toInt())
            }
        } else {
            param.setLocation("cloud")
            param.setPlayBackByTime(false)
        }
        // -1 means there is no resume point; otherwise the position is aligned to device time with
        // the same device as the channel.
        if (windowInfo.lastId != -1L) {
            param.setNeedBeginTime(
                alignTime(windowInfo.lastId, windowInfo.channel!!.deviceId).toInt()
            )
        }
        val files = mutableListOf<DPSRecordFile>()
        recordList.forEach { record ->
            files.add(
                DPSRecordFile().apply {
                    setSsId(record.ssId)
                    setFileHandler(record.streamId)
                    setDiskId(record.diskId)
                    setFileName(record.recordName)
                    /**
                     * Every file is tagged with the Platform code 3 whatever its own source;
                     * createStream instead passes record.recordSource.
                     */
                    setRecordSource(resourceToSourceCode(RecordInfo.RecordResource.Platform))
                    setBeginTime(record.startTime.toInt())
                    setEndTime(record.endTime.toInt())
                    setFileLength(record.fileLength)
                }
            )
        }
        param.setDPSRecordFiles(files)
        param.setBackPlay(windowInfo.hasMore)
        param.setUseHttps(PlaySettings.SettingsHolder.settings.getProtocol() == 1)
        param.setUseTls(PlaySettings.SettingsHolder.settings.isTlsEnabled())
        val camera = ExpressPbCamera(param)
        // These two flags are set on the param after ExpressPbCamera has been constructed.
        param.setEnableLargePicAdjustment(true)
        param.setRangeUsingLocalTime(true)
        return camera
    }

    /**
     * The channel must be non-null. The key covers the window's whole start-to-end range for that
     * device.
     */
    override fun findCamera(info: RecordSearchState): Camera {
        val list = info.records
        val channel = info.channel!!
        return buildPlaybackCamera(
            info, list,
            encodeMediaKeys(channel.deviceId, info.startTime, info.endTime)
        )
    }

    /**
     * Returns null for cameras that are not ExpressPbCamera. Otherwise it copies the token,
     * server, encryption, protocol and stream settings from the built camera into an
     * ExpressDownload request.
     */
    override fun createStream(
        context: Context, startTime: Long, endTime: Long,
        camera: Camera, windowInfo: RecordSearchState
    ): DownloadRequest? {
        if (camera !is ExpressPbCamera) {
            return null
        } else {
            val expressCamera = camera.getExpressPbCamera()
            val downloadReq = DownloadRequest()
            downloadReq.setClassName("ExpressDownload")
            // The helper takes milliseconds, so 60 seconds becomes 60000.
            val filePaths = RecordFileHelper.buildRecordPaths(
                context, expressCamera.getCameraID(), startTime * 1000, endTime * 1000
            )
            // swap the "dav" extension for "temp"
            filePaths[0] = Regex("dav$").replace(filePaths[0], "temp")
            // This check runs after the path has been computed.
            if (windowInfo.selectedIndex == -1) {
                throw IllegalArgumentException("please check recordSource, now is -1")
            }
            val recordList = windowInfo.records
            val expressParam = DownloadRequest.ExpressDownload()

            expressParam.setBeginTime(0L)
            expressParam.setCameraId(expressCamera.getCameraID())
            expressParam.setDpRestToken(expressCamera.getDpRestToken())
            expressParam.setStartTime(startTime)
            expressParam.setEndTime(endTime)
            expressParam.setFilePath(filePaths[0])
            expressParam.setFileType(1)
            expressParam.setUseCache(true)
            expressParam.setBack(false)
            expressParam.setEncrypt(expressCamera.isEncrypt())
            expressParam.setPsk(expressCamera.getPsk())
            expressParam.setPlayBackByTime(true)
            expressParam.setUseHttps(if (expressCamera.isUseHttps()) 1 else 0)
            expressParam.setUseTls(expressCamera.isUseTls)
            expressParam.setNeedBeginTime(startTime)
            expressParam. setRangeEnable(0)
            expressParam.setSpeed(1)
            expressParam.setServerIp(expressCamera.getServerIP())
            expressParam.setServerPort(expressCamera.getServerPort())
            expressParam.setStreamType(expressCamera.getStreamType())

            // The branch overrides the earlier setPlayBackByTime(true): cloud downloads go by
            // file.
            if (isRecordSource(windowInfo.selectedIndex)) {
                expressParam.setLocation("device")
                expressParam.setPlayBackByTime(true)

            } else {
                expressParam.setLocation("cloud")
                expressParam.setPlayBackByTime(false)
            }
            val files = mutableListOf<DownloadRequest.ExpressDownload.RecordFile>()
            recordList.forEach { record ->
                files.add(DownloadRequest.ExpressDownload.RecordFile().apply {
                    setSsId(record.ssId)
                    setFileHandler(record.streamId)
                    setDiskId(record.diskId)
                    setFileName(record.recordName)
                    /**
                     * Unlike the playback camera, each file keeps its record's own source code and
                     * its Long times.
                     */
                    setRecordSource(record.recordSource)
                    setBeginTime(record.startTime)
                    setEndTime(record.endTime)
                    setFileLength(record.fileLength)

                })
            }
            expressParam.setRecordFileList(files)
            downloadReq.setExpressDownload(expressParam)
            return downloadReq
        }
    }



    /**
     * Gets the device's media keys for the range by serial code, keeps those whose createDate is
     * before endTime, and encodes them. Any failure returns "", which callers read as "no
     * encryption".
     */
    private fun encodeMediaKeys(deviceId: String, startTime: Long, endTime: Long): String {
        return try {
            val device = DeviceModuleImpl.getInstance().getDevice(deviceId)
            val allKeys = DeviceModuleImpl.getInstance().getMediaVKs(device.snCode, startTime, endTime)
            VictoryKeyEncoder.encodeKeys(allKeys.filter { it.createDate.toLong() < endTime })
        } catch (e: Exception) {
            ""
        }
    }

    override fun getCamerasForChannels(channelMap: Map<Int, ChannelCompat>): List<Camera> {
        // Device ids are deduplicated, so each device's current key is fetched once even when it
        // has several channels.
        val deviceIds = HashSet<String>()
        channelMap.values.forEach { deviceIds.add(it.deviceId) }
        val keysByDeviceId = HashMap<String, VictoryKey>()
        return try {
            deviceIds.forEach { deviceId ->
                try {
                    val device = DeviceModuleImpl.getInstance().getDevice(deviceId)
                    val result = DeviceModuleImpl.getInstance().getCurrentMediaVK(device.snCode)
                    keysByDeviceId[deviceId] = result
                } catch (e: Exception) {
                }
            }
            mutableListOf<Camera>().apply {
                channelMap.forEach { (_, channel) ->
                    val key = keysByDeviceId[channel.deviceId]
                    val encryptKey = VictoryKeyEncoder.encodeKey(key?.vkId, key?.vkValue)
                    val camera = buildRealtimeCamera(channel.channelId, encryptKey)
                    add(camera)
                }
            }
        } catch (e: Exception) {
            mutableListOf<Camera>().apply {
                channelMap.forEach { (_, channel) ->
                    add(buildRealtimeCamera(channel.channelId, ""))
                }
            }
        }
    }

    /**
     * Environment lookup is not caught here, so a BusinessException propagates. The audio
     * parameters are fixed: trans mode 1, 8000 Hz, 16-bit, encode type 14.
     */
    override fun createTalk(cameraId: String, talkType: Int): AudioBaseTalk {
        val param = ExpressTalkParam()
        CommonModuleProxy.getInstance().environmentInfo.run {
            param.setDpRestToken(restToken)
            param.setServerIp(serverIp)
            param.setServerPort(serverPort)
        }
        param.setCameraID(cameraId)
        param.setTalkType(talkType)
        param.setTransMode(1)
        param.setSampleRate(8000)
        param.setSampleDepth(16)
        param.setEncodeType(14)
        param.setUseHttps(PlaySettings.SettingsHolder.settings.getProtocol() == 1)
        return ExpressTalk(param)
    }

    override fun isTalkSupported(context: Context): Boolean =
        PlaySettings.SettingsHolder.settings.isHardwareDecoding()

    /**
     * True only for the NVR, smart NVR and MNVR types; lookup failure gives false.
     */
    override fun isDeviceSupported(deviceId: String): Boolean = try {
        DeviceModuleImpl.getInstance().getDevice(deviceId).let {
            it.type == DeviceType.DEV_TYPE_NVR ||
            it.type == DeviceType.DEV_TYPE_SMART_NVR ||
            it.type == DeviceType.DEV_TYPE_MNVR
        }
    } catch (e: Exception) { false }

    /**
     * True when the device type is fish-eye or the channel has the fish-eye capability bit. If
     * either lookup fails, the result is false.
     */
    override fun isChannelOnDevice(
        deviceId: String, channelId: String
    ): Boolean = try {
        val device = DeviceModuleImpl.getInstance().getDevice(deviceId)
        val channel = ChannelModuleImpl.getInstance().getChannel(channelId)
        device.type == DeviceType.DEV_TYPE_FISH_EYE ||
                channel.capability and ChannelInfo.CameraFunction.FishEyeFunction.getValue() != 0L
    } catch (e: Exception) { false }
}
