/*
 * Holds two product lists for the recharge shop, one for time-limited items and one for ordinary
 * ones, each set and read as the same list reference with no copying or null checks.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class RechargeShopInfo implements Serializable {

    private static final long serialVersionUID = -1185286863101985587L;

    private List<RechargeProductInfo> timesLimitedMoneyVos;

    private List<RechargeProductInfo> simpleMoneyVos;

    public List<RechargeProductInfo> getSimpleMoneyVos() {
        return simpleMoneyVos;
    }

    public List<RechargeProductInfo> getTimesLimitedMoneyVos() {
        return timesLimitedMoneyVos;
    }

    public void setSimpleMoneyVos(List<RechargeProductInfo> simpleMoneyVos) {
        this.simpleMoneyVos = simpleMoneyVos;
    }

    public void setTimesLimitedMoneyVos(List<RechargeProductInfo> timesLimitedMoneyVos) {
        this.timesLimitedMoneyVos = timesLimitedMoneyVos;
    }
}
