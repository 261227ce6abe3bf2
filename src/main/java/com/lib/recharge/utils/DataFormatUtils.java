package com.lib.recharge.utils;

import com.android.billingclient.api.ProductDetails;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.ArrayList;
import java.util.List;

public class DataFormatUtils {

    /**
     * One LocalizationInfo per product: the one-time price for "inapp", for "subs" the last
     * pricing phase of the first offer (the recurring price, after any intro phase). Products
     * without such a price are left out; a null list gives an empty one.
     */
    public static List<LocalizationInfo> getGoogleLocalization(List<ProductDetails> productDetailsList, String type) {
        List<LocalizationInfo> infoList = new ArrayList<>();
        if (productDetailsList == null) {
            return infoList;
        }
        for (ProductDetails details : productDetailsList) {
            if (details == null) {
                continue;
            }
            if ("subs".equals(type)) {
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers == null || offers.isEmpty()) {
                    continue;
                }
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                if (phases == null || phases.isEmpty()) {
                    continue;
                }
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                infoList.add(new LocalizationInfo(details.getProductId(), phase.getFormattedPrice(),
                        phase.getPriceAmountMicros(), phase.getPriceCurrencyCode()));
            } else {
                ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                if (offer == null) {
                    continue;
                }
                infoList.add(new LocalizationInfo(details.getProductId(), offer.getFormattedPrice(),
                        offer.getPriceAmountMicros(), offer.getPriceCurrencyCode()));
            }
        }
        return infoList;
    }
}
