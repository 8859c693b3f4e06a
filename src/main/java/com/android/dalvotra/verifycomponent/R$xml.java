/*
 * Holds int constants that identify XML resources for Android resource calls such as
 * Resources.getXml; each is a compile-time constant copied into callers, values rise with names,
 * and the private constructor blocks instances.
 */
package com.android.dalvotra.verifycomponent;

public final class R$xml {
    public static final int cacel_no_dot_keyboard_number = 2132017152;
    public static final int cancel_and_dot_keyboard_number = 2132017153;
    public static final int de_keyboard_number = 2132017154;
    public static final int idcard_keyboard_number = 2132017156;
    public static final int keyboard_number = 2132017157;
    public static final int standalone_badge = 2132017159;
    public static final int standalone_badge_gravity_bottom_end = 2132017160;
    public static final int standalone_badge_gravity_bottom_start = 2132017161;
    public static final int standalone_badge_gravity_top_start = 2132017162;
    public static final int standalone_badge_offset = 2132017163;

    private R$xml() {
    }
}
