/*
 * Shows a titled list of trending hot words as chips and logs their exposure and taps through two
 * loggers. setData stores the words and the page context, rebuilds the chips, and logs an exposure
 * for each word as it is added. Words with action type BOOK also get an item event through NRLog.
 * A chip tap hands the word to the TrendingListener given to setData and logs the click events.
 * updateVisibility shows or hides the view from the stored list, so it only reflects the words
 * after setData has run.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsSearchTrendingBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSHotWord;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSSearchTrendingView extends LinearLayout {
    public GsSearchTrendingBinding binding;
    public List<GSHotWord> hotWords;
    public String pageSource; // 埋点
    public String searchId;
    /**
     * Source label for NRTrackLog events, chosen in setData from pageSource.
     */
    public String trendingSource;

    public GSSearchTrendingView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_search_trending, this, true);
        setOrientation(VERTICAL);

        TextViewUtils.setPopSemiBoldStyle(binding.title);
        TextViewUtils.setText(binding.title, getContext().getString(R.string.str_trending));
    }

    public interface TrendingListener {
        void onWordClick(GSHotWord item);
    }

    @SensorsDataInstrumented
    public final void onTrendingClick(TrendingListener listener, GSHotWord item, int index, View view) {
        if (listener != null) {
            listener.onWordClick(item);
            if (TextUtils.equals("BOOK", item.getActionType())) {
                trackHotWord("2", item, index);
            }
            trackTrending("1", item.getTags(), item.getActionType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void trackTrending(String eventType, String keywords, String actionType) {
        NRTrackLog.INSTANCE.logGsKeyEvent(eventType, keywords, trendingSource, actionType);
    }

    public final void trackHotWord(String actionType, GSHotWord item, int position) {
        // Logs an item event for a BOOK word. The source is "SearchResult" when the page source is
        // "gsssjg" and "Search" otherwise, and the position is sent as a decimal string.
        String source = "Search";
        if (TextUtils.equals(pageSource, "gsssjg")) {
            source = "SearchResult";
        }
        NRLog.getInstance().logItemClick("gsssym", actionType, pageSource, source, "0",
                "ssrc", "SearchHotKey", "0",
                item.getAction(), item.getTags(), position + "", item.getActionType(), TimeUtils.getFormatDate(), searchId, item.getAction(), "");
    }

    /**
     * hotWords must not be null, because the loop reads its size without a check.
     */
    public void setData(List<GSHotWord> hotWords, String searchId, String pageSource, TrendingListener listener) {
        this.hotWords = hotWords;
        this.pageSource = pageSource;
        this.searchId = searchId;
        // 默认 trending，搜索结果页(gsssjg) 为 recommendTrending
        trendingSource = "trending";
        if (TextUtils.equals(pageSource, "gsssjg")) {
            trendingSource = "recommendTrending";
        }



        // Chips from an earlier call are removed first. ensureCurrentLine does not remove chips added by an earlier call.
        binding.trendingFlow.removeAllViews();
        binding.trendingFlow.ensureCurrentLine();
        // Indices count list slots, so a null entry that is skipped still shifts the positions
        // logged for the words after it.
        for (int i = 0; i < hotWords.size(); i++) {
            GSHotWord hotWord = hotWords.get(i);
            if (hotWord == null) continue;
            String tag = hotWords.get(i).getTags();
            String hotStatus = hotWords.get(i).getHotStatus();
            if (TextUtils.equals("BOOK", hotWord.getActionType())) {
                trackHotWord("1", hotWord, i);
            }
            GSTrendingHistoryItemView trendingHistoryItemView = new GSTrendingHistoryItemView(getContext());
            trendingHistoryItemView.bindTrendingData(hotStatus, tag);
            binding.trendingFlow.addView(trendingHistoryItemView);

            // Copied into an effectively final local so the click lambda can capture this word's
            // position.
            int index = i;
            trendingHistoryItemView.setOnClickListener(v -> onTrendingClick(listener, hotWord, index, v));
            // Exposure event "3" is logged once per chip on each setData call.
            trackTrending("3",hotWord.getTags(), hotWord.getAction() == null ? "" : hotWord.getActionType());
        }
    }

    public void updateVisibility() {
        // An empty or null list hides the whole view, title included.
        if (hotWords != null && hotWords.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public GSSearchTrendingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GSSearchTrendingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
