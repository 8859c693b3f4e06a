/*
 * Builds the controllers registered for a play mode in the companion's static table, groups them
 * by type bit, and passes attach, detach, configuration and player status calls on to every
 * instance. Call init first, because it fills the lateinit fields and both maps that
 * controllers(), attach and the notifications read. When a controller reports a change through
 * notifyDataChanged, its type bits are split apart, and every registered listener other than the
 * sender gets the type and the sender's position in that type's list. Listeners that own a
 * lifecycle are removed on destroy.
 */
package com.dalvotra.dhplayer.extension.controllers

import android.content.res.Configuration
import android.util.Log
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.service.ILinkageService
import floating.PlayEvent
import floating.PlayerConfig
import linkage.LinkageManager
import player.PlayerFacade
import z2.ChannelCompat
import window.WindowInfo

class ControllerManager {

    /**
     * Holds one instance per class. A class listed under several types is created, and gets
     * onCreate, only once.
     */
    private val allControllers = HashMap<Class<out Controller>, Controller>()

    /**
     * Maps a type bit to its controllers in the registry's set order. A controller's position in
     * this list is the cIndex that listeners receive.
     */
    private val typeControllers = HashMap<Int, MutableList<Controller>>()

    // Bit flags of all controller types
    private val controllerTypes = arrayOf(1, 2, 4, 8, 16)

    /**
     * Scratch list that each notifyDataChanged call clears and refills.
     */
    private val changeTypes = mutableListOf<Int>()

    private val registerControllerMessages = mutableSetOf<OnControllerDataChangedListener>()

    lateinit var playWindowInfo : WindowInfo

    lateinit var playManager : PlayerFacade

    lateinit var channelMap : HashMap<Int, ChannelCompat>

    lateinit var linkage :  LinkageManager

    lateinit var linkageService : ILinkageService

    @Suppress("UNCHECKED_CAST")
    fun <T : Controller> getController(clzz: Class<out Controller>): T? {
        return allControllers[clzz] as? T
    }

    /**
     * Reads the companion's shared config set by injectConfig, and throws if none has been
     * injected yet.
     */
    fun getPlayConfig(): PlayerConfig {
        if (sPlayConfig == null) {
            throw NullPointerException("please set a PlayConfig first!")
        }
        return sPlayConfig!!
    }

    fun init(
        mode : Int,
        channelMap: HashMap<Int, ChannelCompat>,
        playWindowInfo : WindowInfo,
        manager: PlayerFacade,
        linkage: LinkageManager,
        linkageService: ILinkageService
    ) {
        this.channelMap = channelMap
        this.playWindowInfo = playWindowInfo
        this.playManager = manager
        this.linkage = linkage
        this.linkageService = linkageService

        // A second init replaces every controller. The old instances are not detached or destroyed
        // here.
        allControllers.clear()
        typeControllers.clear()

        // Throws unless this mode was first registered through the companion's controllers().
        val controllerInfo = sControllers[mode]!!

        for ((type, controllers) in controllerInfo) {
            if (controllers.isNotEmpty()) {
                val list = mutableListOf<Controller>()
                typeControllers[type] = list
                for (controllerClass in controllers) {
                    // Reusing the instance lets two types share one controller.
                    var controller = allControllers[controllerClass]
                    if (controller == null) {
                        try {
                            controller =
                                controllerClass.getConstructor().newInstance() as Controller
                            controller.attachManager(this)
                            controller.onCreate()
                            allControllers[controllerClass] = controller
                        } catch (e: Exception) {
                            Log.e(TAG, "${controllerClass.simpleName} created failed.")
                            controller = null
                        }
                    }
                    if (controller != null) {
                        list.add(controller)
                    }
                }
            }
        }
    }

    fun controllers(type: Int): MutableList<Controller> {
        // Throws for a type that had no non-empty registration in the current mode.
        return typeControllers[type]!!
    }

    fun attach(fragment: Fragment, full: Boolean) {
        for (controller in allControllers.values) {
            controller.attach(fragment, full)
        }
    }

    fun detach(full: Boolean) {
        for (controller in allControllers.values) {
            controller.detach(full)
        }
    }

    fun notifyConfigurationChanged(config: Configuration) {
        for (controller in allControllers.values) {
            controller.onConfigurationChanged(config)
        }
    }

    fun registerControllerMessage(
        controllerDataChangedListener: OnControllerDataChangedListener
    ) {
        registerControllerMessages.add(controllerDataChangedListener)
        // A listener that is a lifecycle owner unregisters itself on ON_DESTROY, so it needs no
        // explicit unregister call.
        if (controllerDataChangedListener is LifecycleOwner) {
            controllerDataChangedListener.lifecycle.addObserver(object : LifecycleEventObserver{
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        unregisterControllerMessage(controllerDataChangedListener)
                    }
                }
            })
        }
    }

    fun unregisterControllerMessage(
        controllerDataChangedListener: OnControllerDataChangedListener
    ) {
        registerControllerMessages.remove(controllerDataChangedListener)
    }

    @UiThread
    internal fun notifyDataChanged(allType: Int, from: Controller) {
        // Example: allType 5 yields changeTypes [1, 4]. If from is at index 2 in type 4's list,
        // listeners get (4, 2).
        changeTypes.clear()
        for (type in controllerTypes) {
            if (allType and type != 0) {
                changeTypes.add(type)
            }
        }
        for (type in changeTypes) {
            val index = typeControllers[type]?.indexOf(from)
            // indexOf gives -1 when from is not in that type's list, and such types are skipped.
            if (index != null && index > -1) {
                for (controllerDataChangedListener in registerControllerMessages) {
                    // A controller that also listens is not told about its own change.
                    if (controllerDataChangedListener != from) {
                        controllerDataChangedListener.onControllerDataChanged(type, index)
                    }
                }
            }
        }
    }

    fun notifyStatusChanged(playerId: Int, status: PlayEvent) {
        for (controller in allControllers.values) {
            controller.onStatusChanged(playerId, status)
        }
    }

    internal companion object {

        const val TAG = "ControllerManager"

        /**
         * Global registry mapping mode to type bit to controller classes. The sets drop duplicate
         * classes, and registrations add up across calls.
         */
        private val sControllers = HashMap<Int, MutableMap<Int, MutableSet<Class<out Controller>>>>()

        var sPlayConfig: PlayerConfig? = null

        /**
         * Adds classes for a mode and type, creating the nested map and set on first use.
         */
        internal fun controllers(type: Int, mode: Int, controllers: List<Class<out Controller>>) {
            var modeInfo = sControllers[mode]
            if (modeInfo == null) {
                modeInfo = mutableMapOf()
                sControllers[mode] = modeInfo
            }
            var typeInfo = modeInfo[type]
            if (typeInfo == null) {
                typeInfo = mutableSetOf()
                modeInfo[type] = typeInfo
            }
            typeInfo.addAll(controllers)
        }

        internal fun injectConfig(config: PlayerConfig) {
            this.sPlayConfig = config
        }

        /**
         * Writes the registry to the debug log, starting a new row after every five class names
         * within a type.
         */
        fun print() {
            val builder = StringBuilder()
                .append("Controller Info >>>>>>")
            for ((mode, modeInfo) in sControllers) {
                builder.append("\n\n      Mode[$mode]\n")
                for ((type, typeInfo) in modeInfo) {
                    builder.append("\n+-------Type[$type]-------")
                    var count = 0
                    for (clzz in typeInfo) {
                        if (count != 0 && count % 5 == 0) {
                            builder.append("\n")
                        }
                        builder.append("| ${clzz.simpleName} ")
                        count ++
                    }
                    builder.append("\n+---------------------")
                }
                builder.append("\n+=====================")
            }
            Log.d(TAG, builder.toString())
        }
    }

}
