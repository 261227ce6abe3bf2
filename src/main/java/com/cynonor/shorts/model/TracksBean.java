/*
 * Serializable pair of one MatchBean and a list of MatchInfo entries held as not matched. Both are
 * read through getters only, and the list getter returns the held list itself.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.model.MatchInfo;
import java.io.Serializable;
import java.util.List;

public class TracksBean implements Serializable {
    private MatchBean match;
    private List<MatchInfo> notMatchList;

    public MatchBean getMatch() {
        return match;
    }

    public List<MatchInfo> getNotMatchList() {
        return notMatchList;
    }

    /**
     * Ids and names of a group, a user set and a resource, all as strings, plus an int confId that
     * reads 0 when unset.
     */
    public static class MatchBean implements Serializable {
        private int confId;
        private String groupName;
        private String groupId;
        private String userSetName;
        private String userSetId;
        private String resourceId;
        private String resourceName;

        public int getConfId() {
            return confId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getUserSetName() {
            return userSetName;
        }

        public String getUserSetId() {
            return userSetId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }
    }
}
