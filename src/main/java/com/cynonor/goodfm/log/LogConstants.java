/*
 * Declares a nested interface with no members under this constants class.
 */
package com.cynonor.goodfm.log;

public class LogConstants {

    public interface EVENT_AUTO_UNLOCK_BTN_CLICK_DES {
    }
}
