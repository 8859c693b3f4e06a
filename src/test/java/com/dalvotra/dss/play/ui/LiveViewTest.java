package com.dalvotra.dss.play.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;

import java.util.ArrayList;
import java.util.List;

import com.android.business.common.CommonModuleProxy;
import com.android.business.device.DeviceModuleImpl;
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

import server.PlatformServer;
import util.PreferenceHelper;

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
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("HOST_HELP", server.hostPort());
        PreferenceHelper.getInstance(app).putInt("Protocel", 1001);
        CommonModuleProxy.getInstance().initEnvironment(app);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        main.mWebView.bridge.callHandler("loginSuccess", server.pageLogin("{\"userName\":\"admin\",\"password\":\"Admin123\"}"));
        for (int i = 0; i < 100 && !DeviceModuleImpl.getInstance().isAllDevLoadFinished(); i++) {
            Thread.sleep(100);
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playRealWithChannelListPlaysTheChannelsInLiveView() throws Exception {
        main.mWebView.bridge.callHandler("playRealWithChannelList", "{\"channelid\":[\"1000001$1$0$0\",\"1000002$1$0$0\"]}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveViewActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<LiveViewActivity> live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<CellWindow> cells = new ArrayList<>();
        collect(live.get().getWindow().getDecorView(), cells);
        List<String> playing = new ArrayList<>();
        for (CellWindow cell : cells) {
            if (cell.getCamera() != null && cell.getLCPlayWindow().isStreamPlayed()) {
                JSONObject camera = new JSONObject(cell.getCamera().toJsonString()).getJSONObject("ExpressRTCamera");
                assertEquals(CommonModuleProxy.getInstance().getEnvironmentInfo().getRestToken(), camera.getString("dpRestToken"));
                assertEquals(server.hostPort(), camera.getString("serverIP") + ":" + camera.getInt("serverPort"));
                playing.add(camera.getString("cameraID"));
            }
        }
        assertEquals(List.of("1000001$1$0$0", "1000002$1$0$0"), playing);

        main.mWebView.bridge.callHandler("openPlayOnLinePage", "");
        assertEquals(LiveViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collect(View view, List<CellWindow> cells) {
        if (view instanceof CellWindow) {
            cells.add((CellWindow) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }
}
