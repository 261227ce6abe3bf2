/*
 * Renders one search result card and logs its exposure and clicks. bind copies the record's id,
 * name and introduction into the view, loads the cover, highlights the search keyword in the name,
 * adds up to three labels and logs an exposure event with action "1". A tap opens the video player
 * for the bound book when it has an id, and logs the same event with action "2". Both events read
 * the position, keyword and the five extras from setTrackParams. The extras must therefore be set
 * before bind for the exposure event to carry them.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewSearchResultItemLayoutGsBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSSearchResultItemView extends SearchScrollTouchView {
    public ViewSearchResultItemLayoutGsBinding binding;
    /**
     * Adapter position from the last bind; the tracking event sends it twice, once as the item
     * position and once as the item index.
     */
    public int position;
    public String bookId = "";
    public String bookName = "";
    public String trackExtra1 = "";
    public String trackExtra2 = "";
    public String trackExtra3 = "";
    public String trackExtra4 = "";
    public String trackExtra5 = "";
    /**
     * Kept across binds when a later bind passes an empty keyword; used both for highlighting the
     * name and for tracking.
     */
    public String searchKeyword = "";

    public GSSearchResultItemView(Context context) {
        super(context);
        init();
    }

    private void trackEvent(String actionType) {
        // Every value is sent as a string, and the book id appears twice in the argument list.
        NRLog.getInstance().logItemExposure("gsssym", actionType, "gsssjg", "SearchResult", "0",
                "ssjg", "SearchResult", String.valueOf(position), bookId, bookName,
                String.valueOf(position), "READER", searchKeyword, TimeUtils.getFormatDate(), "", bookId,
                trackExtra1, trackExtra2, trackExtra3, trackExtra4, trackExtra5);
    }

    private void setupClickListener() {
        setOnClickListener(v -> onItemClick(v));
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // A card without a book id still logs the click but opens nothing. The cast needs the view
        // to be created with a BaseActivity context, otherwise it throws ClassCastException.
        if (!TextUtils.isEmpty(bookId)) {
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(),
                    bookId, "", false, "gsssjg");
        }
        trackEvent("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initBinding() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_result_item_layout_gs, this, true);
    }

    public void bind(RecordsBean item, int position, String searchKeyword) {
        // The book id and name are cleared on each bind. The keyword is only overwritten with a
        // non-empty value, so an empty keyword keeps whatever an earlier bind set on this view.
        if (item == null) return;
        bookId = "";
        bookName = "";
        String introduction = "";
        if (!TextUtils.isEmpty(item.getBookId())) {
            bookId = item.getBookId();
        }
        if (!TextUtils.isEmpty(item.getBookName())) {
            bookName = item.getBookName();
        }
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            introduction = item.getIntroduction();
        }
        this.position = position;
        if (!TextUtils.isEmpty(searchKeyword)) {
            this.searchKeyword = searchKeyword;
        }
        ImageLoaderUtils.with(getContext()).loadCover(item.getCover(), binding.image);
        TextViewUtils.setPopMediumStyle(binding.tvBookName, bookName);
        TextViewUtils.setPopRegularStyle(binding.tvBookIntroduce, introduction);

        // Sets the default colour first, so a reused card that was fully highlighted for an
        // earlier result does not keep that colour when the else branch runs.
        binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_E7E7E7));

        // aliasMatch 为 1 或书名等于搜索词时书名整体高亮，否则只高亮命中部分
        if (item.getAliasMatch() == 1 ||
                (!TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(searchKeyword) && TextUtils.equals(bookName.toLowerCase(), searchKeyword.toLowerCase()))) {
            binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_EB1450));
        } else {
            TextViewUtils.setTextWhitHighlightForResult(binding.tvBookName, bookName, searchKeyword);
        }

        // Posted because getLineCount is only meaningful after the name has been laid out with its
        // new text.
        binding.tvBookName.post(()-> adjustIntroduceLines());

        // Labels from an earlier bind are removed first, since the card may be reused.
        binding.tipBookLabel.removeAllViews();
        if (!ListUtils.isEmpty(item.getLabels())) {
            // At most three labels are shown; a list of five shows its first three.
            for (int j = 0;j < item.getLabels().size() && j < 3;j++){
                String label = item.getLabels().get(j);
                TextView labelView = new TextView(getContext());
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_8C8C8C));
                TextViewUtils.setPopRegularStyle(labelView, label);
                TextViewUtils.setTextSizeDp(labelView, 12);
                labelView.setIncludeFontPadding(false);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setMaxLines(1);
                if (j == 0) {
                    // Only the first label's width is limited, to the screen width minus 140dp. At
                    // density 3 a 1080 px screen gives 1080 - 420 = 660 px, and longer text ends
                    // in an ellipsis.
                    labelView.setMaxWidth(DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 140));
                }
                binding.tipBookLabel.addView(labelView);
            }
        }
        // Logged on every bind, so binding the same card again logs another exposure.
        trackEvent("1");
    }

    public void init() {
        initBinding();
        setupClickListener();
    }

    /**
     * Gives the introduction four lines under a one-line name and three when the name wraps.
     */
    public final void adjustIntroduceLines() {
        if (binding.tvBookName.getLineCount() == 1) {
            binding.tvBookIntroduce.setMaxLines(4);
        } else {
            binding.tvBookIntroduce.setMaxLines(3);
        }
    }

    /**
     * Stores the five extra values sent with every later exposure and click event; nothing is
     * logged here.
     */
    public void setTrackParams(String extra1, String extra2, String extra3, String extra4, String extra5) {
        this.trackExtra1 = extra1;
        this.trackExtra2 = extra2;
        this.trackExtra3 = extra3;
        this.trackExtra4 = extra4;
        this.trackExtra5 = extra5;
    }

    public GSSearchResultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSSearchResultItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
