package z2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 历史录像实体
 */
@Parcelize
data class RecordCompat(
    val channelId: String?,  // 通道id
    val recordSource: Int,   // 录像来源
    val recordType: Int,     // 录像类型
    val startTime: Long,     // 开始时间
    val endTime: Long,       // 结束时间
    val recordName: String?, // 录像名
    val fileLength: Long,    // 录像文件大小
    val planId: String?,        // 计划id  录像计划标识
    val ssId: String?,          // 子系统id
    val diskId: String?,        // 磁盘id
    val streamId: Long,         // 录像流id
    val forgotten: String?,
    val streamType: Int,        // 码流类型
): Parcelable
