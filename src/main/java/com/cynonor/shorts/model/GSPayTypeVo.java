/*
 * Read-only Serializable pair of a string id and an int addition, which reads 0 when unset.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSPayTypeVo implements Serializable {
    private String id;
    private int addition;

    public String getId() {
        return id;
    }

    public int getAddition() {
        return addition;
    }
}
