/*
 * Plays the page's side of a login: the server issues the login reply, and the test hands that
 * JSON to the app through the web view's "loginSuccess" bridge handler, as the page would. The
 * test then waits for the device load to finish. It checks that the user name is stored and that
 * the reply's token reaches both the environment info and the client info. It also checks that the
 * groups, channels and devices of the server's tree are loaded.
 */
package com.android.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.android.business.common.CommonModuleProxy;
import com.android.business.device.ChannelModuleImpl;
import com.android.business.device.DeviceModuleImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.group.PrivilegeModuleProxy;
import com.android.business.group.logic.GroupModuleManager;
import com.dalvotra.login.MainWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.ClientInfoProvider;
import server.AppUnderTest;
import server.PlatformServer;
import util.PreferenceHelper;

/**
 * The page's login handed to the app: the user, the token and the organisation tree from the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHandoverTest {
    private PlatformServer server;
    private MainWebActivity activity;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        AppUnderTest.pointAt(server);
        // setup() takes the activity through create, start and resume, so the web view and its
        // bridge exist before the test calls into them.
        activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginSuccessKeepsTheUserAndTokenAndLoadsTheTree() throws Exception {
        String login = server.pageLogin("{\"userName\":\"admin\",\"password\":\"Admin123\"}");
        // Kept to compare with each place the app stores the token.
        String token = new JSONObject(login).getString("token");
        activity.mWebView.bridge.callHandler("loginSuccess", login);

        // Loading goes on after the handler returns; this waits up to ten seconds, and the
        // assertion below fails if loading never finishes.
        for (int i = 0; i < 100 && !DeviceModuleImpl.getInstance().isAllDevLoadFinished(); i++) {
            Thread.sleep(100);
        }
        assertEquals("admin", PreferenceHelper.getInstance(activity).getString("USER_NAME_HELP"));
        assertEquals(token, CommonModuleProxy.getInstance().getEnvironmentInfo().getRestToken());
        assertTrue(DeviceModuleImpl.getInstance().isAllDevLoadFinished());
        // Five is the group count the server's tree is expected to give.
        assertEquals(5, GroupModuleManager.getInstance().getAllGroups().size());

        ChannelInfo gate = ChannelModuleImpl.getInstance().getChannel("1000001$1$0$0");
        assertNotNull(gate);
        assertEquals("Main gate", gate.getName());
        assertEquals("Gate NVR", ChannelModuleImpl.getInstance().getDevicByChnlID("1000001$1$0$0").getName());
        assertFalse(ChannelModuleImpl.getInstance().getChannelList("1000001").isEmpty());
        assertEquals(token, ClientInfoProvider.getInstance().getToken());

        // online state and the playback right come from each channel's status and remote type
        assertEquals(ChannelInfo.ChannelState.Online, gate.getState());
        assertEquals(ChannelInfo.ChannelState.Offline, ChannelModuleImpl.getInstance().getChannel("1000003$1$0$0").getState());
        assertTrue(PrivilegeModuleProxy.getInstance().hasRecordPlayRight("1000001$1$0$0"));
        assertFalse(PrivilegeModuleProxy.getInstance().hasRecordPlayRight("1000003$1$0$0"));
    }
}
