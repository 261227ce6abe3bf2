package com.cynonor.goodfm.thread;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs tasks off the main thread (child) or on it (main); the delayed forms take milliseconds and
 * hand back a Disposable that cancels the task if it has not run yet.
 */
public class NRSchedulers {

    public static Disposable child(Runnable task) {
        return Schedulers.io().scheduleDirect(task);
    }

    public static Disposable childDelay(Runnable task, long delayMillis) {
        return Schedulers.io().scheduleDirect(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static Disposable main(Runnable task) {
        return AndroidSchedulers.mainThread().scheduleDirect(task);
    }

    public static Disposable mainDelay(Runnable task, long delayMillis) {
        return AndroidSchedulers.mainThread().scheduleDirect(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
