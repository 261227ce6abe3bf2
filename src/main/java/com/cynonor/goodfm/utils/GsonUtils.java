/*
 * Parses and writes JSON through one shared Gson instance, which is rebuilt if the public field
 * has been set to null.
 */
package com.cynonor.goodfm.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {
    public static Gson gson = new Gson();

    /**
     * Illegal-state and syntax errors are logged and give null. Other exceptions propagate, and a
     * result of the wrong type fails at the caller's cast.
     */
    public static <T> T fromJson(String json, Type type) {
        T result = null;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            result = gson.fromJson(json, type);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }


    public static String toJson(Object object) {
        String gsonString = null;
        if (gson == null) {
            gson = new Gson();
        }
        gsonString = gson.toJson(object);
        return gsonString;
    }
}
