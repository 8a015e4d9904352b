/*
 * Encrypts a UTF-8 string to Base64 text and decrypts it back with DES in CBC mode.
 */
package com.evririo.pptdj.tools.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密：DES/CBC/PKCS5Padding，密钥与向量都取 key 的 8 个字节，密文为 Base64（不换行）
 */
public class DesUtil {

    public static String encodeToKey(String content, byte[] key) throws Exception {
        byte[] result = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes("UTF-8"));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String decodeToKey(String content, byte[] key) throws Exception {
        byte[] result = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(result, "UTF-8");
    }

    private static Cipher getCipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // key must hold at least 8 bytes, or the spec constructors throw, and bytes past the
        // eighth are ignored. Since the same bytes serve as the IV, a given text and key always
        // give the same ciphertext.
        cipher.init(mode, new SecretKeySpec(key, 0, 8, "DES"), new IvParameterSpec(key, 0, 8));
        return cipher;
    }
}
