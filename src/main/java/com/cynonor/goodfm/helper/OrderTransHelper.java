/*
 * Maps a payment channel code to an order type; a positive type passed in is returned unchanged.
 */
package com.cynonor.goodfm.helper;

import android.text.TextUtils;

public class OrderTransHelper {

    public static int transToOrderType(String paymentChannelCode, int type) {
        if (type > 0) return type;

        // Codes are compared as exact strings with TextUtils.equals, so null or unknown codes fall
        // through to 1. Example: type 0 with "29" gives 10, and "31" gives 11.
        return TextUtils.equals(paymentChannelCode, "22") ? 2 :
                TextUtils.equals(paymentChannelCode, "24") ? 3 :
                        TextUtils.equals(paymentChannelCode, "300") ? 4 :
                                TextUtils.equals(paymentChannelCode, "400") ? 5 :
                                        TextUtils.equals(paymentChannelCode, "26") ? 6 :
                                                TextUtils.equals(paymentChannelCode, "27") ? 7 :
                                                        TextUtils.equals(paymentChannelCode, "28") ? 8 :
                                                                TextUtils.equals(paymentChannelCode, "29") ? 10 :
                                                                        TextUtils.equals(paymentChannelCode, "31") ? 11 :
                                                                                TextUtils.equals(paymentChannelCode, "32") ? 13 : 1;
    }
}
