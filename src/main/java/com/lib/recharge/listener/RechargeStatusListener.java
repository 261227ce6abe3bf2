package com.lib.recharge.listener;

import com.android.billingclient.api.ProductDetails;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.List;
import java.util.Map;

/**
 * The result of one recharge, as a map of the keys RechargeManager.handleResult fills ("err_code",
 * "errdes", "recharge_order_num", "remain_sum"...). Callers override the names they know; the
 * defaults route RechargeManager's calls to them.
 */
public interface RechargeStatusListener {
    void onSuccess(Map<String, String> result);

    void onFail(Map<String, String> result);

    default void onStatus(int status, Map<String, String> extra) {
        onStatusChange(status, extra);
    }

    default void onStatusChange(int status, Map<String, String> extra) {
        onStatusChanged(status, extra);
    }

    default void onStatusChanged(int status, Map<String, String> extra) {
    }

    /**
     * The flow ended without a pay result: the sku price list it was asked for (err_code "54"), or
     * a cancel (err_code "53", no list).
     */
    default void onInterrupt(Map<String, String> extra, List<LocalizationInfo> infoList) {
        onLocalizationLoaded(extra, infoList);
    }

    default void onLocalizationLoaded(Map<String, String> extra, List<LocalizationInfo> infoList) {
        onSkuDetails(extra, infoList);
    }

    default void onSkuDetails(Map<String, String> extra, List<LocalizationInfo> infoList) {
    }

    default void onCheckOutSkuDetails(Map<String, String> extra, List<ProductDetails> productDetailsList) {
    }
}
