// Stands in for the vendor's encrypt library (com.talberel.encrypt), which keeps the app's fixed local key.
package com.talberel.encrypt;

public final class DHEncryptUtil {
    private static final String ENCRYPT_KEY = "HiCloudLocalKey1";

    private DHEncryptUtil() {
    }

    /** The app's fixed local key, joined with the account or stored key to key the databases. */
    public static String getEncryptKey() {
        return ENCRYPT_KEY;
    }
}
