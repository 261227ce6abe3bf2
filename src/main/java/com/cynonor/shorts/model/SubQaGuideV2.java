/*
 * Write-only Serializable guide entry: a title, content and a list of links, each link a text and
 * url pair. There are setters but no getters. setLink keeps the caller's list itself, so later
 * changes to that list show here.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class SubQaGuideV2 implements Serializable {
    private String title;
    private String content;
    private List<Link> link;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(List<Link> link) {
        this.link = link;
    }

    public static class Link implements Serializable {
        private String text;
        private String url;

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
