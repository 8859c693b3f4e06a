// Stand-in for the vendor SDK's AH encryption service switch (com.lorreno.opensdk.LCOpenSDK_Api).
package com.lorreno.opensdk;

public class LCOpenSDK_Api {
    private static volatile boolean sAHEncryptInited;

    public static void InitAHEncryptService() {
        sAHEncryptInited = true;
    }

    public static boolean isAHEncryptServiceInited() {
        return sAHEncryptInited;
    }
}
