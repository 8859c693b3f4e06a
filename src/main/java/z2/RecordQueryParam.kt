/*
 * Plain, non-parcelable query input of channel ids, record type and source, year and month.
 */
package z2

data class RecordQueryParam(
    val channelIds: List<String>,
    val recordType: Int,
    val recordSource: Int,
    val year: Int,
    val month: Int

)
