package com.lib.http.common;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks).
 */
public class Base64 {
    public static String encode(byte[] data) {
        if (data == null) return "";
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
