/*
 * Collects player settings through a lambda that a subclass passes in. applyConfig runs that
 * lambda on this instance and then hands the instance to ControllerManager.injectConfig.
 * Assignments to dataSource, windowCallback, actionHandler or linkageServiceClass must therefore
 * happen inside the lambda to be present at injection. ModeConfig holds no list of its own: each
 * addControllersForGroupN call registers controller classes straight into ControllerManager under
 * a group key and the mode's int value.
 */
package floating

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.controllers.ControllerManager
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.service.ILinkageService
import z2.RecordType

abstract class PlayerConfig(private val initializer: PlayerConfig.() -> Unit){

    private var fragmentProvider: ((Context) -> List<Fragment>)? = null
    private var channelProvider: ((Context) -> List<RecordType>)? = null

    /**
     * The int value is what ControllerManager receives, both here and in
     * DHPlayViewModel.initialize.
     */
    enum class PlayMode(val value: Int) {
        LIVE_VIEW(0),
        PLAYBACK(1)
    }

    /**
     * A fixed val: subclasses cannot change it.
     */
    val columns: Int = 5

    val rows = 1

    /**
     * 0: the split button steps through 1, 4, 9 and 16 windows; any other value opens the split popup.
     */
    val splitSwitchMode: Int = 0

    val autoPlay = true

    /**
     * Defaults are the no-op objects, so a config that assigns nothing still has non-null
     * collaborators.
     */
    var dataSource: PlaybackDataSource = PlaybackDataSource.NoOpDataSource

    var windowCallback: WindowCallback = WindowCallback.NoOpWindowCallback

    var actionHandler: ActionHandler = ActionHandler.NoOpActionHandler

    var linkageServiceClass: Class<out ILinkageService> = ILinkageService::class.java

    /**
     * Builds a fresh ModeConfig and runs the given block on it.
     */
    fun configureMode(mode: PlayMode, initializer: ModeConfig.() -> Unit) = initializer(ModeConfig(mode))

    class ModeConfig(controllerMode: PlayMode){

        private val mode = controllerMode.value

        fun addControllersForGroup1(vararg controllers: Class<out Controller>){
            ControllerManager.controllers(1, mode, controllers.toList())
        }

        fun addControllersForGroup2(vararg controllers: Class<out Controller>){
            ControllerManager.controllers(2, mode, controllers.toList())
        }

        fun addControllersForGroup4(vararg controllers: Class<out Controller>){
            ControllerManager.controllers(4, mode, controllers.toList())
        }

        fun addControllersForGroup8(vararg controllers: Class<out Controller>){
            ControllerManager.controllers(8, mode, controllers.toList())
        }

        fun addControllersForGroup16(vararg controllers: Class<out Controller>){
            ControllerManager.controllers(16, mode, controllers.toList())
        }
    }

    /**
     * Null when no fragment provider is set, unlike provideChannels, which falls back to an empty
     * list.
     */
    fun provideFragments(context: Context): List<Fragment>? = fragmentProvider?.let { it(context) }

    fun provideChannels(context: Context): List<RecordType> = channelProvider?.let { it(context) } ?: emptyList()

    fun setChannelProvider(fetcher: (Context) -> List<RecordType>) {
        this.channelProvider = fetcher
    }

    /**
     * The order matters: the initializer runs first, so the injected config already carries its
     * assignments and controller registrations.
     */
    fun applyConfig(){
        initializer(this)
        ControllerManager.injectConfig(this)
    }
}
