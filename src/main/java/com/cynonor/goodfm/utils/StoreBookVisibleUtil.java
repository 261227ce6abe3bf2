/*
 * Provides one lazily created, process-wide holder of visibility listeners, stored first by string
 * key and then by view. getInstance uses double-checked locking on a volatile field.
 */
package com.cynonor.goodfm.utils;

import android.view.View;

import com.lib.player.PlayerManager;

import java.util.HashMap;

public class StoreBookVisibleUtil {
    public volatile static StoreBookVisibleUtil instance;

    /**
     * The outer key is a string, and each inner map ties a view to its listener, so a view has at
     * most one listener per key.
     */
    public HashMap<String, HashMap<View, OnRealVisibleListener>> visibleListeners = new HashMap<>();

    public static StoreBookVisibleUtil getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new StoreBookVisibleUtil();
                }
            }
        }
        return instance;
    }


    public interface OnRealVisibleListener {

    }
}
