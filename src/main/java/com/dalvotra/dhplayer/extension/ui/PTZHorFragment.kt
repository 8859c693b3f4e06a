/*
 * Horizontal PTZ control panel that turns a joystick and tab buttons into calls on a
 * PtzDialogListener. Joystick direction changes are mapped to step operations and sent as stop and
 * start pairs. The add and reduce buttons send zoom, focus or iris operations, depending on the
 * tab held in currentMode. The locate tab opens a preset dialog and the position tab flips a
 * toggle. The close button notifies the listener and removes the fragment.
 */
package com.dalvotra.dhplayer.extension.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.PtzHorControlBinding
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.ui.base.BasePlayFragment
import com.dalvotra.dhplayer.extension.ui.dialog.PTZVerDialog
import com.dalvotra.dhplayer.extension.ui.widget.RockerView
import ptz.StepOperation

class PTZHorFragment(
    private var onPTZDialogListener: PTZVerDialog.PtzDialogListener
) :
    BasePlayFragment<PtzHorControlBinding>(),
    View.OnClickListener,
    View.OnTouchListener {

    /**
     * Tabs of the panel; only ZOOM, FOCUS and IRIS drive the add and reduce buttons.
     */
    enum class PtzMode { ZOOM, FOCUS, IRIS, LOCATE, SIT_POSITION }

    private var currentMode = PtzMode.ZOOM
    /**
     * Flips on each tap of the position tab and is passed to the listener as the new on or off
     * state.
     */
    private var sitPositionToggled = false

    /**
     * Routes an add or reduce press to the operation of the current tab; in LOCATE or SIT_POSITION
     * mode nothing is sent.
     */
    private fun dispatchControlOp(op: Int, stop: Boolean) {
        when (currentMode) {
            PtzMode.ZOOM -> onPTZDialogListener.onPTZDialogZoomOp(op, stop)
            PtzMode.FOCUS -> onPTZDialogListener.onPTZDialogFocusOp(op, stop)
            PtzMode.IRIS -> onPTZDialogListener.onPTZDialogIrisOp(op, stop)
            else -> Unit
        }
    }

    /**
     * Marks the matching tab as selected; LOCATE has no tab flag set here. In LOCATE or
     * SIT_POSITION the add and reduce buttons become invisible but keep their space.
     */
    private fun updateTabSelection(mode: PtzMode) {
        binding.ivPtzZoom.isSelected = PtzMode.ZOOM == mode
        binding.ivPtzFocus.isSelected = PtzMode.FOCUS == mode
        binding.ivPtzIris.isSelected = PtzMode.IRIS == mode
        binding.ivPtzSitPosition.isSelected = PtzMode.SIT_POSITION == mode

        if (mode == PtzMode.SIT_POSITION || mode == PtzMode.LOCATE) {
            binding.ivPtzReduce.visibility = View.INVISIBLE
            binding.ivPtzAdd.visibility = View.INVISIBLE
        } else {
            binding.ivPtzReduce.visibility = View.VISIBLE
            binding.ivPtzAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Any direction value other than the eight listed maps to stop.
     */
    private fun toPtzDirection(direction: RockerView.Direction): StepOperation {
        return when (direction) {
            RockerView.Direction.DIRECTION_LEFT -> StepOperation.left
            RockerView.Direction.DIRECTION_RIGHT -> StepOperation.right
            RockerView.Direction.DIRECTION_UP -> StepOperation.up
            RockerView.Direction.DIRECTION_DOWN -> StepOperation.down
            RockerView.Direction.DIRECTION_UP_LEFT -> StepOperation.leftUp
            RockerView.Direction.DIRECTION_UP_RIGHT -> StepOperation.rightUp
            RockerView.Direction.DIRECTION_DOWN_LEFT -> StepOperation.leftDown
            RockerView.Direction.DIRECTION_DOWN_RIGHT -> StepOperation.rightDown
            else -> StepOperation.stop
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PtzHorControlBinding.inflate(inflater, container, false)

    override fun initData() {
        binding.rockerPtz.run {
            // Uses state-change callbacks with eight directions, so diagonals map to leftUp,
            // rightUp, leftDown and rightDown.
            setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE)
            setOnDirectionListener(RockerView.DirectionMode.DIRECTION_8, object : RockerView.DirectionListener {
                override fun onStart() {

                }

                override fun onDirectionChanged(direction: RockerView.Direction) {
                    val step = toPtzDirection(direction)
                    // stop the previous direction before moving in the new one
                    if (step != lastStep) {
                        onPTZDialogListener.onPTZDialogDirectionMove(lastStep, true)
                    }
                    lastStep = step
                    onPTZDialogListener.onPTZDialogDirectionMove(lastStep, false)
                }

                // On release the last active step is stopped and reset, so the next drag starts
                // from stop.
                override fun onFinish() {
                    onPTZDialogListener.onPTZDialogDirectionMove(lastStep, true)
                    lastStep = StepOperation.stop
                }

                // Lives in the listener object, so it persists between callbacks. Because it
                // starts at stop, the first change sends a stop for stop before the new move.
                private var lastStep: StepOperation = StepOperation.stop
            })
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivPtzZoom.setOnClickListener(this)
        binding.ivPtzFocus.setOnClickListener(this)
        binding.ivPtzIris.setOnClickListener(this)
        binding.ivPtzLocate.setOnClickListener(this)
        binding.ivPtzSitPosition.setOnClickListener(this)
        binding.imgHorPtzClose.setOnClickListener(this)
        binding.ivPtzAdd.setOnTouchListener(this)
        binding.ivPtzReduce.setOnTouchListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_hor_ptz_close -> {
                onPTZDialogListener.onPTZDialogDismiss()
                // The listener is told first, then the fragment removes itself through its
                // fragment manager.
                requireFragmentManager().beginTransaction().remove(this).commit()
            }

            R.id.iv_ptz_zoom -> {
                currentMode = PtzMode.ZOOM
                updateTabSelection(currentMode)
            }

            R.id.iv_ptz_focus -> {
                currentMode = PtzMode.FOCUS
                updateTabSelection(currentMode)
            }

            R.id.iv_ptz_iris -> {
                currentMode = PtzMode.IRIS
                updateTabSelection(currentMode)
            }

            R.id.iv_ptz_locate -> {
                currentMode = PtzMode.LOCATE
                updateTabSelection(currentMode)
                onPTZDialogListener.showPresetHorDialog()
            }

            // updateTabSelection selects the tab, then the toggle overrides that selection. The
            // first tap sets the toggle to true, selects the tab and sends true. A second tap sets
            // it to false, deselects the tab and sends false, while currentMode stays
            // SIT_POSITION.
            R.id.iv_ptz_sit_position -> {
                currentMode = PtzMode.SIT_POSITION
                updateTabSelection(currentMode)
                sitPositionToggled = !sitPositionToggled
                binding.ivPtzSitPosition.isSelected = sitPositionToggled
                onPTZDialogListener.onPTZDialogSitPositionOp(sitPositionToggled)
            }
        }
    }

    /**
     * Add sends op 1 and reduce sends op 0; a press starts the operation and a release or cancel
     * stops it. Returning true consumes every event, so these buttons get no click handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.isPressed = true
            dispatchControlOp(if (v == binding.ivPtzAdd) 1 else 0, false)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            v.isPressed = false
            dispatchControlOp(if (v == binding.ivPtzAdd) 1 else 0, true)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
