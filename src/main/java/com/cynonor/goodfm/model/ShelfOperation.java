/*
 * Carries the bookshelf page's banner list, a single banner and a label list as public fields,
 * with no accessors or logic.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class ShelfOperation implements Serializable {
    private static final long serialVersionUID = 562749640989926069L;

    public List<ShelfBanner> shelfBanners;

    /**
     * banner
     */
    public ShelfBanner shelfBannerResponse;

    public List<LabelsBean> labels;

}
