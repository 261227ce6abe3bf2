package com.cynonor.goodfm.ui.rewardad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Frame around a chapter list that keeps one row (the reward-ad row, set with
 * setShowStickItemPosition) stuck to the top once that row has scrolled above the list's top edge.
 * The stuck copy is a view holder of the list's own adapter, bound to that row and laid over the
 * list; it is removed again when the row comes back into view.
 */
public class StickyHeaderLayout extends FrameLayout {

    /**
     * Callers implement the three events under two sets of names; each default hands the event on
     * to the other spelling, so whichever method an implementation overrides is called once.
     */
    public interface OnStickItemStateChangeListener {
        /**
         * The stuck copy was added over the list.
         */
        default void onStickItemAttached(RecyclerView.ViewHolder holder) {
            onStickItemShown(holder);
        }

        default void onStickItemShown(RecyclerView.ViewHolder holder) {
        }

        /**
         * @param isStick true while the copy is shown, false once it is removed
         * @param position the adapter position of the sticky row
         */
        default void onStickItemChanged(boolean isStick, int position) {
            onStickStateChanged(isStick, position);
        }

        default void onStickStateChanged(boolean isStick, int position) {
        }

        /**
         * The stuck copy was removed.
         */
        default void onStickItemDetached(RecyclerView.ViewHolder holder) {
            onStickItemHidden(holder);
        }

        default void onStickItemHidden(RecyclerView.ViewHolder holder) {
        }
    }

    public int stickItemPosition = RecyclerView.NO_POSITION;
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder stickHolder;
    public OnStickItemStateChangeListener stickItemStateChangeListener;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            updateStick();
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickItemStateChangeListener(OnStickItemStateChangeListener listener) {
        stickItemStateChangeListener = listener;
    }

    /**
     * Sets the adapter position of the row to keep at the top; NO_POSITION (-1) keeps none.
     */
    public void setShowStickItemPosition(int position) {
        if (position != stickItemPosition) {
            collapseStick();
            stickItemPosition = position;
        }
        post(this::updateStick);
    }

    public int getStickItemPosition() {
        return stickItemPosition;
    }

    public boolean isStickShown() {
        return stickHolder != null;
    }

    /**
     * Removes the stuck copy; it comes back on the next scroll if the row is still above the top.
     */
    public void collapseStick() {
        if (stickHolder == null) {
            return;
        }
        RecyclerView.ViewHolder holder = stickHolder;
        stickHolder = null;
        removeView(holder.itemView);
        if (stickItemStateChangeListener != null) {
            stickItemStateChangeListener.onStickItemDetached(holder);
            stickItemStateChangeListener.onStickItemChanged(false, stickItemPosition);
        }
    }

    /**
     * Binds the stuck copy again from the adapter, e.g. after the row's data changed.
     */
    public void refreshStick() {
        RecyclerView rv = findRecyclerView();
        if (stickHolder != null && rv != null && rv.getAdapter() != null && stickItemPosition >= 0
                && stickItemPosition < rv.getAdapter().getItemCount()) {
            bindHolder(rv.getAdapter(), stickHolder, stickItemPosition);
        }
    }

    public void refreshStickItem() {
        refreshStick();
    }

    /**
     * Drops the stuck copy and the sticky row.
     */
    public void reset() {
        collapseStick();
        stickItemPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView rv = findRecyclerView();
        if (rv != null) {
            rv.removeOnScrollListener(scrollListener);
            rv.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The list this layout watches: the first RecyclerView among its descendants.
     */
    public RecyclerView findRecyclerView() {
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
        }
        return recyclerView;
    }

    public static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shows the copy while the sticky row is above the list's top edge, removes it otherwise.
     */
    public void updateStick() {
        RecyclerView rv = findRecyclerView();
        if (rv == null || rv.getAdapter() == null || stickItemPosition < 0
                || stickItemPosition >= rv.getAdapter().getItemCount()) {
            collapseStick();
            return;
        }
        boolean above;
        RecyclerView.ViewHolder rowHolder = rv.findViewHolderForAdapterPosition(stickItemPosition);
        if (rowHolder != null) {
            above = rowHolder.itemView.getTop() < 0;
        } else {
            View first = rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
            above = first != null && rv.getChildAdapterPosition(first) > stickItemPosition;
        }
        if (above && stickHolder == null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(stickItemPosition));
            bindHolder(adapter, holder, stickItemPosition);
            stickHolder = holder;
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = rv.getLeft();
            lp.topMargin = rv.getTop();
            addView(holder.itemView, lp);
            if (stickItemStateChangeListener != null) {
                stickItemStateChangeListener.onStickItemAttached(holder);
                stickItemStateChangeListener.onStickItemChanged(true, stickItemPosition);
            }
        } else if (!above) {
            collapseStick();
        }
    }

    @SuppressWarnings("unchecked")
    public static void bindHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.bindViewHolder(holder, position);
    }
}
