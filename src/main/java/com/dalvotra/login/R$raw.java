/*
 * Maps four raw resource names to int identifiers, which callers pass to raw-resource calls such
 * as openRawResource.
 */
package com.dalvotra.login;

public final class R$raw {
  public static final int alarm_tip = 2131755008;

  public static final int alarm_tip_en = 2131755009;

  public static final int capture = 2131755010;

  public static final int keep = 2131755011;

  private R$raw() {
  }
}
