package com.cynonor.goodfm.view.toast;

import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Callback for a toast that could not be shown because of a bad window token.
 */
public interface BadTokenListener {
    /**
     * Receives the toast whose display failed because its window token was no longer valid.
     */
    void onBadToken(@NonNull Toast toast);
}
