/*
 * Top-level store page adapter in which each entry of sections is one section row. The row's view
 * type picks the component that onCreateViewHolder builds and the GSStoreViewHolder bind method
 * that onBindViewHolder calls. A column width is computed once from the screen shape and passed to
 * the small-cover and continue-watching components. New data arrives through addSections, which
 * refreshes on a later turn of the attached RecyclerView and posts a bus event. autoPlayVisible
 * walks the rows up to the last visible one and triggers playback or a refresh in components that
 * support it. The adapter keeps the most recently created banner component for setBannerAutoPlay,
 * and it caches book holders by position.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseRecyclerAnimAdapter;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.store.GSStoreViewHolder;
import com.cynonor.shorts.utils.PixyUtilsKt;
import com.cynonor.shorts.widget.component.GSBookMayLikeComponent;
import com.cynonor.shorts.widget.component.GSBookNTimesThreeComponent;
import com.cynonor.shorts.widget.component.GSBookOneTimesThreeComponent;
import com.cynonor.shorts.widget.component.GSBookSmallCoverComponent;
import com.cynonor.shorts.widget.component.GSBookThreeTimesNComponent;
import com.cynonor.shorts.widget.component.GSContinueWatchingComponent;
import com.cynonor.shorts.widget.component.GSFloatingBannerComponent;
import com.cynonor.shorts.widget.component.GSNoMoreDataComponent;
import com.cynonor.shorts.widget.component.GSVideoPlayHorizontalComponent;
import com.cynonor.shorts.widget.component.GSVideoPlayVerticalComponent;
import com.sobot.chat.camera.util.ScreenUtils;
import com.sobot.chat.notchlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GSStoreAdapter extends BaseRecyclerAnimAdapter {
    public Context context;
    public String pageTag;
    public Handler handler;
    public String sourceName;
    public String sourceId;
    public String sourceType;
    public RecyclerView recyclerView;
    public List<GSSectionInfo> sections; // 当前列表的数据集合
    /**
     * Book-type holders keyed by adapter position. Entries are filled on bind and emptied on
     * refresh or clear, and a later bind at the same position replaces the entry.
     */
    public SparseArray<RecyclerView.ViewHolder> holderCache;
    /**
     * Pixel width for the small-cover and continue-watching columns, or -1 when neither screen
     * rule applies.
     */
    public final int columnWidth;
    public GSFloatingBannerComponent bannerComponent;

    public GSStoreAdapter(Context context, String pageTag, Handler handler) {
        this.context = context;
        // 是否是长屏
        boolean longScreen = false;
        int[] screenSize = ScreenUtil.getScreenSize(context);
        // A height-to-width ratio above 2.34 counts as a long screen. Example: 1080x2640 gives
        // about 2.44, so it is long.
        if (screenSize[1] * 1.0f / screenSize[0] > 2.34f) {
            longScreen = true;
        }
        boolean smallScreen = false;
        int width = DeviceUtils.getScreenWidthDP(context);
        // Widths strictly between 350 and 560 dp count as small. Example: 360 dp is small, and 350
        // dp is not.
        if (width > 350 && width < 560) {
            smallScreen = true;
        }
        int maxWidth = ScreenUtils.getScreenWidth(context);
        // The long-screen check comes first, so a screen that matches both rules uses 3.1.
        // Example: with maxWidth 1080 px and 42 dp equal to 126 px, (1080-126)/3.1 gives 307,
        // while the small-screen rule would give 294.
        if (longScreen) {
            columnWidth = (int) ((maxWidth - PixyUtilsKt.dp2px(context, 42f)) / 3.1f);
        } else if (smallScreen) {
            columnWidth = (int) ((maxWidth - PixyUtilsKt.dp2px(context, 42f)) / 3.24f);
        } else {
            columnWidth = -1;
        }
        this.pageTag = pageTag;
        this.handler = handler;
        sections = new ArrayList<>();
        holderCache = new SparseArray<>();
    }

    /**
     * A refresh also clears the holder cache, so cached positions never point at holders from the
     * old data. Until onAttachedToRecyclerView has run, recyclerView is null and postRefresh
     * requests no redraw.
     */
    public void addSections(List<GSSectionInfo> sectionModels, boolean isRefresh) {
        if (isRefresh) {
            sections.clear();
            holderCache.clear();
        }
        sections.addAll(sectionModels);
        postRefresh();
    }

    /**
     * Empties the list (sections and holder cache) before a reload.
     */
    public void clear() {
        sections.clear();
        holderCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the first and last visible positions. Both are RecyclerView.NO_POSITION (-1) when
     * nothing is laid out.
     */
    public final int[] findVisibleRange(LinearLayoutManager lm) {
        return new int[]{lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition()};
    }

    public List<GSSectionInfo> getSections() {
        return sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            GSSectionInfo sectionModel = sections.get(position);
            if (null == sectionModel) {
                return 20;
            }
            return sectionModel.getViewType();
        } catch (Exception exception) {
            return 0;
        }
    }

    public void autoPlayVisible(RecyclerView recyclerView) {
        if (null == recyclerView) {
            return;
        }
        // Skips when the list or any of its ancestors is not shown.
        if ((recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown())) {
            return;
        }
        Rect rv = new Rect();
        // Skips when no part of the list is on screen.
        if (!recyclerView.getGlobalVisibleRect(rv)) {
            return;
        }
        int[] visibleRange = new int[2];
        RecyclerView.LayoutManager lmResManager = recyclerView.getLayoutManager();
        // With any other layout manager visibleRange stays {0,0}, so only position 0 is checked.
        if (lmResManager instanceof LinearLayoutManager) {
            visibleRange = findVisibleRange((LinearLayoutManager) lmResManager);
        }
        if (visibleRange == null) {
            return;
        }
        if (visibleRange.length < 2) {
            return;
        }
        if (sections.size() <= 0) {
            return;
        }
        // A last visible position of -1 passes this check, and the loop below then runs zero
        // times.
        if (visibleRange[1] >= sections.size()) {
            return;
        }
        // 做自动播放
        for (int i = 0; i <= visibleRange[1]; i++) {
            View first = lmResManager.findViewByPosition(i);
            if (null != first && first instanceof GSBookOneTimesThreeComponent) {
                ((GSBookOneTimesThreeComponent) first).playVisibleItems();
            }
            if (null != first && first instanceof GSVideoPlayVerticalComponent) {
                ((GSVideoPlayVerticalComponent) first).refreshAdapter();
            }
        }
    }

    public final void refreshList() {
        notifyDataSetChanged();
        // Every redraw through refreshList also posts a BusEvent with this code on RxBus.
        RxBus.getDefault().post(new BusEvent(210305));
    }

    public void postRefresh() {
        if (null != recyclerView) {
            // Posting defers notifyDataSetChanged to a later turn of the UI thread instead of
            // running it inside the caller.
            recyclerView.post(() -> refreshList());
        }
    }

    public void setBannerAutoPlay(boolean isAutoPlay) {
        // Reaches only the banner component created most recently. This does nothing before any
        // banner row has been created.
        if (bannerComponent != null) {
            bannerComponent.setBannerAutoPlay(isAutoPlay);
        }
    }

    /**
     * These values are passed to every bind, so rows bound before this call keep the old values
     * until they are bound again.
     */
    public void setSource(String sourceName, String sourceId, String sourceType) {
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // postRefresh needs this reference and does nothing without it.
        this.recyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // view type 与 onCreateViewHolder 中创建的组件一一对应
        switch (getItemViewType(position)) {
            case 6:
                ((GSStoreViewHolder) holder).bindBanner(sections.get(position), sourceName, sourceId, sourceType, position, pageTag);
                break;
            // These seven types are bound as books. Type 6 is the banner, type 27 is the
            // horizontal video, and any other type is left unbound.
            case 2:
            case 25:
            case 17:
            case 19:
            case 26:
            case 28:
            case 29:
                ((GSStoreViewHolder) holder).bindBook(sections.get(position), sourceName, sourceId, sourceType, position, pageTag);
                // Only book-type holders are cached.
                holderCache.put(position, holder);
                break;
            case 27:
                ((GSStoreViewHolder) holder).bindVideo(sections.get(position), sourceName, sourceId, sourceType, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new GSStoreViewHolder(new GSBookSmallCoverComponent(context, columnWidth));
        } else if (viewType == 25) {
            return new GSStoreViewHolder(new GSBookOneTimesThreeComponent(context));
        } else if (viewType == 6) {
            // Each banner row that is created replaces the stored bannerComponent.
            bannerComponent = new GSFloatingBannerComponent(context, handler);
            return new GSStoreViewHolder(bannerComponent);
        } else if (viewType == 17) {
            return new GSStoreViewHolder(new GSBookMayLikeComponent(context));
        } else if (viewType == 19) {
            return new GSStoreViewHolder(new GSContinueWatchingComponent(context, columnWidth));
        } else if (viewType == 26) {
            return new GSStoreViewHolder(new GSVideoPlayVerticalComponent(context));
        } else if (viewType == 27) {
            return new GSStoreViewHolder(new GSVideoPlayHorizontalComponent(context));
        } else if (viewType == 28) {
            return new GSStoreViewHolder(new GSBookNTimesThreeComponent(context));
        } else if (viewType == 29) {
            return new GSStoreViewHolder(new GSBookThreeTimesNComponent(context));
        } else {
            // Any other type, including 0 and 20 from getItemViewType, gets the no-more-data
            // component.
            return new GSStoreViewHolder(new GSNoMoreDataComponent(context));
        }
    }
}
