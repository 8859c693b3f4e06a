/*
 * Drives the playback screen by loading the channels named in its arguments and reacting to
 * channel choices sent as message events. It relays lifecycle, broadcast and permission events to
 * linkageService by string keys. Channel lookups for the arguments run on the IO dispatcher inside
 * the fragment's own main scope, whose children are cancelled when the view is destroyed. The
 * title bar and the controller switcher are set up in onViewCreated and used by the click,
 * orientation and message handlers.
 */
package com.dalvotra.dss.play.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.business.entity.RecordInfo
import com.dalvotra.base.brocast.MessageEvent
import com.dalvotra.dhplayer.extension.ui.base.BasePlayFragment
import com.dalvotra.dss.play.R
import com.dalvotra.ui.title.CommonTitle
import binding.FragmentPlaybackBinding
import floating.PlayerConfig
import player.floating.HorizontalControllerSwitcher
import playback.support.PlaySettings
import playback.support.RecordConverter
import toast.ToastUtils
import z2.ChannelCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaybackFragment : BasePlayFragment<FragmentPlaybackBinding>(), CoroutineScope {

    /**
     * The fragment's CoroutineScope delegates to this scope, so a bare launch runs on the main
     * thread; onDestroyView cancels only its children, leaving the scope usable for later
     * launches.
     */
    private val mainScope = MainScope()
    private lateinit var title: CommonTitle
    private lateinit var fragmentHelper: HorizontalControllerSwitcher
    override val coroutineContext: CoroutineContext
        get() = this.mainScope.coroutineContext

    init {
        shouldRegister = true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlaybackBinding {
        return FragmentPlaybackBinding.inflate(inflater, container, false)
    }

    /**
     * Each of these actions is forwarded by onReceive to linkageService under its own name.
     */
    override fun createBroadCast(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("USER_ACTION_UPDATE_TOKEN")
        filter.addAction("DEVICE_ACTION_PUSH_MODIFY_DEVICE")
        filter.addAction("DEVICE_ACTION_PUSH_UPDATE_DEVICE")
        filter.addAction("DEVICE_ACTION_PUSH_DELETE_DEVICE")
        filter.addAction("DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY")
        return filter
    }

    override fun isUseBrocast(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
        // Position 0 acts as back. Position 1 opens the channel-picker web page in playback mode
        // (pageType 2), whose choice returns as a "MULTIPLEPLAYBACK" message rather than as an
        // activity result. Other positions do nothing.
        title.setOnTitleClickListener { position ->
            when (position) {
                0 -> requireActivity().onBackPressed()
                1 -> {
                    startActivity(
                        Intent(
                            requireActivity(),
                            OrganizeTreeWebActivity::class.java
                        ).apply {
                            putExtra("pageType", 2)
                        })
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the floating-window permission request; before Android M no check is made and
        // true is reported.
        if (requestCode == 240) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    ToastUtils.makeText(activity, R.string.dh_play_float_window_permission_reject, 0).show()
                    linkageService.handleMessage(
                        "floating_permission_result", mapOf(
                            "floating_permission_result" to false
                        )
                    )
                    return
                }
            }
            linkageService.handleMessage(
                "floating_permission_result", mapOf(
                    "floating_permission_result" to true
                )
            )

        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed(): Boolean {
        // In landscape, back only requests portrait and is consumed; the resulting configuration
        // change restores the title and the portrait controller.
        return if (isLandscape) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            true
        } else super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape != newLandscape) {
            isLandscape = newLandscape
            title.visibility = if (isLandscape) View.GONE else View.VISIBLE
            fragmentHelper.switchTo(isLandscape)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        linkageService.playbackHideFloating(hidden)
    }

    override fun onMessageCallback(messageEvent: MessageEvent) {
        super.onMessageCallback(messageEvent)
        // Keys are checked in the order MULTIPLEPLAYBACK, PLAYBACK, play_window_changed; because
        // also returns its non-null receiver, a later branch runs only when every earlier key
        // holds null.
        messageEvent.getObjectValue("MULTIPLEPLAYBACK")?.also {
            // 多路回放
            isSinglePlayback = false
            setChannels(resolveChannels(messageEvent, "MULTIPLEPLAYBACK"), true)
        } ?: messageEvent.getObjectValue("PLAYBACK")?.also {
            // 单路回放
            isSinglePlayback = true
            // Single playback uses only the first id that resolves to a known channel; if none
            // resolve, nothing is added.
            resolveChannels(messageEvent, "PLAYBACK").firstOrNull()?.let { addPlaybackChannel(it) }
        } ?: if (messageEvent.containsKey("play_window_changed")) {
            // A non-null value must be a Pair whose second item is the title string; a present but
            // null value restores the default playback title.
            messageEvent.getObjectValue("play_window_changed")?.also { pair ->
                title.setTitle((pair as Pair<*, *>).second as String)
            } ?: run {
                title.setTitle(getString(R.string.dss_play_back_title))
            }
        } else Unit
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Null or empty actions are dropped; extras, when present, are wrapped under "data",
        // otherwise an empty map is sent.
        intent?.action?.takeUnless(String?::isNullOrEmpty)?.also { action ->
            val params = intent?.extras?.let {
                mapOf("data" to it)
            } ?: emptyMap()
            linkageService.handleMessage(action, params)
        }
    }

    override fun onStart() {
        super.onStart()
        linkageService.handleMessage(
            "playback_on_start",
            mapOf(
                "playback_on_start" to isVisible
            )
        )
    }

    override fun onStop() {
        super.onStop()
        linkageService.handleMessage("playback_on_stop", emptyMap())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlaySettings.SettingsHolder.settings.load()
        title = view.findViewById(R.id.common_title)

        // The vertical controller must be declared in the layout, or the !! throws. It is handed
        // to the switcher, which onConfigurationChanged uses to move between it and the horizontal
        // container.
        val controllerFragment = childFragmentManager.findFragmentById(R.id.vertical_control_fragment)!!
        fragmentHelper = HorizontalControllerSwitcher(
            this,
            controllerFragment,
            R.id.fl_hor_control_container, PlayerConfig.PlayMode.PLAYBACK
        )
    }

    override fun onWindowAttached(isManage: Boolean) {
        super.onWindowAttached(isManage)
        // Arguments are read only when isManage is true; a missing or empty "key_channel_id_list"
        // ends here with nothing loaded.
        if (isManage) {
            val args = arguments
            if (args != null) {
                val channelIds = args.getStringArrayList("key_channel_id_list").takeUnless {
                    it?.isEmpty() ?: true
                } ?: return
                launch {
                    val channelList = withContext(Dispatchers.IO) {
                        val result = mutableListOf<ChannelCompat>()
                        // Ids with no matching channel are skipped and a null id is looked up as
                        // an empty string; e.g. three ids with one unknown give two channels.
                        channelIds.forEach { id ->
                            result.add(viewModel.dataSource.getChannel(id ?: "") ?: return@forEach)
                        }
                        result
                    }
                    if (channelList.isNotEmpty()) {
                        val records = args.getSerializable("Key_device_record_list") as? List<RecordInfo>
                        // True only for a non-null, non-empty record list. With records, channels
                        // are set without selection and the records are played with the optional
                        // URL; without them, the channels are selected instead.
                        val hasRecords = if (records != null) !records.isNullOrEmpty() else false
                        setChannels(channelList, !hasRecords)
                        if (hasRecords) {
                            val playbackUrl = args.getString("key_playback_url")
                            linkageService.playbackStartPlayRecords(
                                RecordConverter.toEntities(records!!),
                                playbackUrl
                            )
                        }
                    } else {
                        baseUiProxy.toast(R.string.dh_play_channel_net_error)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels an unfinished channel lookup so it does not carry on after the view is gone.
        mainScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun addPlaybackChannel(channel: ChannelCompat) {
        viewModel.setChannel(channel)
        linkageService.addChannel()
        sendPlayWindowChanged()
    }

    private fun resolveChannels(event: MessageEvent, key: String): List<ChannelCompat> {
        // The value must be a List whose items are String ids, or the casts throw; ids unknown to
        // the data source are dropped, and the rest keep their order.
        val targetChannels = event.getObjectValue(key) as List<*>
        val result = mutableListOf<ChannelCompat>()
        targetChannels.forEach {
            result.add(viewModel.dataSource.getChannel(it as String) ?: return@forEach)
        }
        return result
    }


    /**
     * needSelect false leaves selection out, as when records are played directly; the
     * window-changed notice is sent either way.
     */
    private fun setChannels(channels: List<ChannelCompat>, needSelect: Boolean) {
        viewModel.setChannelList(channels)
        if (needSelect) {
            linkageService.selectChannels()
        }
        sendPlayWindowChanged()
    }

    /**
     * Set by onMessageCallback: true for a PLAYBACK message, false for MULTIPLEPLAYBACK.
     */
    private var isSinglePlayback = false
    private var isLandscape = false

    companion object {
        /**
         * The bundle becomes the arguments that onWindowAttached reads for channel ids, records
         * and the playback URL.
         */
        fun newInstance(bundle: Bundle?): PlaybackFragment {
            return PlaybackFragment().apply {
                arguments = bundle
            }
        }
    }
}
