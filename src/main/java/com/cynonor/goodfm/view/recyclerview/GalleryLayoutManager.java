package com.cynonor.goodfm.view.recyclerview;

/**
 * Cover gallery of the store. The tree builds the gallery with a banner view; what its cells use
 * from here is the item click callback.
 */
public class GalleryLayoutManager {

    public interface OnGalleryItemClickListener {
        /**
         * @param position position of the tapped cover in the gallery
         */
        void onItemClick(int position);
    }
}
