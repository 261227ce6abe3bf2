/*
 * Keeps a process-wide registry of named background threads, each one a HandlerThread with a
 * Handler bound to its looper. getByTag creates one instance per tag on first request and returns
 * the same instance afterwards. post queues runnables that run one at a time, in order, on that
 * thread, and mainHandler targets the main looper. clear quits every thread and empties the
 * registry, so a later getByTag for the same tag starts a fresh thread.
 */
package com.cynonor.goodfm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

/**
 * 子线程
 */
public class NRThread {

    public static volatile HashMap<String, NRThread> threadsByTag = new HashMap<>();

    /**
     * 清空所有线程对象
     */
    public static synchronized void clear() {
        for (NRThread thread : threadsByTag.values()) {
            thread.quit();
        }
        threadsByTag.clear();
    }

    /**
     * 创建对象
     */
    public static synchronized NRThread getByTag(String tag) {
        // The whole method is synchronized on the class, so the lookup and insert happen together
        // and each tag maps to exactly one instance.
        NRThread thread = threadsByTag.get(tag);
        if (thread == null) {
            synchronized (NRThread.class) {
                if ((thread = threadsByTag.get(tag)) == null) {
                    thread = new NRThread(tag);
                    threadsByTag.put(tag, thread);
                }
            }
        }
        return thread;
    }

    public static NRThread getDefault() {
        return getByTag("dz-worker");
    }

    public final HandlerThread handlerThread;
    public final Handler workerHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NRThread(String tag) {
        handlerThread = new HandlerThread(tag);
        // The thread must be started before getLooper is called, because getLooper waits for the
        // thread's looper to exist.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public void post(Runnable task) {
        // Tasks run in posting order on this one thread, so a slow task delays every task queued
        // after it.
        workerHandler.post(task);
    }

    public void quit() {
        // Quitting drops messages that have not run yet. Tasks posted after this are not executed.
        handlerThread.quit();
    }
}
