/*
 * Forwards a successful AttributeHelper book open as the sticky 10014 open-book event; a selection
 * callback is ignored.
 */
package com.cynonor.goodfm.service;

import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.utils.rxbus.RxBus;

public class OpenBookCallback implements AttributeHelper.CallBack {

    private final BookLookupObserver lookupObserver;

    public OpenBookCallback(BookLookupObserver lookupObserver) {
        this.lookupObserver = lookupObserver;
    }

    @Override
    public void onSuccess(String bookId) {
        // Sticky, so a subscriber registered later still receives it.
        RxBus.getDefault().postSticky(10014, "adjust_open_book");
    }

    @Override
    public void onBookSelected(String bookId) {

    }
}
