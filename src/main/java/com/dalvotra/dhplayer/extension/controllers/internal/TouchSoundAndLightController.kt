/*
 * Turns vertical drags on the player into brightness and volume steps and shows the level in an
 * overlay view. onAttach builds the overlay, converts a 5 dp step threshold to pixels and
 * registers a scroll callback on playManager. Each scroll event is measured against a baseline
 * point (startX/startY, lastX/lastY). The baseline resets when a new touch begins and advances
 * each time a step fires, so one long drag yields several steps. The left half of the window
 * changes brightness and the right half changes music volume, and a runnable removes the overlay
 * five seconds after the last step.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.ui.widget.SoundAndLightTouchView
import player.WindowEventCallback
import util.DeviceSupport
import util.DensityUtils
import kotlin.math.abs

/***
 * 屏幕触摸控制声音/亮度大小
 */
class TouchSoundAndLightController : Controller() {
    /**
     * The same key is used to add, look up and remove the overlay, so all three calls must pass
     * this value to refer to one view.
     */
    companion object{
        const val KEY_CUSTOM_TOUCH_SOUND_LIGHT_VIEW = "KEY_CUSTOM_TOUCH_SOUND_LIGHT_VIEW"
    }
    private lateinit var soundLightView: SoundAndLightTouchView
    /**
     * Minimum vertical travel in pixels for one step, set in onAttach to 5 dp, for example 10 px
     * at density 2.
     */
    private var interval = 0
    /**
     * Brightness step passed to DeviceSupport.setBrightness, kept within 0..24 by setLightProgress
     * and starting mid-range.
     */
    private var brightnessLevel = 12
    /**
     * Set on a configuration change so the next handled scroll re-reads the window width that the
     * left/right split depends on.
     */
    private var windowSizeNeedUpdate = false
    private var playWindowW = 0
    private lateinit var mAudioManager: AudioManager


    /**
     * Rescheduled after every step, so the overlay is removed five seconds after the last
     * adjustment rather than after the first.
     */
    private val dismissRunnable = Runnable {
        playManager.removeCustomView(1, 0, KEY_CUSTOM_TOUCH_SOUND_LIGHT_VIEW)
    }


    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // The overlay is created once here and reused every time it is re-added to the window.
        soundLightView = SoundAndLightTouchView(context!!)

        interval = DensityUtils.dp2px(context, 5)
        mAudioManager = context!!.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        playManager.addControlListener(object :WindowEventCallback(){
            override fun onScrollMoving(winIndex: Int, event: MotionEvent?, moveEvent: MotionEvent?, distanceX: Float, distanceY: Float, direction: Direction?) {
                super.onScrollMoving(winIndex, event, moveEvent, distanceX, distanceY, direction)

                val currentIndex = playManager.selectedWindowIndex
                // Gestures are only handled for the current window, or in any window when
                // splitNumber is 1.
                if (playManager.isWindowFull(currentIndex) || playManager.splitNumber == 1) {
                    if(playManager.isSoundOn(currentIndex) || playManager.isStreamReady(currentIndex)) return

                    // The width is read lazily on the first handled scroll and again after a
                    // rotation, with 0 meaning not yet read.
                    if (playWindowW == 0 || windowSizeNeedUpdate) {
                        playWindowW = playManager.windowSize.first
                        windowSizeNeedUpdate = false
                    }
                    // A down event whose y differs from startY marks a new gesture, so the start
                    // point and the running baseline both jump to the new touch point.
                    if (startY != event!!.y) {
                        startY = event.y
                        lastY = event.y
                    }
                    if (startX != event.x) {
                        startX = event.x
                        lastX = event.x
                    }
                    // Scrolls that playManager already reports as Left or Right are ignored.
                    if (direction != Direction.Right && direction != Direction.Left) {
                        var detectedDir: Direction? = null
                        val diffX = lastX - moveEvent!!.x
                        val diffY = lastY - moveEvent.y
                        // Moving the finger up lowers y, so a positive diff means Up. With
                        // interval 10, lastY 400 and a move to y 388, diffY is 12, Up fires and
                        // the baseline moves to 388, so the next step needs another 10 px.
                        if (diffY >= interval) {
                            detectedDir = Direction.Up
                            lastY = moveEvent.y
                            lastX = moveEvent.x
                        } else if (diffY <= -interval) {
                            detectedDir = Direction.Down
                            lastY = moveEvent.y
                            lastX = moveEvent.x
                        }
                        // A step is dropped when horizontal travel exceeds vertical travel, for
                        // example diffX 15 against diffY 12. The overlay is added only if it is
                        // not already present.
                        if (detectedDir != null && !(abs(diffX) > abs(diffY))) {
                            if (playManager.getCustomView(1, 0, KEY_CUSTOM_TOUCH_SOUND_LIGHT_VIEW) == null) {
                                playManager.addCustomView(1, 0, soundLightView, KEY_CUSTOM_TOUCH_SOUND_LIGHT_VIEW)
                            }
                            when (detectedDir) {
                                Direction.Up, Direction.Left_up, Direction.Right_up -> {
                                    // The side is chosen from the down event, not the current
                                    // finger position, so a drag that crosses the middle keeps
                                    // adjusting the same value.
                                    if (event.x < playWindowW / 2) {
                                        setLightProgress(true) //调节亮度
                                    } else {
                                        setSoundProgress(true) //调节音量
                                    }
                                }
                                Direction.Down, Direction.Left_down, Direction.Right_down -> {
                                    if (event.x < playWindowW / 2) {
                                        setLightProgress(false)
                                    } else {
                                        setSoundProgress(false)
                                    }
                                }
                                else -> {}
                            }
                            // Cancelling before reposting restarts the five-second hide timer on
                            // every step.
                            soundLightView.removeCallbacks(dismissRunnable)
                            soundLightView.postDelayed(dismissRunnable, 5000)
                        }
                    }
                }
            }
        })
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        windowSizeNeedUpdate = true
    }

    /**
     * These are the baseline coordinates of the current drag, and -1 means no gesture has been
     * seen yet.
     */
    var startY = -1f
    var lastY = -1f
    var startX = -1f
    var lastX = -1f

    private fun setLightProgress(increase: Boolean) {
        // Moves one step and clamps at both ends: at 24 an increase adds 0, and at 0 a decrease
        // adds 0.
        brightnessLevel += if (increase) if (brightnessLevel < 24) 1 else 0 else if (brightnessLevel > 0) -1 else 0
        // The cast requires the host context to be an AppCompatActivity.
        DeviceSupport.setBrightness(context as AppCompatActivity, brightnessLevel)
        soundLightView.setMode(SoundAndLightTouchView.getLightMode())
        soundLightView.setProgressMax(25)
        soundLightView.setProgress(brightnessLevel)
    }

    private fun setSoundProgress(increase: Boolean) {
        // Flags 0 changes the music stream by one system step without the system volume UI. The
        // overlay then shows the volume read back, which stays unchanged when it is already at a
        // limit.
        mAudioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (increase) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER,
            0
        )
        soundLightView.setMode(SoundAndLightTouchView.getAudioMode())
        soundLightView.setProgressMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        soundLightView.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

}
