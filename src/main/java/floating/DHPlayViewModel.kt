/*
 * Holds the state behind one multi-window player screen and publishes a ViewState through LiveData
 * as it is set up and as orientations attach or detach. It maps window indices, taken from the
 * PlayerFacade, to ChannelCompat entries, and shares that same map with ControllerManager.init.
 * initialize must run before setChannel, currentChannel, releaseChannel or setChannelList, because
 * they read the lateinit playManager and would throw UninitializedPropertyAccessException without
 * it. Instances come only from the companion factory, and the constructor is private.
 */
package floating

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvotra.dhplayer.extension.controllers.ControllerManager
import com.dalvotra.dhplayer.extension.service.ILinkageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linkage.LinkageManager
import z2.ChannelCompat
import z2.SpanConfig
import player.PlayerFacade

class DHPlayViewModel private constructor() : ViewModel(){

    /**
     * attach and detach write with value, so they must run on the main thread; initialize uses
     * postValue from its background coroutine.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private lateinit var playManager: PlayerFacade

    /**
     * 存储通道信息的映射表
     */
    private val channels = HashMap<Int, ChannelCompat>()

    /**
     * 通道信息映射表的只读视图
     */
    private val channelMap: Map<Int, ChannelCompat> = channels

    val controllerManager = ControllerManager()

    val componentHolder = LinkageManager()

    /**
     * Built once, when the view model is constructed, from the class held in the config at that
     * moment.
     */
    val linkageService: ILinkageService = componentHolder.createProxy(controllerManager.getPlayConfig().linkageServiceClass) as ILinkageService

    /**
     * Group keys 1, 2, 4 and 8 are the same numbers that PlayerConfig.ModeConfig registers under.
     */
    val primaryControllers get() = controllerManager.controllers(1)

    val secondaryControllers get() = controllerManager.controllers(2)

    val tertiaryControllers get() = controllerManager.controllers(4)

    val quaternaryControllers get() = controllerManager.controllers(8)

    /**
     * Custom getters, so every access reads the current config rather than a cached value.
     */
    val dataSource get() = controllerManager.getPlayConfig().dataSource

    val controllerRegistrar get() = controllerManager.getPlayConfig().windowCallback

    /**
     * Overwrites whatever channel the currently selected window held.
     */
    fun setChannel(channelCompat: ChannelCompat) {
        channels[playManager.selectedWindowIndex] = channelCompat
    }

    /**
     * Null when the selected window has no channel.
     */
    val currentChannel get() = channels[playManager.selectedWindowIndex]

    fun attach(fragment: Fragment, isHorizontal: Boolean) {
        controllerManager.attach(fragment, isHorizontal)
        mutableState.value = if (isHorizontal) ViewState.HORIZONTAL_ATTACHED else ViewState.VERTICAL_ATTACHED
    }

    fun detach(isHorizontal: Boolean) {
        controllerManager.detach(isHorizontal)
        mutableState.value = if (isHorizontal) ViewState.HORIZONTAL_DETACHED else ViewState.VERTICAL_DETACHED
    }

    override fun onCleared() {
        super.onCleared()
        componentHolder.clearHandlers()
    }

    /**
     * The map is cleared synchronously, and init then receives the live map, so entries it adds
     * show up in currentChannel. INITIALIZED is posted only after init returns; if init throws, it
     * is never posted.
     */
    fun initialize(mode: PlayerConfig.PlayMode, manager: PlayerFacade, playWindowInfo: SpanConfig) {
        channels.clear()
        playManager = manager
        viewModelScope.launch(Dispatchers.Default) {
            controllerManager.init(mode.value, channels, playWindowInfo, manager, componentHolder, linkageService)
            mutableState.postValue(ViewState.INITIALIZED)
        }
    }

    /**
     * Returns early for an unknown window, so removeCamera is only called for windows that hold a
     * channel.
     */
    fun releaseChannel(windowIndex: Int) {
        if(!channels.containsKey(windowIndex)) return
        channels.remove(windowIndex)
        playManager.removeCamera(windowIndex)
    }


    /**
     * Replaces every entry; each channel is keyed by playManager.getWindowIndexAtPosition(index),
     * not by its list position.
     */
    fun setChannelList(channelList: List<ChannelCompat>) {
        channels.clear()
        channelList.forEachIndexed {index, channel ->
            channels[playManager.getWindowIndexAtPosition(index)] = channel
        }
    }


    companion object{
        /**
         * ViewModelProvider calls create only when the owner's store lacks an instance, so
         * repeated get calls on one activity return the same view model.
         */
        private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST") return DHPlayViewModel() as T
            }
        }

        fun <T: ComponentActivity> get(owner: T): DHPlayViewModel = ViewModelProvider(owner, FACTORY)[DHPlayViewModel::class.java]

        @JvmStatic
        fun <T: ComponentActivity> of(activity: T) = get(activity)
    }
}
