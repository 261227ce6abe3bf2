/*
 * Empty interface that declares no methods for implementers.
 */
package com.cynonor.shorts.listener;

public interface PreLoadListener {
}
