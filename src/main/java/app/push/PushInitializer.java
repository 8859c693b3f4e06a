/*
 * Sets up cloud push for the app and keeps a running set of live activities. init first hooks
 * activity lifecycle callbacks so PushManager adds each activity when it is created and removes it
 * when it is destroyed. It then runs initPush, which clears the saved device id, creates a
 * notification channel, starts the push service and registers with it. Only a successful
 * registration saves the new device id and goes on to the HuaWei registration, which depends on
 * the application field that initPush sets first.
 */
package app.push;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import lifecycle.ActivityLifecycleAdapter;
import logging.Logger2;
import push.PushManager;
import pushbase.BasePushHandler;
import util.PreferenceHelper;

public class PushInitializer extends BasePushHandler<CPushMessage> {
    private Application application;

    private void registerHuaWeiPush() throws Exception {
        if (application == null) {
            throw new Exception("please init first");
        }
        HuaWeiRegister.register(application);

    }

    /**
     * NotificationChannel and createNotificationChannel require Android 8.0 (API 26) or later.
     */
    private void createNotificationChannel(String id) {
        NotificationManager notificationManager =
                (NotificationManager) application.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // A null or empty id falls back to "1"; init always passes null, so the channel created
        // through init has id "1".
        if (TextUtils.isEmpty(id)) {
            id = "1";
        }
        NotificationChannel nc = new NotificationChannel(id, "notification channel", NotificationManager.IMPORTANCE_HIGH);
        nc.setDescription("notification description");
        nc.enableLights(true);//是否开启指示灯
        nc.setLightColor(Color.RED); //指示灯颜色
        nc.enableVibration(true); //是否振动
        // Android reads the pattern as alternating off and on durations in milliseconds: a 100 ms
        // wait, then 200 ms of vibration, then 300 ms off, and so on.
        nc.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(nc);
    }

    private void initPush(Application application, String id) throws Exception {
        // Cleared before registering so a device id from an earlier run is not left in place if
        // registration fails.
        PreferenceHelper.getInstance(application).put("push_deviceId", "");
        // Must be set before createNotificationChannel and registerHuaWeiPush, which both read the
        // field rather than the parameter.
        this.application = application;
        createNotificationChannel(id);
        PushServiceFactory.init(application);
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.setLogLevel(2);
        cloudPushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("120281", "deviceId=" + cloudPushService.getDeviceId());
                PreferenceHelper.getInstance(application).put("push_deviceId", cloudPushService.getDeviceId());
                try {
                    // Runs only after the main push registration succeeds; by then application is
                    // set, so the null check inside passes.
                    registerHuaWeiPush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("120281", "onFailed=");
            }
        });
    }

    private void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                PushManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                PushManager.getInstance().removeActivity(activity);
            }
        });
    }

    @Override
    public void init(Application application) {
        registerActivityCallbacks(application);
        try {
            initPush(application, null);
        } catch (Exception e) {
            // The exception itself is not logged, only a fixed message.
            Logger2.log("DSSApplication", "Exception====");
        }
    }
}
