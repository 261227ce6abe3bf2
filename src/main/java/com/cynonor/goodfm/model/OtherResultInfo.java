package com.cynonor.goodfm.model;

import java.io.Serializable;

public class OtherResultInfo implements Serializable {

    /**
     * Keep this value fixed; a change makes instances serialized under the old one fail to load.
     */
    private static final long serialVersionUID = -9191987130614977794L;
    public int state; // 商品状态。0 草稿，1 待审，2 提审成功，3 审核拒绝
    public int coins;  // 当productId=10000~19999时返回赠送币，非常规商品时可能返回0
    public int bonus;  // 当productId=10000~19999时返回赠送赠币，非常规商品时可能返回0
    public float discountPrice;   // 当商品处于折扣状态时，返回折扣后价格
    public String productId;
    public int allCoins; //付费章节浮层-金币
    public int allBonus; //付费章节浮层-赠币
}
