/*
 * Lazily created singleton that wraps the shared PushManager instance. inject hands the
 * Application to PushManager and registers PushInitializer, and the token methods pass straight
 * through to PushManager.
 */
package com.talberel.dhpush;

import android.app.Application;

import app.push.PushInitializer;
import push.PushManager;

public class DHPushModuleProxy {

    private PushManager DHPushManager;
    private static volatile DHPushModuleProxy sInstance;

    private DHPushModuleProxy() {
        DHPushManager = PushManager.getInstance();
    }

    public static DHPushModuleProxy getInstance() {
        if (sInstance == null) {
            // Double-checked locking takes the lock on PushManager.class, not on this class. The
            // volatile sInstance makes the second null check see a fully built instance.
            synchronized (PushManager.class) {
                if (sInstance == null) {
                    sInstance = new DHPushModuleProxy();
                }
            }
        }
        return sInstance;
    }

    public void inject(Application application) {
        PushManager.inject(application);
        DHPushManager.register(PushInitializer.class);
    }

    public void setDeviceToken(String token) {
        DHPushManager.setToken(token);
    }

    public String getDeviceToken() {
        return DHPushManager.getToken();
    }
}
