/*
 * Push message service whose callbacks only log what arrived, all under the same tag. Nothing is
 * broadcast, stored or started here. Each callback joins its parameters into one log line, so null
 * titles, summaries or maps show up as the word null.
 */
package com.talberel.dhpush.impl.ali;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import logging.Logger2;

public class AliMessageIntentService extends AliyunMessageIntentService {

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // The message's title and content are read only for logging, and the context is not used.
        Logger2.log("46085","收到一条推送消息 ： " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger2.log("46085","收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra) {
        Logger2.log("46085","onNotificationClickedWithNoAction ：  : " + title +" : " + summary +" : " + extra);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // extraMap is logged through Map.toString, so every key and value appears on one line next
        // to openType, openActivity and openUrl.
        Logger2.log("46085","onNotificationReceivedInApp ：  : " + title +" : " + summary +"  " + extraMap + " : "+openType +" : "+openActivity +" : " +openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Logger2.log("46085","onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extra) {
        // The class name in this text tells these entries apart from the receiver's log of the
        // same event.
        Logger2.log("46085","AliMessageIntentService onNotificationOpened ： " + title + " : " + summary +" : " + extra);
    }
}
