// Stand-in for the vendor SDK's native library loader (com.lorreno.opensdk.Loader): loads the player libraries where present.
package com.lorreno.opensdk;

import android.util.Log;

public class Loader {
    private static final String[] LIBRARIES = {"gnustl_shared", "CommonSDK", "LCOpenSDK"};
    private static boolean sLoaded;

    public static synchronized void init() {
        if (sLoaded) {
            return;
        }
        sLoaded = true;
        for (String name : LIBRARIES) {
            try {
                System.loadLibrary(name);
            } catch (Throwable e) {
                // The Java stand-in of the native layer plays without them.
                Log.d("Loader", "no native " + name);
            }
        }
    }
}
