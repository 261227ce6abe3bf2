/*
 * Holds the recharge page style switches that GSRechargeInfo.getRechargeStyle returns: a
 * default-selection toggle, a display style value, a payment button display value and a tracks
 * object. Each is a plain getter and setter, and no value is checked.
 */
package com.cynonor.shorts.model;

public class GSRechargeStyleBean {

    /*
    1 开启默认选中  0 不选中
     */
    private int defaultSelectedEnable;
    /*
    充值页面样式枚举
     */
    private int displayStyle;

    /**
     * Stored as given, with no range or meaning enforced here.
     */
    private int paymentButtonDisplay;
    /**
     * Nested bean; null until setTracks is called.
     */
    private TracksBean tracks;

    public int getDefaultSelectedEnable() {
        return defaultSelectedEnable;
    }

    public void setDefaultSelectedEnable(int defaultSelectedEnable) {
        this.defaultSelectedEnable = defaultSelectedEnable;
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public TracksBean getTracks() {
        return tracks;
    }

    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }

    public int getPaymentButtonDisplay() {
        return paymentButtonDisplay;
    }

    public void setPaymentButtonDisplay(int paymentButtonDisplay) {
        this.paymentButtonDisplay = paymentButtonDisplay;
    }
}
