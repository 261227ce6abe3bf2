/*
 * The layout manager calls onLayoutDone after every layout pass. That method pads the view so the
 * snap centre falls on the anchor, then posts the transform and a notification of the current
 * item. While scrolling, the scroll listener re-applies the transformer on each frame. On reaching
 * idle it takes the child nearest the anchor as current and notifies. The snap helper picks fling
 * targets. notifiedPosition keeps layout passes from repeating a notification, and
 * scrollToPosition and setAdapter reset it so the next layout reports again.
 */
package com.cynonor.shorts.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.view.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that settles one item at a time on an anchor: the view's center, or the x set
 * by {@link #setLayoutManagerLeftSize(int)}. Items are transformed by their distance from the
 * anchor, and item-changed listeners hear of each newly settled item (also after the first layout
 * and after {@link #scrollToPosition(int)}).
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * The signature allows a null holder, but notifyCurrentItemChanged only calls with a holder it
     * has found.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    /**
     * Its currentPosition is the item this view reports; it is written on settling at idle and by
     * scrollToPosition.
     */
    private final DiscreteScrollLayoutManager layoutManager;
    /**
     * Called in insertion order with no duplicate check, so a listener added twice is called
     * twice.
     */
    private final List<OnItemChangedListener<?>> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling = true;
    /**
     * A fling velocity in pixels per second. At or above it, a fling may travel several items;
     * below it a fling moves one item.
     */
    private int slideOnFlingThreshold = 2100;
    /**
     * -1 means the anchor is the view's horizontal centre; any value from 0 up is an x in pixels.
     */
    private int leftSize = -1;
    /**
     * The position listeners last heard about; NO_POSITION makes the next idle layout notify
     * whatever is current.
     */
    private int notifiedPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new DiscreteScrollLayoutManager(context, this);
        setLayoutManager(layoutManager);
        // Lets items draw into the padding added by onLayoutDone, so neighbours stay visible on
        // both sides of the anchor.
        setClipToPadding(false);
        new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(LayoutManager lm, int velocityX, int velocityY) {
                // Without slide-on-fling, or below the threshold, a fling moves one item.
                if (slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold) {
                    // LinearSnapHelper estimates the target from the fling distance, which may
                    // skip several items.
                    return super.findTargetSnapPosition(lm, velocityX, velocityY);
                }
                View snapView = findSnapView(lm);
                // With no child to snap to, NO_POSITION makes the snap helper leave the fling to
                // RecyclerView.
                if (snapView == null) return NO_POSITION;
                int position = lm.getPosition(snapView);
                int target = velocityX > 0 ? position + 1 : position - 1;
                // Example with 10 items: a slow fling right (velocityX > 0) from item 3 targets 4;
                // a fling left from 0 gives -1, clamped to 0; a fling right from 9 stays at 9.
                return Math.max(0, Math.min(target, lm.getItemCount() - 1));
            }
        }.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs every scroll frame, so transforms follow the finger and the fling.
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // Uses child geometry rather than the snap target, so a plain drag that ends
                    // without a fling also updates the position.
                    int settled = findSettledPosition();
                    if (settled != NO_POSITION) {
                        // Set directly: going through scrollToPosition would also jump the list to
                        // offset 0.
                        layoutManager.currentPosition = settled;
                        // Unlike onLayoutDone, this does not compare with notifiedPosition, so
                        // settling back on the same item notifies again.
                        notifyCurrentItemChanged();
                    }
                }
            }
        });
    }

    /**
     * Sets the x, in pixels from the left, on which the current item is centred.
     */
    public void setLayoutManagerLeftSize(int leftSize) {
        this.leftSize = leftSize;
        // The layout pass ends in onLayoutDone, which recomputes the padding for the new anchor.
        requestLayout();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    /**
     * How many items beyond the visible ones are laid out on each side.
     */
    public void setOffscreenItems(int items) {
        // Read by calculateExtraLayoutSpace, which adds this many first-child widths of layout
        // space on each side.
        layoutManager.offscreenItems = items;
        requestLayout();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        // Applied at once to the children already laid out. With null, later calls do nothing and
        // earlier transforms stay on the views.
        applyItemTransformer();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    @Override
    public void scrollToPosition(int position) {
        // The listeners hear of the new item once it has been laid out.
        notifiedPosition = NO_POSITION;
        // RecyclerView hands this to the layout manager, whose override also records the position
        // as current.
        super.scrollToPosition(position);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A new adapter may hold a different item at the same position, so the next layout
        // notifies again.
        notifiedPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    private int anchorX() {
        // For example, a width of 1080 with no left size gives 540.
        return leftSize >= 0 ? leftSize : getWidth() / 2;
    }

    /**
     * Called by the layout manager after each layout pass.
     */
    void onLayoutDone() {
        // Nothing to measure before the first child exists; the next layout pass calls again.
        if (getChildCount() == 0) return;
        // Pad so that an item at the start of the padded area is centred on the anchor; the snap
        // helper then settles items there.
        int childWidth = getChildAt(0).getWidth();
        // Example: width 1080, leftSize 300, item width 400 gives left 100 and right 580. The
        // padded area runs from 100 to 500, and its centre, 300, is where LinearSnapHelper centres
        // items. An anchor closer to an edge than half an item clamps that side at 0, and the
        // padded centre then lies off the anchor.
        int left = Math.max(0, anchorX() - childWidth / 2);
        int right = Math.max(0, getWidth() - anchorX() - childWidth / 2);
        // Padding is changed in a post, not inside the layout callback, and the return skips
        // notifying. The layout that the new padding triggers calls back here with matching
        // padding and then notifies.
        if (left != getPaddingLeft() || right != getPaddingRight()) {
            final int position = layoutManager.currentPosition;
            post(() -> {
                setPadding(left, getPaddingTop(), right, getPaddingBottom());
                // Re-pins the captured item at the new padded start, that is on the anchor,
                // without touching currentPosition or notifiedPosition.
                layoutManager.scrollToPositionWithOffset(position, 0);
            });
            return;
        }
        // Posted so it runs after the pass, once child positions are final.
        post(() -> {
            applyItemTransformer();
            // Notifies only while idle and only for a position not yet reported; during a scroll
            // the idle handler reports instead.
            if (getScrollState() == SCROLL_STATE_IDLE && notifiedPosition != layoutManager.currentPosition) {
                notifyCurrentItemChanged();
            }
        });
    }

    private int findSettledPosition() {
        int anchor = anchorX();
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int center = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(center - anchor);
            // Only a strictly smaller distance replaces the best, so a tie keeps the earlier
            // child. Example: anchor 540 with centres 340 and 740 gives 200 for both, and the
            // first child wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                // Can be NO_POSITION for a child that is leaving the adapter; the idle handler
                // then skips the update.
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItemChanged() {
        int position = layoutManager.currentPosition;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Null when the item is not laid out yet, for example just after scrollToPosition. Then
        // nothing is recorded, and the next onLayoutDone tries again.
        if (holder == null) return;
        notifiedPosition = position;
        // Iterates a copy, so a listener may add listeners during the callback.
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) return;
        int anchor = anchorX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            // Skips unmeasured children, which would otherwise divide by zero.
            if (width == 0) continue;
            float center = (child.getLeft() + child.getRight()) / 2f;
            // Distance in item widths: 0 on the anchor, negative to the left. Example: centre 940,
            // anchor 540, width 400 gives 1.0, which ScaleTransformer maps to its minimum scale.
            itemTransformer.transformItem(child, (center - anchor) / width);
        }
    }
}
