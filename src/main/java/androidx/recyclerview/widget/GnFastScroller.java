package androidx.recyclerview.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The app's fast scroller: RecyclerView's own FastScroller (package-private in recyclerview
 * 1.2.1, hence this class in its package), made public so NRRecyclerView and
 * GSPullLoadMoreRecyclerView can add it with their thumb and track drawables. Constructing it
 * attaches it to the list.
 */
public class GnFastScroller extends FastScroller {

    public GnFastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                          Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
                          Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange,
                          int margin) {
        super(recyclerView, verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable,
                horizontalTrackDrawable, defaultWidth, scrollbarMinimumRange, margin);
    }
}
