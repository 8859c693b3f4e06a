/*
 * Exercises the live view's PTZ controls, touch gestures and device tools against the
 * PlatformServer, checking the requests the app sends. Setup starts the server, logs in through
 * the page and grants PTZ, capture, record and talk permissions through setAuth. open starts a
 * LiveViewActivity on the given channels through the page, and click presses a controller's button
 * in the portrait panel. tap, touch, doubleTap and swipeUp send touch events, and settle lets
 * background work post back. asked and ptzCommands read the server's request log, where each entry
 * is the path, a space and the body.
 */
package com.dalvotra.dss.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.common.database.DatabaseHelper;
import com.android.business.entity.RecentChannel;
import com.android.business.push.PushModuleProxy;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.dhplayer.extension.controllers.base.Controller;
import com.dalvotra.dhplayer.extension.controllers.internal.PTZController;
import com.dalvotra.dhplayer.extension.controllers.internal.basic.RuleLineController;
import com.dalvotra.dhplayer.extension.ui.widget.ControllerExpandLayout;
import com.dalvotra.dss.play.controllers.AlarmOutputController;
import com.dalvotra.dss.play.controllers.SoftTriggerController;
import com.dalvotra.dss.play.controllers.SoundLightController;
import com.dalvotra.dss.play.controllers.TemperatureController;
import com.dalvotra.dss.play.ui.LiveViewActivity;
import com.dalvotra.dss.play.ui.dialog.TemperatureCustomView;
import com.dalvotra.dss.play.widgets.EnergyView;
import com.dalvotra.huadesign.button.HDButton;
import com.dalvotra.login.MainWebActivity;
import com.j256.ormlite.dao.Dao;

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

import java.util.ArrayList;
import java.util.List;

import floating.DHPlayViewModel;
import server.AppUnderTest;
import server.PlatformServer;
import util.PreferenceHelper;

/**
 * The live view's PTZ, touch and device tools, used from their controllers' buttons and from gestures on the play
 * window, as far as the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewDeviceToolsTest {
    /**
     * Channel opened by the PTZ, touch and most device-tool tests.
     */
    private static final String PTZ_CHANNEL = "1000002$1$0$0";
    /**
     * Channel opened by the temperature and energy tests, and second in the recent-channels test.
     */
    private static final String THERMAL_CHANNEL = "1000004$1$0$0";
    private PlatformServer server;
    private MainWebActivity main;
    /**
     * Controller of the live view opened last, used for configuration changes and for destroying
     * the screen.
     */
    private ActivityController<LiveViewActivity> liveView;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        AppUnderTest.pointAt(server);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        AppUnderTest.pageLogin(main, server);
        // Granted once for every test in this class.
        main.mWebView.bridge.callHandler("setAuth", "{\"ptzAuth\":true,\"captureAuth\":true,\"recordAuth\":true,\"talkAuth\":true}");
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- PTZ ----

    @Test
    public void ptzDialogTurnsAndZoomsTheCameraThroughTheRocker() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        click(live, PTZController.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View rocker = dialog.findViewById(R.id.rocker_ptz);
        // Pressing and releasing the rocker at the middle of its top edge.
        touch(rocker, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2f, 0);
        touch(rocker, MotionEvent.ACTION_UP, rocker.getWidth() / 2f, 0);
        // Switches the dialog to zoom, then presses and releases its add button.
        dialog.findViewById(R.id.iv_ptz_zoom).performClick();
        touch(dialog.findViewById(R.id.iv_ptz_add), MotionEvent.ACTION_DOWN, 1, 1);
        touch(dialog.findViewById(R.id.iv_ptz_add), MotionEvent.ACTION_UP, 1, 1);
        settle(10);
        // One "stop 0" comes first. After it each press appears as its direction with 1 on touch
        // down and 0 on release, in order.
        assertEquals(List.of("stop 0", "up 1", "up 0", "zoomAdd 1", "zoomAdd 0"), ptzCommands());
    }

    @Test
    public void ptzPresetListGoesToTheTappedPreset() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        click(live, PTZController.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // locate loads the preset list from the server. Its second row must read "Reception desk",
        // and tapping it must send preset code 2.
        dialog.findViewById(R.id.iv_ptz_locate).performClick();
        settle(20);
        RecyclerView presets = dialog.findViewById(R.id.recycler_preset);
        assertEquals("Reception desk", ((TextView) presets.getChildAt(1).findViewById(R.id.tv_preset)).getText().toString());
        presets.getChildAt(1).performClick();
        settle(20);
        assertTrue(asked("/admin/API/DMS/Ptz/OperatePresetPoint").contains("\"presetPointCode\":\"2\""));
    }

    @Test
    public void ptzSitPositionSendsTheBoxDrawnOnTheWindow() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        click(live, PTZController.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ptz_sit_position).performClick();
        View cell = AppUnderTest.cells(live).get(0).getCellPlayWin();
        // A box is dragged from (10,10) to (60,40) on the play surface. The request must carry
        // pointX 10, length 60 and the channel.
        touch(cell, MotionEvent.ACTION_DOWN, 10, 10);
        touch(cell, MotionEvent.ACTION_UP, 60, 40);
        settle(20);
        String sent = asked("/admin/API/DMS/Ptz/SitPosition");
        assertTrue(sent, sent.contains("\"pointX\":\"10\"") && sent.contains("\"length\":\"60\"") && sent.contains(PTZ_CHANNEL));
    }

    @Test
    public void ptzInLandscapeOpensThePanelAndItsPresetPage() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        // The landscape qualifier is applied to the running screen through its controller.
        RuntimeEnvironment.setQualifiers("+land");
        liveView.configurationChange();
        settle(10);
        DHPlayViewModel model = new ViewModelProvider(live).get(DHPlayViewModel.class);
        RecyclerView buttons = live.findViewById(R.id.rv_controller);
        // In landscape the PTZ button sits in rv_controller at the PTZ controller's index among
        // the model's tertiary controllers.
        buttons.getChildAt(model.getTertiaryControllers().indexOf(model.getControllerManager().getController(PTZController.class))).performClick();
        settle(10);
        View rocker = live.findViewById(R.id.rocker_ptz);
        // The rocker is touched at the middle of its left edge, and the first preset row must send
        // preset code 1.
        touch(rocker, MotionEvent.ACTION_DOWN, 0, rocker.getHeight() / 2f);
        touch(rocker, MotionEvent.ACTION_UP, 0, rocker.getHeight() / 2f);
        live.findViewById(R.id.iv_ptz_locate).performClick();
        settle(20);
        RecyclerView presets = live.findViewById(R.id.recycler_preset);
        presets.getChildAt(0).performClick();
        settle(20);
        assertEquals(List.of("stop 0", "left 1", "left 0"), ptzCommands());
        assertTrue(asked("/admin/API/DMS/Ptz/OperatePresetPoint").contains("\"presetPointCode\":\"1\""));
    }

    // ---- touch ----

    @Test
    public void verticalSwipeSetsBrightnessOnTheLeftAndVolumeOnTheRight() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        View cell = AppUnderTest.cells(live).get(0).getCellPlayWin();
        // The swipes follow a double tap on the cell.
        doubleTap(cell);
        float brightness = live.getWindow().getAttributes().screenBrightness;
        // Swipes 100 px up from 80% of the height in the left quarter; window brightness must
        // change by more than 0.001.
        swipeUp(cell, cell.getWidth() / 4f, 0.8f);
        assertNotEquals(brightness, live.getWindow().getAttributes().screenBrightness, 0.001f);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Set to a known 5 so the right-quarter swipe from 70% must give exactly 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        swipeUp(cell, cell.getWidth() * 3 / 4f, 0.7f);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    // ---- device tools ----

    @Test
    public void alarmOutputDialogSwitchesTheDevicesAlarmOutput() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        click(live, AlarmOutputController.class);
        // First row of the alarm output dialog. Its on icon must send SetAlarmOutStatus with that
        // row's channel id and command 1.
        View row = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_channel)).getChildAt(0);
        assertEquals("Lobby siren", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.iv_on).performClick();
        settle(10);
        String sent = asked("/admin/API/DMS/Alarm/SetAlarmOutStatus");
        assertTrue(sent, sent.contains("\"channelId\":\"1000002$4$0$0\"") && sent.contains("\"command\":\"1\""));
    }

    @Test
    public void soundLightDialogSwitchesAllTheDevicesSoundAndLight() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        click(live, SoundLightController.class);
        // Turning all on must send one regulate request listing both channel ids with command 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_on_all).performClick();
        settle(10);
        String sent = asked("/brms/api/v1.1/device/channel/audio-light/regulate");
        assertTrue(sent, sent.contains("[\"1000002$18$0$0\",\"1000002$18$0$1\"]") && sent.contains("\"command\":\"1\""));
    }

    @Test
    public void softTriggerDialogRaisesTheTappedAlarm() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        // A tap on the cell at (100,80) comes before the dialog opens. Its second row must raise
        // an alarm from the PTZ channel with the expected alarmTypeId.
        tap(AppUnderTest.cells(live).get(0).getCellPlayWin(), 100, 80);
        click(live, SoftTriggerController.class);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        settle(10);
        String sent = asked("/brms/api/v1.1/alarm/soft-trigger/generate");
        assertTrue(sent, sent.contains("\"sourceCode\":\"1000002$1$0$0\"") && sent.contains("\"alarmTypeId\":\"2002\""));
    }

    @Test
    public void temperatureShowsTheReadingOfTheTouchedPoint() throws Exception {
        LiveViewActivity live = open(THERMAL_CHANNEL);
        click(live, TemperatureController.class);
        // With the temperature tool on, a tap at (100,80) must send a TransportData request naming
        // dev.getPointTemper. It must also add exactly one reading view with its circle within
        // half a pixel of the tap.
        tap(AppUnderTest.cells(live).get(0).getCellPlayWin(), 100, 80);
        assertTrue(asked("/admin/API/DMS/Device/TransportData").contains("dev.getPointTemper"));
        List<TemperatureCustomView> readings = AppUnderTest.find(live.getWindow().getDecorView(), TemperatureCustomView.class);
        assertEquals(1, readings.size());
        assertEquals(100f, pointOf(readings.get(0), "circleX"), 0.5f);
        assertEquals(80f, pointOf(readings.get(0), "circleY"), 0.5f);
    }

    @Test
    public void lowPowerDeviceShowsItsEnergyAndAsleepWakesWhenTapped() throws Exception {
        LiveViewActivity live = open(THERMAL_CHANNEL);
        // The energy view is there on opening, and the device's communication info has been
        // requested.
        EnergyView energy = AppUnderTest.find(live.getWindow().getDecorView(), EnergyView.class).get(0);
        assertTrue(asked("/brms/api/v1.1/device/1000004/ext/communication/info").length() > 0);
        // The message goes through PushModuleProxy as a received push. Afterwards the energy
        // view's first HDButton must send a batch sleep regulate request for the device with
        // command 1.
        PushModuleProxy.getInstance().addMsg("{\"cmd\":100004,\"deviceId\":\"1000004\",\"status\":2}");
        settle(5);
        AppUnderTest.find(energy, HDButton.class).get(0).performClick();
        settle(10);
        assertTrue(asked("/brms/api/v1.1/device/sleep/status/regulate/batch").contains("{\"deviceCodes\":[\"1000004\"],\"command\":\"1\"}"));
    }

    @Test
    public void sleepReminderLetsTheDeviceSleepWhenItRunsOut() throws Exception {
        open(THERMAL_CHANNEL);
        PushModuleProxy.getInstance().addMsg("{\"cmd\":100008,\"deviceCode\":\"1000004\",\"session\":\"s1\",\"sleepMode\":\"1\"}");
        settle(5);
        // After the push, the main looper's clock moves 11 s forward so delayed work from it runs.
        // The app must then confirm with command 2.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        settle(10);
        assertTrue(asked("/brms/api/v1.1/device/1000004/sleep/request/confirm").contains("\"command\":\"2\""));
    }

    @Test
    public void deviceGoingOfflineStopsItsWindow() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        CellWindow cell = AppUnderTest.cells(live).get(0);
        assertTrue(cell.getLCPlayWindow().isStreamPlayed());
        // A device-level push message must stop cell 0's stream.
        PushModuleProxy.getInstance().addMsg("{\"cmd\":100004,\"deviceId\":\"1000002\",\"status\":0,\"syncChannelStatus\":1}");
        settle(10);
        assertFalse(cell.getLCPlayWindow().isStreamPlayed());
    }

    @Test
    public void channelGoingOfflineStopsItsWindow() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        CellWindow cell = AppUnderTest.cells(live).get(0);
        assertTrue(cell.getLCPlayWindow().isStreamPlayed());
        // A channel-level push message naming PTZ_CHANNEL must stop cell 0's stream.
        PushModuleProxy.getInstance().addMsg("{\"cmd\":100005,\"id\":\"" + PTZ_CHANNEL + "\",\"status\":0}");
        settle(10);
        assertFalse(cell.getLCPlayWindow().isStreamPlayed());
    }

    @Test
    public void ruleLineSwitchIsKeptForTheChannel() throws Exception {
        LiveViewActivity live = open(PTZ_CHANNEL);
        DHPlayViewModel model = new ViewModelProvider(live).get(DHPlayViewModel.class);
        RecyclerView basic = live.findViewById(R.id.rv_basic_controller);
        // The rule line button sits in rv_basic_controller at its index among the model's primary
        // controllers.
        basic.getChildAt(model.getPrimaryControllers().indexOf(model.getControllerManager().getController(RuleLineController.class))).performClick();
        settle(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CompoundButton) dialog.findViewById(R.id.switch_rule_line)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming with the switch on stores 1 under RULE_LINE_CONFIG_ plus the channel id.
        assertEquals(1, PreferenceHelper.getInstance(live).getInt("RULE_LINE_CONFIG_" + PTZ_CHANNEL));
    }

    @Test
    public void leavingSavesTheChannelsPlayedAsRecent() throws Exception {
        open(PTZ_CHANNEL, THERMAL_CHANNEL);
        // Destroying the screen is what saves the channels.
        liveView.pause().stop().destroy();
        Dao<RecentChannel, ?> recent = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.DB_VERSION)
                .getDao(RecentChannel.class);
        // Polls countOf for up to 5 s (50 rounds of 100 ms) until both rows are there.
        for (int i = 0; i < 50 && recent.countOf() < 2; i++) {
            Thread.sleep(100);
        }
        List<String> saved = new ArrayList<>();
        for (RecentChannel channel : recent.queryForAll()) {
            saved.add(channel.getChnSncode());
        }
        // The rows must follow the order the channels were opened in.
        assertEquals(List.of(PTZ_CHANNEL, THERMAL_CHANNEL), saved);
    }

    // ---- helpers ----

    private LiveViewActivity open(String... channels) throws Exception {
        // The ids are joined into the handler's array: open(a, b) sends {"channelid":["a","b"]}.
        main.mWebView.bridge.callHandler("playRealWithChannelList", "{\"channelid\":[\"" + String.join("\",\"", channels) + "\"]}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        liveView = Robolectric.buildActivity(LiveViewActivity.class, opened).setup();
        // Fifty rounds, about five seconds, for the channels to start playing.
        settle(50);
        return liveView.get();
    }

    /** Taps the button of that controller in the portrait panel. */
    private void click(LiveViewActivity live, Class<? extends Controller> type) throws Exception {
        DHPlayViewModel model = new ViewModelProvider(live).get(DHPlayViewModel.class);
        // The controller's index among the model's secondary controllers is used as a position
        // among the panel's buttons. These are gathered row by row from the
        // ControllerExpandLayout's child groups, skipping children that are not groups. The test
        // fails if that button is disabled.
        int index = model.getSecondaryControllers().indexOf(model.getControllerManager().getController(type));
        List<View> buttons = new ArrayList<>();
        ViewGroup panel = AppUnderTest.find(live.getWindow().getDecorView(), ControllerExpandLayout.class).get(0);
        for (int row = 0; row < panel.getChildCount(); row++) {
            if (panel.getChildAt(row) instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) panel.getChildAt(row)).getChildCount(); i++) {
                    buttons.add(((ViewGroup) panel.getChildAt(row)).getChildAt(i));
                }
            }
        }
        assertTrue(type.getSimpleName() + " enabled", buttons.get(index).isEnabled());
        buttons.get(index).performClick();
        settle(10);
    }

    private List<String> ptzCommands() throws Exception {
        List<String> commands = new ArrayList<>();
        for (String call : server.asked()) {
            // Only OperateDirect entries count. Each body must name PTZ_CHANNEL and becomes
            // "direct command", for example "up 1".
            if (call.startsWith("/admin/API/DMS/Ptz/OperateDirect ")) {
                org.json.JSONObject body = new org.json.JSONObject(call.substring(call.indexOf(' ') + 1));
                assertEquals(PTZ_CHANNEL, body.getString("channelId"));
                commands.add(body.getString("direct") + " " + body.getString("command"));
            }
        }
        return commands;
    }

    private String asked(String path) {
        StringBuilder calls = new StringBuilder();
        for (String call : server.asked()) {
            // The trailing space stops a longer path sharing the prefix from matching. Matching
            // entries are returned one per line, or an empty string if none match.
            if (call.startsWith(path + " ")) {
                calls.append(call).append('\n');
            }
        }
        return calls.toString();
    }

    /**
     * Down and up share the same time here. The event is recycled after dispatch and the main
     * looper is idled so its handlers run.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static float pointOf(TemperatureCustomView reading, String name) throws Exception {
        java.lang.reflect.Field field = TemperatureCustomView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(reading);
    }

    private static void tap(View view, float x, float y) throws Exception {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y, 0));
        // The clock moves 400 ms forward for delayed tap handling, then two seconds of settling
        // follow.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle(20);
    }

    private static void doubleTap(View view) throws Exception {
        long down = SystemClock.uptimeMillis();
        for (long at : new long[]{down, down + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20, 20, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        settle(10);
    }

    private static void swipeUp(View view, float x, float at) {
        long down = SystemClock.uptimeMillis();
        // The swipe starts at fraction at of the height and ends 100 px higher; a 400 px view at
        // 0.8 goes from 320 to 220.
        float from = view.getHeight() * at;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, from - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, from - 100, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void settle(int steps) throws InterruptedException {
        // Each round sleeps 100 ms of real time, then runs what background threads posted to the
        // main looper.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
