/*
 * Serializable pair of TracksBean values, tracks and rechargeMemberTracks, read through getters
 * only; either one is null when unset.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSRechargeListBean implements Serializable {
    private TracksBean tracks;
    private TracksBean rechargeMemberTracks;

    public TracksBean getTracks() {
        return tracks;
    }

    public TracksBean getRechargeMemberTracks() {
        return rechargeMemberTracks;
    }
}
