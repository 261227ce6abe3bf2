// Stand-in for the aboomy Pager2Banner library's Banner (com.to.aboomy:pager2banner), which no registry serves here.
// A ViewPager2 of the items of the adapter it is given. With more than one item it loops: copies of the
// neighbouring items sit before the first and after the last item, and a turn that ends on a copy shows
// the item it copies in its place. With auto-play on it turns to the next item every auto-turning time
// (taking the pager scroll duration) while attached and not touched, forward or, by the scroll direction,
// backward. Listeners and the indicator receive positions among the adapter's items.
package com.to.aboomy.pager2banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    /** Copies kept on each side when looping, enough for neighbours that show beside the centred item. */
    private static final int SIDE_PAGES = 2;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer compositeTransformer = new CompositePageTransformer();
    private MarginPageTransformer marginTransformer;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter adapter;
    private Indicator indicator;
    private boolean indicatorAttached;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000L;
    private long pagerScrollDuration;
    /** Automatic turns go to the next item, or to the one before when false. */
    private boolean turnForward = true;
    /** Last item reported as selected, -1 for none. */
    private int lastRealPosition = -1;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
            if (indicator != null) {
                indicator.initIndicatorCount(getRealCount(), 0);
            }
            showFirstItem();
            startTurning();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }
    };

    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && getRealCount() > 1) {
                turnToNextItem();
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(compositeTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (getRealCount() == 0) {
                    return;
                }
                int real = toRealPosition(position);
                if (indicator != null) {
                    indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (getRealCount() == 0) {
                    return;
                }
                onRealItemSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    moveOffCopyPage();
                }
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Uses the indicator; it is placed in the banner only with attachToBanner, otherwise it stays where
     * its layout put it.
     */
    public Banner setIndicator(Indicator indicator, boolean attachToBanner) {
        if (this.indicator != null && indicatorAttached) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        indicatorAttached = attachToBanner;
        if (indicator != null) {
            if (attachToBanner) {
                addView(indicator.getView(), indicator.getParams());
            }
            indicator.initIndicatorCount(getRealCount(), getCurrentPager());
        }
        return this;
    }

    /**
     * Shows the adapter's items, from the first one; later changes of the adapter's data show.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(loopAdapter);
        if (indicator != null) {
            indicator.initIndicatorCount(getRealCount(), 0);
        }
        showFirstItem();
        startTurning();
    }

    /**
     * Lets the items beside the centred one show in multiWidth pixels on each side, with pageMargin
     * pixels between two items.
     */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        if (marginTransformer != null) {
            compositeTransformer.removeTransformer(marginTransformer);
        }
        marginTransformer = new MarginPageTransformer(pageMargin);
        compositeTransformer.addTransformer(marginTransformer);
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setPadding(multiWidth, recyclerView.getPaddingTop(), multiWidth, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        if (multiWidth > 0) {
            viewPager2.setOffscreenPageLimit(1);
        }
        viewPager2.requestTransform();
        return this;
    }

    /**
     * How long an automatic turn to the next item takes, in milliseconds.
     */
    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        this.pagerScrollDuration = pagerScrollDuration;
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        compositeTransformer.addTransformer(transformer);
        viewPager2.requestTransform();
        return this;
    }

    /**
     * Told of page scrolls and selections, with positions among the adapter's items.
     */
    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    /**
     * Starts or stops the automatic turns.
     */
    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    /**
     * Time between two automatic turns, in milliseconds.
     */
    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /**
     * Time between two automatic turns, in milliseconds.
     */
    public Banner setAutoPlayInterval(long interval) {
        return setAutoTurningTime(interval);
    }

    /**
     * Resumes the automatic turns, if auto-play is on.
     */
    public void startAutoPlay() {
        startTurning();
    }

    /**
     * Pauses the automatic turns until startAutoPlay, a touch or a new attach; auto-play stays on.
     */
    public void stopAutoPlay() {
        stopTurning();
    }

    /**
     * ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1).
     */
    public Banner setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    /**
     * Which way the items move on an automatic turn: 0 left or 3 up bring the next item, 1 right or
     * 2 down the one before.
     */
    public Banner setScrollDirection(int direction) {
        turnForward = direction == 0 || direction == 3;
        return this;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Turns to the adapter's item at this position, smoothly.
     */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getRealCount() == 0) {
            return;
        }
        viewPager2.setCurrentItem(toLoopPosition(item), smoothScroll);
    }

    /**
     * Position of the item shown, among the adapter's items.
     */
    public int getCurrentPager() {
        return getRealCount() == 0 ? 0 : toRealPosition(viewPager2.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void startTurning() {
        stopTurning();
        if (autoPlay && getRealCount() > 1) {
            postDelayed(turningTask, autoTurningTime);
        }
    }

    private void stopTurning() {
        removeCallbacks(turningTask);
    }

    /**
     * Shows the first item and reports it as selected.
     */
    private void showFirstItem() {
        lastRealPosition = -1;
        if (getRealCount() == 0) {
            return;
        }
        viewPager2.setCurrentItem(toLoopPosition(0), false);
        // ViewPager2 reports nothing when it already shows that page.
        onRealItemSelected(0);
    }

    private void onRealItemSelected(int real) {
        // The jump from a copy page to its original selects the same item again.
        if (real == lastRealPosition) {
            return;
        }
        lastRealPosition = real;
        if (indicator != null) {
            indicator.onPageSelected(real);
        }
        if (outerPageChangeListener != null) {
            outerPageChangeListener.onPageSelected(real);
        }
    }

    /**
     * Drags the pager one item on (or back, by the scroll direction) over the pager scroll duration, or
     * scrolls it there at ViewPager2's own pace when no duration is set or a drag is going on.
     */
    private void turnToNextItem() {
        // In case the last turn has not settled yet, it is finished first.
        moveOffCopyPage();
        final int step = turnForward ? 1 : -1;
        final int next = viewPager2.getCurrentItem() + step;
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        final int pageSize = viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL
                ? recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()
                : recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (pagerScrollDuration <= 0 || pageSize <= 0 || !viewPager2.beginFakeDrag()) {
            viewPager2.setCurrentItem(next, true);
            return;
        }
        final int[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, pageSize);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager2.isFakeDragging()) {
                // Negative offsets drag towards the next page, positive ones towards the one before.
                viewPager2.fakeDragBy(-step * (value - dragged[0]));
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager2.isFakeDragging()) {
                    viewPager2.endFakeDrag();
                }
            }
        });
        animator.setDuration(pagerScrollDuration);
        animator.start();
    }

    private int getRealCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        if (count <= 1) {
            return 0;
        }
        return ((position - SIDE_PAGES) % count + count) % count;
    }

    private int toLoopPosition(int realPosition) {
        return getRealCount() > 1 ? realPosition + SIDE_PAGES : realPosition;
    }

    /**
     * After a turn onto a copy, shows the item it copies in its place.
     */
    private void moveOffCopyPage() {
        int count = getRealCount();
        if (count <= 1) {
            return;
        }
        int current = viewPager2.getCurrentItem();
        if (current < SIDE_PAGES) {
            viewPager2.setCurrentItem(current + count, false);
        } else if (current >= count + SIDE_PAGES) {
            viewPager2.setCurrentItem(current - count, false);
        }
    }

    /**
     * The pager's adapter: the caller's adapter, with the copies added when looping.
     */
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            int count = getRealCount();
            return count > 1 ? count + 2 * SIDE_PAGES : count;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            // ViewPager2 takes only pages that fill it.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null || params.width != ViewGroup.LayoutParams.MATCH_PARENT
                    || params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }
    }
}
