package com.android.hirige.dhplaycomponent.windowcomponent.utils;

/**
 * A stream time stamp reported by the player, in seconds since the epoch.
 */
public class Time {
    private final long seconds;

    public Time(long seconds) {
        this.seconds = seconds;
    }

    public long toSeconds() {
        return seconds;
    }
}
