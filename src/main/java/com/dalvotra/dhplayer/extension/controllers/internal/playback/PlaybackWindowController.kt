/*
 * Keeps the playback windows of the visible page in step with window maximize and restore, and
 * guards double-click restore of a maximized window. windowInfoMap is passed to the linkage
 * service on attach and read by the double-click handler. If any entry has hasMore set or a
 * queryMode other than 3, a confirmation dialog is shown. Confirming resets those entries through
 * the linkage service and then restores the selected window's display.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.playback

import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.ui.dialog.CommonDialog
import player.WindowEventCallback
import z2.RecordSearchState

class PlaybackWindowController : Controller() {
    private var performDoubleClick = false
    /**
     * Keyed by Int, and the double-click handler reads each entry's hasMore, queryMode and
     * recordType but only ever changes hasMore.
     */
    private val windowInfoMap = mutableMapOf<Int, RecordSearchState>()

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        linkageService.playbackWindowRecordMap(windowInfoMap)
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onMaxWindow(winIndex: Int, page: Int, pageSize: Int) {
                super.onMaxWindow(winIndex, page, pageSize)
                // Covers the window indices of the current page, e.g. page 1 with pageSize 4 gives
                // 4..7, and every window except the maximized one is paused.
                val range = page * pageSize until (page + 1) * pageSize
                for (index in range) {
                    if (index != winIndex) {
                        playManager.setPaused(index, true)
                    }
                }
            }

            override fun onResumeWindow(winIndex: Int, page: Int, pageSize: Int) {
                super.onResumeWindow(winIndex, page, pageSize)
                val range = page * pageSize until (page + 1) * pageSize
                for (index in range) {
                    // Only windows with a camera are unpaused, so empty slots stay paused.
                    if (index != winIndex && playManager.hasCamera(index)) {
                        playManager.setPaused(index, false)
                    }
                }
            }

            override fun onWindowDBClick(winIndex: Int, type: Int): Boolean {
                // No confirmation is needed unless the window is maximized, so that the
                // double-click restores it.
                if (!playManager.isWindowFull(winIndex)) {
                    return false
                }

                var hasMore = false

                // Any window in backward play or at a non-default speed needs confirmation first
                for ((_, state: RecordSearchState) in windowInfoMap) {
                    // One matching entry is enough to require confirmation, and the loop continues
                    // without changing that result.
                    if (state.hasMore || state.queryMode != 3) {
                        hasMore = true
                    }
                }

                if (hasMore) {
                    CommonDialog()
                        .setMessage(context!!.getString(R.string.dh_play_resume_dialog_message))
                        .setPositiveButton(R.string.common_sure) {
                            performDoubleClick = true
                            // Each entry with a queryMode other than 3 has its speed set to 3, and
                            // an active hasMore is cleared both locally and through the linkage
                            // service, using the entry's recordType as the window index.
                            windowInfoMap.entries.forEach {
                                val windowIndex = it.value.recordType
                                if (it.value.queryMode != 3) {
                                    linkageService.playbackSetSpeed(windowIndex, 3)
                                }
                                if (it.value.hasMore) {
                                    it.value.hasMore = false
                                    linkageService.playbackBackwardPlay(windowIndex, false)
                                }
                            }
                            // Restores the display at the selected window's position after all
                            // entries are reset.
                            playManager.resumeWindowDisplay(playManager.getWindowPosition(playManager.getSelectedWindowIndex()))
                        }.setNegativeButton(R.string.common_cancel, null)
                        .show(this@PlaybackWindowController.fragment!!.childFragmentManager, "")
                    // Returns true while the dialog is shown, so the restore then happens only in
                    // the positive-button handler.
                    return true
                }
                // No entry needs resetting, so false is returned, as for a window that is not
                // maximized.
                return false
            }
        })
    }
}
