/*
 * Groups a list of GSHotWord entries under one layerId, and is Serializable with a fixed
 * serialVersionUID.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class GSHotWordsInfo implements Serializable {

    private static final long serialVersionUID = 4881223002087233229L;
    private String layerId;
    /**
     * Java serialization of this object succeeds only if the list object and its GSHotWord
     * elements are themselves serializable at runtime.
     */
    private List<GSHotWord> searchWordsVos;

    public String getLayerId() {
        return layerId;
    }

    public List<GSHotWord> getSearchWordsVos() {
        return searchWordsVos;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setSearchWordsVos(List<GSHotWord> searchWordsVos) {
        this.searchWordsVos = searchWordsVos;
    }
}
