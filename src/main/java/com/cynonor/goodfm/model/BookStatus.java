package com.cynonor.goodfm.model;

/**
 * the status of book
 */
public interface BookStatus {

    /**
     * The constants are Strings, not an enum, so an unknown status value is not rejected at
     * compile time.
     */
    String DELETE = "DELETE";       // the server had deleted the book
    String NORMAL = "NORMAL";
    String USER_DELETE = "USER_DELETE";     // the user had deleted the book in the shelf
}
