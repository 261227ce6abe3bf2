/*
 * Wraps a single bonus count behind a getter and setter, with no checks and a default of zero.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * 底导绑定邮箱赠币
 */
public class PlayerEmailBonusModel implements Serializable {

    private static final long serialVersionUID = -2907570499358057086L;
    private int emailGuideBonus;

    public int getEmailGuideBonus() {
        return emailGuideBonus;
    }

    public void setEmailGuideBonus(int emailGuideBonus) {
        this.emailGuideBonus = emailGuideBonus;
    }
}
