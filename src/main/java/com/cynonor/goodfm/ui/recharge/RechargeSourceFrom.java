/*
 * Declares an empty annotation with no members, so it carries no values and adds no checks by
 * itself.
 */
package com.cynonor.goodfm.ui.recharge;

public @interface RechargeSourceFrom {
}
