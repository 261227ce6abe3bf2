/*
 * Holds the flags incentiveVideo, popupConfig and taskCenter with getters but no setters, so they
 * are filled without a setter, as by deserialization. toString renders the whole object as JSON
 * through GsonUtils.toJson.
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.utils.GsonUtils;

import java.io.Serializable;

public class AppConfModel implements Serializable {
    private static final long serialVersionUID = 3177703365980673260L;
    private boolean incentiveVideo;
    private boolean popupConfig;
    private boolean taskCenter;

    public boolean isIncentiveVideo() {
        return incentiveVideo;
    }

    public boolean isPopupConfig() {
        return popupConfig;
    }

    public boolean isTaskCenter() {
        return taskCenter;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
