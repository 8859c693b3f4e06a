package server;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.business.common.CommonModuleProxy;
import com.android.business.device.DeviceModuleImpl;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.dss.play.floating.DSSPlayFloatingService;
import com.dalvotra.login.MainWebActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import util.PreferenceHelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' shared steps: the start (the app pointed at the platform-server stand-in, the page's login handed to
 * it), and looking up, waiting on and preparing what the screens show.
 */
public final class AppUnderTest {
    /** The floating-play service that the start created for the player to bind. */
    public static ServiceController<DSSPlayFloatingService> floatingService;

    private AppUnderTest() {
    }

    /**
     * The settings the start reads (the server, plain http), then the common module's environment again; and the
     * host's part, as a phone whose user allows what the manifest asks: storage mounted, microphone, notifications
     * and display over other apps granted, and the floating-play service that the player binds created as the system
     * creates a bound service.
     */
    public static void pointAt(PlatformServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        Intent bind = new Intent(app, DSSPlayFloatingService.class);
        floatingService = Robolectric.buildService(DSSPlayFloatingService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DSSPlayFloatingService.class), floatingService.get().onBind(bind));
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
        return find(activity.getWindow().getDecorView(), CellWindow.class);
    }

    /** The play windows below the view whose camera's stream plays. */
    public static List<CellWindow> playing(View root) {
        List<CellWindow> playing = new ArrayList<>();
        for (CellWindow cell : find(root, CellWindow.class)) {
            if (cell.getCamera() != null && cell.getLCPlayWindow().isStreamPlayed()) {
                playing.add(cell);
            }
        }
        return playing;
    }

    /** The view and its descendants of the given type, in layout order. */
    public static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Whether the view lies within its window's height, where a finger can reach it. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The text of the last toast (the app's toasts are a custom view with one text). */
    public static String toast() {
        return find(ShadowToast.getLatestToast().getView(), TextView.class).get(0).getText().toString();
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
