/*
 * Empty marker interface implemented by DBCache, declaring no methods.
 */
package com.cynonor.goodfm.cache;

public interface CacheInterface {
}
