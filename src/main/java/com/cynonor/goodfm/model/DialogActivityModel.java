/*
 * Holds a list of dialog activity entries plus a timestamp that callers set. The timestamp has
 * only a setter here. Each nested Info is read-only except imgPath, which callers fill in
 * separately from the img field beside it.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.model.TrackInfo;
import java.io.Serializable;
import java.util.List;

public class DialogActivityModel implements Serializable {
    private List<Info> activities;
    private long timestamp;

    public List<Info> getActivities() {
        return activities;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A static nested class, so an Info holds no reference to an outer DialogActivityModel and can
     * exist on its own.
     */
    public static class Info implements Serializable {
        private String type;
        /**
         * tracks holds a single TrackInfo object, not a list.
         */
        private TrackInfo tracks;
        private String action;
        private String id;
        private String actionType;
        private String position;
        private String name;
        private String layerId;
        private String linkedActivityId;
        private String extStr;
        private String img;
        /**
         * startTime and endTime are longs while skipTime is an int. No range check is done here,
         * so any pair of times is accepted as given.
         */
        private long startTime;
        private int skipTime;
        private long endTime;
        /**
         * The only settable field of Info; setting it leaves img unchanged.
         */
        private String imgPath;
        /**
         * An int defaulting to 0 when absent.
         */
        private int bookType;

        public String getType() {
            return type;
        }

        public TrackInfo getTracks() {
            return tracks;
        }

        public String getAction() {
            return action;
        }

        public String getId() {
            return id;
        }

        public String getActionType() {
            return actionType;
        }

        public String getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getLayerId() {
            return layerId;
        }

        public String getLinkedActivityId() {
            return linkedActivityId;
        }

        public String getExtStr() {
            return extStr;
        }

        public String getImg() {
            return img;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getSkipTime() {
            return skipTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getBookType() {
            return bookType;
        }
    }
}
