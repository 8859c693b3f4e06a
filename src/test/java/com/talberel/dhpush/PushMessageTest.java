/*
 * Robolectric tests that drive the main web activity's push handling and check what reaches the
 * page. Each test gets a fresh PlatformServer, and AppUnderTest.pointAt configures the app for it
 * before MainWebActivity is built. Pushes go in through the cloud push service or straight through
 * the bridge's handlers, and the main looper is idled so the posted work runs. The last JavaScript
 * the WebView evaluated is then compared with the bridge call that pageCall builds. stop shuts the
 * server after every test.
 */
package com.talberel.dhpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dalvotra.dhplayer.extension.ui.PlayHelpActivity;
import com.dalvotra.login.MainWebActivity;
import com.dalvotra.login.R;
import com.talberel.dhpush.impl.ali.PopupPushActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import server.AppUnderTest;
import server.PlatformServer;

/**
 * Push messages from the app's start: the vendor service's messages and notifications reach the page, its alert and
 * its alarm sound, and opened notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private PlatformServer server;
    private Application app;
    private MainWebActivity activity;

    @Before
    public void start() throws Exception {
        // pointAt has to run before the activity is built, because it writes the server address
        // and protocol preferences that the activity's start reads.
        server = PlatformServer.start();
        app = RuntimeEnvironment.getApplication();
        AppUnderTest.pointAt(server);
        activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static CloudPushService push() {
        return PushServiceFactory.getCloudPushService();
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due without moving its clock, so work the
        // push path posted has run before the assertion; delayed tasks need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last call the app made to the page's handlers. */
    private static String pageGot(MainWebActivity activity) {
        // Only the last evaluated script is kept, so each assertion must come right after the push
        // it checks and before the next push.
        return shadowOf((WebView) activity.mWebView).getLastEvaluatedJavascript();
    }

    private static String pageCall(String handler, String data) {
        // Both arguments pass through JSONObject.quote, so a payload containing quotes, such as
        // the alert JSON, is compared as the escaped string literal inside the call.
        return "window.DHBridge && window.DHBridge._handleMessage(" + JSONObject.quote(handler) + ", "
                + JSONObject.quote(data) + ")";
    }

    @Test
    public void messagesAndNotificationsReachThePageAsNewPushMessage() {
        push().sendMessage(new CPushMessage("m1", "Alarm", "Motion at the gate"));
        idle();
        // The page receives the message's content, not its title or id.
        assertEquals(pageCall("newPushMessage", "Motion at the gate"), pageGot(activity));

        // A notification goes to the same newPushMessage handler as a message, again with only its
        // content.
        push().sendNotification("Alarm", "Door forced open", new java.util.HashMap<>());
        idle();
        assertEquals(pageCall("newPushMessage", "Door forced open"), pageGot(activity));
    }

    @Test
    public void pushAlertShowsTheDialogCountsDownAndConfirmOpensTheDetail() {
        // A second activity stays open so the test can show that confirming finishes other
        // activities but not the main one.
        Activity other = Robolectric.buildActivity(PlayHelpActivity.class).setup().get();
        String payload = "{\"title\":\"Alarm\",\"content\":\"Motion at the gate\",\"url\":\"/alarm/1\"}";
        activity.mWebView.bridge.callHandler("showPushMessageAlert", payload);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alarm", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Motion at the gate", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        TextView negative = dialog.findViewById(R.id.tv_neg);
        // The countdown's start is read from the negative button by stripping every non-digit, so
        // a label such as "Cancel(10)" gives 10 and the test does not fix the starting value.
        int count = Integer.parseInt(negative.getText().toString().replaceAll("\\D", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time must lower the count by exactly one, shown through the
        // negation string with the new number.
        assertEquals(app.getString(R.string.negation, count - 1), negative.getText().toString());

        dialog.findViewById(R.id.tv_pos).performClick();
        idle();
        // Confirming hands the whole alert payload, unchanged, to openMessageDetail.
        assertEquals(pageCall("openMessageDetail", payload), pageGot(activity));
        assertTrue(other.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushAudioPlaysTheAlarmSoundOfTheAppsLanguage() throws Exception {
        // The transform turns a descriptor-based data source into its offset, so the expected and
        // actual sources compare equal when they point at the same offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        // Every source reports a 1000 ms duration and no preparation delay, so the player can
        // prepare and start without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (String language : new String[]{"zh", "en"}) {
            // The default locale picks the sound: zh expects alarm_tip and en expects
            // alarm_tip_en.
            Locale.setDefault(new Locale(language));
            activity.mWebView.bridge.callHandler("playPushMessageAudio", "");
            // The player is read again from the private alarmPlayer field in every round, because
            // each call may create a new player.
            MediaPlayer player = ReflectionHelpers.getField(activity, "alarmPlayer");
            AssetFileDescriptor sound = app.getResources().openRawResourceFd(
                    "zh".equals(language) ? R.raw.alarm_tip : R.raw.alarm_tip_en);
            assertEquals(DataSource.toDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength()),
                    shadowOf(player).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
    }

    @Test
    public void anOpenedNotificationReachesTheRunningPageOrRelaunchesWithItsSummary() throws Exception {
        // While the main page runs, an opened notification reaches it as newPushMessage carrying
        // its summary; the JSON extra is not part of the page call.
        push().openNotification("Alarm", "Motion at the gate", "{\"alarmCode\":\"A7\",\"alarmDate\":\"2026-12-16\"}");
        idle();
        assertEquals(pageCall("newPushMessage", "Motion at the gate"), pageGot(activity));

        Intent notice = new Intent(app, PopupPushActivity.class).putExtra("title", "Alarm").putExtra("summary", "Door forced open");
        // Only creating PopupPushActivity with title and summary extras must start
        // MainWebActivity, and that started intent is used to build the relaunched activity.
        Robolectric.buildActivity(PopupPushActivity.class, notice).create();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainWebActivity.class.getName(), relaunch.getComponent().getClassName());
        MainWebActivity relaunched = Robolectric.buildActivity(MainWebActivity.class, relaunch).setup().get();
        // The summary is checked only after the relaunched page logs in with the server's login
        // answer.
        relaunched.mWebView.bridge.callHandler("loginSuccess", server.pageLogin("{\"userName\":\"admin\",\"password\":\"Admin123\"}"));
        // idleFor moves the looper clock ahead, unlike idle, so work the app schedules after login
        // has 200 ms to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(pageCall("newPushMessage", "Door forced open"), pageGot(relaunched));
    }
}
