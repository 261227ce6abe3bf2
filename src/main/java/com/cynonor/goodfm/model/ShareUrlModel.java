/*
 * Wraps one read-only share URL string that stays null until filled.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ShareUrlModel implements Serializable {
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
