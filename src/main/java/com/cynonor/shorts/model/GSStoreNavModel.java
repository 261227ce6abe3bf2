/*
 * Serializable holder for a store name and its nav items; the list field is exposed as
 * getNavList/setNavList, and bookStoreName has only a getter.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class GSStoreNavModel implements Serializable {

    private static final long serialVersionUID = 5007709001627809645L;
    private String bookStoreName;
    private List<GSNavItemInfo> list;

    public String getBookStoreName() {
        return bookStoreName;
    }

    public List<GSNavItemInfo> getNavList() {
        return list;
    }

    public void setNavList(List<GSNavItemInfo> list) {
        this.list = list;
    }
}
