/*
 * Enumerates product line codes, each carrying a description string identical to its constant
 * name.
 */
package com.solbeno.security;

public enum ProductLine {

    GN("GN"),
    BN("BN"),
    MN("MN"),
    FN("FN"),
    GF("GF"),
    GS("GS"); ;

    private final String description;

    ProductLine(String desc) {
        this.description = desc;
    }

    public String getDescription() {
        return description;
    }
}
