/*
 * Runs against a local platform server that the app is pointed at before each test and that is
 * stopped afterwards. The test logs in through the user module and makes the server drop its
 * sessions. It then waits for the app to log in again by itself and take up the new token.
 */
package com.android.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.android.business.user.UserModuleProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.ClientInfoProvider;
import server.AppUnderTest;
import server.PlatformServer;

/**
 * The user module's own login keeps its session alive; when the platform refuses the token, the
 * user module logs in again with the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private PlatformServer server;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        AppUnderTest.pointAt(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRefusedTokenMakesTheUserModuleLogInAgain() throws Exception {
        UserModuleProxy.instance().getBusiness().login("admin", "Admin123");
        String first = ClientInfoProvider.getInstance().getToken();
        assertTrue(server.sessionTokens().contains(first));

        server.endSessions();
        // Polls for up to 100 × 100 ms, ten seconds, for the server to see a new session.
        for (int i = 0; i < 100 && server.sessionTokens().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, server.sessionTokens().size());
        String second = server.sessionTokens().iterator().next();
        assertNotEquals(first, second);
        // The client's token can change after the server already sees the session, so this waits
        // up to five more seconds.
        for (int i = 0; i < 50 && !second.equals(ClientInfoProvider.getInstance().getToken()); i++) {
            Thread.sleep(100);
        }
        assertEquals(second, ClientInfoProvider.getInstance().getToken());
    }
}
