/*
 * Sends app-local broadcasts through LocalBroadcastManager and defines the action strings they
 * carry. The public send builds an Intent from an action and an optional Bundle, then hands it to
 * the private overload. That overload delivers the intent only within this process and turns any
 * exception into a BusinessException with code 11. Action holds the shared action names, so
 * senders and receivers agree on one spelling.
 */
package com.dalvotra.base.brocast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvotra.base.business.BusinessException;

/**
 * All members are static, so callers use BroadCase.send and BroadCase.Action without creating an
 * instance.
 */
public class BroadCase {


    /**
     * Receivers must be registered with LocalBroadcastManager for the same application to get the
     * intent; any exception thrown while sending is caught and handed to a BusinessException with
     * code 11, so callers only need to handle that one type.
     */
    private static void send(Intent intent, Context context) throws BusinessException {
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            throw new BusinessException(11, e);
        }

    }

    /**
     * A null bundle sends a bare intent that carries only the action; otherwise the bundle's
     * entries are copied into the intent's extras. For example, send(Action.USER_FROZEN, null,
     * ctx) delivers an Intent whose getAction() is "USER_FROZEN" and which has no extras.
     */
    public static void send(String action, Bundle bundle, Context context) throws BusinessException {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        send(intent, context);
    }

    /**
     * Each constant's value is identical to its field name, so a receiver's IntentFilter must use
     * the same string, and changing a value breaks every receiver registered for the old one.
     */
    public final static class Action {

        public static final String USER_INFO_CHANGED = "USER_INFO_CHANGED";
        /**
         * This is a separate action from USER_INFO_CHANGED, so receivers registered for one do not
         * get the other.
         */
        public static final String USER_INFO_CHANGED2 = "USER_INFO_CHANGED2";
        public static final String USER_ROLE_CHANGED = "USER_ROLE_CHANGED";
        public static final String USER_FROZEN = "USER_FROZEN";
        /**
         * new message broadcast action.
         */
        public static final String MESSAGE_ACTION_MSG_NEW_INFO = "MESSAGE_ACTION_MSG_NEW_INFO";
        public static final String MESSAGE_ACTION_MSG_GROUP_NEW_MESSAGE = "MESSAGE_ACTION_MSG_GROUP_NEW_MESSAGE";
        public static final String MESSAGE_ACTION_MSG_GROUP_HANDLE_MESSAGE = "MESSAGE_ACTION_MSG_GROUP_HANDLE_MESSAGE";

        public static final String MESSAGE_ACTION_MSG_NEW_MESSAGE_ONLINE = "MESSAGE_ACTION_MSG_NEW_MESSAGE_ONLINE";
        public static final String MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE = "MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE";

        public static final String MESSAGE_ACTION_MSG_VISITOR_UPDATE_CONFIG = "MESSAGE_ACTION_MSG_VISITOR_UPDATE_CONFIG";

        public static final String MESSAGE_ACTION_MSG_NEW_TASK = "MESSAGE_ACTION_MSG_NEW_TASK";

        public static final String MESSAGE_ACTION_VT_CALL = "MESSAGE_ACTION_VT_CALL";

        public static final String MESSAGE_ACTION_SUBSCRIBE_STATUS_CHANGED = "MESSAGE_ACTION_SUBSCRIBE_STATUS_CHANGED";

        public static final String DEVICE_ACTION_PUSH_ADD_DEVICE = "DEVICE_ACTION_PUSH_ADD_DEVICE";//add broadcast
        public static final String DEVICE_ACTION_PUSH_DELETE_DEVICE = "DEVICE_ACTION_PUSH_DELETE_DEVICE";// delete broadcast
        public static final String DEVICE_ACTION_PUSH_UPDATE_DEVICE = "DEVICE_ACTION_PUSH_UPDATE_DEVICE";// modify device basic info channel ; modify online;
        public static final String DEVICE_ACTION_PUSH_MODIFY_DEVICE = "DEVICE_ACTION_PUSH_MODIFY_DEVICE";//modify device info,such as basic info,ability info
        public static final String DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY = "DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY";

        /**
         * GROUP_ACTION_PUSH_ADD_DEVICE is a different string from DEVICE_ACTION_PUSH_ADD_DEVICE,
         * so the two reach different receivers.
         */
        public static final String GROUP_ACTION_PUSH_ADD_GROUP = "GROUP_ACTION_PUSH_ADD_GROUP";
        public static final String GROUP_ACTION_PUSH_MODIFY_GROUP = "GROUP_ACTION_PUSH_MODIFY_GROUP";
        public static final String GROUP_ACTION_PUSH_DEL_GROUP = "GROUP_ACTION_PUSH_DEL_GROUP";
        public static final String GROUP_ACTION_PUSH_ADD_DEVICE = "GROUP_ACTION_PUSH_ADD_DEVICE";
        public static final String GROUP_ACTION_PUSH_DEL_DEVICE = "GROUP_ACTION_PUSH_DEL_DEVICE";
        public static final String GROUP_ACTION_UPDATE_GROUP= "GROUP_ACTION_UPDATE_GROUP";
        public static final String GROUP_ACTION_LOAD_SUCCESS = "GROUP_ACTION_LOAD_SUCCESS";

        public static final String CHANNEL_ACTION_PUSH_OPRATE_DOOR = "CHANNEL_ACTION_PUSH_OPRATE_DOOR";//门磁操作log
        public static final String CHANNEL_ACTION_GPS_UPDATE = "CHANNEL_ACTION_GPS_UPDATE";

        public static final String LICENSE_EXPIRED = "LICENSE_EXPIRED";

        /**
         * SERVER_RECONNECT_SUCCESS and CMS_SERVER_RECONNECT_SUCCESS are distinct strings, so a
         * receiver that wants both must add both actions to its filter.
         */
        public static final String SERVER_RECONNECT_SUCCESS = "SERVER_RECONNECT_SUCCESS";
        public static final String SERVER_DISCONNECTED = "SERVER_DISCONNECTED";
        public static final String CMS_SERVER_RECONNECT_SUCCESS = "CMS_SERVER_RECONNECT_SUCCESS";

        public static final String MAP_NOTIFY_BITMAP_CHANGED = "MAP_NOTIFY_BITMAP_CHANGED";
        public static final String MAP_NOTIFY_CHANNEL_CHANGED = "MAP_NOTIFY_CHANNEL_CHANGED";
        public static final String ACTION_AUTO_PLAY = "ACTION_AUTO_PLAY";

        public static final String ALARM_ADD_STAR_NUMBER_RULE = "ALARM_ADD_STAR_NUMBER_RULE";
        public static final String ALARM_UPDATE_STAR_NUMBER_RULE = "ALARM_UPDATE_STAR_NUMBER_RULE";
        public static final String ALARM_DELETE_STAR_NUMBER_RULE = "ALARM_DELETE_STAR_NUMBER_RULE";

        public static final String PASSENGER_FLOW_ADD_PEOPLE_FLOW_RULE = "PASSENGER_FLOW_ADD_PEOPLE_FLOW_RULE";
        public static final String PASSENGER_FLOW_UPDATE_PEOPLE_FLOW_RULE = "PASSENGER_FLOW_UPDATE_PEOPLE_FLOW_RULE";
        public static final String PASSENGER_FLOW_DELETE_PEOPLE_FLOW_RULE = "PASSENGER_FLOW_DELETE_PEOPLE_FLOW_RULE";

        public static final String USER_ACTION_PASSWORD_CHANGE = "USER_ACTION_PASSWORD_CHANGE";
        public static final String USER_ACTION_UPDATE_TOKEN = "USER_ACTION_UPDATE_TOKEN";

        public static final String FAV_RECEIVE_SHARE_MESSAGE = "FAV_RECEIVE_SHARE_MESSAGE";
        public static final String FAV_DATA_CHANGED_MESSAGE = "FAV_DATA_CHANGED_MESSAGE";

        public static final String ACTION_ACTIVITY_RESTART = "ACTION_ACTIVITY_RESTART";
    }
}
