package com.android.business.common;

/**
 * Commands of the platform's push messages ("cmd"/"mid" of a message).
 */
public enum PushMessageCode {
    First_Login_Sucess(100001),
    Channel_onLine(100002),
    Channel_offLine(100003),
    DPSDK_CMD_DEVICE_STATUS_NOTIFY(100004),
    DPSDK_CMD_CHNL_STATUS_NOTIFY(100005),
    DPSDK_CMD_PEC_DOOR_ACCESS_STATUS(100006),
    DPSDK_CMD_GET_DEVICE_MDEIA_VK(100007),
    DPSDK_CMD_NOTIFY_DEVICE_SLEEP_REQUEST(100008),
    /** a device was deleted on the platform */
    DPSDK_CMD_MESSAGE_DELETE_DEVICE(100010),
    /** the connection to the platform (CMS) is lost: the heartbeat reports it */
    DPSDK_CMD_CMS_CLOSE(100011),
    DPSKD_CMD_USERPSW_CHANGE(100012),
    DPSDK_CMD_USER_FROZEN(100013),
    DPSDK_CMD_DELETE_USER(100014),
    CMD_LICENSE_EXPIRED(100015);

    private final int value;

    PushMessageCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** the command of a value, null for a command the client doesn't handle */
    public static PushMessageCode valueOf(int value) {
        for (PushMessageCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
