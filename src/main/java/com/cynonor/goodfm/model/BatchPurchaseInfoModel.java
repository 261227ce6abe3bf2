/*
 * Wraps one BatchPurchaseInfo in a public, serializable field.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class BatchPurchaseInfoModel implements Serializable {
    private static final long serialVersionUID = -3571166149004663703L;
    public BatchPurchaseInfo batchPurchaseInfo;
}
