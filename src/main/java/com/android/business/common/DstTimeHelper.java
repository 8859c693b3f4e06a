/*
 * Converts between UTC seconds and a device-local timeline using the device and phone raw offsets
 * plus daylight saving, and detects the first day in or out of DST. Device zone names become Java
 * IDs by dropping the timezone.text. prefix and replacing dots with slashes, e.g.
 * timezone.text.Asia.Shanghai becomes Asia/Shanghai. utcTimeToTimeline inverts timelineToUtcTime
 * by testing candidates against it.
 */
package com.android.business.common;

import android.text.TextUtils;

import com.android.business.entity.DeviceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DstTimeHelper {
    static final public int ONE_HOUR_SECONDS = 60 * 60;
    /**
     * 86,400,000 ms; the DST-change checks compare a time with the same instant one day earlier.
     */
    static final public int ONE_DAY_MILLIS = 24 * ONE_HOUR_SECONDS * 1000;

    public static boolean deviceDstIsSameAsLocal(DeviceInfo deviceInfo) {
        // A matching zone ID means the phone's own DST rules apply, so both converters skip the
        // DST correction.
        if (TimeZone.getDefault().getID().equals(deviceInfo.getTimezoneName().replace("timezone.text.", "").replace(".", "/"))) {
            return true;
        }
        return false;
    }

    public static boolean deviceInDst(DeviceInfo deviceInfo, long time) {
        TimeZone tz = TimeZone.getTimeZone(deviceInfo.getTimezoneName().replace("timezone.text.", "").replace(".", "/"));
        Calendar cal = Calendar.getInstance(tz);
        cal.setTime(new Date(time));
        return tz.inDaylightTime(cal.getTime());
    }

    public static int getDstBeginChangeHour(DeviceInfo deviceInfo) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            // Parses an HH:mm string and returns its hour, e.g. 02:30 gives 2; an unparsable
            // string gives 0.
            Date date = sdf.parse(deviceInfo.getBeginTimeBean().getTime());
            return date.getHours();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getDstEndChangeHour(DeviceInfo deviceInfo) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date date = sdf.parse(deviceInfo.getEndTimeBean().getTime());
            return date.getHours();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getTimezoneDifferenceInSecond(String deviceTimezoneName) {
        TimeZone deviceTimeZone = TimeZone.getTimeZone(deviceTimezoneName.replace("timezone.text.", "").replace(".", "/"));
        TimeZone phoneTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        // Raw offsets ignore DST; e.g. device UTC+8 and phone UTC+1 give (28,800,000 - 3,600,000)
        // / 1000 = 25,200 seconds. An unknown ID resolves to GMT in TimeZone.getTimeZone.
        return (deviceTimeZone.getRawOffset() - phoneTimeZone.getRawOffset()) / 1000;
    }

    public static boolean inDayNightDay(DeviceInfo deviceInfo, long time) {
        if (deviceInDst(deviceInfo, time)) {
            // True only when in DST now but not 24 hours earlier, i.e. on the first day of DST.
            return deviceInDst(deviceInfo, time - ONE_DAY_MILLIS) ? false : true;
        }
        return false;
    }

    public static boolean outDayNightDay(DeviceInfo deviceInfo, long time) {
        if (!deviceInDst(deviceInfo, time)) {
            // True only when out of DST now but in DST 24 hours earlier, i.e. on the first day
            // after DST ends.
            return deviceInDst(deviceInfo, time - ONE_DAY_MILLIS);
        }
        return false;
    }

    public static boolean inDayNightDay(long time) {
        if (phoneInDst(time)) {
            return phoneInDst(time - ONE_DAY_MILLIS) ? false : true;
        }
        return false;
    }

    public static boolean outDayNightDay(long time) {
        if (!phoneInDst(time)) {
            return phoneInDst(time - ONE_DAY_MILLIS);
        }
        return false;
    }

    public static boolean phoneInDst(long time) {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        cal.setTime(new Date(time));
        return tz.inDaylightTime(cal.getTime());
    }

    public static long timelineToUtcTime(long time, DeviceInfo deviceInfo) {
        // Time is in seconds; with no timezone ID it is returned unchanged.
        if (!TextUtils.isEmpty(deviceInfo.getTimezoneId())) {
            long lDif = getTimezoneDifferenceInSecond(deviceInfo.getTimezoneName());
            if ("0".equals(deviceInfo.getEnableDst())) {
                return time - lDif;
            }
            if (deviceDstIsSameAsLocal(deviceInfo)) {
                return time - lDif;
            }
            // When the phone and the device are on the same side of DST, the raw-offset shift
            // alone is used.
            if (phoneInDst(time*1000)&&deviceInDst(deviceInfo, (time - lDif)*1000)) {
                return time - lDif;
            }
            if (!phoneInDst(time*1000)&&!deviceInDst(deviceInfo, (time - lDif)*1000)) {
                return time - lDif;
            }
            // Only one side is in DST here: e.g. lDif 3,600 with the device in DST gives 10,000 -
            // 3,600 - 3,600 = 2,800; with only the phone in DST the hour is added instead.
            if (deviceInDst(deviceInfo, (time - lDif)*1000)) {
                return time - lDif + (- ONE_HOUR_SECONDS);
            } else if (phoneInDst(time*1000)) {
                return (time - lDif) + ONE_HOUR_SECONDS;
            }
        }
        return time;
    }

    public static long utcTimeToTimeline(long time, DeviceInfo deviceInfo) {
        long ltime = getTimezoneDifferenceInSecond(deviceInfo.getTimezoneName()) + time;
        if ("0".equals(deviceInfo.getEnableDst())) {

            return ltime;
        }
        if (deviceDstIsSameAsLocal(deviceInfo)) {
            return ltime;
        }
        long newTime = ltime;
        // Tries the plain shift first, then one hour later, then one hour earlier, returning the
        // first whose forward conversion gives back time; if none match, the plain shift is
        // returned.
        if (timelineToUtcTime(newTime, deviceInfo) == time) {
            return newTime;
        }
        if (timelineToUtcTime(newTime+ONE_HOUR_SECONDS, deviceInfo) == time) {
            return newTime+ONE_HOUR_SECONDS;
        }
        if (timelineToUtcTime(newTime-ONE_HOUR_SECONDS, deviceInfo) == time) {
            return newTime-ONE_HOUR_SECONDS;
        }
        return newTime;

    }

}
