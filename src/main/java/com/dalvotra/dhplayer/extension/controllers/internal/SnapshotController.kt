/*
 * Takes a still image of the selected play window when the button is clicked or the snapshot
 * action runs. The button stays enabled only while the web capture permission exists and the
 * selected window is playing. A successful snapshot shows a capture view in area 1 that points at
 * the saved file and is removed after three seconds. Clicks on that view come back through
 * onMediaClick and are passed to navigation.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import androidx.fragment.app.Fragment
import android.view.View
import com.android.business.common.CommonModuleProxy
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.widget.SnapshotCaptureView
import floating.PlayEvent
import linkage.ControllerAction
import util.RecordFileHelper

class SnapshotController : Controller(), SnapshotCaptureView.MediaClickCallback {
  companion object {
    private const val KEY_PLAY_WINDOW_CUSTOM_VIEW_SNAP = "key_play_window_custom_view_snap"
  }

  private lateinit var baseUiProxy: IBaseUI

  init {
    link = true
  }

  override val controlId: String get() = "Snapshot"

  override fun icon(): Icon = Icon(R.drawable.dh_play_capture_n, R.drawable.dh_play_ic_controller_capture)

  override fun onAttach(fragment: Fragment) {
    super.onAttach(fragment)
    baseUiProxy = BaseUiImpl(context)
  }

  override fun onClick(view: View) {
    super.onClick(view)
    snap()
  }

  override fun onMediaClick(url: String) {
    // Receives clicks from the capture view created in snap and passes the url on to navigation
    // unchanged.
    navigation.handleUri(context!!, url)
  }

  override fun onStatusChanged(winId: Int, status: PlayEvent) {
    super.onStatusChanged(winId, status)
    val auth = CommonModuleProxy.getInstance().webAuthInfo
    isEnabled = auth != null && auth.captureAuth && playManager.isPlaying(playManager.selectedWindowIndex)
    notifyDataChanged()
  }

  @ControllerAction
  fun snapshot() {
    snap()
  }

  private fun notifyDataChanged() {
    notifyDataChanged(14)
  }

  private fun snap() {
    val mCurrentWinId: Int = playManager.selectedWindowIndex
    if (!playManager.isPlaying(mCurrentWinId)) {
      return
    }
    val path = RecordFileHelper.createSnapshotPath(context)
    // A zero result counts as success; any other value only shows the failure toast and adds no
    // view.
    val result: Int = playManager.takeSnapshot(mCurrentWinId, path, true)
    if (result == 0) {
      baseUiProxy.toast(R.string.dh_play_snapshot_success)
      val scv = SnapshotCaptureView(context!!, this@SnapshotController)
      playManager.addCustomView(1, mCurrentWinId, scv, KEY_PLAY_WINDOW_CUSTOM_VIEW_SNAP)
      scv.bind("file://$path", "")
      // Only removeCustomView runs here, whereas the recording capture view is hidden first and
      // then removed.
      scv.postDelayed({ playManager.removeCustomView(1, mCurrentWinId, KEY_PLAY_WINDOW_CUSTOM_VIEW_SNAP) }, 3000)
    } else {
      baseUiProxy.toast(R.string.dh_play_snapshot_failed)
    }
  }
}
