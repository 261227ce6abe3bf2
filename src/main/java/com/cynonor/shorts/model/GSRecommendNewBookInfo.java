/*
 * Pairs a section with a store new-book load result in one Serializable holder. The constructor
 * sets both fields, and either can be replaced later by its setter.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSRecommendNewBookInfo implements Serializable {
    /**
     * Package-private field, so classes in this package can read it without the getter.
     */
    GSSectionInfo sectionInfo;

    GSStoreLoadNewBookInfo storeLoadNewBookInfo;

    public GSSectionInfo getSectionInfo() {
        return sectionInfo;
    }

    public GSStoreLoadNewBookInfo getGSStoreLoadNewBookInfo(){
        return storeLoadNewBookInfo;
    }

    public void setSectionInfo(GSSectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
    }

    public void setGSStoreLoadNewBookInfo(GSStoreLoadNewBookInfo storeLoadNewBookInfo) {
        this.storeLoadNewBookInfo = storeLoadNewBookInfo;
    }

    /**
     * The only constructor and it needs both values; Java serialization of this object also writes
     * both fields.
     */
    public GSRecommendNewBookInfo(GSSectionInfo sectionInfo, GSStoreLoadNewBookInfo loadNewBookInfo) {
        this.sectionInfo = sectionInfo;
        this.storeLoadNewBookInfo = loadNewBookInfo;
    }
}
