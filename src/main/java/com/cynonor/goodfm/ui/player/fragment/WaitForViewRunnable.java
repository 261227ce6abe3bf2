/*
 * Waits in a polling loop until the player fragment's view binding exists, then posts
 * ConnectionCheckRunnable through NRSchedulers.main. The cover string is carried along unchanged.
 */
package com.cynonor.goodfm.ui.player.fragment;

import com.cynonor.goodfm.thread.NRSchedulers;

public class WaitForViewRunnable implements Runnable {
    public final PlayerFragment fragment;
    public final String cover;



    public WaitForViewRunnable(PlayerFragment fragment,
                               String cover) {
        this.fragment = fragment;
        this.cover = cover;
    }

    @Override
    public void run() {

        // The binding is checked every 50 ms. An interrupt or any other exception during the sleep
        // ends the wait without posting, so the cover layout is then never updated.
        while (fragment.binding == null) {
            try {
                Thread.sleep(50);
            } catch (Exception e) {
                return;
            }
        }

        NRSchedulers.main(new ConnectionCheckRunnable(this));
    }
}
