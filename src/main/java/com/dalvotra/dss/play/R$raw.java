/*
 * Holds constant int identifiers for two raw resources, used as static fields.
 */
package com.dalvotra.dss.play;

public final class R$raw {

    private R$raw() {
    }

    public static final int capture = 2131755010;

    public static final int keep = 2131755011;
}
