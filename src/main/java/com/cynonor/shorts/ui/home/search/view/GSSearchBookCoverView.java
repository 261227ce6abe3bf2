/*
 * A single book-cover cell: an image sized from the width the adapter gives it, the book name, and
 * a click that opens the video player for the bound book. bindData stores the whole list and the
 * position. trackEvent reads both, together with the page values from setExtras, and logs through
 * logItemExposure with type "1" on bind and "2" on click. The adapter calls setExtras right before
 * bindData, so the logged page values belong to the current bind.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewSearchBookCoverLayoutGsBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSSearchBookCoverView extends ConstraintLayout {
    public ViewSearchBookCoverLayoutGsBinding binding;

    /**
     * Holds the list the adapter passes in, so trackEvent can read this cell's entry by position.
     */
    public List<GSStoreItemInfo> items;

    public String pageId;
    public String pageName;
    public String pageSource;
    public String pageExt;

    public String moduleId;

    public String keyword = "";

    //用于记录关键字  关联词item点击跳转书籍的id
    public String bookId;

    public int position;

    /**
     * Stays 0 unless the two-argument constructor is used. Zero or negative values, including
     * MATCH_PARENT (-1), mean no fixed width.
     */
    public int coverWidth;

    public GSSearchBookCoverView(Context context) {
        super(context);
        init();
    }

    public GSSearchBookCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSSearchBookCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * coverWidth is assigned before init so that initBinding sees it. The other constructors leave
     * it at 0.
     */
    public GSSearchBookCoverView(Context context, int coverWidth) {
        super(context);
        this.coverWidth = coverWidth;
        init();
    }

    private void trackEvent(String type) {
        if (ListUtils.isEmpty(items)) {
            return;
        }

        // Nothing is logged when the position is past the list end or the entry is null.
        if (position >= items.size() || items.get(position) == null) {
            return;
        }
        // A missing action type is logged as "BOOK".
        String actionType = items.get(position).getActionType();
        if (TextUtils.isEmpty(actionType)) {
            actionType = "BOOK";
        }

        NRLog.getInstance().logItemExposure(
                "gsssym",
                type,
                pageId,
                pageName,
                pageSource,
                "gsssytj",
                "SearchRecommend",
                "0",
                items.get(position).getBookId(),
                items.get(position).getBookName(),
                String.valueOf(position),
                actionType,
                pageExt,
                TimeUtils.getFormatDate(),
                moduleId,
                items.get(position).getBookId(),
                items.get(position).getModuleId(),
                items.get(position).getRecommendSource(),
                items.get(position).getSessionId(),
                items.get(position).getExperimentId(),
                items.get(position).getExt()
        );
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // An empty book id skips navigation but still logs the click. The context must be a
        // BaseActivity, or the cast throws.
        if (!TextUtils.isEmpty(bookId)) {
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", Boolean.FALSE, "gsssym");
        }
        trackEvent("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void initClickListener() {
        setOnClickListener(view -> onItemClick(view));
    }

    private void initBinding() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        // Example: coverWidth 294 fixes the cell width at 294 px, while -1 or 0 leaves it at
        // WRAP_CONTENT.
        if (coverWidth > 0) {
            params.width = coverWidth;
        }

        setLayoutParams(params);

        // The cell is at least 234 dp tall, whatever its content.
        setMinHeight(DimensionPixelUtil.dip2px(Global.getApplication(), 234));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_search_book_cover_layout_gs, this, true);
    }

    /**
     * position must be within items. A null or empty list is ignored and logs nothing, and a
     * null entry logs nothing either.
     */
    public void bindData(List<GSStoreItemInfo> items, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        this.items = items;
        this.position = position;

        GSStoreItemInfo info = items.get(position);
        if (info != null) {
            // The image is sized at 3:4 with integer math: a width of 294 gives a height of 294 *
            // 4 / 3 = 392.
            if (coverWidth > 0) {
                ViewGroup.LayoutParams params = binding.image.getLayoutParams();
                params.width = coverWidth;
                params.height = coverWidth * 4 / 3;
            }

            // A null entry skips this block, so the book id, image and name from the previous bind
            // remain.
            bookId = info.getBookId();

            ImageLoaderUtils.with(getContext()).displayImage(items.get(position).getCover(), binding.image);
            TextViewUtils.setPopMediumStyle(binding.tvBookName, info.getBookName());
        }
        // Runs even for a null entry; trackEvent then returns without logging.
        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }

    /**
     * Only stores the values. They take effect at the next trackEvent call, which happens on bind
     * or on click.
     */
    public void setExtras(String pageId, String pageName, String pageSource, String keyword, String moduleId, String pageExt) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageSource = pageSource;
        this.keyword = keyword;
        this.moduleId = moduleId;
        this.pageExt = pageExt;
    }
}
