/*
 * Wraps a list of search suggestions and filters that list in place when containsData is called.
 * getSuggest returns whatever the list holds at that moment, so its entries are filtered and
 * tagged only after containsData has run.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class SearchSuggestModel implements Serializable {
    private static final long serialVersionUID = -3915976493503736050L;

    /**
     * search suggestions
     */
    private List<AssociativeInfo> suggest;

    /**
     * keeps only book suggestions
     */
    private void checkSupport() {
        if(suggest == null) {
            return;
        }

        Iterator<AssociativeInfo> iterator = suggest.iterator();
        while(iterator.hasNext()) {
            AssociativeInfo associativeInfo = iterator.next();
            // The constant is on the left, so an entry with a null type is removed instead of
            // throwing; the match is exact and case-sensitive.
            if("BOOK".equals(associativeInfo.getType())) {
                associativeInfo.setViewType(AssociativeInfo.BOOK);
            } else {
                // Removing through the iterator avoids ConcurrentModificationException, and it
                // changes the very list that was passed to setSuggest.
                iterator.remove();
            }
        }
    }

    /**
     * Suggestions of types BOOK, AUTHOR and BOOK leave two BOOK entries and return true; a null
     * list, or one with only AUTHOR entries, returns false.
     */
    public boolean containsData() {
        checkSupport();
        return suggest != null && !suggest.isEmpty();
    }

    public List<AssociativeInfo> getSuggest() {
        return suggest;
    }

    public void setSuggest(List<AssociativeInfo> suggest) {
        this.suggest = suggest;
    }
}
