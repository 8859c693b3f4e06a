/*
 * Runs the live-view playback screen. onWindowAttached gets channel ids in one of two ways: from
 * the arguments, or, when an auto-play key is present, by waiting for all devices to load and
 * keeping up to 16 channels the user may preview. The ids are resolved to ChannelCompat objects
 * through the view model's data source and handed to linkageService, which builds the split screen
 * and starts playback. Later message events can replace the channel set, play a single channel or
 * change the title, and broadcasts are forwarded to linkageService. Coroutines run in this
 * fragment's MainScope, which is cancelled in onDestroyView.
 */
package com.dalvotra.dss.play.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.business.device.ChannelFactory
import com.android.business.device.ChannelModuleImpl
import com.android.business.device.DeviceModuleImpl
import com.android.business.groupsource.builder.RealGroupChecker
import com.dalvotra.base.brocast.MessageEvent
import com.dalvotra.dhplayer.extension.ui.base.BasePlayFragment
import com.dalvotra.dss.play.R
import com.dalvotra.ui.title.CommonTitle
import com.dalvotra.ui.tree.nav.FragmentNavFactory
import binding.FragmentPreviewBinding
import floating.PlayerConfig
import player.floating.HorizontalControllerSwitcher
import playback.support.PlaySettings
import rtsp.RtspErrorMapper
import z2.ChannelCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveViewFragment : BasePlayFragment<FragmentPreviewBinding>(), CoroutineScope by MainScope() {
    /**
     * Holds the last orientation that was applied. onConfigurationChanged acts only when it
     * changes, and onBackPressed uses it to rotate back instead of leaving.
     */
    private var isLandscape = false

    /**
     * Both lateinit fields are assigned in onViewCreated and must not be read before that.
     */
    private lateinit var commonTitle: CommonTitle
    private lateinit var fragmentHelper: HorizontalControllerSwitcher

    companion object Factory {
        /**
         * The bundle becomes the fragment's arguments, which onWindowAttached reads. A null bundle
         * means no playback is started automatically.
         */
        fun newInstance(bundle: Bundle?): LiveViewFragment {
            return LiveViewFragment().apply {
                this.arguments = bundle
            }
        }
    }

    /**
     * 播放单个通道
     * */
    private fun playSingleChannel(channel: ChannelCompat) {
        viewModel.setChannel(channel)
        //构建分屏
        linkageService.selectChannels()
        //开始播放在线监控
        linkageService.playLiveViewSingle()
        // The play-window change is announced only after single-channel playback has been started.
        sendPlayWindowChanged()
    }

    /**
     * 限制调阅通道数量并提示用户
     * */
    private fun limitPreviewChannels(channels: MutableList<ChannelCompat>) {
        // Lists of 16 or fewer channels are left as they are. For example, with 20 channels the
        // user sees a toast and only the first 16 are kept.
        if (channels.size <= 16) {
            return
        }
        baseUiProxy.toast(R.string.preview_above_max_tips)
        // subList is a view of channels, so it is copied with toList before channels is cleared.
        // Otherwise the view would be read after its backing list changed.
        val newSubList = channels.subList(0, 16).toList()
        channels.clear()
        channels.addAll(newSubList)
    }

    /**
     * 协程获取所有通道
     * */
    private suspend fun getAllChannelIdList(): List<String> {
        //异步等待所有设备数据加载完成
        while (!DeviceModuleImpl.getInstance().isAllDevLoadFinished) {
            // Polls once a second with no timeout. Because delay is cancellable, cancelling the
            // scope ends the wait.
            delay(1000)
        }
        val allChannelList = ChannelFactory.getInstance().getAllChannelList().toIdList()
        try {
            val liveViewChannelList = ChannelModuleImpl.getInstance().getChannelInfos(allChannelList)
            val groupChecker = RealGroupChecker()

            // Filters the list in place through its iterator, dropping channels the group checker
            // denies and channels that cannot be previewed.
            val it = liveViewChannelList.iterator()
            while (it.hasNext()) {
                val channelInfo = it.next()
                if (!groupChecker.channelHasRight(channelInfo) || !channelInfo.canPreivew()) {
                    it.remove()
                }
            }
            // Returns at most 16 serial codes. For example, if 25 channels pass the filter, only
            // the first 16 chnSncode values are returned.
            return if (liveViewChannelList.size > 16) {
                liveViewChannelList.subList(0, 16).mapTo(ArrayList()) {
                    it.chnSncode
                }
            } else {
                liveViewChannelList.mapTo(ArrayList()) {
                    it.chnSncode
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception. The empty list makes onWindowAttached return without
        // playing anything.
        return emptyList()
    }

    /**
     * 获取通道列表
     * */
    private fun getChannelsFromMessage(data: MessageEvent, key: String): List<ChannelCompat> {
        // The value is cast to a list whose items are cast to String ids. Ids the data source does
        // not know are skipped, so the result can be shorter than the input or empty.
        val channelIdList = data.getObjectValue(key) as List<*>
        val channelList = ArrayList<ChannelCompat>()
        for (o in channelIdList) {
            val channel = viewModel.dataSource.getChannel(o as String) ?: continue
            channelList.add(channel)
        }
        return channelList
    }

    /**
     * 标题点击事件
     * */
    private fun handleTitleClick(pos: Int) {
        // Position 0 goes back, 1 opens the organize tree page with pageType 1, and 3 navigates to
        // "VIEW". Any other position does nothing. Both navigating branches also call closePtz(0).
        when (pos) {
            0 -> {
                requireActivity().onBackPressed()
            }
            1 -> {
                val intent = Intent(requireActivity(), OrganizeTreeWebActivity::class.java)
                intent.putExtra("pageType", 1)
                startActivity(intent)
                linkageService.closePtz(0)
            }
            3 -> {
                FragmentNavFactory.of(this, "VIEW").navigate()
                linkageService.closePtz(0)
            }
        }
    }

    /**
     * 设定通道播放
     * */
    private fun applyChannelsAndPlay(liveViewChannelList: List<ChannelCompat>) {
        //设置可选通道
        viewModel.setChannelList(liveViewChannelList)
        //构建分屏
        linkageService.selectChannels()
        //开始播放在线监控
        linkageService.playLiveView()
        // The channel list is set first, then the split screen is built, then multi-channel live
        // view starts. Only after that is the window change announced.
        sendPlayWindowChanged()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(inflater, container, false)
    }

    /**
     * These actions are the ones onReceive forwards to linkageService.
     */
    override fun createBroadCast() = IntentFilter().apply {
        this.addAction("GROUP_ACTION_PUSH_DEL_DEVICE")
        this.addAction("USER_ROLE_CHANGED")
        this.addAction("DEVICE_ACTION_PUSH_MODIFY_DEVICE")
        this.addAction("DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY")
        this.addAction("DEVICE_ACTION_PUSH_UPDATE_DEVICE")
        this.addAction("DEVICE_ACTION_PUSH_DELETE_DEVICE")
        this.addAction("MESSAGE_ACTION_MSG_GROUP_NEW_MESSAGE")
    }

    override fun initListener() {
        super.initListener()
        commonTitle.setOnTitleClickListener { pos ->
            handleTitleClick(pos)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed(): Boolean {
        // In landscape, back only rotates the screen to portrait and consumes the event. It
        // reaches the base class only in portrait.
        if (isLandscape) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }
        return super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Repeated changes with the same orientation are ignored. Landscape hides the title and
        // switches to the horizontal controller, and portrait reverses both.
        if (this.isLandscape != isLandscape) {
            this.isLandscape = isLandscape
            commonTitle.visibility = if (this.isLandscape) View.GONE else View.VISIBLE
            fragmentHelper.switchTo(this.isLandscape)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the MainScope, which stops the loading coroutine started in onWindowAttached,
        // including the device-wait loop.
        cancel()
    }

    /**
     * 接收组件发送的消息（调阅操作）
     * */
    override fun onMessageCallback(data: MessageEvent?) {
        super.onMessageCallback(data)
        // 初始化播放任务
        when {
            // Keys are checked in order and only the first one that matches is handled. A null
            // event throws here.
            data!!.getObjectValue("PREVIEWTYPE") != null -> {
                val channelIdList = getChannelsFromMessage(data, "PREVIEWTYPE")
                applyChannelsAndPlay(channelIdList)
            }
            data.getObjectValue("SINGLEPREVIEWTYPE") != null -> {
                val channelIdList = getChannelsFromMessage(data, "SINGLEPREVIEWTYPE")
                playSingleChannel(channelIdList.first())
            }
            data.getObjectValue("VIEW") != null -> {
                // Only the VIEW path caps the list at 16. The list is copied to a mutable one
                // because limitPreviewChannels trims it in place.
                var channelIdList = getChannelsFromMessage(data, "VIEW")
                channelIdList = channelIdList.toMutableList()
                limitPreviewChannels(channelIdList)
                applyChannelsAndPlay(channelIdList)
            }
            // containsKey also matches a null value. A null value resets the default preview
            // title, and otherwise the second item of the Pair is used as the title.
            data.containsKey("play_window_changed") -> {
                val model = data.getObjectValue("play_window_changed")
                if (model == null) {
                    commonTitle.setTitle(getString(R.string.play_preview_title))
                } else {
                    val titlePair = model as Pair<*, *>
                    commonTitle.setTitle(titlePair.second as String)
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Null or empty actions are ignored. Extras are passed under the "data" key, or an empty
        // map is passed when there are none.
        val action = intent?.action
        action?.takeIf {
            it.isNotEmpty()
        }?.let { act ->
            val data = intent?.extras
            linkageService.handleMessage(act, if (data == null) emptyMap() else mapOf("data" to data))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val castSettings = PlaySettings.SettingsHolder.settings
        castSettings.load()
        commonTitle = view.findViewById(R.id.common_title)
        // The vertical control fragment must already be in the child fragment manager, or the !!
        // throws. The horizontal controls go into the given container in live-view mode.
        fragmentHelper = HorizontalControllerSwitcher(
            this@LiveViewFragment,
            childFragmentManager.findFragmentById(R.id.vertical_control_fragment)!!,
            R.id.fl_hor_control_container,
            PlayerConfig.PlayMode.LIVE_VIEW
        )
    }

    override fun onWindowAttached(first: Boolean) {
        super.onWindowAttached(first)
        //初始化播放任务
        arguments?.let { bundle ->
            launch {
                // The progress dialog stays visible only while ids are loaded on the IO
                // dispatcher.
                baseUiProxy.showProgressDialog()
                val channelIdList = withContext(Dispatchers.IO) {
                    // Without the auto-play key, the passed id list is used, or an empty list if
                    // it is missing. With the key, all permitted channels are loaded.
                    if (!bundle.containsKey("KEY_LIVE_VIEW_AUTO_PLAY")) {
                        bundle.getStringArrayList("key_channel_id_list") ?: emptyList()
                    } else {
                        getAllChannelIdList()
                    }
                }
                baseUiProxy.dismissProgressDialog()

                // When there are no ids, nothing is played and the dialog is already dismissed.
                if (channelIdList.isEmpty()) {
                    return@launch
                }
                // Resolves ids to channels, skipping unknown ones, and fetches channel infos for
                // the same ids, returning both as a pair.
                val pair = withContext(Dispatchers.Default) {
                    val channelList = ArrayList<ChannelCompat>()
                    for (sn in channelIdList) {
                        val channel = viewModel.dataSource.getChannel(sn) ?: continue
                        channelList.add(channel)
                    }
                    channelList to ChannelModuleImpl.getInstance().getChannelInfos(channelIdList)
                }
                try {
                    // Stores the channel infos under "PREVIEWTYPE" for the activity. If this
                    // fails, the error is printed and playback still starts.
                    RtspErrorMapper.from(requireActivity()).put("PREVIEWTYPE", pair.second)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                applyChannelsAndPlay(pair.first)
            }
        }
    }

    override fun isUseBrocast() = true
}
