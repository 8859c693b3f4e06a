/*
 * Declares the calls that the player's controller screens make into a shared linkage object. The
 * calls fall into three groups: live-view actions, playback actions, and a generic message entry
 * point. In the fragments shown, the playback controllers hand their inflated views over through
 * the playbackBind methods. The horizontal controller binds its bottom and right bars and a seek
 * holder with bindToAction true. The vertical controller binds its record info views and its own
 * seek holder with bindToAction false. Most action methods take a window or channel index to pick
 * the play window they act on.
 */
package com.dalvotra.dhplayer.extension.service

import android.view.View
import androidx.annotation.Keep
import player.floating.HorizontalControllerViewHolder as ControllerViewHolder
import player.floating.RecordInfoViews
import player.floating.SeekViewHolder
import z2.RecordCompat
import z2.RecordSearchState

/**
 * Keep stops code shrinking from removing or renaming this interface and its members.
 */
@Keep
interface ILinkageService {

    //region 直播功能

    fun playLiveView()

    fun hideRecordView(verticalHide: Int)

    fun onSplitChanged(split: Int)

    fun toggleHorizontalControllerVisible()

    fun hideHorizontalController()

    fun selectChannels()

    fun addChannel()

    fun removeChannels(channels: List<Int>)

    fun streamClosed(channel: Int)

    fun closeFisheye(horWindow: Int)

    fun closePtz(horWindow: Int)

    fun closeTemperature(horWindow: Int)

    fun openFisheye(horWindow: Int)

    fun openTemperature(horWindow: Int)

    fun openPtz(horWindow: Int)

    fun snapshot()

    fun startRecord()

    fun startTalk(channel: Int)

    fun talkStop(channel: Int)

    fun playLiveViewSingle()

    fun stopAllPlay()

    fun resumeAllPlay()

    //endregion

    //region 回放功能

    /**
     * 绑定窗口与录像状态
     */
    fun playbackWindowRecordMap(windowRecordMap: Map<Int, RecordSearchState>)


    fun playbackPlaySingle(state: RecordSearchState)

    fun playbackSingleFrameClick()

    fun playbackSpeedChanged(windowIndex: Int, disp: Float)

    fun playbackSetSpeed(windowIndex: Int, speed: Int)

    fun playbackBackwardPlay(windowIndex: Int, backward: Boolean)

    fun playbackStopSingle(windowIndex: Int)

    fun playbackVideoCut(open: Boolean)

    fun playbackQuerySingleRecord(windowIndex: Int)

    fun playbackQueryDayRecordsConfirm()

    fun playbackQueryDayRecordSuccess(listIndex: Int)

    fun playbackQueryDayRecordDeviceOffline(deviceId: String)

    fun playbackStartPlayRecords(records: List<RecordCompat>, deviceId: String)

    fun playbackBindHorizontalControlView(views: ControllerViewHolder)

    fun playbackBindRecordControlView(views: RecordInfoViews)

    fun playbackBindSeekView(views: SeekViewHolder, bindToAction: Boolean)

    fun playbackHideFloating(hidden: Boolean?)

    //endregion

    fun handleMessage(messageType: String, eventData: Map<String, Any>?)

    fun bindFloatingControllerView(container: View)
}
