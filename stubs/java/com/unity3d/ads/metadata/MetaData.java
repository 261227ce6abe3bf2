// Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads), which no registry serves here.
// It keeps the values it is given; commit() makes them the committed values for their category.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {

    /** Values of every committed MetaData, by key. */
    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        // The context only names the app whose values these are; one app runs here.
    }

    /**
     * Stores a value under the key until commit(). Returns true when it was stored.
     */
    public synchronized boolean set(String key, Object value) {
        if (key == null) {
            return false;
        }
        values.put(key, value);
        return true;
    }

    /**
     * Makes the stored values the committed ones.
     */
    public synchronized void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
    }
}
