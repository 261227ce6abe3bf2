/*
 * Describes one bulk-purchase option: its coin price and original price, how many chapters it
 * covers, and the selection and all flags.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class BulkOrderItemModel implements Serializable {

    private static final long serialVersionUID = -4010835598105484751L;
    public int coins;
    public int originalCoins;
    /**
     * 章节数
     */
    public int chapterCount;

    /**
     * 是否已选中
     */
    public boolean isSelect;

    public boolean all;

}
