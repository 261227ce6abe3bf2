/*
 * Pairs a match flag with a ContinueBook; it is a holder only, with getters and setters.
 */
package com.cynonor.shorts.model;

public class ContinuePlayModel {

    private boolean match;
    private ContinueBook book;

    public ContinueBook getBook() {
        return book;
    }

    public boolean isMatch() {
        return match;
    }

    public void setBook(ContinueBook book) {
        this.book = book;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

}
