/*
 * Checks the floating play window in playback. Setup adds a record for one channel from 08:00 to
 * 10:00 today on the PlatformServer and logs in through the page. It then opens PlaybackActivity
 * through the page's playBackChannelWithTime handler and waits for a playing stream, keeping the
 * floating service controller that AppUnderTest holds. The test maximizes the playing cell with a
 * double tap and expects the floating window in the service's window manager with the page's show
 * button hidden. It then closes the floating window and checks that the button comes back and
 * reopens it.
 */
package com.dalvotra.dss.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.dss.play.floating.DSSPlayFloatingService;
import com.dalvotra.dss.play.ui.PlaybackActivity;
import com.dalvotra.login.MainWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.AppUnderTest;
import server.PlatformServer;

/** Playback's floating window: a maximized play window plays on in it, and its close brings the page's button back. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    /**
     * The channel both played back and given a record on the server.
     */
    private static final String CHANNEL = "1000001$1$0$0";

    private PlatformServer server;
    private ServiceController<DSSPlayFloatingService> service;
    private ActivityController<PlaybackActivity> screen;
    private Activity playback;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        // Locale.US keeps the date digits ASCII whatever the default locale, so the server's times
        // parse.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        server.addRecord(CHANNEL, "1", "6", today + " 08:00:00", today + " 10:00:00");
        AppUnderTest.pointAt(server);
        Application app = RuntimeEnvironment.getApplication();
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        AppUnderTest.pageLogin(main, server);
        // The service controller AppUnderTest holds once the app is pointed at the server;
        // teardown destroys it.
        service = AppUnderTest.floatingService;
        main.mWebView.bridge.callHandler("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        screen = Robolectric.buildActivity(PlaybackActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        playback = screen.get();
        // Waits for a cell that has a camera and a played stream, so maximize acts on a playing
        // window.
        AppUnderTest.waitFor(() -> cell() != null && cell().getLCPlayWindow().isStreamPlayed());
    }

    @After
    public void stop() {
        // Teardown order: the screen first, then the service, then the server.
        screen.pause().stop().destroy();
        service.destroy();
        server.stop();
    }

    @Test
    public void aMaximizedPlaybackWindowShowsInTheFloatingWindowAndComesBack() throws Exception {
        assertNull(floating());
        maximize();
        AppUnderTest.waitFor(() -> floating() != null);
        View button = playback.findViewById(id("iv_show_floating"));
        // While the floating window shows, the page's show button is gone.
        assertEquals(View.GONE, button.getVisibility());
        floating().findViewById(id("iv_play_floating_close")).performClick();
        AppUnderTest.waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertNull(floating());
        // Tapping the button brings the floating window back at once, with no waiting.
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertNotNull(floating());
    }

    /** A double tap on the playing window, which fills the screen with it. */
    private void maximize() throws Exception {
        View window = cell();
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each held 30 ms, at (20,20) on the cell.
        for (long at : new long[]{t, t + 100}) {
            window.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20, 20, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        AppUnderTest.idle(5);
    }

    /** The floating service's window, when it is added to the window manager. */
    private View floating() {
        // The shadow window manager lists every view added through the service's window manager.
        // The floating window is the one containing the close button; otherwise the result is
        // null.
        WindowManager manager = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (view.findViewById(id("iv_play_floating_close")) != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Resolves a view id by name in the playback screen's package.
     */
    private int id(String name) {
        return playback.getResources().getIdentifier(name, "id", playback.getPackageName());
    }

    private CellWindow cell() {
        // First cell with a camera, or null while none has one yet, which waitFor keeps polling
        // through.
        for (CellWindow cell : AppUnderTest.cells(playback)) {
            if (cell.getCamera() != null) {
                return cell;
            }
        }
        return null;
    }
}
