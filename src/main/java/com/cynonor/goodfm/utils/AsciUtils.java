/*
 * Turns a hex string into text, reading two hex digits per character and lowering each code by 2.
 */
package com.cynonor.goodfm.utils;

import android.text.TextUtils;

public class AsciUtils {
    public static String decode(String str){
        if (TextUtils.isEmpty(str)){
            return "";
        }

        // The input must have an even length greater than 2, so a single pair returns "".
        if (str.length() <= 2)return "";
        if (str.length() % 2 != 0)return "";
        LogUtils.d("ClipboardUtils: start");
        StringBuilder string = new StringBuilder();
        for (int i = 0; i < str.length() / 2; i++) {
            String substring = str.substring(i * 2, i * 2 + 2);
            try {
                // For example, "4A" parses to 74 and appends the character with code 72; a pair
                // that is not valid hex is logged and skipped, so the output gets shorter.
                int anInt = Integer.parseInt(substring, 16);
                string.append((char) (anInt - 2));
            }catch (Exception ex){
                LogUtils.d(ex.getMessage());
            }
        }
        LogUtils.d("ClipboardUtils: end");
        return string.toString();
    }
}
