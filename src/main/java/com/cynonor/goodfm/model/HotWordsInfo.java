/*
 * Holds a list of HotWord entries together with a layerId string. The setters store the given
 * references and the getters return them unchanged, or null when never set.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class HotWordsInfo implements Serializable {

    private static final long serialVersionUID = 4881223002087233229L;

    private List<HotWord> searchWordsVos;
    private String layerId;

    public String getLayerId() {
        return layerId;
    }

    public List<HotWord> getSearchWordsVos() {
        return searchWordsVos;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setSearchWordsVos(List<HotWord> searchWordsVos) {
        this.searchWordsVos = searchWordsVos;
    }
}
