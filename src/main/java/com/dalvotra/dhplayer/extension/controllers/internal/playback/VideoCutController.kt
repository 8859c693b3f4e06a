/*
 * Lets the user cut a clip out of the selected window's playback record and start downloading it.
 * A click hides the seek controls and opens a VideoCutPopupWindow over the seek bar of the current
 * orientation. Confirming the popup runs startDownload, which checks the task count, the clip
 * length and the free space before handing a stream to RecordDownloader. A listener registered in
 * onAttach then shows a capture view on the window, using the startTime and endTime that
 * startDownload stored. The listener is registered in onAttach and removed in onDetach, so the two
 * calls must come in pairs.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.playback

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment
import download.DownloadManager
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.widget.VideoCutCaptureView
import floating.PlayEvent
import popup.VideoCutPopupWindow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linkage.ControllerAction
import player.floating.SeekViewHolder
import app.download.RecordDownloader
import util.DownloadListener
import util.RecordFileHelper
import z2.RecordSearchState

/**
 * The class is its own coroutine scope through MainScope, so launch in startDownload starts on the
 * main thread and onDetach can cancel it.
 */
open class VideoCutController : BasePlaybackController(),CoroutineScope by MainScope(){

    private lateinit var baseUiProxy: IBaseUI

    /**
     * Holds one seek view holder per orientation: true for landscape, false for portrait. Binding
     * again for the same orientation replaces the old holder.
     */
    private val seekViewHolderMap = mutableMapOf<Boolean, SeekViewHolder>()

    private var videoCutPopupWindow: VideoCutPopupWindow? = null

    /**
     * startTime and endTime are written by startDownload after alignment and read by the download
     * listener to show the clip length.
     */
    private var startTime = 0L

    private var endTime = 0L

    private fun notifyDataChanged() {
        notifyDataChanged(14)
    }

    /**
     * The seek bar is made INVISIBLE rather than GONE, so it keeps its place in the layout while
     * the popup is anchored to it. In landscape the bottom control row is removed with GONE; in
     * portrait the time label is only hidden.
     */
    private fun refreshControlView(seekViewHolder: SeekViewHolder, isCut: Boolean) {
        if (isLandscape) {
            seekViewHolder.seekBar.visibility = if (isCut) View.INVISIBLE else View.VISIBLE
            seekViewHolder.horizontalBottomControlView?.visibility =
                if (isCut) View.GONE else View.VISIBLE
        } else {
            seekViewHolder.seekBar.visibility = if (isCut) View.INVISIBLE else View.VISIBLE
            seekViewHolder.tvControlTime?.visibility =
                if (isCut) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        this.baseUiProxy = BaseUiImpl(context)
        DownloadManager.getInstance().addDownloadListener(downloadListener)
    }

    /**
     * Shows a progress dialog, does the checks and the download start off the main thread, then
     * dismisses the dialog and shows a toast for any refusal code.
     */
    private fun startDownload(seekStartTime: Long, seekEndTime: Long, windowInfo: RecordSearchState) {
        this.launch() {
            baseUiProxy.showProgressDialog()
            val coroutineExceptionHandler = object :
                AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                    baseUiProxy.toast(R.string.common_open_failed)
                    baseUiProxy.dismissProgressDialog()
                }
            }
            val selectedWindowIndex = playManager.getSelectedWindowIndex()
            // Yields a RECORD_DOWNLOAD_* code when the download is refused
            val code = try {
            // An exception inside withContext still reaches the surrounding try. The handler
            // passed here is called by hand in the catch below, which shows the failure toast and
            // dismisses the dialog.
            withContext(Dispatchers.Default + coroutineExceptionHandler) {
                val recordDownloader = RecordDownloader.getInstance()
                // With five or more tasks already queued, nothing is aligned and nothing is
                // estimated.
                if (recordDownloader.getTasks().size >=5) {
                    RECORD_DOWNLOAD_COUNT_LIMITED
                } else {
                    startTime = seekStartTime
                    endTime = seekEndTime
                    try {
                        // Both fields are set to the raw seek times first, so if alignment throws,
                        // the unaligned times are used.
                        startTime =
                            deviceSupport.alignTime(startTime, windowInfo.channel!!.deviceId)
                        endTime = deviceSupport.alignTime(endTime, windowInfo.channel!!.deviceId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val camera = playManager.getCamera(selectedWindowIndex)
                    val streamModel =
                        deviceSupport.createStream(context!!, startTime, endTime, camera, windowInfo)!!
                    // The estimate is read as a pair: the first entry is compared with the free
                    // space and the second with the time limit.
                    val times = recordDownloader.estimateRecordInfo(streamModel)
                    val total = times[0]
                    val totalTime = times[1]
                    when {
                        total <= 0 -> {
                            RECORD_DOWNLOAD_NONE
                        }
                        // For example, a totalTime of 1801 is above 30 * 60 = 1800 and gives
                        // TIME_LIMITED. A value of exactly 1800 is allowed through.
                        totalTime > 30 * 60 -> {
                            RECORD_DOWNLOAD_TIME_LIMITED
                        }
                        // The free space is the configured limit minus what RecordDownloader has
                        // already downloaded.
                        total > RecordFileHelper.getDownloadSpaceLimit() - recordDownloader.totalDownloaded -> {
                            RECORD_DOWNLOAD_SPACE_LIMITED
                        }
                        else -> {
                            // Whatever startDownload returns becomes code. It only produces a
                            // toast below if it equals one of the negative constants.
                            recordDownloader.startDownload(
                                System.currentTimeMillis().toInt(),
                                windowInfo.startTime,
                                windowInfo.endTime,
                                streamModel,
                                total
                            )
                        }
                    }
                }
            }
            } catch (e: Exception) {
                // Cancellation is rethrown, so a coroutine cancelled in onDetach ends quietly
                // without the failure toast.
                if (e is CancellationException) throw e
                coroutineExceptionHandler.handleException(coroutineContext, e)
                // Returning here skips the second dismiss, because the handler has already closed
                // the dialog.
                return@launch
            }
            baseUiProxy.dismissProgressDialog()
            when (code) {
                RECORD_DOWNLOAD_COUNT_LIMITED -> {
                    baseUiProxy.toast(R.string.dh_play_record_download_count_limited)
                }
                RECORD_DOWNLOAD_SPACE_LIMITED -> {
                    baseUiProxy.toast(R.string.dh_play_record_download_space_limited)
                }
                RECORD_DOWNLOAD_TIME_LIMITED -> {
                    baseUiProxy.toast(R.string.dh_play_record_download_time_limited)
                }
                RECORD_DOWNLOAD_NONE -> {
                    baseUiProxy.toast(R.string.dh_play_seek_cross_border)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation is read before the super call so that a change across the call can be
        // detected.
        val old = isLandscape
        super.onConfigurationChanged(newConfig)
        if (old != isLandscape) {
            for (item in seekViewHolderMap) {
                // Both holders get their controls back, and the open popup is dismissed; its
                // dismiss listener also ends the cut mode.
                refreshControlView(item.value, false)
            }
            videoCutPopupWindow?.dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        DownloadManager.getInstance().removeDownloadListener(downloadListener)
        // This cancels the MainScope's running coroutines, so a startDownload still running is
        // dropped; the scope stays usable after a later attach.
        coroutineContext.cancelChildren()
    }

    override fun onStatusChanged(windowIndex: Int, model: PlayEvent) {
        super.onStatusChanged(windowIndex, model)
        val windowRecordInfo = getWindowRecordInfo(playManager.getSelectedWindowIndex())
        // The button is enabled only when the selected window has a non-empty records list. A
        // missing record info also disables it.
        isEnabled = !(windowRecordInfo?.records.isNullOrEmpty())
        notifyDataChanged()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Does nothing until a seek view has been bound for the current orientation.
        val seekViewHolder = seekViewHolderMap[isLandscape] ?: return
        linkageService.playbackVideoCut(true)
        refreshControlView(seekViewHolder, true)
        val windowRecordInfo = getWindowRecordInfo(playManager.getSelectedWindowIndex()) ?: return
        val view = seekViewHolder.seekBar
        val locations = IntArray(2)
        // The filled locations array is not read afterwards.
        view.getLocationOnScreen(locations)
        VideoCutPopupWindow(
            context!!,
            view,
            isLandscape
        ).setOnDismissListener {
            // Dismissing the popup, whether by the user or by an orientation change, restores the
            // controls and ends the cut mode in linkageService.
            refreshControlView(seekViewHolder, false)
            linkageService.playbackVideoCut(false)
        }.setOnConfirmListener { t, t2 ->
            startDownload(t, t2, windowRecordInfo)
        }.also { videoCutPopupWindow = it }.show()
    }

    protected override fun icon(): Icon =
        Icon(R.drawable.dh_play_ic_video_cut, R.drawable.dh_play_ic_video_cut_small)

    @ControllerAction
    fun playbackBindSeekView(seekViewHolder: SeekViewHolder, landscape: Boolean) {
        // This is called through the linkage mechanism marked by @ControllerAction, which supplies
        // the holders used by onClick.
        seekViewHolderMap[landscape] = seekViewHolder
    }

    private val downloadListener = object : DownloadListener() {
        override fun onDownloadState(type: Int, state: String, code: Int) {
            // The window index is the one selected when the state arrives, not the one used when
            // the download started.
            val windowIndex = playManager.getSelectedWindowIndex()
            when(state){
                "1" -> {
                    val videoCutView = VideoCutCaptureView(context!!)
                    videoCutView.onCaptureClick = {
                        navigation.openPage(videoCutView.context!!)
                    }
                    playManager.addCustomView(
                        1,
                        windowIndex,
                        videoCutView,
                        KEY_WINDOW_CUSTOM_VIEW_VIDEO_CUT
                    )
                    // For example, a startTime of 1000 and an endTime of 61000 give 60000.
                    videoCutView.showTime(endTime - startTime)
                    // The capture view is taken off the window again after three seconds
                    videoCutView.postDelayed({
                        // The view is hidden and then removed, both under the same key it was
                        // added with.
                        playManager.hideCustomView(1, windowIndex, KEY_WINDOW_CUSTOM_VIEW_VIDEO_CUT)
                        playManager.removeCustomView(1, windowIndex, KEY_WINDOW_CUSTOM_VIEW_VIDEO_CUT)
                    }, 3000)
                }
            }
        }

    }

    companion object {
        private const val KEY_WINDOW_CUSTOM_VIEW_VIDEO_CUT = "key_window_custom_view_video_cut"
        /**
         * The refusal codes are negative and distinct, so they can be told apart from the value
         * startDownload returns in the else branch.
         */
        private const val RECORD_DOWNLOAD_COUNT_LIMITED = -101
        private const val RECORD_DOWNLOAD_NONE = -100
        private const val RECORD_DOWNLOAD_SPACE_LIMITED = -102
        private const val RECORD_DOWNLOAD_TIME_LIMITED = -103
        private const val TAG = "VideoCutDialog"
    }
}
