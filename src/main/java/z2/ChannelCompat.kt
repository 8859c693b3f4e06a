/*
 * Parcelable value type carrying one channel's id, number, name, online flag and owning device id.
 */
package z2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelCompat(
    val channelId: String,
    val channelNum: Int,
    val channelName: String, // 通道名
    val isOnline: Boolean,   // 是否在线
    val deviceId: String,
    ):Parcelable
