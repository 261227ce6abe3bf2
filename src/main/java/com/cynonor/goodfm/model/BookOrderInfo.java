/*
 * Holds the price and balance data of one book order: money and product ids, a currency unit, pay
 * and deduction prices, a price string, coins, bonus, available balance, a bonus-pay flag, a price
 * in coins with its text, a charge flag and sumAll. Every field has a getter, and bonus is the
 * only one with a setter.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class BookOrderInfo implements Serializable {
    private static final long serialVersionUID = 8968402962740817306L;
    private String moneyId;
    private String currencyUnit;
    /**
     * payPrice and deductionPrice are boxed Double, so they are null when never set and unboxing
     * them to double throws NullPointerException; the int and long fields default to 0 instead.
     */
    private Double payPrice;
    private int bonus;
    private Double deductionPrice;
    private String price;
    private String productId;
    private int coins;
    private long availableBalance;
    private boolean bonusPay;
    private int priceWithCoins;
    private String priceWithCoinsText;
    private boolean chargeFlag;
    private int sumAll;

    public long getAvailableBalance() {
        return availableBalance;
    }

    public int getBonus() {
        return bonus;
    }

    public boolean getChargeFlag() {
        return chargeFlag;
    }

    public int getCoins() {
        return coins;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public Double getDeductionPrice() {
        return deductionPrice;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceWithCoins() {
        return priceWithCoins;
    }

    public String getPriceWithCoinsText() {
        return priceWithCoinsText;
    }

    public String getProductId() {
        return productId;
    }

    public int getSumAll() {
        return sumAll;
    }

    public boolean isBonusPay() {
        return bonusPay;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
