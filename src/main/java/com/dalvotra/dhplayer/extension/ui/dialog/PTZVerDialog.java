/*
 * Shows a bottom-anchored, non-modal camera control panel and turns its taps, presses and joystick
 * moves into calls on a PtzDialogListener set by the host through setCallback. A selected PtzMode
 * decides which listener method the hold-to-run add and reduce buttons reach. The joystick sends
 * start and stop pairs for eight directions. The snapshot and record icons are redrawn from shared
 * controllers whenever the ControllerManager reports a change for their list positions.
 * setCallback must be called before the user interacts, because most paths call the listener
 * without a null check.
 */
package com.dalvotra.dhplayer.extension.ui.dialog;

import app.binding.PlayPreviewVerPtzBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.dhplayer.extension.controllers.ControllerManager;
import com.dalvotra.dhplayer.extension.controllers.OnControllerDataChangedListener;
import com.dalvotra.dhplayer.extension.controllers.base.Controller;
import com.dalvotra.dhplayer.extension.controllers.internal.RecordController;
import com.dalvotra.dhplayer.extension.controllers.internal.SnapshotController;
import com.dalvotra.dhplayer.extension.ui.widget.RockerView;
import com.dalvotra.ui.widget.StatusImageView;

import floating.DHPlayViewModel;

import java.util.List;

import ptz.StepOperation;

/**
 * Registers with the ControllerManager when attached, so its snapshot and record icons follow
 * controller state changes while the dialog is shown.
 */
public class PTZVerDialog extends BaseDialogFragment
        implements View.OnClickListener, View.OnTouchListener, OnControllerDataChangedListener {
    private Controller snapshotController;
    private Controller recordController;
    private int snapshotIndex;
    private int recordIndex;
    /**
     * Flipped on each record tap; setupListeners reads it only to set the record icon's initial
     * selected state.
     */
    private boolean recording = false;//录像标记
    enum PtzMode {ZOOM, FOCUS, IRIS, LOCATE, SIT_POSITION}

    private PtzMode mode = PtzMode.ZOOM;//标记当前选择的模式，默认是ZOOM
    /**
     * Tracks whether preset-point control is on, so that onDismiss can switch it off before the
     * dialog closes.
     */
    private boolean sitPositionActive = false;//标记预置点控制状态

    private PTZVerDialog.PtzDialogListener callback;
    private PlayPreviewVerPtzBinding binding;
    private View rootView;
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float density = 0.0f;
    /**
     * Zero means no fixed size was given; onStart then uses full width and content height.
     */
    private int dialogWidth = 0;
    private int dialogHeight = 0;

    /**
     * Sends an add or reduce press to the listener method for the current mode; in LOCATE and
     * SIT_POSITION nothing is sent.
     */
    private void dispatchPtzOp(int op, boolean stop) {
        switch (mode) {
            case ZOOM:
                callback.onPTZDialogZoomOp(op, stop);
                break;
            case FOCUS:
                callback.onPTZDialogFocusOp(op, stop);
                break;
            case IRIS:
                callback.onPTZDialogIrisOp(op, stop);
                break;

        }
    }

    /**
     * LOCATE has no line here, so choosing it only clears the other mode icons.
     */
    private void updateModeSelection(PtzMode current) {
        binding.ivPtzZoom.setSelected(PtzMode.ZOOM == current);
        binding.ivPtzFocus.setSelected(PtzMode.FOCUS == current);
        binding.ivPtzIris.setSelected(PtzMode.IRIS == current);
        binding.ivPtzSitPosition.setSelected(PtzMode.SIT_POSITION == current);
        //当选择的模式是预置点或定位的时候，放大和缩小按钮需要隐藏
        if (current != PtzMode.SIT_POSITION && current != PtzMode.LOCATE) {
            binding.ivPtzReduce.setVisibility(View.VISIBLE);
            binding.ivPtzAdd.setVisibility(View.VISIBLE);
        } else {
            binding.ivPtzReduce.setVisibility(View.INVISIBLE);
            binding.ivPtzAdd.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Any direction not listed below, such as a centred stick, maps to stop.
     */
    private StepOperation toPtzCommand(RockerView.Direction direction) {
        StepOperation command = StepOperation.stop;
        switch (direction) {
            case DIRECTION_LEFT:
                command = StepOperation.left;
                break;

            case DIRECTION_RIGHT:
                command = StepOperation.right;
                break;

            case DIRECTION_UP:
                command = StepOperation.up;
                break;

            case DIRECTION_DOWN:
                command = StepOperation.down;
                break;

            case DIRECTION_UP_LEFT:
                command = StepOperation.leftUp;
                break;

            case DIRECTION_UP_RIGHT:
                command = StepOperation.rightUp;
                break;

            case DIRECTION_DOWN_LEFT:
                command = StepOperation.leftDown;
                break;

            case DIRECTION_DOWN_RIGHT:
                command = StepOperation.rightDown;
                break;
        }

        return command;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.ivPtzRecord.setSelected(recording);
        binding.ivPtzBack.setOnClickListener(this);
        binding.ivPtzCapture.setOnClickListener(this);
        binding.ivPtzRecord.setOnClickListener(this);
        binding.ivPtzZoom.setOnClickListener(this);
        binding.ivPtzFocus.setOnClickListener(this);
        binding.ivPtzIris.setOnClickListener(this);
        binding.ivPtzLocate.setOnClickListener(this);
        binding.ivPtzSitPosition.setOnClickListener(this);
        binding.ivPtzAdd.setOnTouchListener(this);
        binding.ivPtzReduce.setOnTouchListener(this);

        // State-change mode makes the rocker report a direction only when the stick moves into a
        // new sector, not on every move event.
        binding.rockerPtz.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rockerPtz.setOnDirectionListener(RockerView.DirectionMode.DIRECTION_8,
                new RockerView.DirectionListener() {
                    // The step now running. It is kept so that the next direction change or
                    // release can stop it first.
                    StepOperation lastStep = StepOperation.stop;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDirectionChanged(RockerView.Direction directionChanged) {
                        StepOperation step = toPtzCommand(directionChanged);
                        // Stops the old step before starting the new one. Moving from up to
                        // up-right sends (up, stop) and then (rightUp, start). On the first move
                        // lastStep is still stop, so (stop, stop) is sent first.
                        if (step != lastStep) {
                            callback.onPTZDialogDirectionMove(lastStep, true);
                        }
                        lastStep = step;
                        callback.onPTZDialogDirectionMove(lastStep, false);
                    }

                    @Override
                    public void onFinish() {
                        // Releasing the stick stops whatever step was running and resets, so the
                        // next gesture starts from stop.
                        callback.onPTZDialogDirectionMove(lastStep, true);
                        lastStep = StepOperation.stop;
                    }
                });
    }

    //flag：1 抓图按钮，2 录像按钮
    private void updateControllerIcons(int flag) {
        if ((flag & 1) != 0) {
            StatusImageView imageView = binding.ivPtzCapture;
            imageView.setImageResource(snapshotController.getIconResource());
            imageView.setEnabled(snapshotController.isEnabled());
            imageView.setSelected(snapshotController.isSelected());
        }
        if ((flag & 2) != 0) {
            StatusImageView imageView = binding.ivPtzRecord;
            imageView.setImageResource(recordController.getIconResource());
            imageView.setEnabled(recordController.isEnabled());
            imageView.setSelected(recordController.isSelected());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The controllers come from the activity-scoped view model, so this panel shows the same
        // snapshot and record state as the rest of the player.
        ControllerManager controllerManager = DHPlayViewModel.of(requireActivity()).getControllerManager();
        controllerManager.registerControllerMessage(this);
        snapshotController = controllerManager.getController(SnapshotController.class);
        recordController = controllerManager.getController(RecordController.class);
        // The indices are positions in the type-2 controller list. onControllerDataChanged
        // compares incoming type-2 change indices with them to decide which icon to redraw.
        List<Controller> controllerList = controllerManager.controllers(2);
        snapshotIndex = controllerList.indexOf(snapshotController);
        recordIndex = controllerList.indexOf(recordController);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_ptz_back) {
            dismiss();
        } else if (id == R.id.iv_ptz_capture) {
            if (null != callback) {
                callback.onPTZDialogCapture(binding.ivPtzCapture);
            }
        } else if (id == R.id.iv_ptz_record) {
            // Only the local flag changes here; the record icon's look is redrawn later from
            // recordController when it reports a change.
            recording = !recording;

            if (null != callback) {
                callback.onPTZDialogRecord(binding.ivPtzRecord);
            }
        } else if (id == R.id.iv_ptz_zoom) {
            mode = PtzMode.ZOOM;
            updateModeSelection(mode);

        } else if (id == R.id.iv_ptz_focus) {
            mode = PtzMode.FOCUS;
            updateModeSelection(mode);

        } else if (id == R.id.iv_ptz_iris) {
            mode = PtzMode.IRIS;
            updateModeSelection(mode);

        } else if (id == R.id.iv_ptz_locate) {
            mode = PtzMode.LOCATE;
            updateModeSelection(mode);
            // Loads the listener's preset fragment into the panel's container and replaces any
            // fragment already there, so repeated taps do not stack copies.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.lly_ptz_preset_container, callback.getPresetFragment())
                    .commit();

        } else if (id == R.id.iv_ptz_sit_position) {
            mode = PtzMode.SIT_POSITION;
            updateModeSelection(mode);

            // updateModeSelection has just marked this icon selected; this toggle then overrides
            // it. A second tap therefore turns preset control off and clears the icon, while the
            // mode stays SIT_POSITION.
            sitPositionActive = !sitPositionActive;
            binding.ivPtzSitPosition.setSelected(sitPositionActive);
            callback.onPTZDialogSitPositionOp(sitPositionActive);

        }
    }

    @Override
    public void onControllerDataChanged(int type, int index) {
        if (type == 2) {
            if (index == snapshotIndex) {
                updateControllerIcons(1);
            }
            if (index == recordIndex) {
                updateControllerIcons(2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        // Without an activity or window manager the metrics keep their defaults, so density and
        // screen size are read from an unfilled DisplayMetrics.
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set; the window also
        // stays open on outside taps.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // Not-touch-modal lets touches outside the panel reach the player behind it.
            // Watch-outside-touch still reports those touches to this window.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            //监听窗口外的触摸事件
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        binding = PlayPreviewVerPtzBinding.inflate(inflater);
        rootView = binding.getRoot();
        setupListeners();

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Turns preset control off before closing, so the host is never left with it on after the
        // panel is gone.
        if (callback != null && sitPositionActive) {
            sitPositionActive = false;
            callback.onPTZDialogSitPositionOp(false);
        }
        if (callback != null) {
            callback.onPTZDialogDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Removes the dim behind the dialog so the video stays fully visible.
        windowParams.dimAmount = 0.0f;//去掉背景
        // Uses the size from setDialogSize only when both sides are non-zero; otherwise the panel
        // fills the width and wraps its height.
        if (dialogWidth != 0 && dialogHeight != 0) {
            windowParams.width = dialogWidth;
            windowParams.height = dialogHeight;
        } else {
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(windowParams);
    }

    /**
     * Hold-to-run control: press starts an operation and release or cancel stops it. Op 1 means
     * the add button and 0 the reduce button. Returning true consumes the gesture, so these
     * buttons never get click events.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                dispatchPtzOp(view == binding.ivPtzAdd ? 1 : 0, false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                dispatchPtzOp(view == binding.ivPtzAdd ? 1 : 0, true);
            default:
                break;
        }
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built the binding and onAttach has found the controllers,
        // both of which updateControllerIcons needs.
        updateControllerIcons(1 | 2);
    }

    public void setCallback(PtzDialogListener callback) {
        this.callback = callback;
    }

    /**
     * The size is stored first so that onStart reapplies it later; if the dialog window already
     * exists, it is resized right away.
     */
    public void setDialogSize(int width, int height) {
        dialogHeight = height;
        dialogWidth = width;
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();

        windowParams.width = width;
        windowParams.height = height;
        window.setAttributes(windowParams);
    }

    /**
     * Host-side actions for the panel. Each op/stop pair is sent as start (false) on press and
     * stop (true) on release.
     */
    public interface PtzDialogListener {
        void onPTZDialogCapture(View view);

        void onPTZDialogRecord(View view);

        void onPTZDialogZoomOp(int op, boolean stop);

        void onPTZDialogFocusOp(int op, boolean stop);

        void onPTZDialogIrisOp(int op, boolean stop);

        void onPTZDialogSitPositionOp(boolean enabled);

        Fragment getPresetFragment();

        void showPresetHorDialog();

        void onPTZDialogDirectionMove(StepOperation step, boolean stop);

        void onPTZDialogDismiss();
    }
}
