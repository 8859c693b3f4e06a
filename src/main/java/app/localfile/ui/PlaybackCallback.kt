package app.localfile.ui

import com.android.business.entity.FileDataInfo

/**
 * What the local file grid tells its screen: a long press (position), a tap on a file, and a change
 * of the "all selected" state.
 */
interface PlaybackCallback {
    fun onPlayStateChanged(position: Int)
    fun onFileChanged(position: Int, dataInfo: FileDataInfo)
    fun onFloatingChanged(selectedAll: Boolean)
}
