/*
 * Builds and merges the attribution JSON that travels with tracking events. logClick stores a
 * click's fields in the static lastGhInfo. getGhInfo(HashMap) later copies that last click, plus a
 * derived triggerDate, into an event map, while the other getGhInfo overloads build a fresh object
 * stamped with the current time. The addReaderFrom overloads merge a JSON string or object into a
 * JSONObject or HashMap; appended values win and are stored as strings. Push info is cached per
 * book for one day, and the getReaderFrom variants enrich a map with the stored book's readerFrom,
 * cid and ids.
 */
package com.cynonor.goodfm.log;

import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.db.manager.CacheManager;
import com.cynonor.goodfm.utils.TimeUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GHUtils {

    /**
     * Last click recorded by either logClick overload; getGhInfo(HashMap) reads it and also writes
     * triggerDate into this same object.
     */
    public static JSONObject lastGhInfo;

    /**
     * Replaces lastGhInfo with a new object. The five recommendation fields go through
     * getEmptyString so they are never absent, while the rest are put as given.
     */
    public static void logClick(String origin, String channelId, String channelName, String channelPos,
                                String columnId, String columnName, String columnPos, String contentId, String contentName,
                                String contentPos, String contentType, String contentSource, String triggerTime, String modelId, String recId,
                                String logId, String expId,
                                String ext,
                                String confId,
                                String groupId,
                                String groupName,
                                String userSetId,
                                String userSetName,
                                String resourceId,
                                String resourceName) {
        JSONObject ghInfo = new JSONObject();
        try {
            ghInfo.put("origin", origin);
            ghInfo.put("channel_id", channelId);
            ghInfo.put("channel_name", channelName);
            ghInfo.put("channel_pos", channelPos);
            ghInfo.put("column_id", columnId);
            ghInfo.put("column_name", columnName);
            ghInfo.put("column_pos", columnPos);
            ghInfo.put("content_id", contentId);
            ghInfo.put("content_name", contentName);
            ghInfo.put("content_pos", contentPos);
            ghInfo.put("content_type", contentType);
            ghInfo.put("content_source", contentSource);
            ghInfo.put("trigger_time", triggerTime);
            ghInfo.put("model_id", getEmptyString(modelId));
            ghInfo.put("rec_id", getEmptyString(recId));
            ghInfo.put("log_id", getEmptyString(logId));
            ghInfo.put("exp_id", getEmptyString(expId));
            ghInfo.put("ext", getEmptyString(ext));
            // Like the first thirteen fields, these go in unchanged; org.json's put removes a key
            // when given null, so a null confId leaves no conf_id key.
            ghInfo.put("conf_id",
                    confId);
            ghInfo.put("group_id",
                    groupId);
            ghInfo.put("group_name",
                    groupName);
            ghInfo.put("user_set_id",
                    userSetId);
            ghInfo.put("user_set_name",
                    userSetName);
            ghInfo.put("resource_id",
                    resourceId);
            ghInfo.put("resource_name",
                    resourceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set even if a put failed, so a partly filled object can become the last click.
        lastGhInfo = ghInfo;
    }
    /**
     * Same as the overload above but without the seven group, user-set and resource fields, so a
     * click recorded this way clears any earlier values for them.
     */
    public static void logClick(String origin, String channelId, String channelName, String channelPos,
                                String columnId, String columnName, String columnPos, String contentId, String contentName,
                                String contentPos, String contentType, String contentSource, String triggerTime, String modelId, String recId,
                                String logId, String expId, String ext){
        JSONObject info = new JSONObject();
        try {
            info.put("origin", origin);
            info.put("channel_id", channelId);
            info.put("channel_name", channelName);
            info.put("channel_pos", channelPos);
            info.put("column_id", columnId);
            info.put("column_name", columnName);
            info.put("column_pos", columnPos);
            info.put("content_id", contentId);
            info.put("content_name", contentName);
            info.put("content_pos", contentPos);
            info.put("content_type", contentType);
            info.put("content_source", contentSource);
            info.put("trigger_time", triggerTime);
            info.put("model_id", getEmptyString(modelId));
            info.put("rec_id", getEmptyString(recId));
            info.put("log_id", getEmptyString(logId));
            info.put("exp_id", getEmptyString(expId));
            info.put("ext", getEmptyString(ext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastGhInfo = info;
    }

    /**
     * Maps null and empty to the empty string so the JSON key is always present.
     */
    private static String getEmptyString(String str){
        return TextUtils.isEmpty(str) ? "" : str;
    }


    /**
     * Fresh object for one click, stamped with the current formatted date; it does not touch
     * lastGhInfo.
     */
    public static JSONObject getGhInfo(String origin, String channelId, String channelName, String channelPos,
                                       String columnId, String columnName, String columnPos, String contentId, String contentName,
                                       String contentPos, String contentType, String contentSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", origin);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("channel_name", channelName);
            jsonObject.put("channel_pos", channelPos);
            jsonObject.put("column_id", columnId);
            jsonObject.put("column_name", columnName);
            jsonObject.put("column_pos", columnPos);
            jsonObject.put("content_id", contentId);
            jsonObject.put("content_name", contentName);
            jsonObject.put("content_pos", contentPos);
            jsonObject.put("content_type", contentType);
            jsonObject.put("content_source", contentSource);
            jsonObject.put("trigger_time", TimeUtils.getFormatDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject getGhInfo(String origin, String channelId, String channelName, String channelPos,
                                       String columnId, String columnName, String columnPos, String contentId, String contentName,
                                       String contentPos, String contentType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", origin);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("channel_name", channelName);
            jsonObject.put("channel_pos", channelPos);
            jsonObject.put("column_id", columnId);
            jsonObject.put("column_name", columnName);
            jsonObject.put("column_pos", columnPos);
            jsonObject.put("content_id", contentId);
            jsonObject.put("content_name", contentName);
            jsonObject.put("content_pos", contentPos);
            jsonObject.put("content_type", contentType);
            jsonObject.put("trigger_time", TimeUtils.getFormatDate());
            // Recommendation fields are present but empty; this overload has no content_source or
            // ext.
            jsonObject.put("model_id", "");
            jsonObject.put("rec_id", "");
            jsonObject.put("log_id", "");
            jsonObject.put("exp_id", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Stores every recommendation field as given, so null values drop their keys instead of
     * becoming empty strings.
     */
    public static JSONObject getGhInfo(String origin, String channelId, String channelName, String channelPos,
                                       String columnId, String columnName, String columnPos, String contentId, String contentName,
                                       String contentPos, String contentType, String modelId, String recId, String logId, String expId, String ext) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", origin);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("channel_name", channelName);
            jsonObject.put("channel_pos", channelPos);
            jsonObject.put("column_id", columnId);
            jsonObject.put("column_name", columnName);
            jsonObject.put("column_pos", columnPos);
            jsonObject.put("content_id", contentId);
            jsonObject.put("content_name", contentName);
            jsonObject.put("content_pos", contentPos);
            jsonObject.put("content_type", contentType);
            jsonObject.put("trigger_time", TimeUtils.getFormatDate());
            jsonObject.put("model_id", modelId);
            jsonObject.put("rec_id", recId);
            jsonObject.put("log_id", logId);
            jsonObject.put("exp_id", expId);
            jsonObject.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Merges the last click into the given map, creating the map when null; with no click
     * recorded, the map comes back unchanged.
     */
    public static HashMap<String, Object> getGhInfo(HashMap<String, Object> stringHashMap) {
        if (stringHashMap == null) {
            stringHashMap = new HashMap<>();
        }
        JSONObject ghObject = lastGhInfo;
        if (ghObject != null && ghObject.has("trigger_time")) {
            try {
                String triggerTime = ghObject.optString("trigger_time");
                // triggerDate is rebuilt from trigger_time on each call and written into
                // lastGhInfo itself, not a copy; a conversion failure is printed and the map is
                // still filled.
                String triggerDate = TimeUtils.changeToDateFormatStr(triggerTime);
                ghObject.put("triggerDate", triggerDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ghObject != null) {
            // Serialises the object and merges it back, so every value reaches the map as a
            // string.
            stringHashMap = addReaderFrom(stringHashMap, ghObject.toString());
        }
        return stringHashMap;
    }

    /**
     * 保存推送信息，缓存一天
     */
    public static void saveBookPushInfo(String taskId, String bookId, String messageId, String pushTime) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("pushTaskId", getEmptyString(taskId));
        stringMap.put("bid", getEmptyString(bookId));
        stringMap.put("messageId", getEmptyString(messageId));
        stringMap.put("pushTime", getEmptyString(pushTime));
        // Keyed by bookId with an expiry of 24*60*60*1000 = 86400000, which getBookPushInfo adds
        // to the creation time.
        DBCache.getInstance().saveCache(bookId, stringMap, 24 * 60 * 60 * 1000L);
    }

    /**
     * Returns a map holding the cached fields under pushInfo while the entry is live, otherwise
     * null.
     */
    public static HashMap<String, Object> getBookPushInfo(String bookId) {
        Cache cache = CacheManager.getInstance().getCache(bookId);
        if (cache != null) {
            long createTime = cache.getCreateTime();
            long expireTime = cache.getExpireTime();

            // Live means a positive expiry and creation plus expiry still ahead of now; an entry
            // created at 1000 with expiry 86400000 is valid until 86401000.
            if (expireTime > 0 && createTime + expireTime > System.currentTimeMillis()) {
                HashMap<String, Object> hashMap = new HashMap<>();
                HashMap<String, Object> fromMap = addReaderFrom(new HashMap<String, Object>(), cache.getData());
                hashMap.put("pushInfo", fromMap);
                return hashMap;
            } else {
                // Only an entry strictly past its end is deleted; one ending exactly now is
                // neither returned nor removed.
                if (createTime + expireTime < System.currentTimeMillis()) {
                    CacheManager.getInstance().deleteCache(bookId);
                }
            }
        }
        return null;
    }

    /**
     * Merges each key of the JSON text into the target, creating the target when null. Appended
     * values replace existing ones and are stored via optString, so nested values become their
     * JSON text.
     */
    public static JSONObject addReaderFrom(JSONObject usayobject, String readerFrom) {
        if (usayobject == null) {
            usayobject = new JSONObject();
        }
        if (!TextUtils.isEmpty(readerFrom)) {
            try {
                JSONObject objectAppend = new JSONObject(readerFrom);
                Iterator<String> iterator = objectAppend.keys();
                String key;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    // An existing value that optString reads as non-empty is removed first; the
                    // put below sets the key either way.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(usayobject.optString(key))) {
                        usayobject.remove(key);
                    }

                    usayobject.put(key, objectAppend.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return usayobject;
    }

    /**
     * Same merge from an already parsed object; a null source leaves the target as it is.
     */
    public static JSONObject addReaderFrom(JSONObject usayobject, JSONObject objectAppend) {
        if (usayobject == null) {
            usayobject = new JSONObject();
        }
        if (objectAppend != null) {
            try {
                Iterator<String> iterator = objectAppend.keys();
                String key;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(usayobject.optString(key))) {
                        usayobject.remove(key);
                    }

                    usayobject.put(key, objectAppend.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return usayobject;
    }


    /**
     * HashMap form of the merge: an existing key is removed and rewritten, so the appended string
     * value wins.
     */
    public static HashMap<String, Object> addReaderFrom(HashMap<String, Object> usayobject, String readerFrom) {
        if (usayobject == null) {
            usayobject = new HashMap<>();
        }
        if (!TextUtils.isEmpty(readerFrom)) {
            try {
                JSONObject objectAppend = new JSONObject(readerFrom);
                Iterator<String> iterator = objectAppend.keys();
                String key;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    if (!TextUtils.isEmpty(key) && usayobject.containsKey(key)) {
                        usayobject.remove(key);
                    }

                    usayobject.put(key, objectAppend.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return usayobject;
    }


    /**
     * Same HashMap merge from a parsed object; a null source returns the target unchanged.
     */
    public static HashMap<String, Object> addReaderFrom(HashMap<String, Object> usayobject, JSONObject objectAppend) {
        if (usayobject == null) {
            usayobject = new HashMap<>();
        }
        if (objectAppend != null) {
            try {
                Iterator<String> iterator = objectAppend.keys();
                String key;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    if (!TextUtils.isEmpty(key) && usayobject.containsKey(key)) {
                        usayobject.remove(key);
                    }

                    usayobject.put(key, objectAppend.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return usayobject;
    }

    /**
     * Adds book fields for a book found through getBookInstance; a null context returns the map
     * untouched, without even bid.
     */
    public static HashMap<String, Object> getReaderFrom(Context context, HashMap<String, Object> usayobject, String bookId) {
        if (usayobject == null) {
            usayobject = new HashMap<>();
        }

        if (context == null) {
            return usayobject;
        }

        if (!TextUtils.isEmpty(bookId)) {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            if (book != null) {
                // The book's readerFrom is merged first, so a cid it carries takes priority over
                // currentCatalogId.
                usayobject = addReaderFrom(usayobject, book.readerFrom);
                if (!usayobject.containsKey("cid")) {
                    usayobject.put("cid", book.currentCatalogId);
                }
                // unreal_book_id always overwrites, and bid below is written last so it beats any
                // bid from readerFrom; bid is set even when no book is found.
                usayobject.put("unreal_book_id", book.unrealBookId);
            }
            usayobject.put("bid", bookId);
        }
        return usayobject;
    }

    /**
     * Same as getReaderFrom, but it looks the book up through getGSBookInstance and can add from.
     */
    public static HashMap<String, Object> getReaderFromWithSource(Context context,
                                                                  HashMap<String, Object> usayobject,
                                                                  String bookId,
                                                                  String from) {

        if (usayobject == null) {
            usayobject = new HashMap<>();
        }

        if (context == null) {
            return usayobject;
        }

        if (!TextUtils.isEmpty(bookId)) {
            Book book = DBUtils.getGSBookInstance().findBookInfo(bookId);
            if (book != null) {
                usayobject = addReaderFrom(usayobject, book.readerFrom);
                if (!usayobject.containsKey("cid")) {
                    usayobject.put("cid", book.currentCatalogId);
                }
                // A non-empty from replaces any from that readerFrom supplied; an empty one keeps
                // it.
                if (!TextUtils.isEmpty(from)) {
                    usayobject.put("from", from);
                }
                usayobject.put("unreal_book_id", book.unrealBookId);
            }
            usayobject.put("bid", bookId);
        }
        return usayobject;
    }

    /**
     * Requires a non-null hashMap whose ext, if present, is a String. fromMap receives ext's keys,
     * which override its own, and the merged map becomes the new ext.
     */
    public static void resetExtJson(HashMap<String, Object> hashMap, HashMap<String, Object> fromMap) {
        if (hashMap.containsKey("ext")) {
            String extJson = (String) hashMap.get("ext");
            // For example, ext {"a":"1"} with fromMap {a:"0", b:"2"} yields ext {a:"1", b:"2"},
            // and fromMap itself is changed.
            hashMap.put("ext", GHUtils.addReaderFrom(fromMap, extJson));
        } else {
            hashMap.put("ext", fromMap);
        }
    }
}
