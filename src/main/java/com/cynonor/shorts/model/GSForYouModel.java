/*
 * Serializable list of recommendations, each pairing a Book and a Chapter with a next-chapter CDN
 * string. Only that string can be set after construction. The getters hand back the held objects
 * and the list itself, so changes made through them show in this model.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class GSForYouModel implements Serializable {
    private List<Recomment> recommentList;

    public List<Recomment> getRecommentList() {
        return recommentList;
    }

    public static class Recomment implements Serializable {
        private Book book;
        private Chapter chapter;
        private String nextChapterCdn;

        public Book getBook() {
            return book;
        }

        public Chapter getChapter() {
            return chapter;
        }

        public String getNextChapterCdn() {
            return nextChapterCdn;
        }

        public void setNextChapterCdn(String nextChapterCdn) {
            this.nextChapterCdn = nextChapterCdn;
        }
    }
}
