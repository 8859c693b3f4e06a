// Stand-in for the vendor SDK's helpers (com.lorreno.opensdk.LCOpenSDK_Utils).
package com.lorreno.opensdk;

import java.io.File;
import java.util.regex.Matcher;

public class LCOpenSDK_Utils {
    private static String sStreamSaveDirectory = new File(System.getProperty("java.io.tmpdir"), "lcopensdk").getPath();

    /** Where the player keeps its stream files. */
    public static String getStreamSaveDirectory() {
        return sStreamSaveDirectory;
    }

    /** The text with the values of the named JSON keys (or key=value pairs) masked. */
    public static String removeSensitiveOfString(String src, String[] keys) {
        if (src == null || keys == null) {
            return src;
        }
        String out = src;
        for (String key : keys) {
            String k = java.util.regex.Pattern.quote(key);
            out = out.replaceAll("(\"" + k + "\"\\s*:\\s*)\"[^\"]*\"", "$1\"***\"")
                    .replaceAll("(\\b" + k + "=)[^,}\\s]*", Matcher.quoteReplacement(key) + "=***");
        }
        return out;
    }
}
