/*
 * Robolectric tests of the launcher activity against a fresh PlatformServer. Each test builds the
 * activity after pointing the app at the server, then either checks its start-up state or calls
 * bridge handlers by name. The checks cover the handler's answer, the stored preferences, the
 * shared module state and the URL last loaded into the web view. lastUrl reads Robolectric's
 * WebView shadow, so it reflects loadUrl calls rather than pages that actually loaded. After stops
 * only the server; the activity is left as built.
 */
package com.dalvotra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;


import com.android.business.common.CommonModuleProxy;
import com.android.business.user.ability.UserModuleAbilityIndex;
import com.dalvotra.dhplayer.extension.ui.PlayHelpActivity;
import com.velvara.ability.AbilityRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppUnderTest;
import server.PlatformServer;
import util.PreferenceHelper;

/**
 * The launcher screen from the app's start: the Application with its plugins, and the page's bridge handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {
    private PlatformServer server;
    private Application app;
    private ActivityController<MainWebActivity> controller;
    private MainWebActivity activity;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        app = RuntimeEnvironment.getApplication();
        // Pointing at the server before building the activity makes the first login page load use
        // the server's host and port.
        AppUnderTest.pointAt(server);
        controller = Robolectric.buildActivity(MainWebActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the handler's answer string, which is null when the handler gives no answer, as the
     * version test shows.
     */
    private String call(String handler, String payload) {
        return activity.mWebView.bridge.callHandler(handler, payload);
    }

    private String lastUrl() {
        return shadowOf((WebView) activity.mWebView).getLastLoadedUrl();
    }

    @Test
    public void appStartsWithItsUnitsAndOpensTheLoginPage() throws Exception {
        // The common module unit is registered by the Application as it starts, and both modules
        // share one environment info object (assertSame checks identity).
        assertNotNull(AbilityRouter.getUnit("com.android.business.common.ability.CommonModuleAbility"));
        assertSame(CommonModuleProxy.getInstance().getEnvironmentInfo(), UserModuleAbilityIndex.getEnvironmentInfo());
        assertEquals("http://" + server.hostPort() + "/appweb/#/login/loginPage", lastUrl());
    }

    @Test
    public void startRegistersWithThePushServiceAndGetDeviceIdAnswersItsId() {
        // The push service's device id must be non-empty after start-up, and getDeviceId hands
        // that same id to the page.
        String deviceId = com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getCloudPushService().getDeviceId();
        assertTrue(deviceId != null && !deviceId.isEmpty());
        assertEquals(deviceId, call("getDeviceId", ""));
    }

    @Test
    public void editServerInfoPointsTheAppAtTheNewServer() throws Exception {
        // The ip and port are joined as host:port, stored under HOST_HELP, set as the
        // environment's host, and the login page is reloaded from the new host.
        call("editServerInfo", "{\"ip\":\"127.0.0.1\",\"port\":\"9443\"}");
        assertEquals("127.0.0.1:9443", PreferenceHelper.getInstance(app).getString("HOST_HELP"));
        assertEquals("127.0.0.1:9443", CommonModuleProxy.getInstance().getEnvironmentInfo().getHost());
        assertEquals("http://127.0.0.1:9443/appweb/#/login/loginPage", lastUrl());
    }

    @Test
    public void versionAndLanguageAnswerThePage() {
        // Once the web view's last URL is an outside address, getAppVersion answers null, so the
        // answer depends on the page loaded.
        assertEquals("1.0.20251024", call("getAppVersion", ""));
        assertEquals("en", call("getLanguage", ""));
        activity.mWebView.loadUrl("https://www.example.com/");
        assertNull(call("getAppVersion", ""));
    }

    @Test
    public void setAuthStoresTheRightsThePlayerReads() {
        // Each boolean in the payload sets the matching flag in the shared web auth info; three of
        // the four flags are checked.
        call("setAuth", "{\"captureAuth\":true,\"recordAuth\":false,\"talkAuth\":true,\"ptzAuth\":false}");
        assertTrue(CommonModuleProxy.getInstance().getWebAuthInfo().captureAuth);
        assertTrue(CommonModuleProxy.getInstance().getWebAuthInfo().talkAuth);
        assertTrue(!CommonModuleProxy.getInstance().getWebAuthInfo().recordAuth);
    }

    @Test
    public void logoutClearsThePasswordAndClosesTheOtherScreens() {
        // The two other activities are only created, not resumed; logout must finish both, empty
        // the stored password and keep the launcher open.
        PreferenceHelper.getInstance(app).putString("USER_PSW_HELP", "secret");
        Activity other = Robolectric.buildActivity(PlayHelpActivity.class).create().get();
        Activity another = Robolectric.buildActivity(PlayHelpActivity.class).create().get();
        call("logout", "");
        assertEquals("", PreferenceHelper.getInstance(app).getString("USER_PSW_HELP"));
        assertTrue(other.isFinishing());
        assertTrue(another.isFinishing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPageErrorShowsTheErrorViewAndLoadAgainReloads() {
        // A minimal main-frame GET request for the current URL is enough for the client's error
        // handling.
        WebResourceRequest request = new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(lastUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        };
        // Calls the web view client's onReceivedError directly, as WebView would on a refused
        // connection.
        shadowOf((WebView) activity.mWebView).getWebViewClient().onReceivedError(activity.mWebView, request, error);
        View errorView = activity.findViewById(R.id.cl_error);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // Load again hides the error view and reloads the login page from the server.
        activity.findViewById(R.id.btn_load_again).performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals("http://" + server.hostPort() + "/appweb/#/login/loginPage", lastUrl());
    }
}
