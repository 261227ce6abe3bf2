package com.lib.recharge.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
