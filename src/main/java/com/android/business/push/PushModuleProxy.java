/*
 * Parses each incoming message string for its cmd and type fields and fans it out to every
 * registered PushWatcher with the raw text. init must run first for watchers to receive the
 * application context; before that they get null. The CopyOnWriteArrayList lets watchers be added
 * or removed, even from inside notify, while a dispatch iterates its snapshot.
 */
package com.android.business.push;

import android.content.Context;
import android.util.Log;

import com.dalvotra.base.common.PushWatcher;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the platform's messages ({"cmd": code, ...}) to the watchers that the modules add.
 */
public class PushModuleProxy {
    private static final PushModuleProxy INSTANCE = new PushModuleProxy();

    private final List<PushWatcher> watchers = new CopyOnWriteArrayList<>();
    private Context context;

    public static PushModuleProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's own.
        this.context = context.getApplicationContext();
    }

    public Boolean addEventWatcher(PushWatcher watcher) {
        // Null or already registered watchers are refused with false, so each watcher is notified
        // once per message.
        if (watcher == null || watchers.contains(watcher)) {
            return false;
        }
        return watchers.add(watcher);
    }

    public void removeWatcher(PushWatcher watcher) {
        watchers.remove(watcher);
    }

    public void addMsg(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // A missing cmd reads as 0 instead of throwing.
            int cmd = json.optInt("cmd");
            String type = json.optString("type");
            for (PushWatcher watcher : watchers) {
                // Each watcher's exception is caught on its own, so one failing watcher does not
                // stop the rest.
                try {
                    watcher.notify(context, null, cmd, type, message);
                } catch (Exception ex) {
                    Log.e("PushModuleProxy", "watcher failed on message: " + message, ex);
                }
            }
        } catch (Exception e) {
            // Reached when the text is not valid JSON; no watcher is notified then.
            Log.e("PushModuleProxy", "message not handled: " + message, e);
        }
    }
}
