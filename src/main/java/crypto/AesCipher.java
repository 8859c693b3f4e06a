/*
 * One static method turns hex into bytes and decrypts them in a single doFinal; the private
 * constructor means the class is never instantiated.
 */
package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reverses SigUtils.encryptWithAESCBCWithIV: hex text, AES/CBC with PKCS#7 padding, key and IV
 * as UTF-8 bytes.
 */
public final class AesCipher {
    private AesCipher() {
    }

    public static String decrypt(String hex, String key, String iv) throws Exception {
        // Two hex digits make one byte, so "1f" gives 31; with an odd length the last digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low 8 bits, so "ff" (255) becomes -1.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must come to 16, 24 or 32 UTF-8 bytes and the IV to 16, or init throws; a
        // non-ASCII character takes more than one byte.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
