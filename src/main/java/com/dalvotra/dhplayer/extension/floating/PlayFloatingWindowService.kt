/*
 * Keeps one overlay window on screen that plays a camera stream in cell 0 of a play window, and
 * lets the user drag it within a bounded area. A bound client fills per-window maps through the
 * binder: setCamera stores a camera and device id, setAutoShow a flag, and play and stop pick the
 * current window and the playing state. setAutoShow, play and stop then run refresh, which adds or
 * removes the overlay and switches the stream. The drag limits come from setBounds, setLowestY,
 * setUpOffset, setMargin and setTopLimit, and place and every drag read them. The close button
 * reports through the registered callback.
 */
package com.dalvotra.dhplayer.extension.floating

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCamera
import com.android.hirige.dhplaycomponent.camera.inner.Camera
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow
import com.dalvotra.dhplayer.extension.R
import floating.PlayFloatingAidl
import floating.PlayFloatingCallback
import util.DensityUtils

/**
 * Picture in picture of the playback screen: a small window over the other windows that plays the live stream of
 * the selected play window's channel. PlayFloatingWindowHelper binds to it, hands it each window's camera and
 * places it inside the play area; the user can drag it there or close it, which the helper hears through
 * PlayFloatingCallback. Subclasses load the player's native libraries.
 */
abstract class PlayFloatingWindowService : Service() {

    /**
     * Camera and device id per play-window index; a null entry, as setCamera stores for a null
     * bundle, keeps the overlay hidden for that window.
     */
    private val cameras = HashMap<Int, Camera?>()
    private val deviceIds = HashMap<Int, String?>()
    /**
     * Auto-show flag per window index; a missing entry counts as off, because refresh tests for
     * true.
     */
    private val flags = HashMap<Int, Boolean>()
    /**
     * -1 until play picks a window, so refresh hides while no window was chosen.
     */
    private var windowIndex = -1
    private var playing = false
    /**
     * The camera now in cell 0, or null when nothing plays; refresh compares by identity, so the
     * stream restarts only for a different Camera object.
     */
    private var playingCamera: Camera? = null
    private var callback: PlayFloatingCallback? = null

    private val bounds = Rect()
    /**
     * Screen y the overlay's top returns to and may not go below; with upOffset and leastY it
     * bounds the drag, see clampY.
     */
    private var lowestY = 0
    private var upOffset = 0
    private var margin = 0
    private var leastY = 0
    /**
     * Last position the user dragged to, 0 until a drag or after resetPosition; the binder hands
     * it to the client.
     */
    private var draggedX = 0
    private var draggedY = 0

    private lateinit var windowManager: WindowManager
    private lateinit var floatingView: View
    private lateinit var playWindow: PlayWindow
    private val params = WindowManager.LayoutParams()
    /**
     * Whether floatingView is attached to the window manager, so addView and removeView each run
     * once per show.
     */
    private var added = false

    protected abstract fun loadLibraries()

    override fun onCreate() {
        super.onCreate()
        loadLibraries()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_play_floating_window, null)
        playWindow = floatingView.findViewById(R.id.play_floating_window)
        // Every stream call below addresses cell 0 of this play window.
        playWindow.init(1, 0, 0)
        // The play window passes no touch to its cell, so a drag moves the floating window.
        playWindow.setDispatchTouchEvent(false)
        playWindow.setOnTouchListener(DragListener())
        // Closing stops the stream and removes the overlay but leaves playing and the flags as
        // they were, so the next refresh for this window shows it again; the callback gets true.
        floatingView.findViewById<View>(R.id.iv_play_floating_close).setOnClickListener {
            hide()
            callback?.onStateChanged(true)
        }
        // Overlays on Android 8.0 and later must use TYPE_APPLICATION_OVERLAY; older releases take
        // TYPE_PHONE.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // Not focusable, so keys and touches outside the overlay still reach the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.format = PixelFormat.TRANSLUCENT
        // Top-start gravity makes params.x and params.y the offsets of the overlay's top-left
        // corner, which place and the drag listener set.
        params.gravity = Gravity.TOP or Gravity.START
        // The size in pixels comes from the dp constants for this screen's density; clampX uses
        // this pixel width.
        params.width = DensityUtils.dpToPx(this, WIDTH_DP)
        params.height = DensityUtils.dpToPx(this, HEIGHT_DP)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        // hide runs before uninit so the stream in cell 0 is stopped and the view detached while
        // the play window still exists.
        hide()
        playWindow.uninit()
        super.onDestroy()
    }

    /**
     * Shows and plays the current window's camera while it plays, its flag is on and it has a camera; else hides.
     */
    private fun refresh() {
        val camera = cameras[windowIndex]
        // Hides when the client stopped, the window's flag is off or missing, or no camera is
        // stored for it, as with windowIndex still -1.
        if (!playing || flags[windowIndex] != true || camera == null) {
            hide()
            return
        }
        if (!added) {
            windowManager.addView(floatingView, params)
            added = true
        }
        if (playingCamera !== camera) {
            playingCamera = camera
            playWindow.replaceCamera(0, camera)
            playWindow.playAsync(0)
        }
    }

    private fun hide() {
        if (playingCamera != null) {
            playWindow.stop(0)
            playingCamera = null
        }
        if (added) {
            windowManager.removeView(floatingView)
            added = false
        }
    }

    /** Back to its place: at the right of the play area, its bottom a margin above the area's bottom. */
    private fun place() {
        // E.g. bounds right 1080, margin 16 and width 480 give x = 584, the right edge 16 px
        // inside the area; y starts at lowestY and clampY raises it to leastY if that is larger.
        params.x = clampX(bounds.right - margin - params.width)
        params.y = clampY(lowestY)
        if (added) {
            // Only an attached view can be updated; while hidden the new position stays in params
            // and the next addView uses it.
            windowManager.updateViewLayout(floatingView, params)
        }
    }

    /**
     * Keeps x between left + margin and right - margin - width, the lower bound winning if they
     * cross. E.g. left 0, right 1080, margin 16, width 480 give 16..584, so a drag to 700 stops at
     * 584.
     */
    private fun clampX(x: Int) = maxOf(bounds.left + margin, minOf(x, bounds.right - margin - params.width))

    /**
     * Keeps y at most lowestY and at least the larger of lowestY + upOffset and leastY, the lower
     * bound winning if it exceeds lowestY. E.g. lowestY 900, upOffset -400, leastY 600 give
     * 600..900, so a drag to 300 stops at 600.
     */
    private fun clampY(y: Int) = maxOf(maxOf(lowestY + upOffset, leastY), minOf(y, lowestY))

    private inner class DragListener : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are used because the overlay moves under the finger,
                    // which would shift view-local ones; the start position anchors the whole
                    // gesture.
                    downX = event.rawX
                    downY = event.rawY
                    startX = params.x
                    startY = params.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The new position is the start plus the finger's travel since the press,
                    // clamped, and is kept as the dragged position for the client.
                    params.x = clampX(startX + (event.rawX - downX).toInt())
                    params.y = clampY(startY + (event.rawY - downY).toInt())
                    draggedX = params.x
                    draggedY = params.y
                    if (added) {
                        windowManager.updateViewLayout(floatingView, params)
                    }
                }
            }
            // Consuming every event, ACTION_DOWN included, is what makes the view receive the
            // moves that follow.
            return true
        }
    }

    /**
     * The limit setters and setCamera only store values; setAutoShow, play, stop and hideIfShowing
     * change visibility, and resetPosition the position.
     */
    private val binder = object : PlayFloatingAidl.Stub() {
        override fun getDraggedX(): Int = this@PlayFloatingWindowService.draggedX

        override fun getDraggedY(): Int = this@PlayFloatingWindowService.draggedY

        override fun getHeightDp(): Int = HEIGHT_DP

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            bounds.set(left, top, right, bottom)
        }

        override fun setLowestY(y: Int) {
            lowestY = y
        }

        override fun setUpOffset(offset: Int) {
            upOffset = offset
        }

        override fun setMargin(margin: Int) {
            this@PlayFloatingWindowService.margin = margin
        }

        override fun setTopLimit(top: Int) {
            leastY = top
        }

        override fun resetPosition() {
            this@PlayFloatingWindowService.draggedX = 0
            this@PlayFloatingWindowService.draggedY = 0
            place()
        }

        override fun setCamera(windowIndex: Int, bundle: Bundle?) {
            // A null bundle, or one without a Camera, stores null, which hides the overlay for
            // this window at its next refresh; nothing refreshes here.
            cameras[windowIndex] = bundle?.getSerializable(KEY_CAMERA) as? Camera
            deviceIds[windowIndex] = bundle?.getString(KEY_DEVICE_ID)
        }

        override fun setAutoShow(windowIndex: Int, enabled: Boolean) {
            flags[windowIndex] = enabled
            // The flag of another window is only stored, and is read when play switches to it.
            if (windowIndex == this@PlayFloatingWindowService.windowIndex) {
                refresh()
            }
        }

        override fun play(windowIndex: Int) {
            // Switching windows goes through refresh, which replaces the stream when the new
            // window's camera is a different object.
            this@PlayFloatingWindowService.windowIndex = windowIndex
            playing = true
            refresh()
        }

        override fun stop(windowIndex: Int) {
            // A stop for a window other than the current one is ignored.
            if (windowIndex == this@PlayFloatingWindowService.windowIndex) {
                playing = false
                refresh()
            }
        }

        override fun hideIfShowing(windowIndex: Int) {
            if (windowIndex == this@PlayFloatingWindowService.windowIndex) {
                // Hides without clearing playing or the flag, so a later refresh can show the
                // overlay again.
                hide()
            }
        }

        // Only an ExpressRTCamera takes the token, into its parameters; any other camera, or none,
        // is left unchanged.
        override fun updateToken(windowIndex: Int, token: String) {
            (cameras[windowIndex] as? ExpressRTCamera)?.cameraParam?.setDpRestToken(token)
        }

        override fun updateEncryptKey(deviceId: String, encryptKey: String) {
            // Every window whose stored device id matches gets the key in its camera's parameters;
            // the running stream also gets it when that window is current and something plays.
            deviceIds.filterValues { it == deviceId }.keys.forEach { index ->
                (cameras[index] as? ExpressRTCamera)?.cameraParam?.setPsk(encryptKey)
                if (index == windowIndex && playingCamera != null) {
                    playWindow.setEncryptKey(0, encryptKey)
                }
            }
        }

        override fun registerCallback(callback: PlayFloatingCallback) {
            // One callback at a time; a later registration replaces the earlier one.
            this@PlayFloatingWindowService.callback = callback
        }
    }

    companion object {
        /**
         * Overlay size in dp, a 16:9 shape; getHeightDp passes the height to the client.
         */
        private const val WIDTH_DP = 160
        private const val HEIGHT_DP = 90
        // the keys PlayFloatingWindowHelper puts them under
        private const val KEY_CAMERA = "key_play_floating_window_camera"
        private const val KEY_DEVICE_ID = "key_play_floating_device_id"
    }
}
