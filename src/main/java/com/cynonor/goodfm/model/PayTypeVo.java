/*
 * Describes one payment type: id, name, image, an int addition and two product lists. skuList and
 * memberSkuList each have a setter, so callers can replace either list after the object exists.
 * The setters store the given reference as is.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class PayTypeVo implements Serializable {
    private String id;
    private List<RechargeMoneyInfo> skuList;
    private List<RechargeMoneyInfo> memberSkuList;
    private int addition;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public List<RechargeMoneyInfo> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RechargeMoneyInfo> skuList) {
        this.skuList = skuList;
    }

    public List<RechargeMoneyInfo> getMemberSkuList() {
        return memberSkuList;
    }

    public void setMemberSkuList(List<RechargeMoneyInfo> memberSkuList) {
        this.memberSkuList = memberSkuList;
    }

    public int getAddition() {
        return addition;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
