/*
 * Lays out a section's books as a grid of medium covers under a title. Construction only inflates
 * the layout and configures the grid. The adapter does not exist until bindData runs; each call
 * creates a new adapter and feeds it the section's items together with a freshly built LogInfo. On
 * a phone in portrait the grid has two columns; in every other case the column count and spacing
 * come from the screen width.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.SearchRecommendBookAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ViewComponentBookMediumCoverBinding;
import com.cynonor.goodfm.itemdecoration.GridSpacingItemDecoration;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

public class BookMediumCoverComponent extends RelativeLayout {
    public ViewComponentBookMediumCoverBinding binding;
    public SectionInfo section;
    public SearchRecommendBookAdapter adapter;
    public LogInfo logInfo;
    public String label = "";

    public BookMediumCoverComponent(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Returns without changes on a null section. Otherwise it replaces the adapter, so any state
     * held by the previous one is dropped; an empty item list is not filtered out here. position
     * enters the log as a string; for example, 2 becomes "2".
     */
    public void bindData(SectionInfo section, String tabCnName, String tabEnName, String pageSource, String channelId, int position, String typeSource, boolean isRefresh, String layerId) {
        if (section == null) {
            return;
        }
        this.section = section;
        // Empty hook that runs before the adapter is rebuilt. A subclass can override it to adjust
        // views first.
        onSetup();
        initAdapter();

        TextViewUtils.setTextWithPopMedium(binding.title, section.getName());
        logInfo = new LogInfo(typeSource, tabCnName, tabEnName, pageSource, channelId, section.getName(), "" + position, null, null, null, null);
        adapter.refreshItems(section.items, true, section.getLayerId(), logInfo);
    }

    /**
     * Only the binding is set up at construction, so adapter stays null until the first bindData
     * with a non-null section.
     */
    public void init() {
        initBinding();
    }

    public void onSetup() {

    }

    public void initAdapter() {
        adapter = new SearchRecommendBookAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }


    public final void initBinding() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_medium_cover, this, true);
        // Worked example at density 2: minSpacing is 8 px and spacingSize starts at 48 px. These
        // values are kept with 2 columns on a phone in portrait.
        int minSpacing = DimensionPixelUtil.dip2px(getContext(), 4);
        int spacingSize = minSpacing * 6;
        int col = 2;
        // The context is cast to BaseActivity, so this component can only be created with such an
        // activity. Any other context throws ClassCastException.
        boolean isPhonePortrait = ((BaseActivity) getContext()).isPhone && !DeviceUtils.isLandScreen((BaseActivity) getContext());
        if (!isPhonePortrait) {
            // Column count and spacing from three quarters of the screen width
            int remain = (int) ((DeviceUtils.getWidthReturnInt() * 3) / 4) - minSpacing * 8;
            // With a 1600 px wide screen and 8 px minSpacing, remain is 1200 - 64 = 1136 px. The
            // helper's first array element replaces the column count and its second replaces the
            // spacing.
            int[] smallParams = DeviceUtils.getSpanCountArray(2, remain, minSpacing * 24, spacingSize);
            col = smallParams[0];
            spacingSize = smallParams[1];
        }

        // The same col value drives both the layout manager and the spacing decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), col));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(col, spacingSize));

        // The container itself takes no focus and is not marked important for accessibility.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

    }

    public BookMediumCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookMediumCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
