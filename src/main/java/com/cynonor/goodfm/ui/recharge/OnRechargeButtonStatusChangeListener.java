/*
 * Declares a single callback that receives the current amount as a float and whether recharging is
 * allowed.
 */
package com.cynonor.goodfm.ui.recharge;

public interface OnRechargeButtonStatusChangeListener {


    void onStatusChanged(float currentMoney, boolean canRecharge);


}
