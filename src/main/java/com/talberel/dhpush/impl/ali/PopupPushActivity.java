/*
 * Popup activity for an opened system notification. It relaunches the app's launch activity with
 * the summary under KEY_OFFLINE_SUMMARY, clears the task, then kills the current process. If the
 * package has no launch intent, only the console print happens.
 */
package com.talberel.dhpush.impl.ali;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

/**
 * 自定义通知弹窗
 */
public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        System.out.println("收到一条推送通知：" + title + ", summary: " + summary + ", extMap: " + extraMap);

        Bundle bundle = new Bundle();
        bundle.putString("KEY_OFFLINE_SUMMARY", summary);

        Intent mIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(this.getBaseContext().getPackageName());

        if (null != mIntent) {
            mIntent.putExtras(bundle);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mIntent);
            // The process is killed right after startActivity, so this activity does not continue
            // past this point.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
