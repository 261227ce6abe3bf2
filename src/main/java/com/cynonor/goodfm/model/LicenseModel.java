/*
 * Wraps one read-only license string that stays null until filled.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class LicenseModel implements Serializable {
    private String license;

    public String getLicense() {
        return license;
    }
}
