/*
 * Holds the record-info views: the date, the record type, and the previous-day and next-day
 * buttons.
 */
package player.floating

import android.view.View
import android.widget.TextView

class RecordInfoViews(
    val layoutRecordInfo: View,
    val btLastDay: View,
    val tvDate: TextView,
    val tvRecordType: TextView,
    val btNextDay: View
)
