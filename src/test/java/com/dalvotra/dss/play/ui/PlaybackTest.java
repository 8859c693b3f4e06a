/*
 * Robolectric tests that log in through MainWebActivity's page bridge, open PlaybackActivity from
 * the intent the bridge starts, and then drive its views. Each test then checks both the platform
 * server's logged requests and the player window's internal clock. The setup seeds three records
 * of CHANNEL from source "1" (two today, one on otherDay) and one from source "2" today, so the
 * day and source of each query can be told apart. Every test calls open first, because the view,
 * cell, time and audio helpers all read from the playback field that open sets.
 */
package com.dalvotra.dss.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.dalvotra.login.MainWebActivity;
import com.dalvotra.ui.seekbar.ClipRect;
import com.dalvotra.ui.seekbar.DateSeekBar;
import com.dalvotra.ui.wheelview.view.WheelView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.AppUnderTest;
import server.PlatformServer;

/**
 * Playback opened from the page: the day's records of the channel on the seek bar, played through the player chain,
 * and driven by the seek, play, speed, audio, reverse, single frame and calendar controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Used in every seeded record, every bridge payload and every expected query string.
     */
    private static final String CHANNEL = "1000001$1$0$0";
    /** Basic row: PlaybackPlayController, PlayBackAudioController, SpeedController, SingleFrameController (group 1). */
    private static final int PLAY = 0;
    /**
     * Indexes into the children of rv_basic_controller through basic(); BACKWARD below shares a
     * value with SPEED but indexes the panel row through panel() instead.
     */
    private static final int AUDIO = 1;
    private static final int SPEED = 2;
    private static final int SINGLE_FRAME = 3;
    /** Panel: SnapshotController, RecordController, BackwardPlayController (group 2). */
    private static final int BACKWARD = 2;

    private PlatformServer server;
    private MainWebActivity main;
    private ActivityController<PlaybackActivity> screen;
    private Activity playback;
    /**
     * Taken at construction and never advanced, so every expected time in a test is built from the
     * same day.
     */
    private final Calendar today = Calendar.getInstance();
    private final Calendar otherDay = Calendar.getInstance();

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        // otherDay is the day before today, except on the 1st of a month, where it is the 2nd, so
        // both days always fall in today's month; for example, on the 15th it is the 14th, and on
        // the 1st it is the 2nd.
        otherDay.add(Calendar.DATE, today.get(Calendar.DATE) == 1 ? 1 : -1);
        // With source "1" today's records are 08:00–10:00 and 13:00–13:30 (the two clips on the
        // bar), and 06:00–07:00 on otherDay; source "2" has only 02:00–05:00 today.
        server.addRecord(CHANNEL, "1", "6", day(today) + " 08:00:00", day(today) + " 10:00:00");
        server.addRecord(CHANNEL, "1", "2", day(today) + " 13:00:00", day(today) + " 13:30:00");
        server.addRecord(CHANNEL, "1", "6", day(otherDay) + " 06:00:00", day(otherDay) + " 07:00:00");
        server.addRecord(CHANNEL, "2", "6", day(today) + " 02:00:00", day(today) + " 05:00:00");
        // pointAt must come before the launcher is built so its first page load targets this
        // server.
        AppUnderTest.pointAt(server);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        // Logging in through the page comes before any bridge handler is called in a test.
        AppUnderTest.pageLogin(main, server);
    }

    @After
    public void stop() {
        // screen stays null when open fails before the playback activity is built, so only a built
        // screen is torn down.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    // ---- query and start ----

    @Test
    public void playBackChannelWithTimeShowsTheDaysRecordsOnTheBarAndPlaysThem() throws Exception {
        // One query for today's full day from source "1"; the bar positions are seconds from
        // midnight, so 08:00 is 8 * 3600 = 28800 and 13:30 is 48600.
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        assertEquals(List.of(dayQuery(today, "1")), recordQueries());
        List<ClipRect> bar = ((DateSeekBar) view("seekbar")).getClipRects();
        assertEquals(2, bar.size());
        assertEquals(8 * 3600, bar.get(0).getStart());
        assertEquals(13 * 3600 + 30 * 60, bar.get(1).getEnd());
        // The camera handed to the player carries both of today's source "1" record files.
        JSONObject camera = new JSONObject(cell().getCamera().toJsonString()).getJSONObject("ExpressPbCamera");
        assertEquals(CHANNEL, camera.getString("cameraID"));
        assertEquals(2, camera.getJSONArray("dpsRecordFiles").length());
        assertTrue(cell().getLCPlayWindow().isStreamPlayed());
        // The clock passing 08:00 shows playback starts at the first record of the day.
        AppUnderTest.waitFor(() -> time() > seconds(today, 8));
    }

    @Test
    public void openPlayBackPagePlaysTheChannelsPickedInTheTree() throws Exception {
        // With an empty payload no channel is queried; the "right" button instead opens the tree
        // page with pageType 2, whose playBackChannels handler starts the channel.
        open("openPlayBackPage", "");
        assertEquals(List.of(), recordQueries());
        assertEquals(View.VISIBLE, view("right").getVisibility());
        view("right").performClick();
        Intent tree = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrganizeTreeWebActivity.class.getName(), tree.getComponent().getClassName());
        assertEquals(2, tree.getIntExtra("pageType", 0));
        OrganizeTreeWebActivity page = Robolectric.buildActivity(OrganizeTreeWebActivity.class, tree).setup().get();
        // Handing the channel to the tree page's handler leads to the same single day query as
        // opening with a payload.
        page.mWebView.bridge.callHandler("playBackChannels", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        AppUnderTest.waitFor(() -> cell() != null && cell().getLCPlayWindow().isStreamPlayed());
        assertEquals(List.of(dayQuery(today, "1")), recordQueries());
    }

    // ---- seek, pause and days ----

    @Test
    public void theBarAndBackAndForwardSeekThePlayerAndStopEndsIt() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        DateSeekBar bar = (DateSeekBar) view("seekbar");
        // Letting playback run first means the later seek lands well past the clip start.
        AppUnderTest.idle(15);
        // Even a tenth-of-a-pixel drag makes the bar seek the player; the clock must then equal
        // the bar's seek time and stay past 08:00 plus 20 seconds.
        drag(bar, -0.1f);
        assertTrue(time() > seconds(today, 8) + 20);
        assertEquals(bar.getSeekTime(), time());
        AppUnderTest.idle(15);
        long playing = time();
        // Back-off and forward each move the clock by 15 seconds; the exact equalities need the
        // clock not to move between each click and its read.
        view("bt_backoff").performClick();
        assertEquals(playing - 15, time());
        view("bt_forward").performClick();
        assertEquals(playing, time());
        view("bt_stop").performClick();
        assertFalse(cell().getLCPlayWindow().isStreamPlayed());
    }

    @Test
    public void playPausesAndResumes() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        // The first PLAY click pauses (player status 2), and the second resumes (status 1).
        basic(PLAY).performClick();
        assertEquals(2, cell().getLCPlayWindow().getPlayerStatus());
        long paused = time();
        // While paused the clock must not move however long the looper runs.
        AppUnderTest.idle(20);
        assertEquals(paused, time());
        basic(PLAY).performClick();
        assertEquals(1, cell().getLCPlayWindow().getPlayerStatus());
        AppUnderTest.waitFor(() -> time() > paused);
    }

    @Test
    public void lastAndNextDayQueryAndPlayThoseDays() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        // Whichever of the two buttons reaches otherDay is used: last day normally, next day on
        // the 1st of a month.
        view(otherDay.before(today) ? "bt_last_day" : "bt_next_day").performClick();
        AppUnderTest.waitFor(() -> recordQueries().size() == 2);
        // The clock has to land inside otherDay's 06:00–07:00 record, and tv_date shows that day
        // as yyyy-MM-dd.
        AppUnderTest.waitFor(() -> time() >= seconds(otherDay, 6) && time() < seconds(otherDay, 7));
        assertEquals(dayQuery(otherDay, "1"), recordQueries().get(1));
        assertEquals(day(otherDay), ((TextView) view("tv_date")).getText().toString());
        // The opposite button returns to today and makes a third query for today's full day.
        view(otherDay.before(today) ? "bt_next_day" : "bt_last_day").performClick();
        AppUnderTest.waitFor(() -> recordQueries().size() == 3);
        AppUnderTest.waitFor(() -> time() >= seconds(today, 8));
        assertEquals(dayQuery(today, "1"), recordQueries().get(2));
    }

    // ---- speed, audio, reverse and single frame ----

    @Test
    public void speedSetsThePlayersSpeedAndAudioIsOffUnlessAt1x() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        // The speed picker is driven with the window maximized.
        maximize();
        // pickSpeed takes the wheel index, not the speed: index 5 gives 4x here and index 3 gives
        // 1x.
        pickSpeed(5);
        assertEquals(4f, cell().getLCPlayWindow().getPlaySpeed(), 0f);
        // At 4x audio is off and its button disabled; back at 1x both return.
        assertFalse(audio());
        assertFalse(basic(AUDIO).isEnabled());
        pickSpeed(3);
        assertEquals(1f, cell().getLCPlayWindow().getPlaySpeed(), 0f);
        assertTrue(audio());
        assertTrue(basic(AUDIO).isEnabled());
    }

    @Test
    public void restoringAFastWindowAsksFirstAndThenPlaysAt1x() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        maximize();
        pickSpeed(5);
        // A second double tap on a window that is running fast does not restore it at once but
        // shows a confirm dialog.
        maximize();
        View asked = dialog().requireView();
        assertEquals("Resume normal speed and direction?", ((TextView) asked.findViewById(id("tv_msg"))).getText().toString());
        // Confirming with tv_pos both resets the speed to 1x and leaves the maximized state.
        asked.findViewById(id("tv_pos")).performClick();
        AppUnderTest.idle(5);
        assertEquals(1f, cell().getLCPlayWindow().getPlaySpeed(), 0f);
        assertFalse(((PlayWindow) view("player_fragment")).isWindowMaximized());
    }

    @Test
    public void reversePlayRunsThePlatformRecordsBackFromThePlayTime() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        maximize();
        // The calendar dialog's first tab selects source "2", so confirming queries today's source
        // "2" records.
        view("layout_record_info").performClick();
        View calendar = dialog().requireView();
        ((ViewGroup) calendar.findViewById(id("tab_layout"))).getChildAt(0).performClick();
        calendar.findViewById(id("bt_confirm")).performClick();
        AppUnderTest.waitFor(() -> recordQueries().size() == 2);
        assertEquals(dayQuery(today, "2"), recordQueries().get(1));
        // The clock first has to land in the source "2" record (02:00–05:00), then run 20 seconds
        // past its start, so reverse play has room to move back.
        AppUnderTest.waitFor(() -> time() < seconds(today, 3));
        AppUnderTest.waitFor(() -> time() > seconds(today, 2) + 20);
        long at = time();
        assertTrue(panel(BACKWARD).isEnabled());
        panel(BACKWARD).performClick();
        // Backward play must move the clock more than 2 seconds back while staying after the
        // record's 02:00 start.
        AppUnderTest.waitFor(() -> time() < at - 2 && time() > seconds(today, 2));
    }

    @Test
    public void singleFrameStepsAFrameAndPlayGoesOn() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        long before = time();
        // Each single-frame click pauses the player and moves this clock on by exactly one, and
        // PLAY then resumes.
        assertTrue(basic(SINGLE_FRAME).isEnabled());
        basic(SINGLE_FRAME).performClick();
        assertEquals(2, cell().getLCPlayWindow().getPlayerStatus());
        assertEquals(before + 1, time());
        basic(SINGLE_FRAME).performClick();
        assertEquals(before + 2, time());
        basic(PLAY).performClick();
        assertEquals(1, cell().getLCPlayWindow().getPlayerStatus());
    }

    // ---- calendar ----

    @Test
    public void calendarMarksTheDaysWithRecordsAndPlaysThePickedDay() throws Exception {
        open("playBackChannelWithTime", "{\"channelid\":[\"" + CHANNEL + "\"]}");
        view("layout_record_info").performClick();
        View calendar = dialog().requireView();
        // Time for the month record status to come back and mark the day cells.
        AppUnderTest.idle(10);
        RecyclerView days = calendar.findViewById(id("rv_calendar_days"));
        List<String> marked = new ArrayList<>();
        View pick = null;
        // Collects the dates whose had-record marker is visible and keeps the cell showing
        // otherDay's date to tap later.
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            String text = ((TextView) cell.findViewById(id("tv_item_calendar_date"))).getText().toString();
            if (cell.findViewById(id("iv_item_calendar_date_had_record")).getVisibility() == View.VISIBLE) {
                marked.add(text);
            }
            if (text.equals(String.valueOf(otherDay.get(Calendar.DATE)))) {
                pick = cell;
            }
        }
        // The month status request carries the month's first midnight in epoch seconds and record
        // source "1".
        assertTrue(server.asked().contains("/admin/API/SS/Record/GetChannelMonthRecordStatus {\"month\":\""
                + monthStart() + "\",\"recordType\":\"0\",\"channelId\":\"" + CHANNEL + "\",\"recordSource\":\"1\"}"));
        assertTrue(marked.contains(String.valueOf(today.get(Calendar.DATE))));
        assertTrue(marked.contains(String.valueOf(otherDay.get(Calendar.DATE))));
        // The unmarked day is picked to clash with neither record day: if today is at most 20,
        // otherDay is at most 19 (or 2), so 28 is free; otherwise otherDay is at least 20, so 3 is
        // free.
        assertFalse(marked.contains(today.get(Calendar.DATE) <= 20 ? "28" : "3"));
        pick.performClick();
        calendar.findViewById(id("bt_confirm")).performClick();
        AppUnderTest.waitFor(() -> recordQueries().size() == 2);
        assertEquals(dayQuery(otherDay, "1"), recordQueries().get(1));
        // Confirming the picked day queries otherDay and plays its 06:00–07:00 record.
        AppUnderTest.waitFor(() -> time() >= seconds(otherDay, 6) && time() < seconds(otherDay, 7));
    }

    // ---- helpers ----

    private void open(String handler, String json) throws Exception {
        // Opens the playback screen through a main page handler, checks that the started intent
        // targets PlaybackActivity, and stores the built activity. With a payload it waits until a
        // cell holds a camera, its stream plays and the clock has moved; an empty payload plays
        // nothing, so it only idles.
        main.mWebView.bridge.callHandler(handler, json);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(PlaybackActivity.class, opened).setup();
        playback = screen.get();
        if (!json.isEmpty()) {
            AppUnderTest.waitFor(() -> cell() != null && cell().getLCPlayWindow().isStreamPlayed() && time() > 0);
        } else {
            AppUnderTest.idle(20);
        }
    }

    /** A double tap on the playing window, which fills the screen with it. */
    private void maximize() throws Exception {
        // Two down/up pairs at the same point, 100 ms apart with each up 30 ms after its down,
        // count as a double tap; the same gesture on a maximized window restores it.
        View window = cell();
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            window.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20, 20, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        AppUnderTest.idle(5);
    }

    /**
     * Opens the speed dialog, checks its container is on screen, sets the wheel to the given index
     * and submits; the looper is idled after opening and after submitting so the dialog shows and
     * the speed change runs.
     */
    private void pickSpeed(int which) throws Exception {
        basic(SPEED).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = dialog();
        assertTrue(AppUnderTest.onScreen(dialog.requireView().findViewById(id("ll_container"))));
        ((WheelView) dialog.requireView().findViewById(id("wv_option"))).setCurrentItem(which);
        dialog.requireView().findViewById(id("btnSubmit")).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idling first lets pending fragment transactions commit; the first added DialogFragment in
     * parent-before-child order is returned, and an AssertionError is thrown if none is found.
     */
    private DialogFragment dialog() {
        ShadowLooper.idleMainLooper();
        List<Fragment> found = new ArrayList<>();
        collectFragments(((FragmentActivity) playback).getSupportFragmentManager(), found);
        for (Fragment f : found) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Walks each manager's fragments depth first, adding every fragment before its own children,
     * so nested dialogs are found too.
     */
    private static void collectFragments(FragmentManager manager, List<Fragment> found) {
        for (Fragment f : manager.getFragments()) {
            found.add(f);
            collectFragments(f.getChildFragmentManager(), found);
        }
    }

    /**
     * A down at (10, 5), then a move and an up shifted by dx, 10 ms apart; idling afterwards runs
     * the seek callbacks.
     */
    private void drag(DateSeekBar bar, float dx) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Looks ids up by name in playback's package; an unknown name gives 0, which findViewById
     * answers with null.
     */
    private int id(String name) {
        return playback.getResources().getIdentifier(name, "id", playback.getPackageName());
    }

    private View view(String name) {
        return playback.findViewById(id(name));
    }

    /**
     * getChildAt counts only laid-out children, so the index matches the controller order only
     * while the row is shown from its first item.
     */
    private View basic(int index) {
        return ((ViewGroup) view("rv_basic_controller")).getChildAt(index);
    }

    /**
     * The panel's buttons are children of the first child of ll_dynamic_function_container.
     */
    private View panel(int index) {
        return ((ViewGroup) ((ViewGroup) view("ll_dynamic_function_container")).getChildAt(0)).getChildAt(index);
    }

    /** The play window holding a camera. */
    private CellWindow cell() {
        // Returns the first cell that has a camera set, or null before any camera is given, which
        // open's wait checks for.
        for (CellWindow cell : AppUnderTest.cells(playback)) {
            if (cell.getCamera() != null) {
                return cell;
            }
        }
        return null;
    }

    /** The native window stand-in's play clock (seconds). */
    private long time() {
        // Reads mTime, in seconds, from the mPlayWin object inside the cell's LC play window by
        // reflection.
        return ReflectionHelpers.<Long>getField(ReflectionHelpers.getField(cell().getLCPlayWindow(), "mPlayWin"), "mTime");
    }

    /**
     * Reads the mAudio flag from the same mPlayWin object.
     */
    private boolean audio() {
        return ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(cell().getLCPlayWindow(), "mPlayWin"), "mAudio");
    }

    /**
     * Server entries are a path, a space, then the JSON body; each QueryRecords call becomes
     * "channelId source start-end", in the order it was asked, to match dayQuery's format.
     */
    private List<String> recordQueries() {
        List<String> queries = new ArrayList<>();
        for (String call : server.asked()) {
            if (call.startsWith("/admin/API/SS/Record/QueryRecords ")) {
                JsonObject body = JsonParser.parseString(call.substring(call.indexOf(' ') + 1)).getAsJsonObject();
                queries.add(body.get("channelId").getAsString() + " " + body.get("recordSource").getAsString() + " "
                        + body.get("startTime").getAsString() + "-" + body.get("endTime").getAsString());
            }
        }
        return queries;
    }

    /**
     * A whole day runs from midnight to one second before midnight plus 24 hours; with midnight at
     * S this gives "CHANNEL 1 S-(S+86399)".
     */
    private static String dayQuery(Calendar day, String source) {
        return CHANNEL + " " + source + " " + seconds(day, 0) + "-" + (seconds(day, 24) - 1);
    }

    /**
     * Works on a clone, so the caller's calendar is unchanged; the time fields are zeroed in the
     * default time zone and the hours are added as a long.
     */
    private static long seconds(Calendar day, int hour) {
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis() / 1000 + hour * 3600L;
    }

    /**
     * The 1st of today's month at midnight, in epoch seconds, as the month status request sends
     * it.
     */
    private long monthStart() {
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DATE, 1);
        return seconds(month, 0);
    }

    /**
     * Locale.US keeps the digits ASCII; the same yyyy-MM-dd form feeds addRecord and is what
     * tv_date shows.
     */
    private static String day(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
