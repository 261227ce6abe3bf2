/*
 * Wraps a result code; code 1 alone counts as success.
 */
package com.cynonor.goodfm.bookload;

public class LoadResult {
    public int code;


    public LoadResult(int code) {
        this.code = code;
    }

    public  boolean isSuccess() {
        return code == 1;
    }
}
