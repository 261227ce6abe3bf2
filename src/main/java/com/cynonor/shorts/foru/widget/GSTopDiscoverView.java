/*
 * Builds a header bar from a data-bound layout with a search entry, a my-list button and a sign-in
 * button with a count badge. setSearchHotDataForBanner fills a vertical rotating banner with hot
 * search tags, and uses the search hint as a single entry when no data is given. A tap on the
 * search area opens search with the tag on the banner's current page and logs it. The other
 * buttons navigate or post bus events and log. setSignNo updates the badge on the UI thread
 * through a post.
 */
package com.cynonor.shorts.foru.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsTopDiscoverViewBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.model.GSHomeSearchHotBean;
import com.cynonor.shorts.ui.home.search.adapter.GSSearchBannerAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GSTopDiscoverView extends ConstraintLayout {

    public GsTopDiscoverViewBinding binding;
    public List<GSHomeSearchHotBean> searchHotList;
    public GSSearchBannerAdapter bannerAdapter;

    public GSTopDiscoverView(@NonNull Context context) {
        this(context, null);
    }

    public GSTopDiscoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Default params for full width and content height; a parent that adds this view may set
        // its own.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.binding = DataBindingUtil.inflate(inflater, R.layout.gs_top_discover_view, this, true);
        binding.viewClick.setOnClickListener(this::onSearchClick);
        binding.ivMyList.setOnClickListener(this::onMyListClick);
        // Posts a bus event so other parts of the app can react to the sign tap, then logs the
        // button action.
        binding.ivSignTag.setOnClickListener(v -> {
            RxBus.getDefault().post(new BusEvent(10015));
            SensorLog.getInstance().buttonAction("gssc", 2, "sign");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextViewUtils.setEcaRegularStyle(binding.tvSignTag);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        // The page index is checked against the list, so a missing list or an out-of-range page
        // leaves the tag empty.
        int pos = binding.searchBanner.getCurrentPager();
        String tag = "";
        if (searchHotList != null && pos < searchHotList.size()) {
            tag = searchHotList.get(pos).getTags();
        }
        // The context must be an Activity; the cast throws otherwise.
        JumpPageUtils.launchOpenSearch((Activity) getContext(), tag);
        // An entry whose tag equals the search-hint string is logged with an empty keyword.
        // Example: with no hot data, the banner holds the placeholder built from the hint. Search
        // opens with that text, and the event carries "".
        if(!TextUtils.equals(getContext().getString(R.string.str_search_hint),tag)) {
            NRTrackLog.instance.logKeyEvent("2", tag, "gssc");
        }else {
            NRTrackLog.instance.logKeyEvent("2", "", "gssc");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMyListClick(View v) {
        JumpPageUtils.launchMyListPage((Activity) getContext());
        RxBus.getDefault().post(new BusEvent(90003));
        NRTrackLog.sjrk("2", "gssc");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each call creates a new adapter that replaces the previous one. Swiping is disabled, so the
     * banner moves only by auto-play.
     */
    public final void initBanner() {
        binding.searchBanner.setVisibility(VISIBLE);
        binding.searchBanner.getViewPager2().setUserInputEnabled(false);
        bannerAdapter = new GSSearchBannerAdapter(getContext());
        binding.searchBanner.setAdapter(bannerAdapter);
    }

    public final void updateSignTag(int no) {
        // Positive counts show as "+n", so 3 becomes "+3". Zero or a negative count hides the
        // badge with INVISIBLE, which keeps its space in the layout.
        if (no > 0) {
            binding.tvSignTag.setVisibility(VISIBLE);
            binding.tvSignTag.setText("+" + no);
        } else {
            binding.tvSignTag.setVisibility(INVISIBLE);
            binding.tvSignTag.setText("");
        }
    }

    public void setSearchBannerStatus(boolean isStart) {
        if (isStart) {
            binding.searchBanner.startAutoPlay();
        } else {
            binding.searchBanner.stopAutoPlay();
        }
    }

    public void setSearchHotDataForBanner(List<GSHomeSearchHotBean> hotList) {
        // The caller's list is kept by reference unless it is null or empty. In that case a new
        // one-item list holding the search hint replaces it.
        searchHotList = hotList;

        if (searchHotList == null || searchHotList.size() == 0) {
            searchHotList = new ArrayList<>();
            GSHomeSearchHotBean homeSearchHotBean = new GSHomeSearchHotBean("", "", 0, 0, getContext().getString(R.string.str_search_hint));
            searchHotList.add(homeSearchHotBean);
        }

        // Auto-play, every 5000 ms, is turned on only when there are at least two entries to
        // rotate. These settings are applied before initBanner attaches the new adapter.
        if (searchHotList.size() > 1) {
            binding.searchBanner.setAutoPlay(true).setAutoPlayInterval(5000L).setOrientation(1);
            binding.searchBanner.setScrollDirection(3);
        } else {
            binding.searchBanner.setAutoPlay(false);
        }

        initBanner();
        if (bannerAdapter != null) {
            bannerAdapter.setData(searchHotList, true);
        }
    }

    public void setSignNo(int signNo) {
        LogUtils.e("SignTag : " + signNo + ", isEnableTaskCenter : " + SpData.isEnableTaskCenter());
        // Posting defers the update to the view's message queue, so it runs on the UI thread even
        // when called from another thread.
        binding.tvSignTag.post(() -> updateSignTag(signNo));
    }

}
