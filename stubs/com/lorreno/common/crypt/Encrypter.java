// Stand-in for the vendor SDK's native key deriver (com.lorreno.common.crypt.Encrypter).
package com.lorreno.common.crypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Encrypter {
    private int mMode = -1;

    public void init(int mode) {
        mMode = mode;
    }

    /** Derives the stream key from the digest text: hex SHA-256, written into key; keySize in = capacity, out = length. */
    public boolean computeSecretKey(String text, byte[] key, int[] keySize) {
        if (mMode < 0 || text == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            byte[] out = sb.toString().getBytes(StandardCharsets.UTF_8);
            if (out.length > keySize[0] || out.length > key.length) {
                return false;
            }
            System.arraycopy(out, 0, key, 0, out.length);
            keySize[0] = out.length;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void release() {
        mMode = -1;
    }
}
