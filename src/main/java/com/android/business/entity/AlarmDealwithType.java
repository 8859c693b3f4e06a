package com.android.business.entity;

/**
 * How an alarm has been dealt with. The values are flags, 2^(status-1) of the platform's handle
 * status (1..5), so several can be asked for at once; unprocessed is status 5 (the platform's 0).
 */
public enum AlarmDealwithType {
    ALARM_DEALWITH_UNKNOWN(0),
    ALARM_DEALWITH_PROCESSED(1),
    ALARM_DEALWITH_PROCESSING(2),
    ALARM_DEALWITH_IGNORED(4),
    ALARM_DEALWITH_MISINFORMATION(8),
    ALARM_DEALWITH_UNPROCESSED(16);

    private final int value;

    AlarmDealwithType(int value) {
        this.value = value;
    }

    public static AlarmDealwithType getValue(int value) {
        for (AlarmDealwithType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ALARM_DEALWITH_UNKNOWN;
    }

    public static int parseToInt(AlarmDealwithType type) {
        return type.value;
    }
}
