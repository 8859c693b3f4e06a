// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which the registry does not serve: the service form of the receiver of pushed messages, which the app extends.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra(CloudPushService.EXTRA_TITLE);
        String content = intent.getStringExtra(CloudPushService.EXTRA_CONTENT);
        String extra = intent.getStringExtra(CloudPushService.EXTRA_EXTRA);
        // This stub dispatches only these four kinds and never calls
        // onNotificationClickedWithNoAction or onNotificationReceivedInApp, unlike the Aliyun SDK,
        // which does call them for its own notification events.
        switch (String.valueOf(intent.getStringExtra(CloudPushService.EXTRA_TYPE))) {
            case CloudPushService.TYPE_MESSAGE:
                onMessage(this, new CPushMessage(intent.getStringExtra(CloudPushService.EXTRA_ID), title, content));
                break;
            case CloudPushService.TYPE_NOTIFICATION:
                onNotification(this, title, content, MessageReceiver.toMap(extra));
                break;
            case CloudPushService.TYPE_OPENED:
                onNotificationOpened(this, title, content, extra);
                break;
            case CloudPushService.TYPE_REMOVED:
                onNotificationRemoved(this, intent.getStringExtra(CloudPushService.EXTRA_ID));
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extra);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
