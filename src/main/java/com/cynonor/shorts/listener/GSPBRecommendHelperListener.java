/*
 * Two no-argument callbacks: a close and a helper action.
 */
package com.cynonor.shorts.listener;

public interface GSPBRecommendHelperListener {
    void onClose();
    void onHelperAction();
}
