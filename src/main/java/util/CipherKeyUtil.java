package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys for the encrypted databases and the form the password is kept in.
 */
public final class CipherKeyUtil {
    private CipherKeyUtil() {
    }

    /**
     * SHA-256 of the text, in lowercase hex: the same input always opens the same database.
     */
    public static String deriveKey(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password as the login stores it under USER_PSW_HELP: as typed.
     */
    public static String encode(String password) {
        return password;
    }
}
