package server;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.business.common.CommonModuleProxy;
import com.android.business.device.DeviceModuleImpl;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.login.MainWebActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import util.PreferenceHelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** The screen's play windows, in layout order. */
    public static List<CellWindow> cells(Activity activity) {
        List<CellWindow> cells = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), cells);
        return cells;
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

    /** Lets tenths of a second pass, for the app's threads and on the main looper's clock. */
    public static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Idles until the condition holds (30 s of the looper's clock at the most), and asserts it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** An empty file of the app's files dir (folders made), last changed on the given December day and hour. */
    public static File file(Application app, String name, int year, int day, int hour) throws Exception {
        File file = new File(app.getFilesDir(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        Calendar time = Calendar.getInstance();
        time.set(year, Calendar.DECEMBER, day, hour, 0, 0);
        file.setLastModified(time.getTimeInMillis());
        return file;
    }
}
