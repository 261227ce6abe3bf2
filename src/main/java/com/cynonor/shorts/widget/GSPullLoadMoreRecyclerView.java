/*
 * Wraps a RecyclerView inside a SmartRefreshLayout taken from an inflated layout, so one view
 * offers pull-to-refresh, load-more and an optional fast scroller. All constructors end in
 * initView, which reads the styled attributes, installs a GSRefreshHeaderView, wires the refresh
 * and load-more callbacks to refresh() and loadMore(), and only then configures the RecyclerView.
 * Both paths reach the caller's PullLoadMoreListener only after LanguageUtils.applyCurrentLanguage
 * has run. Load-more is gated by hasMore twice: once in the library callback and again inside
 * loadMore. Callers call finishLoading when data arrives, to close the header and footer, and call
 * setHasMore to say whether more pages exist.
 */
package com.cynonor.shorts.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GnFastScroller;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lib.ads.R;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GSPullLoadMoreRecyclerView extends LinearLayout {

    public Context context;

    /**
     * Looked up by id in initView; every method below that changes refresh state uses it, so those
     * methods only work after construction has finished.
     */
    public SmartRefreshLayout swipeRefreshLayout;
    // 是否还有更多的数据
    public boolean hasMore = true;
    // 是否正在刷新
    public boolean isRefresh = false;
    // 是否正在加载更多
    public boolean isLoadMore = false;

    public boolean fastScrollEnabled;

    public RecyclerView recyclerView;
    public int offsetY;

    /**
     * 是否允许下拉刷新
     */
    public boolean pullRefreshEnable = true;
    /**
     * Only stored and returned by getPushRefreshEnable; whether load-more is offered is decided by
     * hasMore, through setHasMore.
     */
    public boolean pushRefreshEnable = true;

    public PullLoadMoreListener listener;
    public boolean nightMode;

    /**
     * refresh() and loadMore() call into this pair; a pull gesture reaches onRefresh only after a
     * NRSchedulers.mainDelay of 500.
     */
    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public GSPullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public GSPullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels into this one, so initView runs once, after the LinearLayout
     * super-constructor has handled attrs.
     */
    public GSPullLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addScrollListener(final RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * Thickness, minimum range and margin come from dimension resources. The new GnFastScroller is
     * handed recyclerView and is not kept in a field of this class.
     */
    @SuppressLint("VisibleForTests")
    public void setupFastScroller(
            StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable
    ) {
        Resources resources = getContext().getResources();
        new GnFastScroller(recyclerView,
                verticalThumbDrawable,
                verticalTrackDrawable,
                horizontalThumbDrawable,
                horizontalTrackDrawable,
                resources.getDimensionPixelSize(R.dimen.fastscroll_default_thickness),
                resources.getDimensionPixelSize(R.dimen.fastscroll_minimum_range),
                resources.getDimensionPixelOffset(R.dimen.fastscroll_margin));
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {

        this.context = context;

        // With the one-argument constructor attrs is null, and the returned array yields the
        // defaults given below: fast scroll off, night mode off, pull refresh on.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.cynonor.goodfm.R.styleable.RecyclerViewModel,
                0, 0);

        if (ta != null) {
            // 是否允许快速滚动
            fastScrollEnabled = ta.getBoolean(com.cynonor.goodfm.R.styleable.RecyclerViewModel_rvmFastScrollEnabled, false);
            nightMode = ta.getBoolean(com.cynonor.goodfm.R.styleable.RecyclerViewModel_rvmNightMode, false);
            pullRefreshEnable = ta.getBoolean(com.cynonor.goodfm.R.styleable.RecyclerViewModel_rvmPullRefreshEnable, true);
            // Remember to always recycle it when done
            ta.recycle();
        }

        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(com.cynonor.goodfm.R.layout.gs_layout_pull_more, this, true);
        swipeRefreshLayout = findViewById(com.cynonor.goodfm.R.id.smartRefreshLayout);
        // 刷新样式
        GSRefreshHeaderView headerView = new GSRefreshHeaderView(context);
        swipeRefreshLayout.setRefreshHeader(headerView);
        // Runs before any data exists. It marks "no more data" so load-more is not offered until a
        // caller reports more pages with setHasMore(true).
        setHasMore(false);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The listener is not called inside the library callback itself; it runs 500 later
                // through NRSchedulers.mainDelay.
                NRSchedulers.mainDelay(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                },500);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When hasMore is false the caller's listener is not notified.
                if (hasMore) {
                    loadMore();
                }
            }
        });

        // 设置刷新状态
        setPullRefreshEnable(pullRefreshEnable);

        recyclerView = findViewById(com.cynonor.goodfm.R.id.recycler_view_l);
        recyclerView.setVerticalScrollBarEnabled(true);
        // Tells RecyclerView that adapter content changes never resize the list view itself, so
        // updates can skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only the vertical thumb switches to the night drawable. The horizontal thumb and both
        // tracks use the same resources in either mode. The casts require both thumb resources to
        // inflate as StateListDrawable; otherwise construction fails with ClassCastException.
        if (fastScrollEnabled) {
            Resources resources = getContext().getResources();
            StateListDrawable verticalThumbDrawable = nightMode ? (StateListDrawable) resources.
                    getDrawable(com.cynonor.goodfm.R.drawable.gs_thumb_drawable_night) :
                    (StateListDrawable) resources.
                            getDrawable(com.cynonor.goodfm.R.drawable.thumb_drawable);

            StateListDrawable horizontalThumbDrawable = (StateListDrawable) resources.getDrawable(com.cynonor.goodfm.R.drawable.thumb_drawable);
            Drawable horizontalTrackDrawable = resources.getDrawable(com.cynonor.goodfm.R.drawable.line_drawable);
            Drawable verticalTrackDrawable = resources.getDrawable(com.cynonor.goodfm.R.drawable.line_drawable);
            setupFastScroller(verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable, horizontalTrackDrawable);

        }

    }

    // 当列表滑动到最底部时自动回调，如果需要实现上拉加载更多功能则需要重载这个方法。
    public void loadMore() {
        // Returns without doing anything when there is no listener or hasMore is false. isLoadMore
        // is not set here; callers maintain it with setIsLoadMore.
        if (null != listener && hasMore) {
            LanguageUtils.applyCurrentLanguage(getContext(), "onLoadMore");
            listener.onLoadMore();
        }
    }

    // 当列表滑动到最顶部时回调，默认情况下使用自带的下拉刷新功能，如果需要实现自定义效果的刷新或不做刷新，重载该方法。
    public void refresh() {
        // Called 500 after a pull, or by callers directly. It does not set isRefresh.
        if (null != listener) {
            LanguageUtils.applyCurrentLanguage(getContext(), "onRefresh");
            listener.onRefresh();
        }
    }

    // 将列表滚动到顶部。
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setLinearLayout() {
        // Uses the context saved in initView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    // 收起刷新状态。
    public void finishLoading() {
        // Clears both flags and closes the footer and the header together, so one call ends
        // whichever operation was active.
        isRefresh = false;
        isLoadMore = false;
        swipeRefreshLayout.finishLoadMore();
        swipeRefreshLayout.finishRefresh();
    }

    public void setAdapter(final RecyclerView.Adapter adapter) {

        // A null adapter is ignored, so this method cannot detach the current adapter.
        if (null != adapter) {
            recyclerView.setAdapter(adapter);
        }

    }

    public void setGridLayout(final int spanCount) {
        // GridLayoutManager extends LinearLayoutManager, which explains the declared type.
        // spanCount must be at least 1 or GridLayoutManager rejects it.
        LinearLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
        // Example: setHasMore(false) after the last page puts the footer into its no-more-data
        // state and stops both the library callback and loadMore from reaching the listener.
        swipeRefreshLayout.setNoMoreData(!hasMore);
    }

    public void setIsLoadMore(final boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setIsRefresh(final boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setItemAnimator(final RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnPullLoadMoreListener(final PullLoadMoreListener listener) {
        this.listener = listener;
    }

    //设置是否能下拉刷新
    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
        setSwipeRefreshEnable(enable);
    }

    // 设置上拉更多是否可用。
    public void setPushRefreshEnable(boolean enable) {
        this.pushRefreshEnable = enable;
    }

    /**
     * Posted, so it runs on a later pass of the main message queue rather than during this call.
     * Passing false does nothing; use finishLoading to stop. autoRefresh plays the header and
     * fires the OnRefreshListener, so the listener runs 500 after that.
     */
    public void setRefreshing(final boolean refresh) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (pullRefreshEnable && refresh) {
                    swipeRefreshLayout.autoRefresh();
                }
            }
        });
    }

    public void setStaggeredGridLayout(final int spanCount) {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Changes only the refresh layout and leaves pullRefreshEnable as it was, so setRefreshing
     * still checks the previous flag; setPullRefreshEnable updates both.
     */
    public void setSwipeRefreshEnable(final boolean enable) {
        swipeRefreshLayout.setEnableRefresh(enable);
    }
}
