/*
 * Adds nothing to BaseLoader; all its behaviour is inherited.
 */
package com.cynonor.goodfm.bookload;

public class DownLoadFileManager extends BaseLoader {
}
