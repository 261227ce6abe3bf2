/*
 * Carries a dialog activity response: a few account-level flags and counts plus a list of Info
 * entries, each describing one activity with its display text, colors, images, timing window,
 * action and logging data. The outer class has only plain getters and setters. Info adds two
 * derived reads: getLinkedActivityId falls back to the activity's own id, and getLogExtStr wraps
 * the raw logExt element into a one-key JSON string. No call order is required; each read returns
 * whatever was last stored.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.cynonor.goodfm.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GSDialogActivityModel {

    private boolean hasWaitUnlockBook;
    private int signAward;
    private String christmasUrl;
    private int newNoticeNewsCount;
    private int lastNotificationsId;
    /**
     * Null until setActivities is called; getActivities returns the stored list reference itself,
     * so callers share one list.
     */
    private List<Info> activities;

    public boolean isHasWaitUnlockBook() {
        return hasWaitUnlockBook;
    }

    public int getSignAward() {
        return signAward;
    }

    public String getChristmasUrl() {
        return christmasUrl;
    }

    public int getNewNoticeNewsCount() {
        return newNoticeNewsCount;
    }

    public int getLastNotificationsId() {
        return lastNotificationsId;
    }

    public List<Info> getActivities() {
        return activities;
    }

    public void setHasWaitUnlockBook(boolean hasWaitUnlockBook) {
        this.hasWaitUnlockBook = hasWaitUnlockBook;
    }

    public void setSignAward(int signAward) {
        this.signAward = signAward;
    }

    public void setChristmasUrl(String christmasUrl) {
        this.christmasUrl = christmasUrl;
    }

    public void setNewNoticeNewsCount(int newNoticeNewsCount) {
        this.newNoticeNewsCount = newNoticeNewsCount;
    }

    public void setLastNotificationsId(int lastNotificationsId) {
        this.lastNotificationsId = lastNotificationsId;
    }

    public void setActivities(List<Info> activities) {
        this.activities = activities;
    }

    /**
     * One activity entry; most members are plain accessors, and only getLinkedActivityId and
     * getLogExtStr compute anything.
     */
    public static class Info {

        private String id;
        private String name;
        private String description;
        private String introduction;
        private String action;
        private String actionType;
        private String img;
        /**
         * imgPath and coverPath start as empty strings rather than null, so reads before any set
         * return an empty string, though a setter can still store null.
         */
        private String imgPath = "";
        private String coverPath = "";
        private String layerId;
        private String position;
        private String backgroundColor;
        private String fontColor;
        private String buttonFontColor;
        /**
         * independentButton and the other int fields read 0 when never set.
         */
        private int independentButton;
        private int skipTime;
        /**
         * startTime and endTime are plain longs with no check that start precedes end, and nothing
         * here compares them with the clock.
         */
        private long endTime;
        private long startTime;
        /**
         * Exposed as bonus through getBonus and setBonus, not under its own name.
         */
        private int count;
        private String bookCover;
        private int imgStyle;
        private int bookType;
        private String linkedActivityId;

        /**
         * Kept as a Gson JsonElement, so it can hold any JSON value: object, array, primitive or
         * JSON null.
         */
        private JsonElement logExt;
        private TracksBean tracks;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAction() {
            return action;
        }

        public String getActionType() {
            return actionType;
        }

        public String getImg() {
            return img;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public String getLayerId() {
            return layerId;
        }

        public String getPosition() {
            return position;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getButtonFontColor() {
            return buttonFontColor;
        }

        public int getIndependentButton() {
            return independentButton;
        }

        public int getSkipTime() {
            return skipTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getBonus() {
            return count;
        }

        public String getBookCover() {
            return bookCover;
        }

        public int getImgStyle() {
            return imgStyle;
        }

        public int getBookType() {
            return bookType;
        }

        /**
         * Returns linkedActivityId when it has text, otherwise the entry's own id.
         * TextUtils.isEmpty treats null and empty alike, so with linkedActivityId "" and id "42"
         * the result is "42"; when both are null it returns null.
         */
        public String getLinkedActivityId() {
            if (TextUtils.isEmpty(linkedActivityId)) {
                return id;
            } else {
                return linkedActivityId;
            }
        }

        /**
         * Declared to return Object although the field is a JsonElement, so callers needing JSON
         * methods must cast.
         */
        public Object getLogExt() {
            return logExt;
        }

        /**
         * Builds a JSON object with the single key logExt whose value is the element's JSON text
         * as a string, so {"a":1} becomes {"logExt":"{\"a\":1}"}, nested and escaped rather than
         * embedded. A null logExt yields an empty string, as does a JSONException from put, which
         * is printed and swallowed.
         */
        public String getLogExtStr() {
            String logExtStr = "";
            if (logExt != null) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("logExt", logExt.toString());
                    logExtStr = obj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Calls LogUtils.d on every call, including when logExt is null, before returning
            // whether or not the wrap succeeded.
            LogUtils.d("XXX====>logExt ：：" + logExt);
            return logExtStr;
        }

        public TracksBean getTrack() {
            return tracks;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public void setLayerId(String layerId) {
            this.layerId = layerId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setButtonFontColor(String buttonFontColor) {
            this.buttonFontColor = buttonFontColor;
        }

        public void setIndependentButton(int independentButton) {
            this.independentButton = independentButton;
        }

        public void setSkipTime(int skipTime) {
            this.skipTime = skipTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setBonus(int count) {
            this.count = count;
        }

        public void setBookCover(String bookCover) {
            this.bookCover = bookCover;
        }

        public void setImgStyle(int imgStyle) {
            this.imgStyle = imgStyle;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }

        public void setLinkedActivityId(String linkedActivityId) {
            this.linkedActivityId = linkedActivityId;
        }

        public void setLogExt(JsonElement logExt) {
            this.logExt = logExt;
        }

        /**
         * setTrack and getTrack use the singular name while the field is tracks.
         */
        public void setTrack(TracksBean tracks) {
            this.tracks = tracks;
        }

    }
}
