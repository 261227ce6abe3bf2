package com.lib.recharge.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The server's answer to an order notify: whether the order is paid and the balance after it.
 * Serializable because WapPayActivity sends it in the "notifyInfo" extra of its update broadcast.
 */
public class NotifyInfo implements Serializable {
    /**
     * "1" means paid.
     */
    public String result;
    public String orderId;
    public String productId;
    /**
     * Coin and bonus balance after the order.
     */
    public int allCoins;
    public int allBonus;
    /**
     * Coins and bonus this order added.
     */
    public int coins;
    public int bonus;
    public boolean needReport;
    public String discountPrice;
    public HashMap<String, Object> rechargePayload;
}
