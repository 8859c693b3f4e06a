/*
 * Robolectric tests that log in through the main web page against a local PlatformServer, open
 * live view through the page's bridge and check which channels play. One test plays a channel
 * list, one picks channels on the organize-tree page from the title button, and one cycles the
 * split control. playing idles about 3 s and then reads each playing cell's camera JSON, asserting
 * that it carries the login's REST token and the server's address, before returning the camera
 * ids. shown lists the visible cells after the looper runs.
 */
package com.dalvotra.dss.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.dhplayer.extension.controllers.internal.basic.SplitController;

import java.util.ArrayList;
import java.util.List;

import com.android.business.common.CommonModuleProxy;
import com.dalvotra.dss.play.R;
import com.dalvotra.login.MainWebActivity;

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

import floating.DHPlayViewModel;
import server.AppUnderTest;
import server.PlatformServer;

/**
 * Live view opened from the page plays the user's channels through the player chain.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private PlatformServer server;
    private MainWebActivity main;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        AppUnderTest.pointAt(server);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        AppUnderTest.pageLogin(main, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playRealWithChannelListPlaysTheChannelsInLiveView() throws Exception {
        // Two channel ids in this order; the assertion expects them to play in the same order.
        main.mWebView.bridge.callHandler("playRealWithChannelList", "{\"channelid\":[\"1000001$1$0$0\",\"1000002$1$0$0\"]}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveViewActivity.class.getName(), opened.getComponent().getClassName());
        // setup() takes live view to resumed, which starts the streams that playing then reads.
        ActivityController<LiveViewActivity> live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup();
        List<String> playing = playing(live.get());
        assertEquals(List.of("1000001$1$0$0", "1000002$1$0$0"), playing);
    }

    @Test
    public void theTitlesChannelPickerPlaysTheChannelsThePagePicks() throws Exception {
        main.mWebView.bridge.callHandler("openPlayOnLinePage", "");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveViewActivity.class.getName(), opened.getComponent().getClassName());
        LiveViewActivity live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        // The online page opens live view with no channel, so nothing plays before the picker is
        // used.
        assertEquals(List.of(), playing(live));

        // The title's right button opens the organize-tree picker page.
        live.findViewById(R.id.right).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrganizeTreeWebActivity.class.getName(), picker.getComponent().getClassName());
        OrganizeTreeWebActivity page = Robolectric.buildActivity(OrganizeTreeWebActivity.class, picker).setup().get();
        page.mWebView.bridge.callHandler("playRealChannels", "{\"channelid\":[\"1000002$1$0$0\"]}");
        // About 3 s of idling lets the picker finish and live view start the picked channel.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFinishing());
        // Only the picked channel plays.
        assertEquals(List.of("1000002$1$0$0"), playing(live));
    }

    @Test
    public void splitShowsNineWindowsThenSixteenThenTheSelectedOne() throws Exception {
        main.mWebView.bridge.callHandler("playRealWithChannelList", "{\"channelid\":[\"1000001$1$0$0\",\"1000002$1$0$0\"]}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveViewActivity live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup().get();
        assertEquals(2, playing(live).size());
        // The playing cells are captured before any split change, for comparison with what each
        // layout shows.
        List<CellWindow> channels = AppUnderTest.playing(live.getWindow().getDecorView());
        DHPlayViewModel model = new ViewModelProvider(live).get(DHPlayViewModel.class);
        RecyclerView basic = live.findViewById(R.id.rv_basic_controller);
        // The basic controllers' list has one child view per primary controller in the same order,
        // so the split button sits at SplitController's index.
        View split = basic.getChildAt(model.getPrimaryControllers().indexOf(model.getControllerManager().getController(SplitController.class)));
        split.performClick();
        // Each click moves the layout on: 9 windows, then 16, and on the third click only the
        // first channel's window stays visible.
        assertEquals(9, shown(live).size());
        assertTrue(shown(live).containsAll(channels));
        split.performClick();
        assertEquals(16, shown(live).size());
        split.performClick();
        assertEquals(channels.subList(0, 1), shown(live));
    }

    /** The play windows that the play window shows after a layout. */
    private static List<CellWindow> shown(LiveViewActivity live) {
        // Runs the layout posted by the last click before visibility is read.
        ShadowLooper.idleMainLooper();
        List<CellWindow> shown = new ArrayList<>();
        for (CellWindow cell : AppUnderTest.cells(live)) {
            if (cell.getVisibility() == View.VISIBLE) {
                shown.add(cell);
            }
        }
        return shown;
    }

    /** The channel ids of the play windows whose stream plays, checked against the login's token and server. */
    private List<String> playing(LiveViewActivity live) throws Exception {
        // 60 rounds of 50 ms, about 3 s, for streams to start.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<String> playing = new ArrayList<>();
        for (CellWindow cell : AppUnderTest.playing(live.getWindow().getDecorView())) {
            // The camera's fields are nested under the ExpressRTCamera key of its JSON.
            JSONObject camera = new JSONObject(cell.getCamera().toJsonString()).getJSONObject("ExpressRTCamera");
            assertEquals(CommonModuleProxy.getInstance().getEnvironmentInfo().getRestToken(), camera.getString("dpRestToken"));
            // serverIP and serverPort are joined as host:port to compare with the server's own
            // address.
            assertEquals(server.hostPort(), camera.getString("serverIP") + ":" + camera.getInt("serverPort"));
            playing.add(camera.getString("cameraID"));
        }
        return playing;
    }
}
