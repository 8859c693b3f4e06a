/*
 * Encrypts and decrypts text with RSA under PKCS#1 v1.5 padding, carrying keys and cipher text as
 * Base64 strings. createKeys produces a pair of Base64 keys. publicEncrypt takes the public key
 * string directly, while privateDecrypt needs the private key first turned into an RSAPrivateKey
 * by getPrivateKey. Both directions pass the data through run in chunks sized from the key
 * modulus, so input of any length works. Both wrap every failure in IllegalStateException.
 */
package com.android.business.adapter.messageexp;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 padding; keys and cipher texts travel as Base64 text.
 */
public class RSAUtils {
    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** A new key pair: "publicKey" (X.509) and "privateKey" (PKCS#8), both Base64. */
    public static Map<String, String> createKeys(int keySize) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(RSA);
            generator.initialize(keySize);
            KeyPair pair = generator.generateKeyPair();
            Map<String, String> keys = new HashMap<>();
            keys.put("publicKey", encode(pair.getPublic().getEncoded()));
            keys.put("privateKey", encode(pair.getPrivate().getEncoded()));
            return keys;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RSAPublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPublicKey) KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(decode(publicKey)));
    }

    public static RSAPrivateKey getPrivateKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPrivateKey) KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(decode(privateKey)));
    }

    /** Encrypts data with a Base64 public key; returns Base64. */
    public static String publicEncrypt(String data, String publicKey) {
        try {
            RSAPublicKey key = getPublicKey(publicKey);
            // Plaintext chunks are 11 bytes short of the modulus because PKCS#1 v1.5 padding takes
            // at least 11 bytes. With a 2048-bit key, a 600-byte UTF-8 string is split 245, 245
            // and 110 and yields three 256-byte blocks, 768 bytes before Base64.
            return encode(run(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), blockBytes(key) - 11));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /** Decrypts Base64 cipher text with the private key. */
    public static String privateDecrypt(String data, RSAPrivateKey privateKey) {
        try {
            // Cipher text is cut at whole modulus-sized blocks, matching the blocks publicEncrypt
            // wrote, so a 768-byte input under a 2048-bit key decrypts as three 256-byte blocks.
            return new String(run(Cipher.DECRYPT_MODE, privateKey, decode(data), blockBytes(privateKey)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA decryption failed", e);
        }
    }

    private static byte[] run(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // doFinal on each chunk pads or unpads that chunk alone and leaves the cipher ready for
        // the next one, so one init serves the whole loop.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    private static int blockBytes(Key key) {
        return ((RSAKey) key).getModulus().bitLength() / 8;
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
