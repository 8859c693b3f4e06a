/*
 * Lets the user pick a playback speed for the selected window from seven fixed steps, shown as a
 * popup menu in landscape and as a dialog otherwise. The picked index goes to setSpeed, which maps
 * it to a rate, stores it as the record's queryMode and as level, informs linked controllers and
 * applies the rate to the player. onStatusChanged copies queryMode back into level, so the
 * highlighted item follows the selected window, and window maximise and resume events re-run that
 * update. playbackBindHorizontalControlView must supply the view holder before any landscape
 * click.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic.playback

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.selectors.RecordSpeedVerDialog
import floating.PlayEvent
import player.floating.HorizontalControllerViewHolder as ControllerViewHolder
import linkage.ControllerAction
import player.WindowEventCallback
import popup.PopWindowMenu

/**
 * 录像倍速控制器
 *
 */
class SpeedController : BasePlaybackController() {

    /**
     * Order matters: each item's index is the value of which that setSpeed maps to a rate and that
     * level highlights.
     */
    private val speedItems by lazyFast {
        arrayListOf(
            "1/8X",
            "1/4X",
            "1/2X",
            "1X",
            "2X",
            "4X",
            "8X"
        )
    }

    private var controllerViewHolder: ControllerViewHolder? = null
    private var popWindowX = 0
    private var popWindowY = 0

    init {
        // Index 3 is "1X", the default highlighted step.
        level = 3
    }

    override fun icon(): Icon {
        return Icon(
            R.drawable.dh_play_ic_controller_speed
        )
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // 窗口状态变更回调
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onMaxWindow(windowIndex: Int, normalWindowIndex: Int, normalWindowCount: Int) {
                super.onMaxWindow(windowIndex, normalWindowIndex, normalWindowCount)
                this@SpeedController.onStatusChanged(windowIndex, PlayEvent.NONE)
            }

            override fun onResumeWindow(windowIndex: Int, normalWindowIndex: Int, normalWindowCount: Int) {
                super.onResumeWindow(windowIndex, normalWindowIndex, normalWindowCount)
                this@SpeedController.onStatusChanged(windowIndex, PlayEvent.NONE)
            }

        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (isLandscape) {
            val popMenu = PopWindowMenu.create(context!!, speedItems, object : PopWindowMenu.PopWindowClickListener {
                override fun onPopWindowClicked(which: Int) {
                    setSpeed(playManager.getSelectedWindowIndex(), which)
                    notifyDataChanged()
                }

                override fun onPopWindowTouch() {

                }
            })
            // The position is computed once and cached; it is recalculated only while either
            // coordinate is not positive.
            if (popWindowX <= 0 || popWindowY <= 0) {
                val position = IntArray(2)
                controllerViewHolder!!.rightControllerView.getLocationInWindow(
                    position
                )
                // 弹窗位于按钮左侧，偏移内容宽度的 6/5
                popWindowX = position[0] - (popMenu.contentView.measuredWidth / 5) * 6
                popWindowY = position[1]
            }
            // level indexes speedItems, so the current speed is highlighted.
            popMenu.select(level)
            popMenu.showAtLocation(controllerViewHolder!!.bottomControllerView, Gravity.NO_GRAVITY, popWindowX, popWindowY)
        } else {
            RecordSpeedVerDialog.newInstance(speedItems, level).apply {
                setListener {
                    setSpeed(playManager.getSelectedWindowIndex(), it)
                    notifyDataChanged()
                }
            }.show(fragment!!.childFragmentManager, "SpeedVerDialog")
        }
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        val selectedIndex = playManager.getSelectedWindowIndex()
        // Enabled only for a ready window that is maximised or shown in a single-window split.
        isEnabled = (playManager.isWindowFull(selectedIndex) || playManager.getSplitNumber() == 1)
            && playManager.isReady(selectedIndex)
        val windowRecordInfo = getWindowRecordInfo(selectedIndex)
        if (windowRecordInfo != null) {
            // Keeps level in step with the selected window's stored queryMode, so switching
            // windows updates the highlighted speed.
            level = windowRecordInfo.queryMode
        }
        notifyDataChanged()
    }

    /**
     * 设置倍速
     *
     * @param windowIndex
     * @param which
     */
    private fun setSpeed(windowIndex: Int, which: Int) {
        // Index 3, and any index outside 0..6, falls to 1x; for example, a value of 5 for which
        // gives 4x.
        val speed = when (which) {
            0 -> 0.125f
            1 -> 0.25f
            2 -> 0.5f
            4 -> 2f
            5 -> 4f
            6 -> 8f
            else -> 1f
        }
        // 检测窗口是否需要修改倍速（支持单帧倍速设置）
        val windowRecordInfo = getWindowRecordInfo(windowIndex)
        val oldSpeed = playManager.getPlaySpeed(windowIndex)
        // If the new rate equals the current one, nothing is changed, including queryMode and
        // level.
        if (speed != oldSpeed) {
            windowRecordInfo?.queryMode = which
            // 通知其他控制器倍速更新
            linkageService.playbackSpeedChanged(windowIndex, speed)
            val isForward = windowRecordInfo?.hasMore ?: false
            // When the record's hasMore is true, the rate is applied negated, so 2x becomes -2;
            // without record info the rate stays positive.
            playManager.setPlaySpeed(windowIndex, if (isForward) -speed else speed)
            level = which
            notifyDataChanged()
        }
    }

    // region 数据更新
    private fun notifyDataChanged() {
        notifyDataChanged(13)
    }
    // endregion

    @ControllerAction
    fun playbackBindHorizontalControlView(controllerViewHolder: ControllerViewHolder) {
        this.controllerViewHolder = controllerViewHolder
    }

    @ControllerAction
    fun playbackSetSpeed(winIndex: Int, which: Int) {
        // Takes the same path as a menu pick but without the extra notifyDataChanged afterwards;
        // setSpeed notifies by itself whenever the rate changes.
        setSpeed(winIndex, which)
    }
}
