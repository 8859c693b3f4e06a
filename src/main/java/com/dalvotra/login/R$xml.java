/*
 * Maps XML resource names to int identifiers for code that loads those XML files by number. The
 * values climb by one from 2132017152.
 */
package com.dalvotra.login;

public final class R$xml {
  public static final int cacel_no_dot_keyboard_number = 2132017152;

  public static final int cancel_and_dot_keyboard_number = 2132017153;

  public static final int de_keyboard_number = 2132017154;

  public static final int dhb_provider_paths = 2132017155;

  public static final int idcard_keyboard_number = 2132017156;

  public static final int keyboard_number = 2132017157;

  /**
   * standalone_badge holds 2132017159 and skips 2132017158, so the values in this class do not
   * form an unbroken run.
   */
  public static final int standalone_badge = 2132017159;

  public static final int standalone_badge_gravity_bottom_end = 2132017160;

  public static final int standalone_badge_gravity_bottom_start = 2132017161;

  public static final int standalone_badge_gravity_top_start = 2132017162;

  public static final int standalone_badge_offset = 2132017163;

  private R$xml() {
  }
}
