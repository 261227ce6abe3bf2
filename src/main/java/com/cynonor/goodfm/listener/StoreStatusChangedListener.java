/*
 * Single-method callback that reports a new integer state through onStatusChanged.
 */
package com.cynonor.goodfm.listener;

public interface StoreStatusChangedListener {

    /**
     * 状态改变
     */
    void onStatusChanged(int state);
}
