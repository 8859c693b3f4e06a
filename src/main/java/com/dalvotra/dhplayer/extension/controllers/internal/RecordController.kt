/*
 * Drives video recording for the selected play window: a click starts or stops it, and the
 * button's enabled and selected states follow the web record permission and the window's playing
 * and recording state. Starting checks playback, window state and storage, stores the recording
 * paths under the window id, starts the play manager recording, scans the files and shows a timer
 * overlay in area 0 with a red border. When hideRecordView finds the window no longer recording,
 * onRecordStopped takes the stored paths, scans them and swaps the timer for a capture overlay in
 * area 1 that removes itself after three seconds. baseUiProxy is set in onAttach, so any action
 * before that reads an uninitialized lateinit and throws.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.business.common.CommonModuleProxy
import com.dalvotra.base.common.lazyFast
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.widget.RecordCaptureView
import com.dalvotra.dhplayer.extension.ui.widget.RecordTimeView
import floating.PlayEvent
import linkage.ControllerAction
import util.RecordFileHelper

class RecordController : Controller() {
  init {
    link = true
  }

  companion object {
    private const val KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_CAPTURE = "key_play_window_custom_view_record_capture"
    private const val KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_TIME = "key_play_window_custom_view_record_time"
  }

  private lateinit var baseUiProxy: IBaseUI
  private var handler: Handler? = null
  /**
   * Holds one timer overlay per window id, so the elapsed time text can be read back when that
   * window's recording ends.
   */
  private val recordTimerViews: HashMap<Int, RecordTimeView> by lazyFast { hashMapOf<Int, RecordTimeView>() }
  /**
   * Window id to the path array handed to startRecording; removed when recording stops.
   */
  private var recordPathMap: LinkedHashMap<Int, Array<String>> = LinkedHashMap()

  override val controlId: String get() = "Record"

  override fun icon(): Icon = Icon(R.drawable.dh_play_preview_record_selector_ver, R.drawable.dh_play_ic_controller_record)

  override fun onAttach(fragment: Fragment) {
    super.onAttach(fragment)
    baseUiProxy = BaseUiImpl(context)
  }

  override fun onClick(view: View) {
    super.onClick(view)
    record()
  }

  override fun onDetach() {
    super.onDetach()
    handler?.removeCallbacksAndMessages(null)
  }

  @ControllerAction
  fun hideRecordView(winId: Int) {
    // The stop flow runs only once the play manager reports that the window has stopped recording,
    // and this is the only caller of onRecordStopped in this class.
    if (!playManager.isRecording(winId)) {
      onRecordStopped(winId)
    }
  }

  override fun onStatusChanged(winId: Int, status: PlayEvent) {
    super.onStatusChanged(winId, status)
    if (context == null) {
      return
    }
    val auth = CommonModuleProxy.getInstance().webAuthInfo
    // Both states follow the selected window, not the winId that came with the event.
    isEnabled = auth != null && auth.recordAuth && playManager.isPlaying(playManager.selectedWindowIndex)
    isSelected = playManager.isRecording(playManager.selectedWindowIndex)
    // The border colour changes only on SELECT, so switching windows shows red for a recording
    // window and C9 for any other.
    if (status == PlayEvent.SELECT) {
      if (isSelected) {
        playManager.setBorderColor(0xFFFF0000.toInt())
      } else {
        playManager.setBorderColor(ContextCompat.getColor(context!!, R.color.C9))
      }
    }
    notifyDataChanged()
  }

  @ControllerAction
  fun startRecord() {
    record()
  }

  /**
   * True only when isPlaying holds, storage is mounted and RecordFileHelper reports enough
   * space; the last two toast their reason.
   */
  private fun checkFirst(mCurrentWinId: Int): Boolean {
    if (!playManager.isPlaying(mCurrentWinId)) {
      return false
    }
    val mounted: Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    if (!mounted) {
      baseUiProxy.toast(R.string.dh_play_no_sdcard)
      return false
    }
    if (!RecordFileHelper.hasEnoughSpace()) {
      baseUiProxy.toast(R.string.dh_play_sdcard_is_full)
      return false
    }
    return true
  }

  private fun dismissPlayCustomView(area: Int, winId: Int, tag: String) {
    playManager.hideCustomView(area, winId, tag)
    playManager.removeCustomView(area, winId, tag)
  }

  private fun notifyDataChanged() {
    notifyDataChanged(14)
  }

  private fun record() {
    val winId: Int = playManager.selectedWindowIndex
    if (playManager.isRecording(winId)) {
      stopRecord(winId)
    } else {
      // Another window's recording only triggers a warning toast, and the start still goes ahead
      // for this window.
      if (playManager.isAnyRecording()) {
        baseUiProxy.toast(R.string.dh_play_has_record_window)
      }
      startRecord(winId)
    }
    // The state is read back from the play manager rather than flipped, so a start that returned
    // early in a guard leaves the button unselected.
    isSelected = playManager.isRecording(winId)
    notifyDataChanged()
  }

  private fun onRecordStopped(winId: Int) {
    baseUiProxy.toast(R.string.dh_play_video_record_stop)
    // Removing the entry means a second call for the same window finds nothing, scans no files and
    // binds a null path.
    val recordPaths: Array<String>? = recordPathMap.remove(winId)
    var videoPath: String? = null
    if (recordPaths != null && context != null) {
      videoPath = recordPaths[0]
      context!!.let {
        MediaScannerConnection.scanFile(it.applicationContext, recordPaths, null, null)
      }
    }
    stopRecordTimer(videoPath, winId)
  }

  private fun startRecord(winId: Int) {
    if (!playManager.isPlaying(winId)) {
      return
    }
    if (playManager.isWindowFull(winId)) {
      return
    }
    if (!checkFirst(winId)) {
      return
    }
    val ss: Array<String> = RecordFileHelper.createRecordPaths(context)
    // The map keeps this same array, so the rewrite of ss[0] below is what onRecordStopped later
    // scans and binds.
    recordPathMap[winId] = ss
    val s: String = ss[0]
    // Every match of dav in the first path becomes mp4, so rec/clip.dav becomes rec/clip.mp4
    // before the array goes to startRecording.
    ss[0] = Regex("dav").replace(s, "mp4")
    val c1: Int = playManager.startRecording(winId, ss, 1)
    // A nonzero result is shown as its raw number, and no scan or timer overlay follows.
    if (c1 != 0 || context == null) {
      baseUiProxy.toast(c1.toString())
      return
    }
    baseUiProxy.toast(R.string.dh_play_video_record_start)
    // Scans every path in the array as soon as recording has started.
    MediaScannerConnection.scanFile(context!!.applicationContext, ss, null, null)
    startRecordTimer(winId)
  }

  private fun startRecordTimer(winId: Int) {
    val view = RecordTimeView(context!!)
    recordTimerViews[winId] = view
    // The timer sits in area 0 under its own tag, and stopRecordTimer later dismisses it by that
    // same tag.
    playManager.addCustomView(0, winId, view, KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_TIME)
    view.start()
    playManager.setBorderColor(0xFFFF0000.toInt())
  }

  private fun stopRecord(winId: Int) {
    playManager.stopRecording(winId)
  }

  private fun stopRecordTimer(videoPath: String?, winId: Int) {
    val rtv: RecordTimeView? = recordTimerViews.remove(winId)
    rtv?.stop()
    playManager.setBorderColor(ContextCompat.getColor(context!!, R.color.C9))
    // Clicking the capture view opens its uri through navigation.
    val rcv: RecordCaptureView = RecordCaptureView(context!!).apply {
      onCaptureClick = { uri ->
        navigation.openUri(context!!, uri)
      }
    }

    dismissPlayCustomView(0, winId, KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_TIME)
    playManager.addCustomView(1, winId, rcv, KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_CAPTURE)
    // If no timer was stored for the window, the capture view gets an empty time text.
    rcv.bind(videoPath, rtv?.getTimeText() ?: "")
    // The capture overlay is hidden and removed after 3000 ms.
    rcv.postDelayed({ dismissPlayCustomView(1, winId, KEY_PLAY_WINDOW_CUSTOM_VIEW_RECORD_CAPTURE) }, 3000)
  }
}
