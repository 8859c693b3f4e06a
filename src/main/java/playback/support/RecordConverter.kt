/*
 * Converts business-layer RecordInfo values into RecordCompat entries, one per input and in input
 * order. Most fields are copied as they are. The resource enum, the event type and the stream type
 * are turned into integer codes.
 */
package playback.support

import com.android.business.entity.RecordInfo
import z2.RecordCompat

object RecordConverter {
    /**
     * Device becomes 2 and any other resource becomes 3.
     */
    private fun resourceTypeCode(resource: RecordInfo.RecordResource): Int =
        if (resource == RecordInfo.RecordResource.Device) 2 else 3

    /**
     * An empty input gives an empty list. A null streamType is stored as 0; otherwise its enum
     * ordinal is used.
     */
    @JvmStatic
    fun toEntities(records: List<RecordInfo>): List<RecordCompat> {
        val list = ArrayList<RecordCompat>()
        for (record in records) {
            list.add(
                RecordCompat(
                    channelId = record.cameraId,
                    recordSource = resourceTypeCode(record.recordResource),
                    recordType = record.eventType.value.toInt(),
                    startTime = record.startTime,
                    endTime = record.endTime,
                    recordName = record.fileName,
                    fileLength = record.fileLength,
                    planId = record.planId,
                    ssId = record.ssId,
                    diskId = record.diskId,
                    streamId = record.fileHandle,
                    forgotten = record.forgotten,
                    streamType = record.streamType?.ordinal ?: 0,
                ),
            )
        }
        return list
    }
}
