/*
 * Converts between Java objects, nested maps and lists, and JSON. org.json is used for the
 * JSONObject/JSONArray builders and Gson for string and tree conversion. getJSONArray and
 * getJSONObject call each other to walk nested HashMap and ArrayList values. The Gson helpers
 * create a new Gson on every call and share no state.
 */
package com.cynonor.goodfm.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Recursively converts list items: a HashMap becomes a JSONObject, an ArrayList becomes a
     * JSONArray, and anything else is put as is. Other Map or List implementations are therefore
     * not converted. A null list throws NullPointerException.
     */
    public static JSONArray getJSONArray(ArrayList<? extends Object> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object o : list) {
            Object value = o;
            if (o instanceof HashMap<?, ?>) {
                value = getJSONObject((HashMap<String, ?>) o);
            } else if (o instanceof ArrayList<?>) {
                value = getJSONArray((ArrayList<?>) o);
            }
            jsonArray.put(value);
        }
        return jsonArray;
    }

    /**
     * Nested HashMaps must have String keys. The unchecked cast is not checked at runtime, so
     * another key type fails with ClassCastException when the entry key is read. For example,
     * {"a":[1,{"b":2}]} becomes a JSONObject holding a JSONArray that holds a JSONObject.
     */
    public static JSONObject getJSONObject(Map<String, ?> hashMap) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : hashMap.entrySet()) {
            Object value = entry.getValue();
            if (entry.getValue() instanceof HashMap<?, ?>) {
                value = getJSONObject((HashMap<String, ?>) entry.getValue());
            } else if (entry.getValue() instanceof ArrayList<?>) {
                value = getJSONArray((ArrayList<?>) entry.getValue());
            }
            jsonObject.put(entry.getKey(), value);
        }
        return jsonObject;
    }

    /**
     * 转换成Json字符串
     *
     * @param map
     * @return
     */
    public static String getJSONObjectFromMap(Map<String, Object> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * 将json字符串转换成Map<String,JsonElement>
     *
     * @param json
     * @return
     */
    public static HashMap<String, JsonElement> getJsonElementMap(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, JsonElement>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * 将json字符串转换成List<Object>
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> getList(String json, Class clazz) {
        //生成一个带泛型的List<User>类型实例
        Type type = new ListParameterizedType(clazz);
        // Class cannot carry a generic argument, so ListParameterizedType supplies List<clazz>.
        // With a raw List, Gson would produce map objects instead of clazz instances.
        Gson gson = new Gson();
        List list = gson.fromJson(json, type);
        return list;
    }

    /**
     * 将json字符串转换成Map<String,Object>
     *
     * @param json
     * @return
     */
    public static HashMap<String, Object> getMap(String json) {
        // Gson turns JSON numbers held as Object into Double, so {"n":1} yields n = 1.0.
        Gson gson = new Gson();
        Type type = new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * 将json字符串转换成实体类对象
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T t = gson.fromJson(json, clazz);
        return t;
    }

    /**
     * A shallow copy: nested maps and lists are put as given, unlike getJSONObject. A
     * JSONException stops the loop but keeps the keys already added. A null or empty map gives an
     * empty object.
     */
    public static JSONObject mapToJsonObject(HashMap<String, Object> map) {
        JSONObject jsonObj = new JSONObject();
        if (map != null && !map.isEmpty()) {
            try {
                for (String key : map.keySet()) {
                    Object object = map.get(key);
                    jsonObj.put(key, object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObj;
    }

    /**
     * 转树状json对象
     *
     * @param obj
     * @return
     */
    public static JsonObject toJson(Object obj) {
        // getAsJsonObject throws IllegalStateException when obj does not serialize to a JSON
        // object, for example a String or a list.
        Gson gson = new Gson();
        JsonObject jsonObj = gson.toJsonTree(obj).getAsJsonObject();
        return jsonObj;
    }

    /**
     * 转换成Json字符串
     *
     * @param obj
     * @return
     */
    public static String toString(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    public static <T> T getObject(JsonElement jsonElement, Class<T> clazz) {
        Gson gson = new Gson();
        T t = gson.fromJson(jsonElement, clazz);
        return t;
    }

    /**
     * Describes List<type> to Gson: raw type List, one type argument, and no owner type.
     */
    public static class ListParameterizedType implements ParameterizedType {
        public Class type;

        public ListParameterizedType(Class type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
