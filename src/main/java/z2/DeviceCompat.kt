package z2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 设备信息
 */
@Parcelize
data class DeviceCompat(
    internal val deviceId: String,
    internal val deviceName: String,
    internal val isOnline: Boolean
):Parcelable
