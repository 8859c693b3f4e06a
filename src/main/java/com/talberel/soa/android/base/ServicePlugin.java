package com.talberel.soa.android.base;

import android.app.Application;

/**
 * A module's entry into the application's lifecycle. PluginRegistry finds the implementations through
 * META-INF/services and SoaApplication forwards its lifecycle calls to each.
 */
public interface ServicePlugin {

    /**
     * onCreate of the application.
     */
    void c(Application application, Boolean isMainProcess);

    /**
     * onTerminate of the application.
     */
    default void a() {
    }

    /**
     * A message that reaches the application (SoaApplication.onMessageReceive).
     */
    default void b(String method, String content) {
    }

    default void onLowMemory() {
    }

    default void onTrimMemory(int level) {
    }
}
