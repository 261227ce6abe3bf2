/*
 * Single-method callback that receives progress as an int percentage.
 */
package com.cynonor.goodfm.listener.glideprogress;

public interface ProgressListener {
    void onProgress(int percentage);
}
