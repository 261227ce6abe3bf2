// Stand-in for the aboomy Banner library's HolderCreator (com.to.aboomy:banner), which no registry serves here.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page.
 */
public interface HolderCreator {
    /**
     * @param index position of the page among the banner's pages
     * @param o     the page's item from Banner.setPages
     */
    View createView(Context context, int index, Object o);
}
