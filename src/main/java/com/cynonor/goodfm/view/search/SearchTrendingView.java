/*
 * Builds the trending block: a titled flow of hot-word chips, each styled as hot or normal. It
 * logs an exposure for each chip when bound and, on a chip tap, logs and tracks the tap before
 * passing the HotWord to a listener. bindHotWords stores the list, page source and extra that
 * logHotWord and updateVisibility read, then clears and rebuilds the flow. The page source sets
 * the module and page labels of every log record, so bindHotWords assigns it before any chip is
 * logged.
 */
package com.cynonor.goodfm.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.LayoutSearchTrendingBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.HotWord;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchTrendingView extends LinearLayout {
    public LayoutSearchTrendingBinding binding;
    /**
     * extra and pageSource are read by logHotWord for every record, and hotWords is read by
     * updateVisibility; all three are written only by bindHotWords.
     */
    public String extra;
    public String pageSource;
    public List<HotWord> hotWords;

    public SearchTrendingView(Context context) {
        super(context);
        initView();
    }

    public SearchTrendingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SearchTrendingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.layout_search_trending,this,true);
        setOrientation(VERTICAL);
        TextViewUtils.setTextWithPopSemiBold(binding.title, getContext().getString(R.string.str_trending));
    }

    public final void trackTrending(String action,String eventValue){
        NRTrackLog.INSTANCE.logSskeyClick(action,eventValue,"trending");
    }

    public final void logHotWord(String action, HotWord hotWord, int hotWordPosition) {
        // A page source equal to "ssjg" gives module "ssjg" and page "SearchResult"; any other
        // value, including null, which TextUtils.equals accepts, gives "ssym" and "Search". The
        // raw page source is always sent as the third argument.
        NRLog.getInstance().logItemClick((TextUtils.equals(pageSource, "ssjg") ?
                        "ssjg" : "ssym"),
                action,
                pageSource,
                (TextUtils.equals(pageSource, "ssjg") ?
                        "SearchResult" : "Search"),
                "0",
                "ssrc",
                "SearchHotKey",
                "0",
                hotWord.getAction(),
                hotWord.getTags(),
                hotWordPosition + "",
                hotWord.getActionType(),
                TimeUtils.getFormatDate(), extra, hotWord.getAction(), "");
    }

    public void bindHotWords(List<HotWord> inputHotWords, String hotWordExt, String pageSourceForLog, TrendingListener listener) {
        // Assigned before the loop because the exposure logged for each chip reads pageSource and
        // extra.
        hotWords = inputHotWords;
        pageSource = pageSourceForLog;
        extra = hotWordExt;
        // Clearing makes a rebind replace the previous chips; inputHotWords must be non-null
        // because size() is read on it.
        binding.trendingFlow.clearViews();
        for (int i = 0; i < inputHotWords.size(); i++) {
            HotWord hotWord = inputHotWords.get(i);
            // The anonymous click listener cannot capture i, which changes, so each chip keeps its
            // own effectively final copy of its position.
            int hotWordPosition = i;

            String str = inputHotWords.get(i).getTags();
            String hotStatus = inputHotWords.get(i).getHotStatus();
            LinearLayout fileLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_search_item_trending, null);
            TextView content = fileLayout.findViewById(R.id.textview_content);
            LottieAnimationView fire = fileLayout.findViewById(R.id.icon_hot);

            // Only a hot status of "2" selects hot styling; any other value, including null, falls
            // to the normal branch because "2".equals(null) is false.
            if ("2".equals(hotStatus)) {
                content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_EB1450));
                fire.setVisibility(VISIBLE);
                fire.playAnimation();
                fileLayout.setBackgroundResource(R.drawable.shape_trending_hot_item_gs_bg);

                // Hot chips get 4dp left and 10dp right padding, against 15dp on both sides for
                // normal chips; vertical padding is 3dp in both branches.
                content.setPadding(DimensionPixelUtil.dip2px(getContext(), 4),
                        DimensionPixelUtil.dip2px(getContext(), 3), DimensionPixelUtil.dip2px(getContext(), 10),
                        DimensionPixelUtil.dip2px(getContext(), 3));
            } else {
                fileLayout.setBackgroundResource(R.drawable.shape_trending_item_gs_bg);
                // The normal text color resource goes through SkinUtils before it is resolved, and
                // the fire animation is hidden rather than stopped.
                content.setTextColor(ContextCompat.getColor(getContext(), SkinUtils.Companion.getTargetRes2(R.color.color_100_E2E2E3)));
                fire.setVisibility(GONE);

                content.setPadding(DimensionPixelUtil.dip2px(getContext(), 15),
                        DimensionPixelUtil.dip2px(getContext(), 3), DimensionPixelUtil.dip2px(getContext(), 15),
                        DimensionPixelUtil.dip2px(getContext(), 3));
            }
            content.setText(str);
            binding.trendingFlow.addView(fileLayout);
            content.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With a null listener the tap only reaches the analytics helper; otherwise
                    // the click log with action "2", the trending track with the tags and the
                    // callback run in that order.
                    if (null != listener && hotWord != null) {
                        logHotWord("2", hotWord, hotWordPosition);
                        trackTrending("1",hotWord.getTags());
                        listener.onHotWordClick(hotWord);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Logs an exposure with action "1" for each chip in list order, so the third chip is
            // logged with position 2.
            logHotWord("1", hotWord, i);
        }
    }

    /**
     * Reads the list from the last bindHotWords call, so it belongs after binding; before any
     * bind, or with an empty list, the whole block is hidden.
     */
    public void updateVisibility() {
        if (hotWords != null && hotWords.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public interface TrendingListener {
        void onHotWordClick(HotWord hotWord);
    }
}
