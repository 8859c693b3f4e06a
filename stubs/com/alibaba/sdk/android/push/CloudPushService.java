// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which the registry does not serve: the push service: registers the device, gives its id, and hands a
// message (which a test or the start gives it) to the app's MessageReceiver and AliyunMessageIntentService subclasses.
package com.alibaba.sdk.android.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {
    static final String EXTRA_TYPE = "push_type";
    static final String EXTRA_ID = "push_id";
    static final String EXTRA_TITLE = "push_title";
    static final String EXTRA_CONTENT = "push_content";
    static final String EXTRA_EXTRA = "push_extra";
    static final String TYPE_MESSAGE = "message";
    static final String TYPE_NOTIFICATION = "notification";
    static final String TYPE_OPENED = "opened";
    static final String TYPE_REMOVED = "removed";

    private final Context context;
    private String deviceId = "";
    private int logLevel;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /** Registers this device; its id is made once and kept across starts. */
    public void register(Context context, CommonCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).apply();
        }
        deviceId = id;
        callback.onSuccess(id);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** A pass-through message (no notification shown): onMessage. */
    public void sendMessage(CPushMessage message) {
        deliver(new Intent().putExtra(EXTRA_TYPE, TYPE_MESSAGE).putExtra(EXTRA_ID, message.getMessageId())
                .putExtra(EXTRA_TITLE, message.getTitle()).putExtra(EXTRA_CONTENT, message.getContent()));
    }

    /** A notification arrives: onNotification with its extra map. */
    public void sendNotification(String title, String summary, Map<String, String> extraMap) {
        deliver(new Intent().putExtra(EXTRA_TYPE, TYPE_NOTIFICATION).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, summary).putExtra(EXTRA_EXTRA, new JSONObject(extraMap).toString()));
    }

    /** The user opens a notification: onNotificationOpened with its extra JSON. */
    public void openNotification(String title, String summary, String extra) {
        deliver(new Intent().putExtra(EXTRA_TYPE, TYPE_OPENED).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, summary).putExtra(EXTRA_EXTRA, extra));
    }

    private void deliver(Intent intent) {
        for (ComponentName receiver : components(PackageManager.GET_RECEIVERS, MessageReceiver.class)) {
            context.sendBroadcast(new Intent(intent).setComponent(receiver));
        }
        for (ComponentName service : components(PackageManager.GET_SERVICES, AliyunMessageIntentService.class)) {
            context.startService(new Intent(intent).setComponent(service));
        }
    }

    private List<ComponentName> components(int flag, Class<?> type) {
        List<ComponentName> found = new ArrayList<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), flag);
        } catch (PackageManager.NameNotFoundException e) {
            return found;
        }
        ComponentInfo[] components = flag == PackageManager.GET_RECEIVERS ? info.receivers : info.services;
        for (ComponentInfo component : components == null ? new ComponentInfo[0] : components) {
            try {
                if (type.isAssignableFrom(Class.forName(component.name))) {
                    found.add(new ComponentName(component.packageName, component.name));
                }
            } catch (ClassNotFoundException e) {
                // a component this build lacks is no push receiver
            }
        }
        return found;
    }
}
