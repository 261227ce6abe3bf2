/*
 * Wraps the store's navigation item list; the field named list is reached through getNavList and
 * setNavList, which pass the same reference in and out.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class StoreNavModel implements Serializable {
    private static final long serialVersionUID = 5007709001627809645L;

    private List<NavItemInfo> list;

    public List<NavItemInfo> getNavList() {
        return list;
    }

    public void setNavList(List<NavItemInfo> list) {
        this.list = list;
    }
}
