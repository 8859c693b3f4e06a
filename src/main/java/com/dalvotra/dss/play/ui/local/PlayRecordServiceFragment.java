/*
 * Plays back a list of recorded clips handed over in the activity intent and lets the user save
 * the playing stream to local video files. initData reads the protocol and TLS preferences and the
 * platform type, loads the clip list and time range, then posts the first forward playback.
 * startPlaybackWithKey stops window 0, fetches decryption keys when platformType is 2, and hands a
 * camera from createPlayCamera to playCamera. playCallback feeds status and time updates back onto
 * the UI thread. Recording state is shared by recordFileNames, recordTimer, recordStartTime and
 * customView; startRecording fills it and stopRecord clears it.
 */
package com.dalvotra.dss.play.ui.local;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.business.common.CommonModuleProxy;
import com.android.business.device.ChannelModuleProxy;
import com.android.business.device.DeviceModuleImpl;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.LoginInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.record.RecordModuleImpl;
import com.android.hirige.dhplaycomponent.camera.PBCamera.CloudBasePBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.CloudBasePBParam;
import com.android.hirige.dhplaycomponent.camera.PBCamera.DPSPBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.DPSPBCameraParam;
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPBCameraParam;
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.camera.inner.DPSRecordFile;
import com.android.hirige.dhplaycomponent.camera.inner.PlayBackInfo;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.dss.play.R;
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex;
import com.dalvotra.dss.play.widgets.PlayOnlineCustiomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import logging.Logger2;

import player.PlayerCallback;

import status.PlayStatus;

import util.PreferenceHelper;
import util.RecordFileHelper;
import util.TimeUtils;

import playback.support.VictoryKeyEncoder;

import task.AsyncTaskHelper;

public class PlayRecordServiceFragment extends PlayRecordBaseFragment {

    /**
     * Log tag passed to Logger2.debug for status, stream-time and bitrate messages.
     */
    private static final String TAG = "118557 "+  PlayRecordServiceFragment.class.getName();

    /**
     * Created on demand in startRecordTimer, and cancelled and set to null in stopRecordTimer and
     * onDestroy.
     */
    private Timer recordTimer;
    /**
     * Wall-clock milliseconds at which a recording started successfully; the timer subtracts it
     * from the current time to show elapsed time.
     */
    private long recordStartTime;

    /**
     * Overlay on window 0 that shows the elapsed recording time; a new one is made each time
     * recording starts.
     */
    private PlayOnlineCustiomView customView;
    /**
     * Clips read from the intent. The first clip supplies the camera id, resource and start time,
     * and the last clip supplies the end time. When it is null or empty, startPlaybackWithKey does
     * nothing.
     */
    private List<RecordInfo> recordList;

    /**
     * Holds 1 or 2 as reported by CommonModuleProxy, and any other value becomes 3.
     * createPlayCamera picks the parameter class from it, and only 2 fetches keys before playing.
     */
    private int platformType = 0;
    /**
     * Seconds, like endTime; both equal the raw clip times unless convertFromDeviceTimes succeeds
     * in loadRecordList.
     */
    private long beginTime;
    private long endTime;
    /**
     * Device resources play by time range and fetch one current key; any other resource plays a
     * file list and fetches a key list.
     */
    private RecordInfo.RecordResource recordResource;
    /**
     * Set at most once while it is still 0, from the first reported time outside [beginTime,
     * endTime], and subtracted before the seek bar is updated.
     */
    private long timeOffset;
    /**
     * Last time shown, so repeated reports of the same second are skipped.
     */
    private long lastPlayTime;
    /**
     * 1 by default and 0 when the "Protocel" preference is 1001; only the type 1 and type 2
     * cameras receive it.
     */
    private int useHttps = 1;
    /**
     * Read per user from the preferences; only the type 2 camera receives it.
     */
    private boolean useTls = false;
    /**
     * File-path arrays keyed by window index; only window 0 is written or removed here.
     */
    private Map<Integer, String[]> recordFileNames = new HashMap<>();

    /**
     * Prefixes the key with the login IP and user name, so login "A" with user "b" turns
     * "PLAY_TLS" into "AbPLAY_TLS". With no login info, or when the lookup throws, the bare key is
     * returned.
     */
    private String getUserScopedKey(String key) {
        try {
            final LoginInfo userLoginInfo = DSSPlayComponentAbilityIndex.getUserLoginInfo();
            if (userLoginInfo != null) {
                return userLoginInfo.getIp() + userLoginInfo.getUserName() + key;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    @Override
    protected void initData() {
        super.initData();
        if (PreferenceHelper.getInstance(getActivity()).getInt("Protocel") == 1001) {
            useHttps = 0;
        }

        useTls = PreferenceHelper.getInstance(getActivity()).getBoolean(getUserScopedKey("PLAY_TLS"), false);

        if (CommonModuleProxy.getInstance().getPlatformType() == 1) {
            platformType = 1;
        } else if (CommonModuleProxy.getInstance().getPlatformType() == 2) {
            platformType = 2;
        } else {
            platformType = 3;
        }
        loadRecordList();
        schedulePlayStart();
    }

    /**
     * Back-play buttons work only for Platform resources; this must run after loadRecordList sets
     * recordResource.
     */
    private void updatePlatformButtons() {
        verticalBackPlayButton.setEnabled(recordResource == RecordInfo.RecordResource.Platform);
        horBackPlayButton.setEnabled(recordResource == RecordInfo.RecordResource.Platform);
    }

    /**
     * Runs from initView after the base class has built these buttons, hiding them in both
     * orientations.
     */
    private void hideRecordViews() {
        verticalOptionButton.setVisibility(View.GONE);
        horOptionButton.setVisibility(View.GONE);
        verticalExtraButton.setVisibility(View.GONE);
        horExtraButton.setVisibility(View.GONE);
    }

    private void toggleRecord() {
        // The result of isRecording(0) alone decides whether this stops or starts.
        if (playerManager.isRecording(0)) {
            stopRecord();
        } else {
            // A recording in another window blocks a new one, and the user gets a toast instead.
            if (playerManager.isAnyRecording()) {
                baseUiProxy.toast(R.string.dh_play_has_record_window);
                return;
            }
            startRecording();
        }
    }

    /**
     * Maps each clip to a player record file with a fixed record source of 3, a null disk id
     * replaced by "", and start and end seconds cast to int. An empty input gives an empty list.
     */
    private List<DPSRecordFile> toRecordFiles(List<RecordInfo> list) {
        List<DPSRecordFile> list1 = new ArrayList<>();
        for (RecordInfo info : list) {
            DPSRecordFile file = new DPSRecordFile();
            file.setSsId(info.getSsId());
            file.setFileHandler(info.getFileHandle());
            file.setDiskId(info.getDiskId() == null ? "" : info.getDiskId());
            file.setFileName(info.getFileName());
            file.setRecordSource(3);
            file.setBeginTime((int) info.getStartTime());
            file.setEndTime((int) info.getEndTime());
            file.setFileLength(info.getFileLength());
            list1.add(file);
        }
        return list1;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = super.initView(inflater, container);
        hideRecordViews();
        return rootView;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View view) {
        // Any running recording is stopped first. If the player reports playing in
        // forward mode, the button toggles between pause and resume; otherwise forward playback
        // restarts from scratch.
        if (view.getId() == R.id.btn_play) {
            // 停止录像
            stopRecord();
            if (playerManager.isPlaying(0) && !backPlay) {
                if (playerManager.isPaused(0)) {
                    resumePlay();
                } else {
                    pausePlay();
                }
            } else {

                // Forward playback rebuilds the camera, stopping any window that is playing
                // backward.
                startPlaybackWithKey(false);
            }
        } else if (view.getId() == R.id.btn_vertical_record || view.getId() == R.id.btn_hor_record) {
            // 录像功能实现
            toggleRecord();
        } else if (view.getId() == R.id.btn_vertical_back_play || view.getId() == R.id.btn_hor_back_play) {
            // The back-play button mirrors btn_play, but it pauses or resumes only when the
            // current playback is already backward.
            stopRecord();
            if (playerManager.isPlaying(0) && backPlay) {
                if (playerManager.isPaused(0)) {
                    resumePlay();
                } else {
                    pausePlay();
                }
            } else {
                startPlaybackWithKey(true);
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Runs on the UI thread for each player time report. Example: with beginTime 1000 and endTime
     * 2000, a first report of 5000 sets timeOffset to 4000 and the bar to 0. A report of 1500 with
     * offset 0 sets the bar to 500.
     */
    private void updatePlayTime(long nowTime) {
        if (lastPlayTime == nowTime) {
            return;
        }
        if (timeOffset == 0) {
            if (nowTime > endTime || nowTime < beginTime) {
                timeOffset = nowTime - beginTime;
            }
        }
        lastPlayTime = nowTime;
        currentTimeText.setText(TimeUtils.formatLocalTime(nowTime * 1000));
        // While the user drags the seek bar, only the clock text changes, so the drag is not
        // overwritten.
        if (!isSeeking) {
            progressSeekBar.setProgress((int) (nowTime - timeOffset - beginTime));
        }
    }

    /**
     * Posts to the UI thread so that both orientation record buttons change state together,
     * whatever thread the caller is on.
     */
    private void setRecordSelected(final boolean selected) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                horRecordButton.setSelected(selected);
                verticalRecordButton.setSelected(selected);
            }
        });
    }

    /**
     * Returns if the fragment is detached or there are no clips. Otherwise it stops window 0 and
     * starts a new camera in the requested direction. For platform type 2 the camera is built only
     * after the key request finishes, and a failed request still plays with an empty key.
     */
    private void startPlaybackWithKey(boolean isBackPlay) {
        if (!isAdded() || recordList == null || recordList.isEmpty()){
            return;
        }
        // Stored before any async step, so onClick sees the requested direction while keys are
        // still loading.
        backPlay = isBackPlay;
        if(playerManager != null && playerManager.isPlaying(0)) {
            playerManager.stopWindow(0);
        }
        if (platformType != 2) {
            if (playerManager != null) {
                playCamera(createPlayCamera("", isBackPlay));
            }
        } else {
            // The dialog is dismissed in both the success and error callbacks of either key
            // request.
            baseUiProxy.showProgressDialog();
            if (recordResource == RecordInfo.RecordResource.Device) {
                // Device clips use the single current key of the device behind the first clip's
                // channel. A null key leaves the psk empty, so the camera is not marked encrypted.
                AsyncTaskHelper.create(new AsyncTaskHelper.AsyncTask2<VictoryKey>() {
                    @Override
                    public VictoryKey doInBackground() throws Exception {
                        return DeviceModuleImpl.getInstance().getCurrentMediaVK(
                                ChannelModuleProxy.getInstance().getChannelBySn(recordList.get(0).getCameraId())
                                        .getDeviceUuid());
                    }
                }).execute(this, new AsyncTaskHelper.TaskCallback<VictoryKey>() {
                    @Override
                    public void onSuccess(VictoryKey victoryKey) {
                        baseUiProxy.dismissProgressDialog();
                        String key = "";
                        if (victoryKey != null) {
                            key = VictoryKeyEncoder.encodeKey(victoryKey.getVkId(), victoryKey.getVkValue());
                        }
                        // 开始播放
                        if (playerManager != null) {
                            playCamera(createPlayCamera(key, isBackPlay));
                        }
                    }

                    @Override
                    public void onError(BusinessException e) {
                        baseUiProxy.dismissProgressDialog();
                        // 开始播放
                        if (playerManager != null) {
                            playCamera(createPlayCamera("", isBackPlay));
                        }
                    }
                });
            } else {
                // Platform clips fetch every key for the converted time range, then keep only keys
                // whose creation date, parsed as a long, is before the raw end time.
                AsyncTaskHelper.create(new AsyncTaskHelper.AsyncTask2<List<VictoryKey>>() {
                    @Override
                    public List<VictoryKey> doInBackground() throws Exception {
                        return DeviceModuleImpl.getInstance().getMediaVKs(
                                ChannelModuleProxy.getInstance().getChannelBySn(recordList.get(0).getCameraId())
                                        .getDeviceUuid(), beginTime, endTime);
                    }
                }).execute(this, new AsyncTaskHelper.TaskCallback<List<VictoryKey>>() {
                    @Override
                    public void onSuccess(List<VictoryKey> t) {
                        baseUiProxy.dismissProgressDialog();
                        List<VictoryKey> keys = new ArrayList<>();
                        for (VictoryKey vk1 : t) {
                            if (Long.parseLong(vk1.getCreateDate()) < rawEndTime) {
                                keys.add(vk1);
                            }
                        }
                        String key = VictoryKeyEncoder.encodeKeys(keys);
                        // 开始播放
                        if (playerManager != null) {
                            playCamera(createPlayCamera(key, isBackPlay));
                        }
                    }

                    @Override
                    public void onError(BusinessException e) {
                        baseUiProxy.dismissProgressDialog();
                        // 开始播放
                        if (playerManager != null) {
                            playCamera(createPlayCamera("", isBackPlay));
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts only while window 0 is playing and not paused. It also needs mounted external storage
     * and enough free space, and shows a toast for either failure.
     */
    private void startRecording() {
        if (playerManager.isPlaying(0) && !playerManager.isPaused(0)) {
            if (playerManager.isPlaying(0)) {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    baseUiProxy.toast(R.string.dh_play_no_sdcard);
                    return;
                }
                if (!RecordFileHelper.hasEnoughSpace()) {
                    baseUiProxy.toast(R.string.dh_play_sdcard_is_full);
                    return;
                }
                // 录像文件名称
                String[] fileNames = RecordFileHelper.createRecordPaths(getContext());
                // The map holds the same array object, so the mp4 rename on the next line also
                // shows up in the stored entry that stopRecord scans.
                recordFileNames.put(0, fileNames);
                fileNames[0] = fileNames[0].replaceAll("dav$", "mp4");
                // Only a return of 0 counts as a start; any other value leaves the UI, the timer
                // and the stored paths untouched.
                if (playerManager.startRecording(0, fileNames, 1) == 0) {
                    recordStartTime = System.currentTimeMillis();
                    baseUiProxy.toast(R.string.dh_play_video_record_start);
                    // 广播刷新文件
                    MediaScannerConnection.scanFile(getActivity().getApplicationContext(),
                            fileNames, null, null);
                    setRecordSelected(true);
                    startRecordTimer();
                }
            }
        }
    }

    /**
     * Adds the time overlay and a red border (0xffff0000, opaque red) to window 0. It then ticks
     * every 1000 ms from now, handing elapsed milliseconds to formatGmtTime; 65 seconds in gives
     * 65000.
     */
    private void startRecordTimer() {
        customView = new PlayOnlineCustiomView(getActivity());
        playerManager.addCustomView(0, 0, customView, "key_play_window_custom_view_record");
        playerManager.setBorderColor(0xffff0000);

        if (recordTimer == null) {
            recordTimer = new Timer();
        }
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String time = TimeUtils.formatGmtTime(System.currentTimeMillis() - recordStartTime);
                // TimerTask runs on the Timer's own thread, so the overlay update is posted to the
                // UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customView.setPlayRecordTime(time);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Removes and hides the overlay and restores the C9 border. The timer is nulled because a
     * cancelled java.util.Timer rejects new tasks, so the next recording needs a new one.
     */
    private void stopRecordTimer() {
        playerManager.removeCustomView(0, 0, "key_play_window_custom_view_record");
        playerManager.hideCustomView(0, 0, "key_play_window_custom_view_record");
        playerManager.setBorderColor(getResources().getColor(R.color.C9));
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    private void stopRecord() {
        // Acts only when stopRecording(0) is 0 and is a no-op otherwise. Callers invoke it
        // unconditionally, on clicks and on play end.
        if (playerManager.stopRecording(0) == 0) {
            baseUiProxy.toast(R.string.dh_play_video_record_stop);
            // Removing the entry scans the finished files once and leaves no paths behind for the
            // next recording.
            String[] fileNames = recordFileNames.remove(0);
            MediaScannerConnection.scanFile(getActivity().getApplicationContext(),
                    fileNames, null, null);
            setRecordSelected(false);
            stopRecordTimer();
        }

    }

    @Override
    public void onDestroy() {
        // Cancels the timer thread so it stops posting overlay updates after the fragment is
        // destroyed.
        super.onDestroy();
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    private void schedulePlayStart() {
        // A zero delay still posts to the view's message queue, so playback begins only after
        // initData and the current UI work have returned.
        playWindowLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlaybackWithKey(false);
            }
        }, 0);
    }

    /**
     * Reads the clips from the intent with an unchecked cast. The range runs from the first clip's
     * start to the last clip's end, converted with the device's settings; when the lookup throws,
     * the raw values stay.
     */
    private void loadRecordList() {
        if (getActivity().getIntent().hasExtra("Key_device_record_list")) {
            recordList = (List<RecordInfo>) getActivity().getIntent()
                    .getSerializableExtra("Key_device_record_list");
            if (recordList == null || recordList.isEmpty()){
                return;
            }
            recordResource = recordList.get(0).getRecordResource();
            rawBeginTime = recordList.get(0).getStartTime();
            rawEndTime = recordList.get(recordList.size() - 1).getEndTime();
            beginTime = rawBeginTime;
            endTime = rawEndTime;
            try {
                String deviceId = ChannelModuleProxy.getInstance().getChannel(recordList.get(0).getCameraId())
                        .getDeviceUuid();
                DeviceInfo device = DeviceModuleImpl.getInstance().getDevice(deviceId);
                long[] newTimes = RecordModuleImpl.convertFromDeviceTimes(rawBeginTime, rawEndTime, device);
                beginTime = newTimes[0];
                endTime = newTimes[1];
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            currentTimeText.setText(TimeUtils.formatLocalTime(beginTime * 1000));
            endTimeText.setText(TimeUtils.formatLocalTime(endTime * 1000));

            // The bar spans the raw range, so raw times of 1000 to 4600 give a maximum of 3600.
            progressSeekBar.setMax((int) (rawEndTime - rawBeginTime));
            updatePlatformButtons();
        }
    }

    /**
     * Builds a playback camera for window 0 based on platformType. Device clips play by raw time
     * range and other clips by file list, and a non-empty psk switches encryption on.
     */
    private Camera createPlayCamera(String psk, boolean back) {
        if (platformType == 1) {
            CloudBasePBParam param = new CloudBasePBParam();
            if (playerManager != null) {
                // Starts from window 0's current stream time. The end callback resets that to 0,
                // so a replay after the end starts at 0.
                param.setNeedBeginTime((int)playerManager.getStreamTime(0));
            }
            param.setCameraID(recordList.get(0).getCameraId());
            param.setStreamType(0);
            try {
                EnvironmentInfo vi = CommonModuleProxy.getInstance().getEnvironmentInfo();
                param.setDpRestToken(vi.getRestToken());
                param.setServerIP(vi.getServerIp());
                param.setServerPort(vi.getServerPort());
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(psk)) {
                param.setEncrypt(true);
                param.setPsk(psk);
            }
            if (recordResource == RecordInfo.RecordResource.Device) {
                param.setLocation("device");
                param.setPlayBackByTime(true);
                param.setBeginTime((int) rawBeginTime);
                param.setEndTime((int) rawEndTime);
            } else {
                param.setLocation("cloud");
                param.setPlayBackByTime(false);
                param.setDPSRecordFiles(toRecordFiles(recordList));
            }
            // Fixed operation code and name strings sent with the type 1 request.
            param.setXOperateCode("002002");
            param.setXOperateName("menu.client.basic.playback");
            param.setBackPlay(back);
            param.setUseHttps(useHttps);
            CloudBasePBCamera cloud = new CloudBasePBCamera(param);
            cloud.setEnableLargePicAdjustment(true);

            return cloud;
        } else if (platformType == 2) {
            ExpressPBCameraParam param = new ExpressPBCameraParam();
            if (playerManager != null) {
                Logger2.debug(TAG, "needbegintime = " + playerManager.getStreamTime(0));
                // Type 2 always starts at 0; the current stream time is only logged.
                param.setNeedBeginTime(0);
            }
            param.setCameraID(recordList.get(0).getCameraId());
            param.setStreamType(0);
            try {
                param.setRangeEnable(0);
                EnvironmentInfo vi = CommonModuleProxy.getInstance().getEnvironmentInfo();
                param.setDpRestToken(vi.getRestToken());
                param.setServerIP(vi.getServerIp());
                param.setServerPort(vi.getServerPort());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(psk)) {
                param.setEncrypt(true);
                param.setPsk(psk);
            }
            if (recordResource == RecordInfo.RecordResource.Device) {
                param.setLocation("device");
                param.setPlayBackByTime(true);
                param.setBeginTime((int) rawBeginTime);
                param.setEndTime((int) rawEndTime);
            } else {
                param.setLocation("cloud");
                param.setPlayBackByTime(false);
                param.setDPSRecordFiles(toRecordFiles(recordList));
            }
            param.setBackPlay(back);
            param.setUseHttps(useHttps);
            param.setUseTls(useTls);
            param.setEnableLargePicAdjustment(true);
            return new ExpressPbCamera(param);
        } else {
            // Type 3 takes the DPS handle as the string form of the SDK entity, and sends
            // direction, start time and range or file list in a PlayBackInfo.
            DPSPBCameraParam pbParam = new DPSPBCameraParam();
            pbParam.setCameraID(recordList.get(0).getCameraId());
            if (!TextUtils.isEmpty(psk)) {
                pbParam.setEncrypt(true);
                pbParam.setPsk(psk);
            }
            try {
                pbParam.setDpHandle(String.valueOf(CommonModuleProxy.getInstance().getDPSDKEntity()));
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            PlayBackInfo playBackInfo = new PlayBackInfo();
            playBackInfo.setIsBack(back);
            if (playerManager != null) {
                playBackInfo.setNeedBeginTime((int) playerManager.getStreamTime(0));
            }
            if (recordResource == RecordInfo.RecordResource.Device) {
                playBackInfo.setPlayBackByTime(true);
                playBackInfo.setBeginTime((int) rawBeginTime);
                playBackInfo.setEndTime((int) rawEndTime);
            } else {
                playBackInfo.setPlayBackByTime(false);
                playBackInfo.setRecordFileList(toRecordFiles(recordList));
            }
            pbParam.setPlayBackInfo(playBackInfo);
            DPSPBCamera pb = new DPSPBCamera(pbParam);
            pb.setEnableLargePicAdjustment(true);
            return pb;
        }
    }

    /**
     * Player events arrive off the UI thread, and the status and time callbacks post their work
     * back to it.
     */
    private PlayerCallback playCallback = new PlayerCallback() {
        @Override
        public void onPlayeStatusCallback(int channel, PlayStatus playStatus, int errorCode) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // End, over and failed are handled alike. The recording is stopped before the
                    // window closes, and the stream time goes back to 0 so the next camera starts
                    // fresh. Progress then returns to beginTime.
                    if (playStatus == PlayStatus.ePlayEnd || playStatus == PlayStatus.ePlayOver
                            || playStatus == PlayStatus.ePlayFailed) {
                        playState = 3;
                        refreshStoppedUi();
                        stopRecord();
                        playerManager.stopWindow(0);
                        playerManager.setStreamTime(0, 0);
                        resetPlayProgress("", beginTime);
                        baseUiProxy.toast(R.string.dh_play_local_file_end);
                    }
                    else if (playStatus == PlayStatus.eStreamPlayed) {
                        playerManager.setEZoomEnabled(0, false);
                        if (soundButton.isEnabled()) {
                            if (soundButton.isSelected()) {
                                turnSoundOn(0);
                            }
                        }

                        if (needSeek) {
                            seekTo(seekTime);
                            needSeek = false;
                        } else {
                            refreshPlayingUi();
                        }
                    }
                    Logger2.debug(TAG, "playStatus --->  " + String.valueOf(playStatus));
                }
            });
        }

        @Override
        public void onPlayTime(int channel, final long playTime) {

        }

        @Override
        public void onPlayerTimeAndStamp(int handle, final long playTime, long time) {
            super.onPlayerTimeAndStamp(handle, playTime, time);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePlayTime(playTime);
                }
            });
        }

        @Override
        public void onShowBitrate(int channel, float bitrate) {
            // Bitrate is logged and has no other effect.
            Logger2.debug(TAG, "playStatus" + "onShowBitrate" + bitrate);
        }
    };

    @Override
    void initPlayCallback() {
        playerManager.setFrameListener(playCallback);
    }
}
