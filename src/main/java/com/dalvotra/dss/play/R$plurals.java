/*
 * Holds one constant int identifier for a plurals resource; never instantiated.
 */
package com.dalvotra.dss.play;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131689472;
}
