/*
 * Holds int ids for XML resources as compile-time constants in a final class that cannot be
 * instantiated; values rise in declaration order from 0x7f140000, skipping 0x7f140003 and
 * 0x7f140006.
 */
package com.velvara.dataadapterexpress;

public final class R$xml {
  public static final int cacel_no_dot_keyboard_number = 0x7f140000;

  public static final int cancel_and_dot_keyboard_number = 0x7f140001;

  public static final int de_keyboard_number = 0x7f140002;

  public static final int idcard_keyboard_number = 0x7f140004;

  public static final int keyboard_number = 0x7f140005;

  public static final int standalone_badge = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140009;

  public static final int standalone_badge_gravity_top_start = 0x7f14000a;

  public static final int standalone_badge_offset = 0x7f14000b;

  /**
   * Private, so this class is never instantiated.
   */
  private R$xml() {
  }
}
