/*
 * Keeps one process-wide, insertion-ordered list of open BaseActivity instances, so they can be
 * finished together or the app can be relaunched. BaseActivity adds itself in onCreate and removes
 * itself in finish and onDestroy. The last element is therefore the most recently created activity
 * still tracked.
 */
package com.dalvotra.base;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

public class ActivityTaskManager {
    /**
     * Double-checked locking: volatile ensures a thread that sees a non-null reference also sees a
     * fully constructed instance.
     */
    private static volatile ActivityTaskManager mInstance;
    /**
     * The list itself is not synchronized; every shown caller is an activity lifecycle method.
     */
    private List<BaseActivity> mActivities = new LinkedList<>();

    public static ActivityTaskManager getInstance() {
        if (mInstance == null) {
            synchronized (ActivityTaskManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityTaskManager();
                }
            }
        }
        return mInstance;
    }

    public void addActivityToTask(BaseActivity activity) {
        mActivities.add(activity);
    }

    public void finishAllActivities() {
        if (mActivities.size() == 0) {
            return;
        }
        // Walks from newest to oldest. finish() on a BaseActivity calls removeActivity and shrinks
        // the list during the loop; going backwards keeps index i valid because only the element
        // at i goes away.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            BaseActivity baseActivity = mActivities.get(i);
            if (!(baseActivity == null || baseActivity.isFinishing())) {
                baseActivity.finish();
            }

        }
        // Also drops entries that were skipped as null or already finishing.
        mActivities.clear();
    }

    public List<BaseActivity> getAllActivities() {
        return mActivities;
    }

    /**
     * 获取 最新打开的Activity
     */
    public BaseActivity getTopActivity() {
        if (mActivities.size() > 0) {
            return mActivities.get(mActivities.size() - 1);
        }
        return null;
    }

    public void removeActivity(BaseActivity activity) {
        mActivities.remove(activity);
    }

    public void restartApp(Context context) {
        finishAllActivities();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets a non-activity context start the intent, and CLEAR_TASK removes whatever
        // is left of the old task before the launch activity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process is killed right after the start request, so the relaunched activity comes up
        // in a new process with fresh static state.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
