/*
 * Exposes @RegMethod entry points for the play component: it turns download state codes into
 * display text, drives the DownloadManager and RecordDownloader singletons to initialise, list,
 * pause, resume, restart and delete record downloads, and starts the live view, playback and
 * record-playing activities with their intent extras. The class has no fields, so every call reads
 * or changes state held by those singletons or passes data on through intents. The integer key of
 * each download task links the list built by getRecordDownloadInfos to the index taken by
 * deleteDownload, pauseDownload, resumeDownload and restartDownload.
 */
package com.dalvotra.dss.play.ability;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.android.business.entity.FileDataInfo;
import com.android.business.entity.RecordInfo;
import com.velvara.ability.annotation.RegMethod;
import com.dalvotra.dss.play.R;
import com.dalvotra.dss.play.ui.LiveViewActivity;
import com.dalvotra.dss.play.ui.PlaybackActivity;
import com.dalvotra.dss.play.ui.local.PlayRecordActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.download.DownloadRecord;
import app.download.RecordDownloader;
import download.DownloadManager;

import util.DownloadListener;

/**
 * 功能：播放组件
 */
public class DSSPlayComponentAbilityProvider {

    /**
     * 获取一个下载记录下载状态描述
     *
     * @return 下载记录下载状态描述
     */
    @RegMethod
    public String getDownloadStateDes(Context context, String downloadState) {
        // Each known code maps to its own string resource. "3" and "4" both give the network error
        // text with the code appended, so "3" becomes the error text followed by ": 3". An
        // unmatched code such as "7" gives the unknown text followed by ": 7".
        String stateDes;
        // TextUtils.isEmpty is true for both null and "", so neither reaches the equals checks,
        // and the unknown text comes back without a code suffix.
        if (TextUtils.isEmpty(downloadState)) {
            stateDes = context.getString(R.string.common_unknow);
        } else if ("1".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_record_download_start);
        } else if ("2".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_record_download_complete);
        } else if ("3".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_channel_net_error) + ": " + downloadState;
        } else if ("4".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_channel_net_error) + ": " + downloadState;
        } else if ("11".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_record_download_pause);
        } else if ("12".equals(downloadState)) {
            stateDes = context.getString(R.string.dh_play_record_download_resume);
        } else {
            stateDes = context.getString(R.string.common_unknow) + ": " + downloadState;
        }
        return stateDes;
    }

    /**
     * 是否有下载任务
     *
     * @return true：有下载任务
     */
    @RegMethod
    public boolean hasDownloadTask() {
        return RecordDownloader.getInstance().hasTasks();
    }

    /**
     * 初始化下载模块
     *
     * @param context context信息
     * @param host    主机地址
     * @param port    主机端口
     * @param ticket  用户ticket
     */
    @RegMethod
    public void initDownload(Context context, String host, int port, String ticket) {
        DownloadManager.getInstance().init(context, host, port, ticket);
    }

    /**
     * Builds one FileDataInfo per current download task, in the map's iteration order, and may
     * also write a computed progress back into a task record.
     */
    @RegMethod
    public List<FileDataInfo> getRecordDownloadInfos() {
        // 获取当前下载任务
        Map<Integer, DownloadRecord> downloadInfoMap = RecordDownloader.getInstance().getTasks();
        if (downloadInfoMap.isEmpty()) {
            // Collections.emptyList is immutable, so callers must not add to the list returned
            // when there are no tasks.
            return Collections.emptyList();
        }

        // Both formatters are local to this call because SimpleDateFormat is not thread-safe.
        // tagFormat gives a day-level tag and modifyTimeFormat a full timestamp, both from the
        // same create time.
        SimpleDateFormat tagFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SimpleDateFormat modifyTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        List<FileDataInfo> downloadViewDataSources = new ArrayList<>();
        for (Map.Entry<Integer, DownloadRecord> downloadInfoEntry : downloadInfoMap.entrySet()) {
            DownloadRecord downloadInfo = downloadInfoEntry.getValue();

            FileDataInfo downloadViewDataSource = new FileDataInfo();
            // The name field receives the record's file path and the path field its file URL; the
            // URL is also the base for the temporary file below.
            downloadViewDataSource.setStrFileName(downloadInfo.getFilePath());
            String recordPath = downloadInfo.getFileUrl();
            downloadViewDataSource.setStrFilePath(recordPath);

            // 重新获取文件下载过的大小
            //拼接录像tmp路径<p>需替换原路径后缀，否则拼接完就是dav_tmp文件不是需要的路径
            String tmpPath = recordPath.substring(0, recordPath.lastIndexOf(".")) + "_tmp.dav";
            // tmpFile is the URL with its extension replaced, so /x/rec.dav becomes
            // /x/rec_tmp.dav. The URL must contain a '.', because lastIndexOf would return -1 and
            // substring would then throw.
            File tmpFile = new File(tmpPath);

            downloadViewDataSource.setStrModifyTime(modifyTimeFormat.format(downloadInfo.getCreateTime()));
            downloadViewDataSource.setTag(tagFormat.format(downloadInfo.getCreateTime()));
            float progress = downloadInfo.getProgress();
            // 下载进度为零，且文件总大小不为零，按临时文件大小手动计算下载进度，并更新下载进度和已下载大小
            if (progress == 0 && downloadInfo.getFileSize() != 0) {
                // Progress is recomputed from the temporary file only when the stored progress is
                // 0 and the total size is known. For example, 250 bytes on disk out of 1000 gives
                // 0.25. File.length returns 0 for a missing file, which leaves progress at 0, and
                // a zero total size skips the division.
                progress = 1.f * tmpFile.length() / downloadInfo.getFileSize();
                // Writing the value back into the task record means later reads of that record see
                // the computed progress and downloaded size.
                downloadInfo.setProgress(progress);
                downloadInfo.setDownloadedSize(tmpFile.length());
            }
            downloadViewDataSource.setProgress(progress);
            downloadViewDataSource.setSpeed(downloadInfo.getSpeed());
            downloadViewDataSource.setItemType(17);
            downloadViewDataSource.setDownloadState(downloadInfo.getRetryCount());
            // The map key becomes the download index, which is the value the delete, pause, resume
            // and restart methods take.
            downloadViewDataSource.setDownloadIndex(downloadInfoEntry.getKey().intValue());
            downloadViewDataSources.add(downloadViewDataSource);
        }
        return downloadViewDataSources;
    }

    /**
     * 删除录像下载
     *
     * @param downloadIndex 下载索引
     */
    @RegMethod
    public void deleteDownload(int downloadIndex) {
        DownloadManager.getInstance().deleteDownload(downloadIndex);
    }

    @RegMethod
    public void pauseDownload(int downloadIndex) {
        DownloadManager.getInstance().pauseDownload(downloadIndex);
    }

    @RegMethod
    public void resumeDownload(int downloadIndex) {
        DownloadManager.getInstance().resumeDownload(downloadIndex);
    }

    /**
     * 重新下载录像
     *
     * @param downloadIndex 下载索引
     * @param recordFileName 录像名称
     */
    @RegMethod
    public void restartDownload(int downloadIndex, String recordFileName) {
        DownloadManager.getInstance().restartDownload(downloadIndex, recordFileName);
    }

    @RegMethod
    public void addRecordDownloadListener(DownloadListener downloadListener) {
        // Registration is delegated to the DownloadManager singleton; this class keeps no listener
        // list of its own.
        DownloadManager.getInstance().addDownloadListener(downloadListener);
    }

    @RegMethod
    public void removeRecordDownloadListener(DownloadListener downloadListener) {
        DownloadManager.getInstance().removeDownloadListener(downloadListener);
    }

    /**
     * 启动播放页面
     *
     * @param context      Context实例
     * @param channelIdArr 通道ID列表
     */
    @RegMethod
    public void startPlayOnlineActivity(Context context, ArrayList<String> channelIdArr) {
        Intent intent = new Intent(context, LiveViewActivity.class);
        // The channel IDs go under the key "key_channel_id_list", which
        // startPlayOnlineActivityWithShareElementAnim and startPlayBackActivityByChannel also use.
        intent.putStringArrayListExtra("key_channel_id_list", channelIdArr);
        context.startActivity(intent);
    }

    @RegMethod
    public void startPlayOnlineActivityWithShareElementAnim(Context context, ArrayList<String> playWindowNames, View playWindow) {
        Intent intent = new Intent(context, LiveViewActivity.class);
        // The cast requires context to be an Activity, or it throws ClassCastException. The shared
        // element name given here must match the transition name of the matching view in
        // LiveViewActivity for the window animation to run.
        ActivityOptionsCompat sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, playWindow, "anim_share_element_play_window");
        intent.putStringArrayListExtra("key_channel_id_list", playWindowNames);
        // Passing the options bundle to startActivity is what applies the scene transition.
        context.startActivity(intent, sceneTransitionAnimation.toBundle());
    }

    /**
     * 启动回放页面
     *
     * @param context      Context实例
     * @param channelIdArr 通道ID列表
     */
    @RegMethod
    public void startPlayBackActivityByChannel(Context context, ArrayList<String> channelIdArr) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putStringArrayListExtra("key_channel_id_list", channelIdArr);
        context.startActivity(intent);
    }

    /**
     * 启动预览页面
     *
     * @param context Context实例
     */
    @RegMethod
    public void startPlayPreviewActivity(Context context) {
        // Starts LiveViewActivity with no channel list extra.
        Intent intent = new Intent(context, LiveViewActivity.class);
        context.startActivity(intent);
    }

    @RegMethod
    public void startPlayPreviewActivityWithParam(Context context, Bundle params) {
        Intent intent = new Intent(context, LiveViewActivity.class);
        // Every entry of params is copied as an intent extra, so the caller chooses the keys
        // LiveViewActivity reads.
        intent.putExtras(params);
        context.startActivity(intent);
    }

    @RegMethod
    public void startPlayRecordActivity(Context context, List<RecordInfo> recordInfoList) {
        Intent intentService = new Intent();
        intentService.setClass(context, PlayRecordActivity.class);
        if (null != recordInfoList) {
            // The list is put in as a Serializable, so its implementation class must be
            // serializable or the cast fails. A null list leaves the extra absent.
            intentService.putExtra("Key_device_record_list", (Serializable) recordInfoList);
        }
        context.startActivity(intentService);
    }

    @RegMethod
    public void startLocalPlayBackActivity(Context context, String filePath) {
        Intent intentService = new Intent();
        //本地化播放时需要把当前的文件路径传递过去，便于区分播放的是那个文件
        intentService.setClass(context, PlayRecordActivity.class);
        // Both local-play methods pass the file under "Key_Local_Video_Path".
        intentService.putExtra("Key_Local_Video_Path", filePath);
        context.startActivity(intentService);
    }

    @RegMethod
    public void startLocalPlayBackActivityForResult(Context context, Fragment fragment, String filePath, int requestCode) {
        Intent intent = new Intent(context, PlayRecordActivity.class);
        intent.putExtra("Key_Local_Video_Path", filePath);
        // With a fragment, the result comes back to that fragment's onActivityResult. Without one,
        // context must be an Activity for the cast and the result.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
