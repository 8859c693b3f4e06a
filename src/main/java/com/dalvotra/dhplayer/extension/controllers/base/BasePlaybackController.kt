/*
 * Base for playback controllers that hold a window-to-record-state map, passed in through
 * playbackWindowRecordMap and kept by reference. windowRecordMap requires that map and throws
 * NullPointerException with a setup hint if it was never set, while getWindowRecordInfo just
 * returns null in that case. removeChannels deletes the removed windows from the map and then
 * calls onChannelsRemoved.
 */
package com.dalvotra.dhplayer.extension.controllers.base

import java.util.Objects
import linkage.ControllerAction
import z2.RecordSearchState

abstract class BasePlaybackController : Controller() {
    private var _windowRecordMap: MutableMap<Int, RecordSearchState>? = null

    init {
        link = true
    }

    protected val windowRecordMap: MutableMap<Int, RecordSearchState>
        get() {
            val map = _windowRecordMap
            Objects.requireNonNull(map, "you may need add PlaybackDataController in PlayConfig.")
            return map!!
        }

    fun getWindowRecordInfo(winIndex: Int): RecordSearchState? {
        return _windowRecordMap?.get(winIndex)
    }

    @ControllerAction
    fun playbackWindowRecordMap(map: MutableMap<Int, RecordSearchState>) {
        _windowRecordMap = map
    }

    @ControllerAction
    fun removeChannels(indexList: List<Int>) {
        if (_windowRecordMap != null) {
            for (winIndex in indexList) {
                val map = _windowRecordMap ?: continue
                map.remove(winIndex)
            }
        }
        // Runs even when no map was set, so subclasses see every removal.
        onChannelsRemoved(indexList)
    }

    protected open fun onChannelsRemoved(indexList: List<Int>) {}

    protected fun resetPlaySpeed(winIndex: Int) {
        linkageService.playbackSetSpeed(winIndex, 3)
    }

    fun startPlayback(windowRecordInfo: RecordSearchState) {
        linkageService.playbackPlaySingle(windowRecordInfo)
    }

}
