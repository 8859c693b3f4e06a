// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which the registry does not serve: the receiver of pushed messages, which the app extends.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(CloudPushService.EXTRA_TITLE);
        String content = intent.getStringExtra(CloudPushService.EXTRA_CONTENT);
        String extra = intent.getStringExtra(CloudPushService.EXTRA_EXTRA);
        // Only four of the six callbacks are ever reached from this switch;
        // onNotificationClickedWithNoAction and onNotificationReceivedInApp are never called in
        // this stub, whereas the library's receiver does dispatch to them.
        switch (String.valueOf(intent.getStringExtra(CloudPushService.EXTRA_TYPE))) {
            case CloudPushService.TYPE_MESSAGE:
                onMessage(context, new CPushMessage(intent.getStringExtra(CloudPushService.EXTRA_ID), title, content));
                break;
            case CloudPushService.TYPE_NOTIFICATION:
                onNotification(context, title, content, toMap(extra));
                break;
            case CloudPushService.TYPE_OPENED:
                onNotificationOpened(context, title, content, extra);
                break;
            case CloudPushService.TYPE_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra(CloudPushService.EXTRA_ID));
                break;
            default:
                break;
        }
    }

    static Map<String, String> toMap(String json) {
        try {
            return json == null ? null : JSONUtils.toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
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
