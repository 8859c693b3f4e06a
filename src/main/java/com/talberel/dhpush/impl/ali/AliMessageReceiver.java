/*
 * Receives push callbacks and turns them into in-app broadcasts or app restarts. New messages and
 * notifications are forwarded through BroadCase with their content or summary. Opening a
 * notification parses its extra JSON and, depending on the alarm, device-offline or supplier
 * fields, either broadcasts to the running app or relaunches it. Relaunch paths clear the task and
 * then kill this process, so later steps normally do not run. BusinessException and JSONException
 * are printed and swallowed.
 */
package com.talberel.dhpush.impl.ali;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dalvotra.base.brocast.BroadCase;
import com.dalvotra.base.business.BusinessException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;
import push.PushManager;

import util.PreferenceHelper;

public class AliMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the content is broadcast, under KEY_CONTENT; the title is only logged.
        String content = cPushMessage.getContent();
        Logger2.log("46085", "收到一条推送消息 ： " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());

        Bundle bundle = new Bundle();
        bundle.putString("KEY_CONTENT", content);

        try {
            // A failed send is only printed, so the message is not delivered and nothing is
            // retried.
            BroadCase.send("MESSAGE_ACTION_MSG_NEW_MESSAGE_ONLINE", bundle, context);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Custom extra entries are only logged; only the summary is broadcast.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Logger2.log("46085", "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Logger2.log("46085", "@收到通知 && 自定义消息为空");
        }
        Logger2.log("46085", "收到一条推送通知 ： " + title + ", summary:" + summary + ", extraMap:" + extraMap);

        Bundle bundle = new Bundle();
        bundle.putString("KEY_SUMMARY", summary);

        try {
            // Received notifications use the OFFLINE action, the same one that opened alarms use
            // when the main activity is alive.
            BroadCase.send("MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE", bundle, context);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断MainActivity是否存在
     */
    private boolean isMainActivityAlive() {
        // Matches by fully qualified class name: the launcher that hosts the page.
        if (PushManager.getInstance().hasActivity("com.dalvotra.login.MainWebActivity")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra) {
        Logger2.log("46085", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extra);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extra) {
        Logger2.log("46085", "AliMessageReceiver onNotificationOpened ： " + title + " : " + summary + " : " + extra);

        // Without extra there is nothing to route, so the method returns before any parsing.
        if (extra == null) {
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(extra);
            // get on this map returns null for missing keys, and the TextUtils.isEmpty checks
            // below treat that the same as an empty value.
            Map<String, String> map = JSONUtils.toMap(jsonObject);

            String alarmCode = map.get("alarmCode");
            String alarmDate = map.get("alarmDate");
            // Alarm case: when the main activity is alive, the alarm code, date and summary are
            // broadcast in-process. Otherwise the app is relaunched with the code and date as
            // intent extras.
            if (!TextUtils.isEmpty(alarmCode)) {
                if (isMainActivityAlive()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ALARM_CODE", alarmCode);
                    bundle.putString("KEY_ALARM_DATE", alarmDate);
                    bundle.putString("KEY_SUMMARY", summary);

                    try {
                        BroadCase.send("MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE", bundle, context);
                    } catch (BusinessException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the package has no launch intent this is null, and the alarm is then
                    // neither broadcast nor delivered.
                    Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (null != intent1) {
                        intent1.putExtra("KEY_ALARM_CODE", alarmCode);
                        intent1.putExtra("KEY_ALARM_DATE", alarmDate);
                        // CLEAR_TASK replaces the current task. killProcess right after
                        // startActivity ends this process, so the offline and supplier branches
                        // below normally do not run.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent1);
                        android.os.Process.killProcess(android.os.Process.myPid()); //做完动作了，杀死进程以促进重新拉起APP
                    }
                }
            }

            String operateType = map.get("operateType");
            String deviceCode = map.get("deviceCode");
            // Only the exact string 9 takes this path; the inline note marks it as a
            // device-offline message.
            if (!TextUtils.isEmpty(operateType) && "9".equals(operateType)) {//设备下线消息
                // A missing deviceCode, the literal text null, or an empty string are all stored
                // as an empty device id.
                if (null == deviceCode || deviceCode.equals("null") || deviceCode.equals("")) {
                    deviceCode = "";
                }
                // The offline flag and device id are written only when a launch intent exists.
                // They are saved before startActivity and the process kill, so the relaunched app
                // can read them.
                Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (null != intent2) {
                    //offline
                    PreferenceHelper.getInstance(context).putBoolean("KEY_OFFLINE", true);
                    PreferenceHelper.getInstance(context).putString("KEY_DEVICE_ID", deviceCode);
                    //clear current activity
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent2);
                    android.os.Process.killProcess(android.os.Process.myPid()); //做完动作了，杀死进程以促进重新拉起APP
                }
            }

            String supplier = map.get("supplier");
            // Supplier routing needs a message field whose value is itself JSON text. For example,
            // extra {"supplier":"TASK","message":"{\"appUrl\":\"x\"}"} sends
            // MESSAGE_ACTION_MSG_NEW_TASK with KEY_APP_URL x. Malformed message text throws
            // JSONException, which ends the method.
            if(jsonObject.has("message")) {
                String message = jsonObject.getString("message");
                JSONObject json = new JSONObject(message);
                // optString returns an empty string for a missing appUrl, so a TASK notification
                // without one sends nothing.
                String appUrl = json.optString("appUrl");

                if ("TASK".equals(supplier) && jsonObject.has("message")) {
                    if (!TextUtils.isEmpty(appUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_APP_URL", appUrl);

                        try {
                            BroadCase.send("MESSAGE_ACTION_MSG_NEW_TASK", bundle, context);
                        } catch (BusinessException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("NOTICE".equals(supplier)) {
                    // NOTICE needs a non-empty infoCode. transmitDate is sent as KEY_INFO_DATE,
                    // and appUrl is included even when it is empty.
                    String infoCode = json.optString("infoCode");
                    String infoDate = json.optString("transmitDate");
                    if (!TextUtils.isEmpty(infoCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_INFO_CODE", infoCode);
                        bundle.putString("KEY_INFO_DATE", infoDate);
                        bundle.putString("KEY_APP_URL", appUrl);

                        try {
                            BroadCase.send("MESSAGE_ACTION_MSG_NEW_INFO", bundle, context);
                        } catch (BusinessException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }

        }catch (JSONException e) {
            // A parse failure stops every branch after it, but broadcasts and preference writes
            // already done stay in effect.
            e.printStackTrace();
        }

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Logger2.log("46085", "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Logger2.log("46085", "onNotificationRemoved ： " + messageId);
    }
}
