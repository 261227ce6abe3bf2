/*
 * Pairs an AttributeBean of filter choices with a BookContentInfo content block. The nested bean
 * holds three separate lists of CategoryFilterBean, one each for chapter options, status options
 * and populars. Each list is read and replaced whole through its own accessors.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class GenresModel implements Serializable {


    private static final long serialVersionUID = -1446168017696143677L;

    private AttributeBean attribute;

    private BookContentInfo content;

    public AttributeBean getAttribute() {
        return attribute;
    }

    public BookContentInfo getContent() {
        return content;
    }

    public void setAttribute(AttributeBean attribute) {
        this.attribute = attribute;
    }

    public void setContent(BookContentInfo content) {
        this.content = content;
    }


    /**
     * Static nested, so it serializes without an outer GenresModel. Its setters keep the caller's
     * list references rather than copies, so later edits to those lists show through the getters.
     */
    public static class AttributeBean implements Serializable {
        private List<CategoryFilterBean> bookChapterOptions;
        private List<CategoryFilterBean> bookStatusOptions;
        private List<CategoryFilterBean> populars;

        public List<CategoryFilterBean> getBookChapterOptions() {
            return bookChapterOptions;
        }

        public List<CategoryFilterBean> getBookStatusOptions() {
            return bookStatusOptions;
        }

        public List<CategoryFilterBean> getPopulars() {
            return populars;
        }

        public void setBookChapterOptions(List<CategoryFilterBean> bookChapterOptions) {
            this.bookChapterOptions = bookChapterOptions;
        }

        public void setBookStatusOptions(List<CategoryFilterBean> bookStatusOptions) {
            this.bookStatusOptions = bookStatusOptions;
        }

        public void setPopulars(List<CategoryFilterBean> populars) {
            this.populars = populars;
        }
    }
}
