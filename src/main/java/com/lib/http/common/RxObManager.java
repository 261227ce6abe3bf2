package com.lib.http.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of one screen or view model, so they can all be disposed together.
 */
public class RxObManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Disposes every subscription added so far; the manager stays usable for new ones.
     */
    public void clear() {
        disposables.clear();
    }
}
