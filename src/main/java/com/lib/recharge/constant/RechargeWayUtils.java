/*
 * Decides whether a pay-type code is supported. A code is supported if it appears as a value in
 * the payWayCodes table, or if it belongs to one of the prefix families "5_" or "12_". The lookup
 * map is filled lazily on the first check.
 */
package com.lib.recharge.constant;

import android.text.TextUtils;

import java.util.HashMap;

public final class RechargeWayUtils {

    /**
     * Each row is a name and a code. Only the code column matters to checkSupportPayType, which
     * searches map values.
     */
    public static final String[][] payWayCodes = new String[][]{
            {"GOOGLE", "2"},
            {"GOOGLE_PAY_RESTORE", "21"},
            {"GOOGLE_SUBS_COINS", "24"},
            {"GOOGLE_SUBS_COINS_RESTORE", "25"},
            {"GOOGLE_SUBS_COINS_V2", "26"},
            {"GOOGLE_SUBS", "22"},
            {"GOOGLE_SUBS_RESTORE", "23"},

            {"EBANX", "4"},
            {"APTOIDE", "7"},
            {"CHECK_SKU_DETAIL", "200"},

            {"STRIPE", "8"},
            {"PAYPAL_PAY", "1"},

            {"GOOGLE_SECONDARY_CARD", "300"},

            {"GOOGLE_READER_CHAPTERS_PAY", "400"
            },

            {"GOOGLE_ONGOING", "30"},
            {"GOOGLE_PAY_BATCH", "28"},
            {"GOOGLE_PAY_RECHARGE_GIFT", "29"},
            {"GOOGLE_PAY_TOPUP_RETENTION", "32"},
            {"GOOGLE_VIP_VIDEO", "27"},
            {"GOOGLE_GR_COINS_PKG", "31"},
    };

    public static final HashMap<String, String> payWayCodeMap = new HashMap<>();

    /**
     * Rows that are malformed, or that have an empty name or code, are skipped. Repeated calls
     * just rewrite the same entries.
     */
    private static synchronized void init() {
        for (String[] code : payWayCodes) {
            if (code != null && 2 == code.length && !TextUtils.isEmpty(code[0]) && !TextUtils.isEmpty(code[1])) {
                try {
                    payWayCodeMap.put(code[0], code[1]);
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean isPayerMax(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return false;
        }

        // Requires at least one character after "5_": "5_1" passes, while "5_" alone fails.
        return payType.length() >= 3 && payType.startsWith("5_");
    }

    public static boolean isWaffo(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return false;
        }

        // Requires at least one character after "12_": "12_3" passes, while "12_" fails.
        return payType.length() >= 4 && payType.startsWith("12_");
    }

    public static boolean checkSupportPayType(String payType) {
        try {
            // The emptiness check runs outside the lock, so two threads may both call init; the
            // result is the same either way.
            if (payWayCodeMap.isEmpty()) {
                init();
            }

            // Example: "21" passes because it is the GOOGLE_PAY_RESTORE code, while "99" fails.
            // Any exception also yields false.
            return payWayCodeMap.containsValue(payType) || RechargeWayUtils.isPayerMax(payType) || isWaffo(payType);
        } catch (Exception e) {
            return false;
        }
    }
}
