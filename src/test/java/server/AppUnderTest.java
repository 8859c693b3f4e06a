package server;

import android.app.Application;

import com.android.business.common.CommonModuleProxy;
import com.android.business.device.DeviceModuleImpl;
import com.dalvotra.login.MainWebActivity;

import org.robolectric.RuntimeEnvironment;

import util.PreferenceHelper;

/** The tests' start: the app pointed at the platform-server stand-in, and the page's login handed to it. */
public final class AppUnderTest {
    private AppUnderTest() {
    }

    /** The settings the start reads (the server, plain http), then the common module's environment again. */
    public static void pointAt(PlatformServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("HOST_HELP", server.hostPort());
        PreferenceHelper.getInstance(app).putInt("Protocel", 1001);
        CommonModuleProxy.getInstance().initEnvironment(app);
    }

    /** The page logs in as admin and calls loginSuccess; returns once the devices are loaded. */
    public static void pageLogin(MainWebActivity main, PlatformServer server) throws InterruptedException {
        main.mWebView.bridge.callHandler("loginSuccess", server.pageLogin("{\"userName\":\"admin\",\"password\":\"Admin123\"}"));
        for (int i = 0; i < 100 && !DeviceModuleImpl.getInstance().isAllDevLoadFinished(); i++) {
            Thread.sleep(100);
        }
    }
}
