/*
 * Lazily builds one value per Singleton object by double-checked locking. create() runs under this
 * object's lock, and a null result makes the next get() call create() again.
 */
package com.cynonor.goodfm.utils;

public abstract class Singleton<T> {
    public volatile T instance;

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }

    public abstract T create();
}
