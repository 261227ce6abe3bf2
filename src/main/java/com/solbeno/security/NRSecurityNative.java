/*
 * Wraps native signing, hashing and decryption routines loaded from the security library. The
 * public methods return an empty string for null or empty input without calling native code. The
 * exceptions are getEncryptSign and debugEnabled, which pass every argument straight through.
 */
package com.solbeno.security;

public class NRSecurityNative {

    // 函数名：encryptMD5
    // 描述：encryptMD5 静态方法，用于得到加密
    // 参数：content 待加密的信息 byte[]
    // 返回参数：string 为加密的结果
    public static String getEncryptMD5(byte[] content) {
        if (content != null && content.length > 0) {
            return encryptMD5JNI(content);
        }
        return "";
    }

    // 函数名：encrypt32
    // 描述：encrypt32 静态方法，用于得到加密
    // 参数：content 待加密的信息 string
    // 返回参数：string 为加密的结果
    public static String getEncrypt32(String content) {
        if (content != null && !content.isEmpty()) {
            return encrypt32JNI(content);
        }
        return "";
    }

    /**
     * Only the encrypted content is checked; a null or empty saltKey still reaches the native
     * call.
     */
    public static String getDecryptedContent(String saltKey, String encryptedContent) {
        if (encryptedContent != null && !encryptedContent.isEmpty()) {
            return decryptContentJNI(saltKey, encryptedContent);
        }
        return "";
    }

    public static String getEncryptSign(String content, String methodName, String str, String md5, String deviceId, String str2, String str3, String str4, String str5) {
        return encryptSignJNI(content, methodName, str, md5, deviceId, str2, str3, str4, str5);
    }

    public static void debugEnabled(boolean debug) {
        debugEnabledJNI(debug);
    }

    // 函数名: encryptSign
    // 描述：encryptSign ：加密请求
    private static native String encryptSignJNI(String content, String methodName, String str, String md5, String deviceId, String str2, String str3, String str4, String str5);
    private static native String encrypt32JNI(String content);
    private static native String encryptMD5JNI(byte[] content);
    private static native String decryptContentJNI(String saltKey, String httpData);
    private static native void debugEnabledJNI(boolean flag);

    static {
        // Runs when the class is first initialised, so the library is loaded before any native
        // method can be called; if it cannot be found, initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("security");
    }
}
