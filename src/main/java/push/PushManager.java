package push;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import pushbase.BasePushHandler;

/**
 * Starts the push channels for the application (inject, then register each handler class), keeps the
 * push device token, and tracks the live activities so a push can tell whether a screen is open.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Application application;
    private String token;
    private final List<Activity> activities = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static void inject(Application application) {
        INSTANCE.application = application;
    }

    public void register(Class<? extends BasePushHandler<?>> handlerClass) {
        try {
            handlerClass.newInstance().init(application);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("push handler " + handlerClass.getName(), e);
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean hasActivity(String className) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
