/*
 * Robolectric tests that start the app at its main web page, log in against a local PlatformServer
 * seeded with one record of GATE from 08:00 to 10:00 today, and then drive playback video cut, the
 * download rows of the local files and the record player. openPlayback opens playback through the
 * page's bridge, and cut sets every date seek bar to 09:00 and confirms a clip through the cut
 * popup. clip rebuilds the file name the download is expected to write, and each test polls files
 * and views through waitFor and idle. Those helpers sleep in real time and then advance the main
 * looper, so background download threads and posted main-thread work both progress between checks.
 */
package com.dalvotra.dss.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.localfile.ui.MediaAdapter;
import app.localfile.ui.MediaViewHolder;

import com.android.business.entity.FileDataInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.record.RecordModuleImpl;
import com.android.dalvotra.localfilemodule.main.LocalFileActivity;
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.FileCamera;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.hirige.localfilemodule.main.PhotoBrowserActivity;
import com.dalvotra.dhplayer.extension.controllers.base.Controller;
import com.dalvotra.dhplayer.extension.ui.widget.ControllerExpandLayout;
import com.dalvotra.dhplayer.extension.ui.widget.VideoCutCaptureView;
import com.dalvotra.dss.play.controllers.DSSVideoCutController;
import com.dalvotra.dss.play.ui.PlaybackActivity;
import com.dalvotra.dss.play.ui.local.PlayRecordActivity;
import com.velvara.ability.AbilityRouter;
import com.dalvotra.login.MainWebActivity;
import com.dalvotra.mobile.hicloud.R;
import com.dalvotra.ui.seekbar.DateSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import floating.DHPlayViewModel;
import app.download.RecordDownloader;
import server.AppUnderTest;
import server.PlatformServer;

/**
 * Video cut and record downloads, and the record player, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCutAndDownloadsTest {
    /**
     * Channel id used for the seeded record, for playback and in clip's file name, where it
     * reappears as 1000001_1_0_0 with underscores in place of the dollar signs.
     */
    private static final String GATE = "1000001$1$0$0";
    /**
     * Class name of the ability that AbilityRouter.invoke is given in the record-player test.
     */
    private static final String DSS_PLAY = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility";
    private PlatformServer server;
    private MainWebActivity main;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        // Today in yyyy-MM-dd, so the record spans 08:00 to 10:00 of the day the test runs, and
        // cut's 09:00 position and clip's 09:00 start fall inside it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        server.addRecord(GATE, "1", "6", today + " 08:00:00", today + " 10:00:00");
        AppUnderTest.pointAt(server);
        // setup() takes the activity to resumed, so its web view exists before pageLogin uses it.
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        AppUnderTest.pageLogin(main, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    // video cut -> download file

    @Test
    public void aCutOfThePlayedRecordDownloadsIntoAFile() throws Exception {
        PlaybackActivity playback = openPlayback();
        cut(playback, 60);
        // Up to 100 tenths, about 10 s; also requiring the .temp file to be gone means the length
        // check does not read a clip that is still being written.
        waitFor(() -> clip(60, ".mp4").exists() && !clip(60, ".temp").exists(), 100);
        assertTrue(clip(60, ".mp4").length() > 0);
    }

    @Test
    public void aCutLongerThanHalfAnHourIsRefused() throws Exception {
        PlaybackActivity playback = openPlayback();
        // 31 minutes is 1860 s, just past the half-hour limit the test name states.
        cut(playback, 31 * 60);
        // About 2 s, long enough for a cut that was accepted to have created a task or a .temp
        // file.
        idle(20);
        assertTrue(RecordDownloader.getInstance().getTasks().isEmpty());
        assertFalse(clip(31 * 60, ".temp").exists());
    }

    // downloads in progress in the local files

    @Test
    public void aCutDownloadingShowsInTheLocalFilesWhereATapPausesAndResumesIt() throws Exception {
        PlaybackActivity playback = openPlayback();
        cut(playback, 300);
        // The capture view only appears after the cut is confirmed; its child at index 1 is the
        // view that opens the local files.
        waitFor(() -> !AppUnderTest.find(playback.getWindow().getDecorView(), VideoCutCaptureView.class).isEmpty(), 50);
        VideoCutCaptureView capture = AppUnderTest.find(playback.getWindow().getDecorView(), VideoCutCaptureView.class).get(0);
        capture.getChildAt(1).performClick();
        // Pops the intent that the click above recorded, which then builds LocalFileActivity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, opened).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_file);
        // First waits for a download row to exist, and only then for nonzero progress and speed,
        // so that the row's speed text has something to show.
        waitFor(() -> download(list) != null, 30);
        waitFor(() -> download(list).getProgress() > 0 && download(list).getSpeed() > 0, 50);
        MediaViewHolder row = row(list);
        assertEquals(View.VISIBLE, row.getProgressView().getVisibility());
        // Accepts texts such as "12.5 KB/s" or "300B/s"; the text itself is the failure message.
        assertTrue(row.getSpeedText().getText().toString(), row.getSpeedText().getText().toString().matches("[0-9.]+\\s*[KM]?B/s"));

        // A tap on the thumbnail of a running download pauses it, and the speed text then shows
        // the continue_download string.
        row.getThumbnail().performClick();
        idle(3);
        assertEquals(files.getString(R.string.continue_download), row(list).getSpeedText().getText().toString());
        // The .temp size stays the same over about 0.6 s more, which shows the download really
        // stopped.
        long paused = clip(300, ".temp").length();
        idle(6);
        assertEquals(paused, clip(300, ".temp").length());

        // The row is looked up again from the adapter's current list, not reused from before,
        // before tapping to resume.
        row(list).getThumbnail().performClick();
        waitFor(() -> clip(300, ".mp4").exists(), 100);
        // No download row left means the finished clip is listed as an ordinary file; it must be
        // larger than at the pause.
        waitFor(() -> download(list) == null, 20);
        assertTrue(clip(300, ".mp4").length() > paused);
    }

    // record player

    @Test
    public void aLocalRecordPlaysInTheRecordPlayerFromThePhotoBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File record = new File(app.getFilesDir(), "Records/20261216_gate.mp4");
        record.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(record)) {
            // 64 KiB of zero bytes, just enough for a non-empty video file in Records.
            out.write(new byte[64 * 1024]);
        }
        main.mWebView.bridge.callHandler("openLocalFilePage", "");
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_file);
        // Waits for two items in the list; the written record's thumbnail is the one at position
        // 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2, 50);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_nail).performClick();
        // The photo browser is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                shadowOf(app).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> browser.findViewById(R.id.btn_play_video) != null, 50);
        browser.findViewById(R.id.btn_play_video).performClick();

        Intent opened = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(PlayRecordActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(record.getPath(), opened.getStringExtra("Key_Local_Video_Path"));
        PlayRecordActivity player = Robolectric.buildActivity(PlayRecordActivity.class, opened).setup().get();
        // FileCamera marks playback of a local file, against ExpressPbCamera for platform records
        // in the next test.
        waitFor(() -> played(player) instanceof FileCamera, 50);
    }

    @Test
    public void platformRecordsPlayInTheRecordPlayerThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        // Only the hour is reset, so start is today at 00 with the current minutes and seconds, in
        // seconds; with start + 86399 the window still covers the 08:00 to 10:00 record.
        day.set(Calendar.HOUR_OF_DAY, 0);
        long start = day.getTimeInMillis() / 1000;
        List<RecordInfo> records = RecordModuleImpl.getInstance().queryRecord(GATE, RecordInfo.RecordResource.Device,
                RecordInfo.RecordEventType.All, start, start + 24 * 3600 - 1, RecordInfo.StreamType.All_Type);
        assertEquals(1, records.size());
        // Invoked by method name with the main activity and an ArrayList copy of the records as
        // arguments.
        AbilityRouter.invoke(DSS_PLAY, "startPlayRecordActivity", new Object[]{main, new ArrayList<>(records)});

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayRecordActivity.class.getName(), opened.getComponent().getClassName());
        PlayRecordActivity player = Robolectric.buildActivity(PlayRecordActivity.class, opened).setup().get();
        waitFor(() -> played(player) instanceof ExpressPbCamera, 50);
    }

    private PlaybackActivity openPlayback() throws Exception {
        // The bridge payload is JSON with a channelid array that holds only GATE.
        main.mWebView.bridge.callHandler("playBackChannelWithTime", "{\"channelid\":[\"" + GATE + "\"]}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, opened).setup().get();
        waitFor(() -> playing(playback.getWindow().getDecorView()), 100);
        return playback;
    }

    /** With the seek bar on today's 09:00, taps the video cut button, drags the clip's length and confirms. */
    private void cut(PlaybackActivity playback, int seconds) throws Exception {
        // Midnight of today (milliseconds not cleared) as each seek bar's start, so progress 9 *
        // 3600 = 32400 is 09:00.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        for (DateSeekBar bar : AppUnderTest.find(playback.getWindow().getDecorView(), DateSeekBar.class)) {
            bar.setStartDate(today);
            bar.setProgress(9 * 3600);
        }
        List<Controller> panelControllers = DHPlayViewModel.Companion.get(playback).getSecondaryControllers();
        int index = 0;
        // Finds the cut controller's position among the secondary controllers; if it were absent,
        // get would throw IndexOutOfBoundsException.
        while (!(panelControllers.get(index) instanceof DSSVideoCutController)) {
            index++;
        }
        ControllerExpandLayout panel = AppUnderTest.find(playback.getWindow().getDecorView(), ControllerExpandLayout.class).get(0);
        // The panel holds rows of five buttons, so index 7, for example, is row 7 / 5 = 1, column
        // 7 % 5 = 2.
        View button = ((ViewGroup) panel.getChildAt(index / 5)).getChildAt(index % 5);
        assertTrue(button.isEnabled());
        button.performClick();
        // The popup opened by the button click is the latest popup window Robolectric recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((SeekBar) popup.getContentView().findViewById(R.id.sb_cut_length)).setProgress(seconds);
        popup.getContentView().findViewById(R.id.tv_cut_confirm).performClick();
    }

    private static boolean playing(View root) {
        return !AppUnderTest.playing(root).isEmpty();
    }

    /** The camera a play window of the record player plays, if any. */
    private static Object played(PlayRecordActivity player) {
        List<CellWindow> playing = AppUnderTest.playing(player.getWindow().getDecorView());
        // Camera of the first playing cell, or null while none plays, so the instanceof checks
        // fail until playback starts.
        return playing.isEmpty() ? null : playing.get(0).getCamera();
    }

    private static FileDataInfo download(RecyclerView list) {
        // Returns the first item flagged as a download, or null once none is left.
        for (FileDataInfo info : ((MediaAdapter) list.getAdapter()).getDataList()) {
            if (info.isDownloadFile()) {
                return info;
            }
        }
        return null;
    }

    private static MediaViewHolder row(RecyclerView list) {
        // Callers use this only after download(list) has been seen non-null, so indexOf finds a
        // real position.
        int position = ((MediaAdapter) list.getAdapter()).getDataList().indexOf(download(list));
        return (MediaViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The file of today's clip from 09:00 of that many seconds, named as the downloads name it. */
    private static File clip(int seconds, String suffix) {
        // Millisecond precision with milliseconds cleared; for 60 s the name is
        // Records/<today>090000000_<today>090100000_1000001_1_0_0 plus the suffix.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        String from = stamp.format(at.getTime());
        at.add(Calendar.SECOND, seconds);
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Records/" + from + "_" + stamp.format(at.getTime()) + "_1000001_1_0_0" + suffix);
    }

    private static void waitFor(BooleanSupplier condition, int tenths) throws InterruptedException {
        // Stops as soon as the condition holds, after at most tenths rounds; the assert then
        // checks it once more and fails if it never came true.
        for (int i = 0; i < tenths && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            // The real sleep lets background threads run, and idleMainLooper advances the main
            // looper's clock by 100 ms and runs the tasks that fall due.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
