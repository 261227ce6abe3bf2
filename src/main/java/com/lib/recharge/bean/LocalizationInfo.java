/*
 * Holds one product's store price as read from the billing library; it is set once through the
 * constructor and read only through getters.
 */
package com.lib.recharge.bean;

/**
 * The store's local price of one product. The app caches lists of these as Gson json.
 */
public class LocalizationInfo {
    private String productId;
    private String formattedPrice;
    /**
     * Price in millionths of the currency unit, e.g. 1990000 means 1.99 in priceCurrencyCode.
     */
    private long priceAmountMicros;
    private String priceCurrencyCode;

    public LocalizationInfo(String productId, String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
