/*
 * Mutable holder for one record search; reset and resetQuery restore the same paging fields and
 * differ only in whether hasMore is cleared.
 */
package z2

import java.util.Calendar

class RecordSearchState {
        var recordType: Int = 0
        var channel: ChannelCompat? = null
        var calendar: Calendar = Calendar.getInstance()
        var totalCount: Int = 0
        /**
         * Starts as an empty list with a 0 to 0 offset, so callers never see null here.
         */
        var dstInfo: DSTRecordCompat = DSTRecordCompat(emptyList(), 0 to 0)
        /**
         * Starts at -1, outside any valid list index.
         */
        var selectedIndex:Int = -1
        var startTime:Long = 0L
        var endTime:Long = 0L
        var records:List<RecordCompat> = emptyList()
        var hasMore:Boolean = false
        var queryMode:Int = 3
        var busy = false
        var lastId:Long = -1L
        var keyword:String? = null

        // 重置查询状态，包括 hasMore
        fun reset(){
                 lastId = -1L
                 hasMore = false
                 queryMode = 3
                 busy = false
         }

         // 重置查询状态，保留 hasMore
         fun resetQuery(){
                 lastId = -1L
                 queryMode = 3
                 busy = false
         }
    }
