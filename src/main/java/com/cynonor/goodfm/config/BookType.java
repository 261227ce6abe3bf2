/*
 * Declares an empty class that nests a source-retained annotation with no elements.
 */
package com.cynonor.goodfm.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BookType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
