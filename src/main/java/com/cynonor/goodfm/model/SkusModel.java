/*
 * Holds two lists of product id strings, one for recharge purchases and one for subscriptions;
 * each is null when unset.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class SkusModel implements Serializable {
    private List<String> rechargeList;
    private List<String> subscribeList;

    public List<String> getRechargeList() {
        return rechargeList;
    }

    public List<String> getSubscribeList() {
        return subscribeList;
    }
}
