/*
 * Holds int constants that identify XML resources (numeric keyboard layouts, a provider paths file
 * and standalone badge variants) so code can refer to them by name.
 */
package com.dalvotra.dhwebviewlib;

public final class R$xml {
    public static final int cacel_no_dot_keyboard_number = 2132017152;
    public static final int cancel_and_dot_keyboard_number = 2132017153;
    public static final int de_keyboard_number = 2132017154;
    public static final int dhb_provider_paths = 2132017155;
    public static final int idcard_keyboard_number = 2132017156;
    public static final int keyboard_number = 2132017157;
    public static final int standalone_badge = 2132017159;
    public static final int standalone_badge_gravity_bottom_end = 2132017160;
    public static final int standalone_badge_gravity_bottom_start = 2132017161;
    public static final int standalone_badge_gravity_top_start = 2132017162;
    public static final int standalone_badge_offset = 2132017163;

    /**
     * The private constructor blocks instantiation, since the class only serves its static fields.
     */
    private R$xml() {
    }
}
