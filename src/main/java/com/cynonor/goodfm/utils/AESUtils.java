package com.cynonor.goodfm.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * Encrypts content with the AES transformation named (e.g. "AES/CBC/PKCS5Padding"), key and iv taken as UTF-8 bytes,
     * and returns the result in Base64 without line breaks. Any failure (e.g. a missing key) returns "".
     */
    public static String encrypt(String content, String key, String iv, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AES encrypt: " + e.getMessage());
            return "";
        }
    }
}
