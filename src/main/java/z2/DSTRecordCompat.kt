/*
 * Parcelable bundle of a nullable record list and a two-Int offset pair.
 */
package z2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.Pair as DstTimeRange

@Parcelize
data class DSTRecordCompat(
    val recordList: List<RecordCompat>?,
    val dstOffset: DstTimeRange<Int, Int>,
):Parcelable
