/*
 * Serializable holder of a user's uid, token and int uType, which can be read here but not set.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String uid;
    private String token;
    private int uType;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getuType() {
        return uType;
    }
}
