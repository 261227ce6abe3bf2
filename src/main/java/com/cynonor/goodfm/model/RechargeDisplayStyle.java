package com.cynonor.goodfm.model;

/**
 * 支付页显示样式
 *
 */
public interface RechargeDisplayStyle {
    /**
     * Plain int constants; nothing keeps a style value within 0 to 5.
     */
    int DEFAULT = 0; // 默认
    int STYLE_1 = 1; // 样式1
    int STYLE_2 = 2; // 样式2
    int STYLE_3 = 3; // 样式3
    int STYLE_4 = 4; // 样式4
    int STYLE_5 = 5; // 大额活动包
}
