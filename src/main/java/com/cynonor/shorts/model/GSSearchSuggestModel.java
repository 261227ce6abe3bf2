/*
 * Wraps a suggestion list and prunes it on demand. containsData first removes every entry whose
 * type is not "BOOK" and tags each remaining one with the BOOK view type. It then reports whether
 * any entries are left.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class GSSearchSuggestModel implements Serializable {
    private List<GSAssociativeInfo> suggest;

    private void checkSupport() {
        if (suggest == null) {
            return;
        }
        Iterator iterator = suggest.iterator();
        while (iterator.hasNext()) {
            GSAssociativeInfo info = (GSAssociativeInfo) iterator.next();
            if ("BOOK".equals(info.getType())) {
                info.setViewType(GSAssociativeInfo.BOOK);
            } else {
                // Removing through the iterator keeps the walk valid; the list passed to
                // setSuggest must support removal.
                iterator.remove();
            }
        }
    }

    public boolean containsData() {
        // This mutates suggest, so getSuggest returns the pruned list after any call here.
        checkSupport();
        return suggest != null && !suggest.isEmpty();
    }

    public List<GSAssociativeInfo> getSuggest() {
        return suggest;
    }

    public void setSuggest(List<GSAssociativeInfo> suggest) {
        this.suggest = suggest;
    }
}
