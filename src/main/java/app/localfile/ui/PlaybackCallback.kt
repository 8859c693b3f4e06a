package app.localfile.ui

import com.android.business.entity.FileDataInfo

/**
 * What the local file grid tells its screen: a long press (position), a tap on a file, and a change
 * of the "all selected" state.
 */
interface PlaybackCallback {
    fun onItemLongClick(position: Int)
    fun onItemClick(position: Int, dataInfo: FileDataInfo)
    fun onSelectAllChanged(selectedAll: Boolean)
}
