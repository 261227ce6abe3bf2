/*
 * Renders one associative search suggestion: its own layout is inflated into the view, showing a
 * book name highlighted against the query, a cover, a view count and up to three labels. A click
 * opens the video player for the stored book id. bindData stores the entry, keyword, position and
 * book id that the click handler and trackEvent read later. trackEvent logs through logItemClick
 * with type "1" on bind and "2" on click. Labels are laid out in a post to tvPlayCount, so their
 * width limit uses the count text's measured width.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewSearchAssociativeItemLayoutGsBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSAssociativeInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSSearchAssociativeItemView extends SearchScrollTouchView {

    public ViewSearchAssociativeItemLayoutGsBinding binding;

    public GSAssociativeInfo info;

    /**
     * Keeps the last non-empty keyword: binding with an empty filterWord does not reset it, so
     * labels are still highlighted against the earlier query.
     */
    public String highlightKeyword = "";

    public int position;

    //用于记录关键字  关联词item点击跳转书籍的id
    public String bookId = "";


    public GSSearchAssociativeItemView(Context context) {
        super(context);
        init();
    }

    public GSSearchAssociativeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSSearchAssociativeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void trackEvent(String type) {
        // Before the first bind there is no entry, so nothing is logged.
        if (info == null) {
            return;
        }

        NRLog.getInstance().logItemClick(
                "gsssym",
                type,
                "gsssym",
                "SearchAssociate",
                "0",
                "sslx",
                "SearchAssociate",
                "0",
                info.getBookId(),
                info.getBookName(),
                String.valueOf(position),
                "READER",
                TimeUtils.getFormatDate(),
                "",
                info.getBookId(),
                ""
                );
    }

    private void initClickListener() {
        // Registered once from init, so every rebind reuses this listener, which reads whatever
        // fields the latest bind stored.
        setOnClickListener(view -> onItemClick(view));
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // An empty book id skips navigation but still logs the click. The context must be a
        // BaseActivity, or the cast throws.
        if (!TextUtils.isEmpty(bookId)) {
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", Boolean.FALSE, "sslx");
        }
        trackEvent("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initBinding() {
        // Full width and content height, set on this view itself before the layout is inflated
        // into it.
        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // attachToRoot is true, so the inflated views become children of this view and the binding
        // points at them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_search_associative_item_layout_gs, this, true);
    }

    public void bindData(GSAssociativeInfo info, String filterWord, int position) {
        if (info == null) {
            return;
        }

        this.info = info;
        if (!TextUtils.isEmpty(filterWord)) {
            highlightKeyword = filterWord;
        }
        this.position = position;
        // A null or empty id becomes "", so a recycled row never keeps the previous entry's id for
        // clicks.
        if (!TextUtils.isEmpty(info.getBookId())) {
            bookId = info.getBookId();
        } else {
            bookId = "";
        }

        // This is the entry's own label list, which showLabels reorders in place.
        List<String> tips = info.getLabels();
        // 书名
        TextViewUtils.setTextWhitHighlight(binding.tvBookName, info.getBookName(), filterWord);
        // 封面
        ImageLoaderUtils.with(getContext()).displayImage(info.getCover(), binding.image);
        // 阅读量
        TextViewUtils.setText(binding.tvPlayCount, info.getViewCount());
        // Deferred until tvPlayCount has laid out with the new count, because showLabels needs its
        // measured width. Read right away, that width would still be the one from before this
        // bind, or 0 for a new view.
        binding.tvPlayCount.post(() -> {
            showLabelsDelayed(tips);
        });

        // 展示埋点
        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }

    public final void showLabelsDelayed(List<String> tips) {
        showLabels(binding.tvPlayCount.getMeasuredWidth(), tips);
    }

    public final void showLabels(int width, List<String> tips) {
        // Old label views are removed first, so an empty or null list leaves the row with no
        // labels.
        binding.tipBookLabel.removeAllViews();
        if (ListUtils.isEmpty(tips)) {
            return;
        }

        // 最多排前三个
        for (int i = 0; i < 3 && i < tips.size(); i++) {
            String tip = tips.get(i);
            // Only the first three labels are compared with the keyword, and the first match moves
            // to the front. Example: with [A, B, C, D] and keyword C, the list becomes [C, A, B,
            // D]. A match at index 3 or later is not looked at.
            if (TextUtils.equals(highlightKeyword, tip)) {
                // 高亮词优先
                tips.add(0, tips.remove(i));
                break;
            }
        }

        for (int i = 0; i < 3 && i < tips.size(); i++) {
            TextView textView = new TextView(getContext());
            TextViewUtils.setPopRegularStyle(textView);
            TextViewUtils.setTextColor(textView, getResources().getColor(R.color.color_100_8C8C8C));
            TextViewUtils.setTextSizeDp(textView, 13);
            TextViewUtils.setTextWhitHighlight(textView, tips.get(i), highlightKeyword);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Only the first label is capped: its maximum is DeviceUtils.getWidthReturnInt() minus
            // 105 dp minus the count width. For example, if that returns 1080, 105 dp is 315 px
            // and the count is 150 px, the cap is 615 px. The other labels have no width limit.
            if (i == 0) {
                // 首个标签限制最大宽度
                textView.setMaxWidth(DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(),
                        105) - width);
            }
            binding.tipBookLabel.addView(textView);
        }
    }
}
