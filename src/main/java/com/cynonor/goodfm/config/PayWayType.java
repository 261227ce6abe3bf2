/*
 * Declares an empty final class with no fields or methods.
 */
package com.cynonor.goodfm.config;

public final class PayWayType {
}
