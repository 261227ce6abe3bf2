/*
 * Holds a chapter list together with wait-unlock and limited-use counters, all as public fields.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class ChapterListInfo implements Serializable {

    private static final long serialVersionUID = 4545216532339570408L;

    public long timesLimitedRemaining;
    public long lastAbleWaitChapterId;
    public List<Chapter> list;
    public long waitExpireTimestamp;
    public int waitModel;
    /**
     * A new instance holds -1 here, not 0, until a value is assigned.
     */
    public int showLimitDiscount = -1;
}
