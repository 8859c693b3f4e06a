/*
 * Holds the single int identifier of a plurals resource, used with quantity-aware string lookup.
 */
package com.dalvotra.login;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689472;

  private R$plurals() {
  }
}
