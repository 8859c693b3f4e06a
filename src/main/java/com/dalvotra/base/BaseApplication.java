/*
 * Application base that installs MultiDex when the base context is attached. It also tells whether
 * the code runs in the app's main process, that is, the process whose name equals the package
 * name.
 */
package com.dalvotra.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import java.util.List;

public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded from application start on.
        MultiDex.install(this);
    }

    public boolean isCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos) {
            // Decides on the first entry whose pid matches. The result is false when there is no
            // service, no process list or no matching entry.
            if (appProcessInfo != null && appProcessInfo.pid == pid)
                return TextUtils.equals(getPackageName(), appProcessInfo.processName);
        }
        return false;
    }
}
