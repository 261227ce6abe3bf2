/*
 * A single no-argument close callback for implementers.
 */
package com.cynonor.shorts.listener;

public interface GSVipDialogCloseListener {
    void close();
}
