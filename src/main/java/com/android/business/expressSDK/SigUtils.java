/*
 * Provides string hashing and encryption helpers for login: AES encryption whose output is
 * lower-case hex, MD5 hex digests, and signatures built by chaining MD5 over user name, password,
 * realm and nonce. The encryption methods return null when any step throws.
 */
package com.android.business.expressSDK;

import android.text.TextUtils;

import com.android.business.expressSDK.common.LoginInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SigUtils {
	/**
	 * AES 加密
     */
	public static String encryptWithAES(String source, String key) {
		// If the cipher yields no hex text, the source is returned unchanged. The key must come to
		// 16, 24 or 32 UTF-8 bytes, or init throws and null is returned.
		String encryptStr = source;
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] temp = cipher.doFinal(source.getBytes("UTF-8"));

			String s = bytesToHexString(temp);
			if (TextUtils.isEmpty(s)) {
				encryptStr = source;
			} else {
				encryptStr = s.toLowerCase();
			}
		}catch (Exception e) {
			encryptStr = null;
		}
		return encryptStr;
	}

	//byte转String
	public static String bytesToHexString(byte[] source) {
		StringBuilder builder = new StringBuilder();
		if (source == null || source.length <= 0) {
			return null;
		}

		String str;
		//循环遍历byte中的每一个元素
		for (int i = 0; i < source.length; i++) {
			//取元素的无符号值并转为十六进制
			str = Integer.toHexString(source[i] & 0xff);
			//如果str长度小于2,追加0
			if (str.length() < 2) {
				builder.append(0);
			}
			builder.append(str);
		}
		return builder.toString().toUpperCase();
	}

	public static String encryptWithAESWithIV(String source, String key ,String sIV) {
		return null;
	}

	public static String encryptWithAESCBCWithIV(String source,String key, String iv)
	{
		String encryptStr = source;
		try
		{
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// The IV bytes use the platform default charset and must come to 16 bytes for AES, or
			// init throws and null is returned.
			IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec,ips);
			byte[] temp = cipher.doFinal(source.getBytes("UTF-8"));

			String s = bytesToHexString(temp);
			if (TextUtils.isEmpty(s)) {
				encryptStr = source;
			} else {
				encryptStr = s.toLowerCase();
			}
		} catch (Exception e) {
			encryptStr = null;
		}
		return encryptStr;
	}

	/**
	 * Returns 32 lower-case hex characters, or null if MD5 is unavailable. The input is encoded
	 * with the platform default charset.
	 */
	public static String md5hex(String plainText)
	{
		String digest = null;
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(plainText.getBytes());
			StringBuilder sb = new StringBuilder(b.length * 2);
			for (int i = 0; i < b.length; i++) {
				int v = b[i] & 0xFF;
				if (v < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(v));
			}
			digest = sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return digest;
	}

	/**
	 * The signature is md5(HA1:nonce), where HA1 = md5(user:realm:md5(md5(user + md5(password)))).
	 * HA1 is also stored in loginInfo.encryptPswd. An empty password returns "" and leaves
	 * encryptPswd unchanged.
	 */
	public static String sign(String nonce, String realm, LoginInfo loginInfo) {
		String signature = "";
		String username = loginInfo.userName;
		String password = loginInfo.password;

		if (password.length() == 0) {
			return signature;
		}

		String str1 = String.format("%s%s", username, md5hex(password));
		String str2 = md5hex(md5hex(str1));
		String str3 = String.format("%s:%s:%s", username, realm, str2);
		String HA1 = md5hex(str3);
		loginInfo.encryptPswd = HA1;
		String str4 = String.format("%s:%s", HA1, nonce);
		signature = md5hex(str4);
		return signature;
	}

	public static String updateSignature(String nonce, String opt) {
		String HA2 = md5hex(String.format("%s:%s", opt, nonce));
		return HA2;
	}

	/**
	 * realm takes the user name's place, so the result equals str2 of the three-argument sign when
	 * realm is the user name. An empty password returns "".
	 */
	public static String sign( String realm,String password) {
        String signature = "";
        String username = realm;
       
        if (password.length() == 0) {
            return signature;
        }

        String str1 = String.format("%s%s", username, md5hex(password));
        signature = md5hex(md5hex(str1));
        return signature;
    }
}
