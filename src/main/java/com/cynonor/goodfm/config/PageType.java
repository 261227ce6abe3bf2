/*
 * Declares an empty class with no fields or methods.
 */
package com.cynonor.goodfm.config;

public class PageType {
}
