/*
 * Builds the record player screen and drives window 0 of a PlayerFacade from its buttons and
 * progress bar. initView inflates the layout and looks up every control, initListener wires them
 * to this fragment, and initData creates the player on the play window, then asks the subclass for
 * its callback. playState, kept by pausePlay, resumePlay and refreshPlayingUi, picks what the play
 * button does, and the progress bar maps seconds onto the span setFileTime received. Orientation
 * changes swap the portrait and landscape control sets, and destroying the view stops and releases
 * the player.
 */
package com.dalvotra.dss.play.ui.local;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.dalvotra.base.BaseFragment;
import com.dalvotra.dss.play.R;

import player.PlayerFacade;
import util.TimeUtils;

/**
 * One-window record player screen: the play window with the file's cover, play/sound buttons, a
 * progress bar with the current and end time, and the portrait and landscape control sets.
 * Subclasses give the camera and the player callback; the progress bar counts seconds from
 * rawBeginTime.
 */
public abstract class PlayRecordBaseFragment extends BaseFragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Result for the caller when files were added or deleted here.
     */
    private static final int RESULT_FILES_CHANGED = 3;

    /**
     * Created in initData; null before that, which onDestroyView checks.
     */
    protected PlayerFacade playerManager;
    protected View playWindowLayout;
    protected ImageView coverImage;
    protected View backButton;
    protected View playButton;
    protected View soundButton;
    protected SeekBar progressSeekBar;
    protected TextView currentTimeText;
    protected TextView endTimeText;
    protected View verticalBackPlayButton;
    protected View horBackPlayButton;
    protected View verticalRecordButton;
    protected View horRecordButton;
    protected View verticalOptionButton;
    protected View horOptionButton;
    protected View verticalExtraButton;
    protected View horExtraButton;
    protected View verticalCloudButton;
    protected View horizontalCloudButton;
    protected View verticalCloudPanel;
    protected View horizontalCloudPanel;
    private View verticalControlLayout;
    private View horizontalControlLayout;
    private PlayWindow playWindow;

    /**
     * 0 not started, 1 playing, 2 paused, 3 ended.
     */
    protected int playState;
    protected boolean backPlay;
    protected boolean isSeeking;
    /**
     * Set together with seekTime when the bar is released while nothing plays, so the queued
     * position is kept for the start of playback.
     */
    protected boolean needSeek;
    /**
     * Seconds from rawBeginTime last sought or queued by the progress bar.
     */
    protected int seekTime;
    /**
     * Start and end of the file in seconds, from setFileTime; seekTo adds the bar's progress to
     * rawBeginTime.
     */
    protected long rawBeginTime;
    protected long rawEndTime;
    protected long startTime;
    /**
     * Files added (negative: deleted) while this screen was open.
     */
    protected int fileCount;

    /**
     * Subclasses attach their player callback here; initData calls it once playerManager and its
     * window exist.
     */
    abstract void initPlayCallback();

    @Override
    protected View initView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_play_record, container, false);
        playWindowLayout = root.findViewById(R.id.play_window_layout);
        playWindow = root.findViewById(R.id.play_window);
        coverImage = root.findViewById(R.id.iv_cover);
        backButton = root.findViewById(R.id.iv_back);
        playButton = root.findViewById(R.id.btn_play);
        soundButton = root.findViewById(R.id.btn_sound);
        progressSeekBar = root.findViewById(R.id.sb_progress);
        currentTimeText = root.findViewById(R.id.tv_current_time);
        endTimeText = root.findViewById(R.id.tv_end_time);
        verticalBackPlayButton = root.findViewById(R.id.btn_vertical_back_play);
        horBackPlayButton = root.findViewById(R.id.btn_hor_back_play);
        verticalRecordButton = root.findViewById(R.id.btn_vertical_record);
        horRecordButton = root.findViewById(R.id.btn_hor_record);
        verticalOptionButton = root.findViewById(R.id.btn_vertical_control_export);
        horOptionButton = root.findViewById(R.id.btn_horizontal_control_export);
        verticalExtraButton = root.findViewById(R.id.btn_vertical_control_delete);
        horExtraButton = root.findViewById(R.id.btn_horizontal_control_delete);
        verticalCloudButton = root.findViewById(R.id.btn_vertical_cloud);
        horizontalCloudButton = root.findViewById(R.id.btn_horizontal_cloud);
        verticalCloudPanel = root.findViewById(R.id.ll_vertical_cloud_panel);
        horizontalCloudPanel = root.findViewById(R.id.ll_horizontal_cloud_panel);
        verticalControlLayout = root.findViewById(R.id.ll_vertical_control);
        horizontalControlLayout = root.findViewById(R.id.ll_horizontal_control);
        // Shows the control set for the orientation at inflation, as onConfigurationChanged does
        // later.
        showControls(getResources().getConfiguration().orientation);
        return root;
    }

    @Override
    public void initListener() {
        // All thirteen buttons share onClick; the option, extra, record and back-play buttons have
        // no branch there, so clicks on them do nothing in this class.
        View[] buttons = {backButton, playButton, soundButton, verticalBackPlayButton, horBackPlayButton,
                verticalRecordButton, horRecordButton, verticalOptionButton, horOptionButton, verticalExtraButton,
                horExtraButton, verticalCloudButton, horizontalCloudButton};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        progressSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        playerManager = new PlayerFacade();
        // The play window is handed to the facade before initPlayCallback runs, so the subclass
        // callback finds it set up.
        playerManager.initDefaultPlayWindow(getActivity(), playWindow);
        initPlayCallback();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showControls(newConfig.orientation);
    }

    private void showControls(int orientation) {
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        verticalControlLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        horizontalControlLayout.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.btn_play) {
            // 1 pauses and 2 resumes; 0 and 3, or any other value, start window 0's current camera
            // again.
            if (playState == 1) {
                pausePlay();
            } else if (playState == 2) {
                resumePlay();
            } else {
                playCamera(playerManager.getCamera(0));
            }
        } else if (id == R.id.btn_sound) {
            // The selection flips first and then decides the audio call, so the button reads as
            // sound on while selected.
            soundButton.setSelected(!soundButton.isSelected());
            if (soundButton.isSelected()) {
                turnSoundOn(0);
            } else {
                playerManager.setAudioEnabled(0, false);
            }
        } else if (id == R.id.btn_vertical_cloud) {
            // Each cloud button toggles only its own orientation's panel.
            verticalCloudPanel.setVisibility(verticalCloudPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_horizontal_cloud) {
            horizontalCloudPanel.setVisibility(horizontalCloudPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds the camera to window 0 and starts it.
     */
    protected void playCamera(Camera camera) {
        if (camera == null) {
            return;
        }
        // Only binds and starts; playState and the play button change later through
        // refreshPlayingUi, which is not called here.
        playerManager.bindCamera(0, camera);
        playerManager.playAsync(0);
    }

    protected void pausePlay() {
        // State and button change only when the facade returns 0; any other result leaves the
        // screen as it was.
        if (playerManager.pause(0) == 0) {
            playState = 2;
            playButton.setSelected(false);
        }
    }

    protected void resumePlay() {
        if (playerManager.resume(0) == 0) {
            playState = 1;
            playButton.setSelected(true);
        }
    }

    /**
     * Turns the window's sound on.
     */
    protected void turnSoundOn(int window) {
        playerManager.setAudioEnabled(window, true);
    }

    /**
     * Seeks to a position of the progress bar, in seconds from rawBeginTime.
     */
    protected void seekTo(int progress) {
        seekTime = progress;
        // E.g. rawBeginTime 1000 and progress 90 seek to 1090.
        playerManager.seekTo(0, rawBeginTime + progress);
    }

    protected void refreshPlayingUi() {
        playState = 1;
        playButton.setSelected(true);
        // Hiding the cover lets the stream show.
        coverImage.setVisibility(View.GONE);
    }

    protected void refreshStoppedUi() {
        // playState is left as it was.
        playButton.setSelected(false);
    }

    /**
     * Back to the start: the progress bar at 0 and the time label at beginTime (seconds).
     */
    protected void resetPlayProgress(String text, long beginTime) {
        progressSeekBar.setProgress(0);
        // Formatted as local time, seconds times 1000.
        currentTimeText.setText(TimeUtils.formatLocalTime(beginTime * 1000));
    }

    /**
     * The file has ended: window 0 keeps the file's camera, stopped, so play starts it again from
     * its beginning.
     */
    protected void reloadFile(String filePath, long beginTime) {
        playerManager.stopWindow(0);
        progressSeekBar.setProgress(0);
        updateCurrentTime(beginTime);
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * The file's span, in seconds, as the player reports it.
     */
    protected void setFileTime(long beginTime, long endTime) {
        startTime = beginTime;
        rawBeginTime = beginTime;
        rawEndTime = endTime;
        // The bar's range is the span in seconds: begin 1000 and end 1600 give max 600, so each
        // progress step is one second.
        progressSeekBar.setMax((int) (endTime - beginTime));
        // The end label is formatted as GMT, seconds times 1000.
        endTimeText.setText(TimeUtils.formatGmtTime(endTime * 1000));
    }

    protected void updateCurrentTime(long time) {
        currentTimeText.setText(TimeUtils.formatGmtTime(time * 1000));
    }

    /**
     * The played file was deleted: the caller reloads its list, shifted by fileCount, and the
     * screen closes.
     */
    protected void onFileDeleted() {
        // fileCount goes back to the caller under this key, with result code 3.
        Intent data = new Intent().putExtra("Intent_Key_New_Capture_Counts", fileCount);
        getActivity().setResult(RESULT_FILES_CHANGED, data);
        getActivity().finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set for the length of the drag and cleared on release.
        isSeeking = true;
    }

    /**
     * While playing the seek runs at once; otherwise it waits for the stream, which the play
     * button or a replay starts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        // Only state 1 counts as playing; when paused or ended the position is queued.
        if (playState == 1) {
            seekTo(seekBar.getProgress());
        } else {
            seekTime = seekBar.getProgress();
            needSeek = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where initData never created the player; every window stops before the
        // facade is released.
        if (playerManager != null) {
            playerManager.stopAll();
            playerManager.release();
        }
    }
}
