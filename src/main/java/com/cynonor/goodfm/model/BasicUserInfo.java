/*
 * Holds a user's account snapshot: token, membership state, level, profile text, balances, unread
 * letter count, banners and gift bags. Every private field is read-only through its getter, with
 * no setters. The values must come from whatever fills the instance. personalCenterBanners is the
 * exception: it is a public list with no getter, read and written directly as a field.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class BasicUserInfo implements Serializable {
    private String token;
    private boolean member;
    private int memberType;
    private int level;
    /**
     * A long counter that defaults to 0 when never filled.
     */
    private long timesLimitedRemaining;
    private TimesLoadOrderInfo timesLoadOrderInfo;
    private String avatar;
    private String nickname;
    private String about;
    private String email;
    private boolean showDestroyAccount;
    private String role;
    /**
     * coins and bonus are Strings rather than numbers, so callers must parse them before doing
     * arithmetic, and an absent value stays null.
     */
    private String coins;
    private String bonus;
    private String uid;
    private int letterUnreadCount;
    public List<ShelfBanner> personalCenterBanners;
    private List<GiftBagInfo> giftBags;
    private int uType;

    public String getToken() {
        return token;
    }

    public boolean isMember() {
        return member;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getLevel() {
        return level;
    }

    public long getTimesLimitedRemaining() {
        return timesLimitedRemaining;
    }

    public TimesLoadOrderInfo getTimesLoadOrderInfo() {
        return timesLoadOrderInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAbout() {
        return about;
    }

    public String getEmail() {
        return email;
    }

    public boolean isShowDestroyAccount() {
        return showDestroyAccount;
    }

    public String getRole() {
        return role;
    }

    public String getCoins() {
        return coins;
    }

    public String getBonus() {
        return bonus;
    }

    public String getUid() {
        return uid;
    }

    public int getLetterUnreadCount() {
        return letterUnreadCount;
    }

    public List<GiftBagInfo> getGiftBags() {
        return giftBags;
    }

    /**
     * The getter keeps the field's lowercase first letter (getuType), so callers must use this
     * exact spelling.
     */
    public int getuType() {
        return uType;
    }
}
