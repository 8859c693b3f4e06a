/*
 * Plays back one local recording whose path comes from the activity intent, and lets the user
 * export or delete it. initData reads the path, builds a FileCamera whose file type depends on a
 * "dav" suffix, and starts playback a second later through the base class's playCamera. The
 * PlayerCallback registered in initPlayCallback turns player events into main-thread UI work:
 * progress, the file's time range, reloading at end of file and applying a pending seek. Export
 * and delete share one flow: runtime storage permission, an optional in-app storage notice, then a
 * confirmation dialog whose positive button runs the action stored in actionType.
 */
package com.dalvotra.dss.play.ui.local;

import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.hirige.dhplaycomponent.camera.PBCamera.FileCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.FileCameraParam;
import com.bumptech.glide.Glide;
import com.dalvotra.dss.play.R;
import com.dalvotra.ui.dialog.CommonDialog;
import com.dalvotra.ui.dialog.PermissionCheckDialog;

import java.io.File;
import java.io.IOException;

import logging.Logger2;

import player.PlayerCallback;

import status.PlayStatus;

import permission.MicPermissions;

import permission.PermissionRequest;

import util.AppUtils;
import util.FileUtils2;
import util.PreferenceHelper;

public class PlayRecordLocalFragment extends PlayRecordBaseFragment {

    private static final String LOG_TAG = "118557 " + PlayRecordLocalFragment.class.getName();
    private FileCamera fileCamera;
    private String filePath;
    private CommonDialog commonDialog;
    /**
     * 0 means export and 1 means delete; onClick sets it before asking for permission, and
     * performPendingAction reads it only when the dialog is confirmed.
     */
    private int actionType;
    private PlayerCallback playerListener = new PlayerCallback() {

        @Override
        public void onPlayTime(int window, long time) {
        }

        @Override
        public void onPlayerTimeAndStamp(int window, long time, long stamp) {
            super.onPlayerTimeAndStamp(window, time, stamp);
            int timeMs;
            // For "dav" files the reported time is made relative to the file start by subtracting
            // the base startTime, e.g. time 4500 with startTime 1000 gives 3500; other files
            // report their position directly. The result is narrowed to int.
            if (filePath.endsWith("dav")) {
                timeMs = (int) (time - startTime);
            } else {
                timeMs = (int) time;
            }
            // Views are only touched inside runOnUiThread, because these player callbacks are not
            // guaranteed to arrive on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePlaybackProgress(timeMs);
                }
            });
        }

        @Override
        public void onFileTime(int i, long m, long n) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long videoTimeSecond = n - m;
                    long startTime = m;
                    long endTime = n;
                    // The player gives the range as m to n; when that span is not positive for an
                    // mp4 file, the range becomes 0 to the metadata duration in seconds, e.g.
                    // 65000 ms gives 0..65. These locals shadow the base startTime field, which is
                    // not changed here.
                    if (videoTimeSecond <= 0 && filePath.endsWith("mp4")) {
                        long videoTimeS = getVideoDurationMs(filePath);
                        //单位转换 - 毫秒 to 秒
                        videoTimeSecond = videoTimeS / 1000;
                        startTime = 0;
                        endTime = videoTimeSecond;
                    }
                    setFileTime(startTime, endTime);
                    Logger2.log(LOG_TAG, "playStatus" + "onFileTime" + "startTime-- " + " " + startTime + "EndTime-- " + " " + endTime);
                }
            });
        }

        @Override
        public void onPlayeStatusCallback(final int window, final PlayStatus playStatus, int arg2) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // At end of file the UI shows the stopped state and the start timeout is
                    // cleared. The same file is then reloaded at startTime, so it can be played
                    // again without reopening the screen.
                    if (playStatus == PlayStatus.ePlayEnd || playStatus == PlayStatus.ePlayOver) {
                        playState = 3;
                        refreshStoppedUi();
                        playerManager.setStartTimeout(0);
                        reloadFile(filePath, startTime);
                        baseUiProxy.toast(R.string.dh_play_local_file_end);
                    } else if (playStatus == PlayStatus.eStreamPlayed) {
                        playerManager.setEZoomEnabled(0, false);
                        if (soundButton.isEnabled() && soundButton.isSelected()) {
                            turnSoundOn(0);
                        }

                        if (needSeek) {
                            seekTo(seekTime);
                            needSeek = false;
                        } else {
                            refreshPlayingUi();
                        }
                    }
                }
            });
        }

        @Override
        public void onShowBitrate(int arg0, float Bitrate) {
            Logger2.log(LOG_TAG, "playStatus" + "onShowBitrate" + Bitrate);
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // A missing or empty path disables play, seeking and back, then returns before the camera
        // is built, so fileCamera stays null.
        filePath = getActivity().getIntent().getStringExtra("Key_Local_Video_Path");
        if (TextUtils.isEmpty(filePath)) {
            baseUiProxy.toast(R.string.dh_play_local_file_error);
            playButton.setEnabled(false);
            progressSeekBar.setEnabled(false);
            backButton.setEnabled(false);
            return;
        }
        initFileCamera();
        scheduleCameraPrepare();
    }

    @Override
    void initPlayCallback() {
        playerManager.setFrameListener(this.playerListener);
    }

    private void scheduleCameraPrepare() {
        // Playback starts 1000 ms after scheduling, through a runnable posted on the cover image
        // view.
        coverImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                playCamera(fileCamera);
            }
        }, 1000);
    }

    private void initFileCamera() {
        // 显示第帧图（仅用于UI显示）
        if (!TextUtils.isEmpty(filePath)) {
            // The cover is the sibling file with a trailing "dav" swapped for "jpg"; for other
            // extensions the video path itself is handed to Glide.
            Glide.with(this)
                    .load(filePath.replaceAll("dav$", "jpg")).into(coverImage);
        }

        FileCameraParam param = new FileCameraParam();
        param.setFilePath(filePath);
        // Paths ending in "dav" use file type 0, and all other paths use type 1.
        param.setFileType(filePath.endsWith("dav") ? 0 : 1);
        fileCamera = new FileCamera(param);

        fileCamera.setEnableLargePicAdjustment(true);
    }

    /**
     * 屏蔽本地回放不使用的控件
     */
    private void hideControlButtons() {
        horizontalCloudButton.setVisibility(View.GONE);
        verticalCloudButton.setVisibility(View.GONE);

        horizontalCloudPanel.setVisibility(View.GONE);
        verticalCloudPanel.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View layout = super.initView(inflater, container);
        hideControlButtons();

        return layout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Horizontal and vertical variants of each button lead to the same action.
        if (v.getId() == R.id.btn_horizontal_control_export || v.getId() == R.id.btn_vertical_control_export) {
            this.actionType = 0;
            requestStoragePermission(0);
        } else if (v.getId() == R.id.btn_horizontal_control_delete || v.getId() == R.id.btn_vertical_control_delete) {
            this.actionType = 1;
            requestStoragePermission(1);
        }
    }

    /**
     * Returns the metadata duration in milliseconds, or 0 when the source cannot be opened, the
     * key is absent (Long.valueOf(null) throws and is caught) or the text is not a number. The
     * retriever is released on every path.
     */
    public long getVideoDurationMs(final String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = null;
        try {
            retriever.setDataSource(videoPath);
            // 获取视频时长
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        long ms = 0;
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            ms = Long.valueOf(duration);
        } catch (Exception e) {
        }
        return ms;
    }

    protected void runActionWithPermission(int type) {
        // The preference defaults to true; when true the confirmation dialog appears at once,
        // otherwise a PermissionCheckDialog for the same key is shown and only a confirmed choice
        // goes on.
        if (PreferenceHelper.getInstance(requireActivity()).getBoolean("PERMISSION_FILE_STORAGE", true)) {
            showActionDialog(type);
        } else {
            PermissionCheckDialog fileCheckDialog = PermissionCheckDialog.newInstance(
                    getString(R.string.permit_local_storage),
                    getString(R.string.permit_storage_file_des), R.mipmap.manage_storage_l,
                    "PERMISSION_FILE_STORAGE");
            fileCheckDialog.setResultListener((confirmed) -> handleDialogChoice(type, confirmed));
            fileCheckDialog.show(requireActivity().getSupportFragmentManager(), "FilePermissionDialog");
        }
    }

    private void handleDialogChoice(int type, boolean confirmed) {
        if (confirmed) {
            showActionDialog(type);
        }
    }

    private void requestStoragePermission(int type) {
        PermissionRequest permissionRequest = new PermissionRequest(new PermissionRequest.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                runActionWithPermission(type);
            }

            @Override
            public void onPermissionDenied() {
                baseUiProxy.toast(R.string.common_no_storage_permission);
            }

            @Override
            public void onPermissionSetting(boolean z) {
            }
        });
        // Granting leads to runActionWithPermission, denial shows a toast, and the settings
        // callback does nothing.
        permissionRequest.request(getContext(), AppUtils.getAppName(), MicPermissions.STORAGE, getString(R.string.function_storage));
    }

    private void updatePlaybackProgress(int timeMs) {
        // seekTime is the base class's seek target; 0 means no seek is outstanding.
        int position = seekTime;
        // seek 后首次收到的位置与目标不一致时，忽略本次进度并清除 seek 标志
        if (position > 0 && Math.abs(position - timeMs) > 0) {
            seekTime = 0;
            return;
        }
        // The clock shows absolute time by adding startTime back, while the seek bar moves only
        // when the user is not dragging it.
        updateCurrentTime(timeMs + startTime);
        if (!isSeeking) {
            progressSeekBar.setProgress(timeMs);
        }
    }

    private void performPendingAction() {
        File f = new File(filePath);
        if (this.actionType == 0) {
            String FILE_PATH = FileUtils2.EXPORT_PATH;
            // Export copies the file into FileUtils2.EXPORT_PATH under the same name, with a
            // callback that never cancels, then asks the media scanner to index the copy so it
            // shows up in galleries.
            FileUtils2.copyFile(f, new File(FILE_PATH + f.getName()), new FileUtils2.CopyCallback() {
                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
            baseUiProxy.toast(R.string.local_export_finish);
            MediaScannerConnection.scanFile(getContext(), new String[]{FILE_PATH + f.getName()}, null, null);
        } else if (this.actionType == 1) {

            if (f.exists()) {
                f.delete();
            }
            // 同时删掉缩略图
            int index = filePath.lastIndexOf(".");
            if (index > 0 && index < filePath.length()) {
                File picFile = new File(filePath.substring(0, index) + ".jpg");
                if (picFile.exists()) {
                    picFile.delete();
                }
            }
            // The shared file count is decremented before onFileDeleted runs, so the base class
            // sees the new count.
            fileCount -= 1;
            onFileDeleted();
        }
    }

    private void showActionDialog(int type) {
        // A type other than 0 or 1 leaves the title empty.
        String title = "";
        if (type == 0) {
            title = getString(R.string.dh_play_file_export_title);
        } else if (type == 1) {
            title = getString(R.string.dh_play_file_delete_title);
        }
        // The dialog is built once and reused; only its title changes per call. Its positive
        // button reads actionType at click time, not the type it was first built with.
        if (null == commonDialog) {
            commonDialog = new CommonDialog();
            commonDialog.setNegativeButton(R.string.common_cancel, null).setPositiveButton(R.string.common_sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performPendingAction();
                }
            });
        }
        commonDialog.setTitle(title);
        commonDialog.show(getFragmentManager(), this.getClass().getName());
    }
}
