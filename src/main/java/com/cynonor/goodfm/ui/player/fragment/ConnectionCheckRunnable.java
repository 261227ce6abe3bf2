/*
 * Sets the fragment's layout for the cover once WaitForViewRunnable has seen the fragment's
 * binding. It passes TRUE only when the main tab index is 2.
 */
package com.cynonor.goodfm.ui.player.fragment;

import com.cynonor.goodfm.AppContext;

public class ConnectionCheckRunnable implements Runnable {
    public final WaitForViewRunnable waiter;

    public ConnectionCheckRunnable(WaitForViewRunnable waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        // Any index other than 2 passes FALSE with the same cover string.
        if (AppContext.getInstance().getMainTabIndex() == 2) {
            waiter.fragment.updateLayoutForCover(Boolean.TRUE, waiter.cover);
        } else {
            waiter.fragment.updateLayoutForCover(Boolean.FALSE, waiter.cover);
        }
    }
}
