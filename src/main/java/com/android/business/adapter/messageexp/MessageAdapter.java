/*
 * Singleton that fetches the MQ connection settings from the server and dispatches incoming
 * message text to a registered callback on a background thread. The constructor starts a
 * HandlerThread whose Handler accepts messages with what 1 and a String payload. That payload is
 * split by MessageFormat.format and then on a literal "|***|" delimiter, and each piece goes to
 * the IMessageCallback. startMessageService requests the config, derives host and port from the
 * returned address and marks the service started; stopMessageService only clears that mark.
 */
package com.android.business.adapter.messageexp;

import crypto.AesCipher;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.IMessageCallback;
import com.android.business.entity.EnvironmentInfo;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetMqConfigParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetMqConfigResp;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

import logging.Logger2;
import network.ClientInfoProvider;
import network.ResponseHelper;

public class MessageAdapter {
    private static final String MQTT_COMMON_TOPIC = "mq/common/msg/topic"; /*公共主题*/
    private static final String TAG = MessageAdapter.class.getSimpleName();
    private static final int MESSAGE_WHAT = 1;
    /**
     * Prefix; the author id is appended to form the per-user alarm topic.
     */
    private static final String MQTT_MESSAGE_TOPIC = "mq/alarm/msg/topic/"; //报警主题
    private static final String MQTT_EVENT_TOPIC = "mq/event/msg/topic/"; //事件主题
    private static final String MQTT_GPS_TOPIC = "mq/vehicle/app/gps/topic"; /*	车辆GPS主题*/

    /**
     * Protected and non-final, so a subclass can point the config request at another path.
     */
    protected String BRM_CONFIG_GETMQCONFIG = "/admin/API/BRM/Config/GetMqConfig"; /*BRMConfigGetMqConfig*/

    private Handler messageHandler;
    private HandlerThread handlerThread;
    private IMessageCallback mCallback = null;
    private String mSvrIp;
    /**
     * Stays -1 until startMessageService derives a port.
     */
    private int mSvrPort = -1;
    private boolean mIsStart = false;
    private EnvironmentInfo mEvnInfo = null;

    private boolean mSubscribeMessageState = true;               //true 为报警主题 false 为事件主题
    private String mAuthorId ;

    /**
     * Private, so the background thread is started once, for the singleton.
     */
    private MessageAdapter() {
        initMessageHandler();
    }


    static class Instance {
        static MessageAdapter instance = new MessageAdapter();
    }

    public static MessageAdapter getInstance() {
        return Instance.instance;
    }

    private void initMessageHandler() {
        handlerThread = new HandlerThread("Message");
        handlerThread.start();
        // Bound to the thread's looper, so dealMessage runs on the "Message" thread rather than on
        // the thread that posts.
        messageHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Other what values and null payloads are ignored; a payload that is not a String
                // would throw ClassCastException.
                if (msg.what == MESSAGE_WHAT && msg.obj != null) {
                    String message = (String) msg.obj;
                    dealMessage(message);

                }
            }
        };
    }

    public void setMessageCallback(IMessageCallback callback){
        mCallback = callback;
    }

    private void dealMessage(String response) {
        // Messages that arrive while no callback is set are dropped, not queued.
        if(mCallback == null){
            return;
        }

        List<String> msgList = MessageFormat.format(response);

        if (msgList == null) {
            return;
        }
        for (String msg : msgList) {
            // The escapes make the split use a literal "|***|": "a|***|b" gives the callback "a"
            // and then "b".
            String[] eventInfo = msg.split("\\|\\*\\*\\*\\|");
            for (String event : eventInfo) {
                mCallback.callback(event);

            }
        }
    }

    /**
     * Set by setSsl, or forced true when the password decrypts.
     */
    private boolean isSsl = false;

    public void setSsl(boolean ssl) {
        isSsl = ssl;
    }

    public void startMessageService(EnvironmentInfo evnInfo, String authorId) throws BusinessException {
        // Repeated calls are no-ops until stopMessageService runs.
        if (mIsStart) {
            return;
        }
        mEvnInfo = evnInfo;
        mAuthorId = authorId;

        BRMConfigGetMqConfigParam param = new BRMConfigGetMqConfigParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.Config.GetMqConfig";
        BRMConfigGetMqConfigParam.DataBean data = new BRMConfigGetMqConfigParam.DataBean();
        data.setOptional("/admin/API/BRM/Config/GetMqConfig");
        param.setData(data);
        BRMConfigGetMqConfigResp resp = ResponseHelper.unwrap(
                DataAdapterImpl.getInstance().getiMobileApi()
                        .bRMConfigGetMqConfig(BRM_CONFIG_GETMQCONFIG,
                                param));
        if (resp.data == null){
            throw new BusinessException(12);
        }

        String subscribeAddress;
        if (!TextUtils.isEmpty(resp.data.mqtt)) {
            subscribeAddress = resp.data.mqtt;
            try {
                // The port is the text after the last colon: "host:1884" gives 1884. Without a
                // colon the whole string is parsed, and text that is not a number falls back to
                // 1883.
                mSvrPort = Integer.valueOf(subscribeAddress.substring(subscribeAddress.lastIndexOf(":") + 1, subscribeAddress.length()));
            } catch (Exception e) {
                mSvrPort = 1883;
                e.printStackTrace();
            }
        } else {
            subscribeAddress = resp.data.addr;
            // The addr fallback always uses 1883, whatever port addr may contain.
            mSvrPort = 1883;
        }

        if (subscribeAddress.contains(":")) {
            subscribeAddress = subscribeAddress.substring(0, subscribeAddress.lastIndexOf(":"));
        }

        Logger2.info(TAG, "subscribeAddress = " + subscribeAddress);
        mSvrIp = subscribeAddress;
        if (!TextUtils.isEmpty(resp.data.password)) {
            try {
                String decrypt = AesCipher.decrypt(resp.data.password, DataAdapterImpl.getInstance().getUserImpl()
                        .getAESKey(), DataAdapterImpl.getInstance().getUserImpl()
                        .getAESKeyIV());
                // Reached only when decryption does not throw, so a bad password leaves isSsl as
                // it was.
                isSsl = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mSubscribeMessageState)
        {
            String alarmTopic = MQTT_MESSAGE_TOPIC + mAuthorId;
        }
        String eventTopic = MQTT_EVENT_TOPIC + mAuthorId;

        // Set only after the config step succeeds, so a thrown exception leaves the service
        // unstarted and the call can be retried.
        mIsStart = true;

    }


    public void stopMessageService() {
        if (!mIsStart) {
            Logger2.info(TAG, "stopMessageService error, service is not start!!!");
            return;
        }

        // Only the flag is cleared, so a later start requests the config again.
        mIsStart = false;
    }

}
