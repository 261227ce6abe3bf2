/*
 * Fills display price strings on recharge and subscription model objects from Google Play Billing
 * ProductDetails, matching each object to a product by its product id. One-time products go
 * through convertList or convertSingleData, which build a DecimalFormat from the first product's
 * currency and pass each object to convertValue. convertValue reads the object's productId field
 * and writes its discountPrice field by reflection, so any model type works if it declares those
 * fields itself. Subscriptions go through subAmountConversion, which sets the price from a chosen
 * pricing phase through a typed setter. IDR prices are rewritten as a shortened amount ending in
 * "rb", and failures are logged or swallowed, leaving objects unchanged.
 */
package com.cynonor.goodfm.utils;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.SubCoinsPayment;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ConversionHelper {



    /**
     * The same list is updated in place and returned. If an exception escapes, the input list
     * comes back with whatever changes were made before the failure.
     */
    public static List<RechargeMoneyInfo> amountConversion(List<RechargeMoneyInfo> rechargeList, List<ProductDetails> productDetails) {
        try {
            return convertList(rechargeList,productDetails);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            return rechargeList;
        }
    }

    public static List<GSRechargeMoneyInfo> gs_amountConversion(List<GSRechargeMoneyInfo> rechargeList, List<ProductDetails> productDetails) {
        try {
            return convertList(rechargeList,productDetails);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            return rechargeList;
        }
    }

    /**
     * An empty or null productDetails makes get(0) throw, and the catch logs it and returns the
     * list untouched. The separator and format come only from the first product's currency and are
     * reused for every item.
     */
    public static <T> List<T> convertList(List<T> rechargeList, List<ProductDetails> productDetails) {
        try {
            ProductDetails productDetail = productDetails.get(0);
            if(productDetail.getOneTimePurchaseOfferDetails() == null){
                return rechargeList;
            }
            String currencyCode = productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            String separator = NumUtils.getCurrencySeparator(currencyCode);
            DecimalFormat decimalFormat = NumUtils.getDecimalFormat(separator);

            // Items are changed in place, so convertValue's return value is not needed here.
            for (T rechargeMoneyInfo : rechargeList) {
                convertValue(rechargeMoneyInfo,decimalFormat,productDetails,productDetail);
            }
        }catch (Exception e){
            LogUtils.d(e.getMessage());
        }

        return rechargeList;
    }

    /**
     * Unlike convertList, this checks for an empty product list up front. Any Throwable is
     * swallowed silently, and the argument is returned as it stands.
     */
    public static <T> T convertSingleData(T rechargeMoneyInfo, List<ProductDetails> productDetails){


        try {
            if (ListUtils.isEmpty(productDetails)) {
                return rechargeMoneyInfo;
            }
            ProductDetails productDetail = productDetails.get(0);
            if (productDetail.getOneTimePurchaseOfferDetails() == null) {
                return rechargeMoneyInfo;
            }
            String currencyCode = productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            String separator = NumUtils.getCurrencySeparator(currencyCode);
            DecimalFormat decimalFormat = NumUtils.getDecimalFormat(separator);
            rechargeMoneyInfo = convertValue(rechargeMoneyInfo, decimalFormat, productDetails, productDetail);
            return rechargeMoneyInfo;

        }catch (Throwable throwable){
        }

           return rechargeMoneyInfo;

    }

    /**
     * If productId is not declared directly on the runtime class, getReflectData returns null.
     * Then no product matches, unless a product id is also null, and the object stays unchanged.
     */
    public static <T> T convertValue(T rechargeMoneyInfo, DecimalFormat decimalFormat, List<ProductDetails> productDetails, ProductDetails productDetail) {
        String productId;
        try {
            productId = (String) getReflectData(rechargeMoneyInfo, "productId");

            // Only the first product with a matching id is used, because every path inside the
            // match ends in break.
            for (ProductDetails productDetails1 : productDetails) {

                if (TextUtils.equals(productId, productDetails1.getProductId())) {

                    if(productDetails1.getOneTimePurchaseOfferDetails() == null){
                        break;
                    }
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails1.getOneTimePurchaseOfferDetails();
                    String currencyCode = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                    long priceAmountMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();

                    String formattedPrice = null;
                    if (TextUtils.equals("IDR", currencyCode)) {
                        // Example: priceAmountMicros 15,000,000,000 gives 15000 currency units,
                        // then 15 after dividing by 1000. That number is formatted by
                        // decimalFormat, prefixed by the formatted price text before the index
                        // StringUtil.findFirstIndexNumberOfStr returns, and followed by "rb".
                        formattedPrice = productDetails1.getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0, StringUtil.findFirstIndexNumberOfStr(productDetails1.getOneTimePurchaseOfferDetails().getFormattedPrice())) + decimalFormat.format((priceAmountMicros / 1000000F / 1000)) + "rb";
                    } else {
                        formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                    }

                    // An empty result leaves any existing discountPrice in place.
                    if (!TextUtils.isEmpty(formattedPrice)) {
                        setReflectData(rechargeMoneyInfo, "discountPrice", formattedPrice);
                    }

                    break;
                }
            }

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return rechargeMoneyInfo;

    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones. A
     * missing field or a type mismatch is printed and ignored. A null object throws
     * NullPointerException from getClass before the try.
     */
    public static <T> void setReflectData(T object, String fieldName, String fieldValue) {
        Class<?> rechargeMoneyInfoClass = object.getClass();
        Field discountPriceField = null;
        try {
            discountPriceField = rechargeMoneyInfoClass.getDeclaredField(fieldName);
            discountPriceField.setAccessible(true);
            discountPriceField.set(object, fieldValue);
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the field is missing or cannot be read, so callers must accept null.
     */
    public static <T> Object getReflectData(T object, String fieldName) {
        Object returnValue = null;
        Class<?> rechargeMoneyInfoClass2 = object.getClass();
        Field discountPriceField2 = null;
        try {
            discountPriceField2 = rechargeMoneyInfoClass2.getDeclaredField(fieldName);
            discountPriceField2.setAccessible(true);
            returnValue = discountPriceField2.get(object);
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Each element is updated in place through the single-item overload.
     */
    public static List<SubCoinsPayment> subAmountConversion(List<SubCoinsPayment> rechargeList, List<ProductDetails> productDetails) {

        for (SubCoinsPayment rechargeMoneyInfo : rechargeList) {
            subAmountConversion(rechargeMoneyInfo, productDetails);
        }

        return rechargeList;
    }

    /**
     * Only the first product with a matching id is used, and only the first subscription offer of
     * that product.
     */
    public static void subAmountConversion(SubCoinsPayment rechargeMoneyInfo, List<ProductDetails> productDetails) {
        try {
            for (ProductDetails productDetail : productDetails) {
                if (TextUtils.equals(rechargeMoneyInfo.getProductId(), productDetail.getProductId())) {

                    List<ProductDetails.SubscriptionOfferDetails> offerDetails  = productDetail.getSubscriptionOfferDetails();
                    if(ListUtils.isEmpty(offerDetails)){
                        break;
                    }
                    ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = offerDetails.get(0);
                    if(subscriptionOfferDetails == null){
                        break;
                    }
                    List<ProductDetails.PricingPhase> pricePhases = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                    if (ListUtils.isEmpty(pricePhases)) {
                        break;
                    }

                    // Prefer the first paid phase over free trial phases
                    ProductDetails.PricingPhase pricePhase = pricePhases.get(0);
                    // If every phase costs 0 micros, pricePhase keeps the first phase, so its free
                    // price is shown.
                    for (int i = 0; i < pricePhases.size(); i++) {
                        if(pricePhases.get(i).getPriceAmountMicros() > 0){
                            pricePhase = pricePhases.get(i);
                            break;
                        }
                    }
                    // This can be null only when element 0 is null and no paid phase was found.
                    if (pricePhase == null) {
                        break;
                    }
                    String currencyCode = pricePhase.getPriceCurrencyCode();
                    long priceAmountMicros = pricePhase.getPriceAmountMicros();
                    String formattedPrice = pricePhase.getFormattedPrice();;
                    DecimalFormat decimalFormat = NumUtils.getDecimalFormat(NumUtils.getCurrencySeparator(currencyCode));

                    try {
                        if (TextUtils.equals("IDR", currencyCode)) {
                            // Example: 12,500,000,000 micros gives 12500, then 12.5, which
                            // setScale(2, ROUND_UP) turns into 12.50 before decimalFormat formats
                            // it. ROUND_UP rounds any extra fraction away from zero.
                            BigDecimal getDisAmount =  new  BigDecimal ( priceAmountMicros / 1000000F / 1000);
                            formattedPrice = formattedPrice.substring(0, StringUtil.findFirstIndexNumberOfStr(formattedPrice))+ decimalFormat.format(getDisAmount.setScale(2, BigDecimal.ROUND_UP).doubleValue()) + "rb";
                        }
                        // An empty string leaves the previous localConvertedMoney unchanged.
                        if(!TextUtils.isEmpty(formattedPrice)) {
                            rechargeMoneyInfo.setLocalConvertedMoney(formattedPrice);
                        }
                    } catch (Exception e) {
                        // A failed IDR rewrite skips the setter, but the break below still ends
                        // the search.
                        LogUtils.d(e.getMessage());
                    }

                    break;
                }
            }

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

}
