/*
 * Groups the data for buying several chapters at once: the list of purchase options, the account
 * balance, gift-bag and book-order details, and promotion figures. All of it is held in public
 * fields that callers read and write directly.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class BulkOrderInfo implements Serializable {

    private static final long serialVersionUID = 2357740130766418904L;

    public List<BulkOrderItemModel> list;
    public String nextCidNumb;
    public long nextNoDownLoadId;
    public boolean batchChapterPurchase;
    public boolean bookConsumeFlag;
    public Balance balance;
    public String unit;
    public GiftBagInfo giftBag;
    public BookOrderInfo bookLoadOrderInfo;

    public boolean crossChapterLimit;

    public String banner;

    public List<BatchPurchaseOrderInfo> batchPurchaseOrderInfoList;
    public int promotionType;
    public int reductionRatio;
    public long firstFeeChapterId;

    /**
     * Nested static, so a Balance can be serialized on its own; it keeps coins, bonus and sumAll
     * as separate whole numbers and does not add them up itself.
     */
    public static class Balance implements Serializable{
        private static final long serialVersionUID = -1432135337870427480L;
        public int coins;
        public int bonus;
        public int sumAll;
    }

}
