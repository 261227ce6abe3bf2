package com.cynonor.goodfm.model;

import java.io.Serializable;

public class RandomStrModel implements Serializable {

    // The random string of "drm/a", stored in SpData and used to encrypt a chapter's default id.
    private String a;

    public String getA() {
        return a;
    }
}
