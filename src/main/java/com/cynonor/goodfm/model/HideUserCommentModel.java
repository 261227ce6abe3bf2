/*
 * Wraps a single boolean named data, read with isData and written with setData; it starts false.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class HideUserCommentModel implements Serializable {

    private static final long serialVersionUID = -7498158929312287924L;
    boolean data;


    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
