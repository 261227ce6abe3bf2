/*
 * Single-method callback that receives an int position through onComment.
 */
package com.cynonor.goodfm.listener;

public interface CommentListener {
    void onComment(int position);
}
