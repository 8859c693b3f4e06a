/*
 * Android Base64 with DEFAULT flags both ways; decode throws IllegalArgumentException on text that
 * is not valid Base64.
 */
package util;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** Base64 with line breaks every 76 characters (Base64.DEFAULT). */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
