// Stand-in for the aboomy Banner library's OnPageItemClickListener (com.to.aboomy:banner), which no registry serves here.
package com.to.aboomy.banner;

import android.view.View;

/**
 * Told when a banner page is clicked.
 */
public interface OnPageItemClickListener {
    /**
     * @param position position of the page among the banner's pages
     */
    void onPageItemClick(View view, int position);
}
