// Stand-in for the aboomy Banner library's Banner (com.to.aboomy:banner), which no registry serves here.
// A ViewPager of the pages given to setPages, made by the HolderCreator. With more than one page it loops:
// the last page is followed by the first and the first is preceded by the last. With auto-play on it turns
// to the next page every auto-turning time while attached and not touched. Listeners and the indicator
// receive positions among the given pages.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    /** Copies of a neighbour page kept before the first and after the last page when looping. */
    private static final int SIDE_PAGES = 1;

    private final ViewPager viewPager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private boolean indicatorAttached;
    private ViewPager.OnPageChangeListener outerPageChangeListener;
    private OnPageItemClickListener onPageClickListener;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000L;
    /** Last page reported as selected, -1 for none. */
    private int lastRealPosition = -1;
    /** True while setPages moves to the first page, which is not reported as a selection. */
    private boolean settingPages;

    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && getRealCount() > 1) {
                // In case the last turn has not settled yet, it is finished first.
                moveOffCopyPage();
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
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
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                if (settingPages || getRealCount() == 0) {
                    return;
                }
                int real = toRealPosition(position);
                // The jump from a copy page to its original selects the same page again.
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

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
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
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /**
     * Time between two automatic page turns, in milliseconds.
     */
    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /**
     * Starts or stops the automatic page turns.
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
     * Uses the indicator and places it at the bottom of the banner.
     */
    public Banner setIndicator(IndicatorView indicator) {
        return setIndicator(indicator, true);
    }

    /**
     * Uses the indicator; it is placed in the banner only with attachToBanner, otherwise it stays where
     * its layout put it.
     */
    public Banner setIndicator(IndicatorView indicator, boolean attachToBanner) {
        if (this.indicator != null && indicatorAttached) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        indicatorAttached = attachToBanner;
        if (indicator != null) {
            if (attachToBanner) {
                addView(indicator, indicator.getParams());
            }
            indicator.initIndicatorCount(getRealCount());
            if (getRealCount() > 0) {
                indicator.onPageSelected(getCurrentPager());
            }
        }
        return this;
    }

    /**
     * Told of page scrolls and selections, with positions among the given pages.
     */
    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    /**
     * Told of clicks on the pages made after this call.
     */
    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    /**
     * Shows these pages from the first one. The first page is not reported as a selection: the caller
     * has its item at hand.
     */
    public void setPages(List<?> items) {
        // The caller may pass the same list object again after refilling it.
        List<Object> copy = items == null ? new ArrayList<>() : new ArrayList<Object>(items);
        pages.clear();
        pages.addAll(copy);
        settingPages = true;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(toLoopPosition(0), false);
        settingPages = false;
        lastRealPosition = pages.isEmpty() ? -1 : 0;
        if (indicator != null) {
            indicator.initIndicatorCount(pages.size());
        }
        startTurning();
    }

    /**
     * Position of the page shown, among the given pages.
     */
    public int getCurrentPager() {
        return getRealCount() == 0 ? 0 : toRealPosition(viewPager.getCurrentItem());
    }

    /**
     * (Re)starts the automatic page turns if auto-play is on and there is more than one page.
     */
    public void startTurning() {
        stopTurning();
        if (autoPlay && getRealCount() > 1) {
            postDelayed(turningTask, autoTurningTime);
        }
    }

    public void stopTurning() {
        removeCallbacks(turningTask);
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

    private int getRealCount() {
        return pages.size();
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
     * After a turn onto a copy page, shows the page it copies in its place.
     */
    private void moveOffCopyPage() {
        int count = getRealCount();
        if (count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        if (current < SIDE_PAGES) {
            viewPager.setCurrentItem(current + count, false);
        } else if (current >= count + SIDE_PAGES) {
            viewPager.setCurrentItem(current - count, false);
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = getRealCount();
            return count > 1 ? count + 2 * SIDE_PAGES : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            View view = holderCreator.createView(container.getContext(), real, pages.get(real));
            if (onPageClickListener != null) {
                view.setOnClickListener(v -> {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageItemClick(v, real);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are made again from the current items after every setPages.
            return POSITION_NONE;
        }
    }
}
