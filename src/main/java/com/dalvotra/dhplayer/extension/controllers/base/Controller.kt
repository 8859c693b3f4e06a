/*
 * Base class for a player control that reaches its collaborators through a ControllerManager: the
 * linkage, the play config and its callbacks, the channel map and the play manager. attachManager
 * must run before any of those getters, or before onCreate when link is true, because the manager
 * field is lateinit. attach and detach keep one fragment per orientation, and the onAttach and
 * onDetach hooks each fire only when the shared context flips. The setters of isEnabled,
 * isSelected and level keep each old value in StatusCapture, so notifyDataChanged reaches the
 * manager only when a value differs from its previous one.
 */
package com.dalvotra.dhplayer.extension.controllers.base

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dhplayer.extension.controllers.ControllerManager
import com.dalvotra.dhplayer.extension.controllers.OnStatusChangedListener
import com.dalvotra.dhplayer.extension.service.ILinkageService
import linkage.LinkageManager
import player.PlayerFacade
import floating.ActionHandler
import floating.PlaybackDataSource
import floating.PlayEvent
import floating.PlayerConfig
import floating.WindowCallback
import z2.ChannelCompat

abstract class Controller : OnStatusChangedListener {


    open val controlId: String get() = javaClass.simpleName


    open fun onClick(view: View) {}


    protected val linkage: LinkageManager get() = controllerManager.linkage


    val linkageService: ILinkageService get() = controllerManager.linkageService


    /**
     * When true, onCreate registers this controller with the linkage manager.
     */
    var link = false


    var isEnabled: Boolean = false
        set(value) {
            // Keeps the previous value so that StatusCapture.hasChanged can compare it with the
            // new one.
            statusCapture.lastEnabled = field
            field = value
        }

    var isSelected: Boolean = false
        set(value) {
            statusCapture.lastSelected = field
            field = value
        }


    val cameraOperation: WindowCallback get() = controllerManager.getPlayConfig().windowCallback


    var context: Context? = null
        protected set


    val navigation: ActionHandler get() = controllerManager.getPlayConfig().actionHandler

    val deviceSupport: PlaybackDataSource get() = controllerManager.getPlayConfig().dataSource

    val channelMap: HashMap<Int, ChannelCompat> get() = controllerManager.channelMap


    protected val playConfig: PlayerConfig get() = controllerManager.getPlayConfig()


    val playManager: PlayerFacade get() = controllerManager.playManager


    val isLandscape get() = _isLandscape


    protected val playWindowInfo get() = controllerManager.playWindowInfo


    protected open fun icon(): Icon = Icon.EMPTY


    // created on first access so that subclasses can supply their own icon()
    val icon: Icon by lazyFast {
        icon()
    }


    /**
     * Icon(5) has hIcon defaulting to vIcon, so both orientations give 5.
     */
    val iconResource: Int
        get() = if (isLandscape) icon.hIcon else icon.vIcon

    private val statusCapture = StatusCapture()
    /**
     * Starts at -1, the same as lastLevel, so an untouched level never counts as a change.
     */
    var level: Int = -1
        set(value) {
            statusCapture.lastLevel = field
            field = value
        }


    @CallSuper
    open fun onCreate() {
        if (link) {
            linkage.link(this)
        }
    }


    @UiThread
    protected fun notifyDataChanged(dataType: Int) {
        // If isSelected goes from false to true, lastSelected is false and differs, so the manager
        // is told. Assigning the same value twice leaves last and current equal.
        if (statusCapture.hasChanged()) {
            controllerManager.notifyDataChanged(dataType, this)
        }
    }


    @UiThread
    protected fun notifyStatusChanged(windowIndex: Int, status: PlayEvent) {
        controllerManager.notifyStatusChanged(windowIndex, status)
    }

    fun attachManager(manager: ControllerManager) {
        controllerManager = manager
    }


    protected open fun onAttach(fragment: Fragment) {}


    protected open fun onDetach() {}


    protected open fun onHorizontalAttach() {}


    fun attach(fragment: Fragment, isHorizontal: Boolean) {
        if (isHorizontal) {
            hControllerFragment = fragment
            onHorizontalAttach()
        } else vControllerFragment = fragment

        // Only the first attach, from either orientation, takes the context and runs onAttach.
        // Later attaches just store their fragment.
        if (context != null)
            return

        context = fragment.requireContext()
        onAttach(fragment)
    }


    fun detach(isHorizontal: Boolean) {
        if (isHorizontal) hControllerFragment = null
        else vControllerFragment = null

        // Detaching either orientation clears the context and runs onDetach, even while the other
        // orientation's fragment is still stored.
        if (context == null)
            return

        context = null
        onDetach()
    }


// ------------------------- internal members -------------------------


    private lateinit var controllerManager: ControllerManager


    private var _isLandscape = false


    private var hControllerFragment: Fragment? = null
    private var vControllerFragment: Fragment? = null
    /**
     * Picks the fragment that matches the orientation from the last configuration change.
     */
    protected val fragment: Fragment? get() = if (isLandscape) hControllerFragment else vControllerFragment


    @CallSuper
    override fun onConfigurationChanged(config: Configuration) {
        // Portrait and undefined orientations both count as not landscape.
        _isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {}

    /**
     * Inner class so that hasChanged can read the controller's current isEnabled, isSelected and
     * level.
     */
    inner class StatusCapture {
        var lastEnabled: Boolean = false
        var lastSelected: Boolean = false
        var lastLevel: Int = -1

        fun hasChanged(): Boolean {
            val changed = lastEnabled != isEnabled || lastSelected != isSelected || lastLevel != level
            return changed
        }
    }


}
