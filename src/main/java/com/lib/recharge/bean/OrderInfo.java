package com.lib.recharge.bean;

/**
 * A server order: its number, the page to pay it on (web pay ways) and the store sku (Google Play).
 */
public class OrderInfo {
    private String orderNum;
    private String redirectUrl;
    private String sku;

    public String getOrderNum() {
        return orderNum;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSku() {
        return sku;
    }
}
