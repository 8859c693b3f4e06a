/*
 * Abstracts the backend the player uses for recordings, cameras, devices, channels, audio settings
 * and two-way talk. Methods marked WorkerThread are meant to run off the main thread.
 * checkPermissions and queryRecords declare that they throw BusinessException. NoOpDataSource is
 * the default value of PlayerConfig.dataSource: it answers null, false, zero or empty for most
 * calls, with fixed exceptions for the window count and the record colour.
 */
package floating

import android.content.Context
import androidx.annotation.WorkerThread
import app.download.DownloadRequest
import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk
import com.android.hirige.dhplaycomponent.camera.inner.Camera
import com.dalvotra.base.business.BusinessException
import z2.ChannelCompat
import z2.DSTRecordCompat
import z2.DeviceCompat
import z2.RecordCompat
import z2.RecordQueryParam
import z2.RecordSearchState

interface PlaybackDataSource {

    /**
     * Wraps a record list into the DSTRecordCompat that the playback view consumes.
     */
    fun buildRecordResult(records: List<RecordCompat>, deviceId: String): DSTRecordCompat

    /**
     * 根据录像查询参数获取布尔结果数组
     *
     * @param param 录像查询参数
     */
    @WorkerThread
    @Throws(BusinessException::class)
    fun checkPermissions(param: RecordQueryParam): BooleanArray

    /**
     * Nullable, so callers must handle the case where no camera is found for the search state.
     */
    @WorkerThread
    fun findCamera(info: RecordSearchState): Camera?

    /**
     * 提供查询记录回放
     **/
    @WorkerThread
    @Throws(BusinessException::class)
    fun queryRecords(info: RecordSearchState): List<RecordCompat>

    /**
     * Returns a stream type as an int, the same kind of value that selectStream takes.
     */
    fun getStreamType(context: Context): Int

    fun setAudioEnabled(context: Context,enable:Boolean)

    /**
     * 获取是否启用音频播放
     * @return 音频启用状态
     */
    fun isAudioEnabled(context: Context): Boolean

    /**
     * 判断是否支持双向对讲
     * @param context Context对象
     * @return 支持状态
     */
    fun isTalkSupported(context: Context): Boolean

    /**
     * 获取窗口数量
     * @param context Context对象
     * @return 窗口数量
     */
    fun getWindowCount(context: Context): Int

    /**
     * Takes a numeric record source code and reports whether the implementation accepts it.
     */
    fun isRecordSource(recordSource: Int): Boolean
    /**
     * Returns a colour int used to draw the given record.
     */
    fun getRecordColor(context: Context, record: RecordCompat): Int

    /**
     * Nullable: callers must handle a null request for the start and end range.
     */
    fun createStream(context: Context, startTime: Long, endTime: Long, camera: Camera, windowInfo: RecordSearchState): DownloadRequest?

    fun isChannelOnDevice(deviceId: String, channelId: String): Boolean

    /**
     * 获取设备
     */
    fun getDevice(deviceId: String): DeviceCompat?

    fun alignTime(time: Long, deviceId: String): Long

    /**
     * Returns a Camera for the requested stream type; callers should use the returned object
     * rather than the one they passed in.
     */
    fun selectStream(camera: Camera, streamType: Int): Camera

    /**
     * 判断是否支持回放
     * @param context Context对象
     * @return 支持状态
     */
    fun supportsPlayback(context: Context): Boolean

    /**
     * 判断设备是否支持
     * @param deviceId 设备ID
     * @return 支持状态
     */
    fun isDeviceSupported(deviceId: String): Boolean

    /**
     * 获取通道
     * @param channelId 通道ID
     * @return 通道Compat对象
     */
    fun getChannel(channelId: String): ChannelCompat?

    /**
     * 获取通道编码
     * @param channelId 通道ID
     * @param context Context对象
     * @return 通道编码
     */
    fun getChannelCode(channelId: String, context: Context): Int

    /**
     * 创建双向对讲
     * @param cameraId 摄像头ID
     * @param talkType 对讲类型
     * @return AudioBaseTalk对象
     */
    @WorkerThread
    fun createTalk(cameraId: String, talkType: Int): AudioBaseTalk?

    /**
     * 判断设备是否有录像
     * @param deviceId 设备ID
     * @return 是否有录像
     */
    fun hasRecords(deviceId: String): Boolean

    /**
     * 根据通道信息获取摄像机列表
     * @param channelMap 通道信息映射表
     * @return 摄像机列表
     */
    @WorkerThread
    fun getCamerasForChannels(channelMap: Map<Int, ChannelCompat>): List<Camera>


    /**
     * 空实现的PlaybackDataSource
     */
    object NoOpDataSource : PlaybackDataSource {
        // Returns the records unchanged, paired with 0 to 0, and ignores deviceId.
        override fun buildRecordResult(records: List<RecordCompat>, deviceId: String): DSTRecordCompat {
            return DSTRecordCompat(records, 0 to 0)
        }

        // An empty array, so callers that index into the result must check its size first.
        override fun checkPermissions(param: RecordQueryParam): BooleanArray = BooleanArray(0)

        override fun findCamera(info: RecordSearchState): Camera? = null

        override fun queryRecords(info: RecordSearchState): List<RecordCompat> = emptyList()

        // Stream type 0, which NoOpDataSource.selectStream ignores anyway.
        override fun getStreamType(context: Context): Int = 0

        override fun isAudioEnabled(context: Context): Boolean = false

        override fun isTalkSupported(context: Context): Boolean = false

        // Reports 4 windows even though getCamerasForChannels and getChannel return nothing.
        override fun getWindowCount(context: Context): Int = 4

        override fun isRecordSource(recordSource: Int): Boolean = false

        // 0xFFFF0000 is opaque red in ARGB; the literal is a Long because it exceeds
        // Int.MAX_VALUE, so toInt keeps the same bit pattern as a negative Int.
        override fun getRecordColor(context: Context, record: RecordCompat): Int = 0xFFFF0000.toInt()

        override fun createStream(
            context: Context,
            startTime: Long,
            endTime: Long,
            camera: Camera,
            windowInfo: RecordSearchState
        ): DownloadRequest? = null

        override fun isChannelOnDevice(deviceId: String, channelId: String): Boolean = false

        override fun getDevice(deviceId: String): DeviceCompat? = null

        // Returns 0 whatever time is passed in, not the input time.
        override fun alignTime(time: Long, deviceId: String): Long = 0L

        // Returns the camera it was given, unchanged, and ignores streamType.
        override fun selectStream(camera: Camera, streamType: Int): Camera = camera

        override fun supportsPlayback(context: Context): Boolean = false

        override fun isDeviceSupported(deviceId: String): Boolean = false

        override fun getChannel(channelId: String): ChannelCompat? = null

        override fun getChannelCode(channelId: String, context: Context): Int = 0

        override fun createTalk(cameraId: String, talkType: Int): AudioBaseTalk? = null

        override fun hasRecords(deviceId: String): Boolean = false

        // Always empty, whatever the size of the map.
        override fun getCamerasForChannels(channelMap: Map<Int, ChannelCompat>): List<Camera> = emptyList()

        // Does nothing, so isAudioEnabled keeps returning false after any call.
        override fun setAudioEnabled(
            context: Context,
            enable: Boolean
        ) {
        }
    }
}
