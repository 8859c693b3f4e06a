/*
 * Runs MainWebActivity against a local server and plays the page's side through the web view
 * bridge: openGesturePage with a type asks the app for the gesture setting or the gesture check.
 * Robolectric records started screens rather than running them. Each test therefore builds them
 * from the recorded intent, draws on their pattern grid, and hands their result back to
 * MainWebActivity with answer. What the page receives is read from the last JavaScript the web
 * view evaluated. Gesture settings and the stored password are cleared before and after each test,
 * so no test starts with another's gesture.
 */
package com.android.hirige.verifycomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.dalvotra.verifycomponent.R;
import com.dalvotra.login.MainWebActivity;
import com.dalvotra.ui.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gesture.GestureSettings;
import server.AppUnderTest;
import server.PlatformServer;
import util.PreferenceHelper;

/**
 * The gesture lock from the app's start: the page opens the setting or the check, a pattern is drawn on the
 * grid, and the page hears the outcome through sendGestureResult.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private PlatformServer server;
    private Application app;
    private MainWebActivity main;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        app = RuntimeEnvironment.getApplication();
        AppUnderTest.pointAt(server);
        forget();
    }

    @After
    public void stop() throws Exception {
        forget();
        server.stop();
    }

    private void forget() throws Exception {
        GestureSettings.getInstance().clear();
        PreferenceHelper.getInstance(app).putString("USER_PSW_HELP", "");
    }

    private void launch() {
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
    }

    private ShadowActivity.IntentForResult opened(Class<?> screen, int requestCode) {
        // Takes the next started-for-result intent off the queue, so each call checks a different
        // start.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    /** Joins the dots (0..8, row by row) with one finger on the pattern view's grid. */
    private static void draw(View patternView, String dots) {
        // Child 1 of the pattern view is the view that takes the touches.
        View grid = ((ViewGroup) patternView).getChildAt(1);
        // The dots sit in a square of three cells per side, centred in the grid. A 300 × 450 grid
        // gives 100-px cells and a 75-px top margin, so dot 4 (row 1, column 1) is touched at
        // (150, 225).
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '0';
            float x = (grid.getWidth() - cell * 3) / 2 + cell * (dot % 3 + 0.5f);
            float y = (grid.getHeight() - cell * 3) / 2 + cell * (dot / 3 + 0.5f);
            // One continuous stroke: down on the first dot, moves over the rest and up on the
            // last, all with one timestamp. A one-dot pattern gets just a down and an up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == dots.length() - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Hands the finished screen's result to the launcher, as Android does. */
    private void answer(ShadowActivity.IntentForResult started, Activity finished) {
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(main).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private String pageGot() {
        // The app answers the page by evaluating JavaScript, so the latest call holds its last
        // message.
        return shadowOf((WebView) main.mWebView).getLastEvaluatedJavascript();
    }

    @Test
    public void firstGestureIsSavedAndGivingUpMarksItSkipped() {
        launch();
        // Type 2 is the first-time setting, answered by GestureSettingActivity for request 1.
        main.mWebView.bridge.callHandler("openGesturePage", "{\"type\":2}");
        ShadowActivity.IntentForResult started = opened(GestureSettingActivity.class, 1);

        GestureSettingActivity giveUp = Robolectric.buildActivity(GestureSettingActivity.class, started.intent).setup().get();
        // Back does not leave at once: it shows a CommonDialog tagged with the class name, and
        // tv_pos in that dialog gives up and finishes the screen.
        giveUp.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(giveUp.isFinishing());
        CommonDialog dialog = (CommonDialog) giveUp.getSupportFragmentManager().findFragmentByTag(GestureSettingActivity.class.getName());
        dialog.getView().findViewById(com.dalvotra.corelib.R.id.tv_pos).performClick();
        answer(started, giveUp);
        // Giving up still counts as a set password, so asking again with type 2 starts nothing.
        assertTrue(GestureSettings.getInstance().isPasswordSet());
        main.mWebView.bridge.callHandler("openGesturePage", "{\"type\":2}");
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // A second setting screen is built from the same intent. tv_reset drops the first pattern,
        // so the two 3678 strokes enter and confirm the one that is saved.
        GestureSettingActivity setting = Robolectric.buildActivity(GestureSettingActivity.class, started.intent).setup().get();
        View pattern = setting.findViewById(R.id.patternsettingview);
        draw(pattern, "0124");
        setting.findViewById(R.id.tv_reset).performClick();
        draw(pattern, "3678");
        draw(pattern, "3678");
        answer(started, setting);
        assertEquals(1000, shadowOf(setting).getResultCode());
        assertEquals("3678", GestureSettings.getInstance().getGesturePassword());
        // The page's message is JSON inside a JavaScript string, so its quotes appear escaped.
        assertTrue(pageGot(), pageGot().contains("sendGestureResult") && pageGot().contains("\\\"result\\\":2"));
    }

    @Test
    public void startUpChecksTheGestureAndAWrongOneForgetsIt() throws Exception {
        PreferenceHelper.getInstance(app).putString("USER_NAME_HELP", "admin");
        PreferenceHelper.getInstance(app).putString("USER_PSW_HELP", "secret");
        GestureSettings.getInstance().saveGesturePassword("0124");
        GestureSettings.getInstance().setGestureEnabled(false); // as the launcher leaves it once a gesture is set
        launch();
        ShadowActivity.IntentForResult started = null;
        // Nothing calls the bridge here: the app starts the check on its own, so this polls for up
        // to 2.5 s for it.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        assertEquals(VerifyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);

        VerifyActivity right = Robolectric.buildActivity(VerifyActivity.class, started.intent).setup().get();
        draw(right.findViewById(R.id.patterncheck), "0124");
        answer(started, right);
        // A right pattern reports result 1 and hands the page the stored password.
        assertTrue(pageGot(), pageGot().contains("\\\"result\\\":1") && pageGot().contains("secret"));

        VerifyActivity wrong = Robolectric.buildActivity(VerifyActivity.class, started.intent).setup().get();
        draw(wrong.findViewById(R.id.patterncheck), "0125");
        answer(started, wrong);
        // One wrong pattern ends the start-up check: result code 1002, result 3 for the page, and
        // both the gesture and the stored password are dropped.
        assertEquals(1002, shadowOf(wrong).getResultCode());
        assertTrue(pageGot(), pageGot().contains("\\\"result\\\":3"));
        assertFalse(GestureSettings.getInstance().isGestureSet());
        assertEquals("", PreferenceHelper.getInstance(app).getString("USER_PSW_HELP"));
    }

    @Test
    public void changingTheGestureVerifiesFirstThenOpensTheSetting() throws Exception {
        GestureSettings.getInstance().saveGesturePassword("0124");
        launch();
        main.mWebView.bridge.callHandler("openGesturePage", "{\"type\":3}");
        // With a gesture saved, type 3 first checks the current gesture, for request 3.
        ShadowActivity.IntentForResult started = opened(VerifyActivity.class, 3);

        VerifyActivity wrong = Robolectric.buildActivity(VerifyActivity.class, started.intent).setup().get();
        draw(wrong.findViewById(R.id.patterncheck), "0125");
        // A wrong pattern shows verify_check_failed and the screen still finishes; no setting
        // screen follows it.
        assertEquals(app.getString(R.string.verify_check_failed), ShadowToast.getTextOfLatestToast());
        answer(started, wrong);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        VerifyActivity right = Robolectric.buildActivity(VerifyActivity.class, started.intent).setup().get();
        draw(right.findViewById(R.id.patterncheck), "0124");
        answer(started, right);
        assertTrue(pageGot(), pageGot().contains("\\\"result\\\":1"));
        // A right pattern tells the page result 1 and then opens the setting for request 1 without
        // the skip title. Because the default passed is true, the extra must be present and false.
        assertFalse(opened(GestureSettingActivity.class, 1).intent.getBooleanExtra("IS_SHOW_SKIP_TITLE", true));

        // With no gesture saved, type 3 skips the check and opens the setting directly.
        GestureSettings.getInstance().clear();
        main.mWebView.bridge.callHandler("openGesturePage", "{\"type\":3}");
        opened(GestureSettingActivity.class, 1);
    }
}
