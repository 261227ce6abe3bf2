/*
 * Receives taps from order views; UnlockBookView forwards its unlock, VIP, gift bag, times card
 * and help clicks here.
 */
package com.cynonor.goodfm.view.order;

public interface OnOrderClickListener {

    void onUnlockClick(boolean isBulk, int amount);

    void onVipFreeClick();

    void onGiftBagClick();

    void onBonusToggle(boolean isSelected);

    void onTimesCardClick();

    void onCardHelpClick();
}
