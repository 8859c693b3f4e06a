/*
 * Exercises the live view's snapshot, record, audio and talk tools by tapping their buttons on the
 * controller panel. Before each test a PlatformServer is started, the app is pointed at it and
 * MainWebActivity is logged in through the page. open then sets the permissions through the page's
 * setAuth handler and opens a LiveViewActivity on two channels, finishing any earlier one. shown
 * finds a controller's button by its icon, tap sends a touch so a disabled button does not click,
 * and pick chooses an entry in the latest dialog. The tests then check saved files, player state,
 * toasts and dialog fragments.
 */
package com.dalvotra.dhplayer.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.android.hirige.localfilemodule.main.PhotoBrowserActivity;
import com.dalvotra.dhplayer.extension.controllers.base.Controller;
import com.dalvotra.dhplayer.extension.controllers.internal.RecordController;
import com.dalvotra.dhplayer.extension.controllers.internal.SnapshotController;
import com.dalvotra.dhplayer.extension.controllers.internal.TalkController;
import com.dalvotra.dhplayer.extension.controllers.internal.basic.AudioController;
import com.dalvotra.dhplayer.extension.ui.widget.RecordCaptureView;
import com.dalvotra.dhplayer.extension.ui.widget.RecordTimeView;
import com.dalvotra.dhplayer.extension.ui.widget.SnapshotCaptureView;
import com.dalvotra.dss.play.ui.LiveViewActivity;
import com.dalvotra.login.MainWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import floating.DHPlayViewModel;
import player.PlayerFacade;
import server.AppUnderTest;
import server.PlatformServer;

/**
 * The live view's tools, each tapped on the controller panel the live view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewToolsTest {
    private PlatformServer server;
    private Application app;
    /**
     * The logged-in screen whose web view bridge open calls.
     */
    private MainWebActivity main;
    /**
     * The live view opened last; open finishes it before opening the next.
     */
    private LiveViewActivity live;
    /**
     * Kept so a test can recreate the screen; after recreate, screen.get() is the new activity
     * while live still points to the old one.
     */
    private ActivityController<LiveViewActivity> screen;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        app = RuntimeEnvironment.getApplication();
        AppUnderTest.pointAt(server);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        // The page login must happen before any test sets permissions or opens a live view.
        AppUnderTest.pageLogin(main, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void snapshotIsSavedWhereTheLocalListReadsAndItsThumbnailOpensIt() throws Exception {
        // With capture permission off the tap must save nothing: File.list returns null because
        // the Pictures directory does not exist.
        open("{\"captureAuth\":false}");
        tap(shown(SnapshotController.class));
        assertNull(new File(app.getFilesDir(), "Pictures").list());

        // The second open finishes the first live view and grants capture.
        open("{\"captureAuth\":true}");
        tap(shown(SnapshotController.class));
        File[] pictures = new File(app.getFilesDir(), "Pictures").listFiles();
        // Exactly one picture, which also shows that the earlier tap saved none.
        assertEquals(1, pictures.length);
        SnapshotCaptureView thumbnail = only(SnapshotCaptureView.class);
        thumbnail.getChildAt(0).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("file://" + pictures[0].getPath(), browser.getStringExtra("LocalFile_PhotoBrowser_Url"));
    }

    @Test
    public void recordingStartsShowsItsTimerAndSavesTheScannedPair() throws Exception {
        open("{\"recordAuth\":false}");
        tap(shown(RecordController.class));
        assertNull(new File(app.getFilesDir(), "Records").list());

        open("{\"recordAuth\":true}");
        tap(shown(RecordController.class));
        // Real time lets the recording run about a second. Moving the main looper's clock a second
        // forward then lets the timer text update, expected between 00:00:01 and 00:00:09.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(only(RecordTimeView.class).getTimeText().matches("00:00:0[1-9]"));
        // The second tap stops the recording.
        tap(shown(RecordController.class));
        File[] pair = new File(app.getFilesDir(), "Records").listFiles();
        // Sorted by path so the check can expect the .jpg first and the .mp4 second.
        Arrays.sort(pair);
        assertEquals(2, pair.length);
        assertTrue(pair[0].getName().endsWith(".jpg") && pair[1].getName().endsWith(".mp4"));
        // Only the video's path is required to have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pair[1].getPath()));
        // Once stopped, the timer view is gone and exactly one RecordCaptureView remains.
        assertTrue(all(RecordTimeView.class).isEmpty());
        assertEquals(1, all(RecordCaptureView.class).size());
    }

    @Test
    public void audioTurnsOffAndOnForTheSelectedWindow() throws Exception {
        // No permissions are needed for audio, so an empty object is sent.
        open("{}");
        PlayerFacade player = DHPlayViewModel.of(live).getControllerManager().playManager;
        // Window 0 plays audio as soon as the live view is open.
        assertTrue(player.getCameraInfo(0).isAudioPlaying());
        tap(shown(AudioController.class));
        pick(R.string.dh_play_online_control_voice_mute);
        assertFalse(player.getCameraInfo(0).isAudioPlaying());
        tap(shown(AudioController.class));
        pick(R.string.dh_play_online_control_voice_mix);
        assertTrue(player.getCameraInfo(0).isAudioPlaying());
        // Mix on window 0 leaves window 1 silent.
        assertFalse(player.getCameraInfo(1).isAudioPlaying());

        // Tapping the second cell selects window 1. The main looper's clock is moved 400 ms
        // forward so delayed work posted by the tap runs before the selection is checked.
        View second = AppUnderTest.cells(live).get(1);
        long down = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, player.getSelectedWindowIndex());
        tap(shown(AudioController.class));
        // Mix now applies to the selected window 1, and window 0 stops playing audio.
        pick(R.string.dh_play_online_control_voice_mix);
        assertTrue(player.getCameraInfo(1).isAudioPlaying());
        assertFalse(player.getCameraInfo(0).isAudioPlaying());
    }

    @Test
    public void talkWithTheMicrophoneToTheDeviceShowsTheTalkTimeAndStops() throws Exception {
        open("{\"talkAuth\":true}");
        PlayerFacade player = DHPlayViewModel.of(live).getControllerManager().playManager;
        tap(shown(TalkController.class));
        // Choosing device talk starts talk on window 0 and shows the start toast. The
        // TalkPromptDialog fragment must be gone and DeviceTalkDialog added.
        pick(R.string.dh_play_preview_talk_type_device);
        assertTrue(player.isTalking(0));
        assertEquals(app.getString(R.string.dh_play_preview_talk_start), AppUnderTest.toast());
        assertNull(live.getSupportFragmentManager().findFragmentByTag("TalkPromptDialog"));
        assertTrue(live.getSupportFragmentManager().findFragmentByTag("DeviceTalkDialog").isAdded());

        // The second tap stops talk directly, with no mode dialog, and removes DeviceTalkDialog.
        tap(shown(TalkController.class));
        assertFalse(player.isTalking(0));
        assertEquals(app.getString(R.string.dh_play_preview_talk_stop), AppUnderTest.toast());
        assertNull(live.getSupportFragmentManager().findFragmentByTag("DeviceTalkDialog"));
    }

    @Test
    public void theTalkModeDialogComesBackWhenTheSystemRebuildsTheScreen() throws Exception {
        open("{\"talkAuth\":true}");
        // The tap leaves the talk-mode dialog up as a fragment tagged with TalkController's class
        // name.
        tap(shown(TalkController.class));
        // a night-mode switch rebuilds the screen with the mode dialog up
        screen.recreate();
        // The rebuilt activity must have restored that fragment.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag(TalkController.class.getName()).isAdded());
    }

    /** Taps the type with this name in the dialog in front. */
    private static void pick(int name) throws InterruptedException {
        // Compares against the localised text of the string resource among the TextViews of the
        // latest dialog. The first match is clicked and followed by half a second of idling;
        // AssertionError if none matches.
        String text = RuntimeEnvironment.getApplication().getString(name);
        for (TextView view : AppUnderTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                idle(5);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private void open(String auth) throws Exception {
        if (live != null) {
            live.finish();
        }
        // The permissions are sent through the page before the live view is opened.
        main.mWebView.bridge.callHandler("setAuth", auth);
        main.mWebView.bridge.callHandler("playRealWithChannelList", "{\"channelid\":[\"1000001$1$0$0\",\"1000002$1$0$0\"]}");
        // The page's handler only starts the activity; Robolectric records the intent, and the
        // test builds the activity from it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(LiveViewActivity.class, opened).setup();
        live = screen.get();
        // Sixty rounds of 100 ms, about six seconds, for the channels to start playing.
        idle(60);
    }

    private static void idle(int tenths) throws InterruptedException {
        // Each round sleeps 100 ms of real time for background threads, then runs what they posted
        // to the main looper.
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The panel button showing the controller's icon. */
    private View shown(Class<? extends Controller> type) {
        // Only clickable ImageViews with a drawable are checked. getCreatedFromResId gives the
        // resource a drawable was loaded from, and the first view matching the controller's icon
        // is returned.
        Controller controller = DHPlayViewModel.of(live).getControllerManager().getController(type);
        for (ImageView view : all(ImageView.class)) {
            if (view.getDrawable() != null && view.hasOnClickListeners()
                    && shadowOf(view.getDrawable()).getCreatedFromResId() == controller.getIconResource()) {
                return view;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A finger's tap: a disabled button takes it without clicking. */
    private static void tap(View view) throws InterruptedException {
        // Down and up 50 ms apart at (1,1) inside the view, then half a second of idling.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(5);
    }

    private <T extends View> T only(Class<T> type) {
        List<T> found = all(type);
        // Fails unless exactly one view of the type is in the window.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private <T extends View> List<T> all(Class<T> type) {
        // Searches the whole window of the live view opened last.
        return AppUnderTest.find(live.getWindow().getDecorView(), type);
    }
}
