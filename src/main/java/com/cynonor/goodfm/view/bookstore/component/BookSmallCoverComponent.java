/*
 * Shows a section's books as a horizontal row of small covers under a title with an optional more
 * link. Construction inflates the layout and adds the spacing decoration, then sets the horizontal
 * layout and the more-click listener, and finally builds the adapter. bindData records the display
 * mode, section and page tag, builds a LogInfo for the more-click jump, and passes tracking fields
 * and items to the adapter. Display mode 4 suppresses the more link regardless of the section.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.StoreSmallAdapter;
import com.cynonor.goodfm.databinding.ViewComponentBookSmallCoverBinding;
import com.cynonor.goodfm.itemdecoration.StoreItemDecoration;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookSmallCoverComponent extends RelativeLayout {

    public ViewComponentBookSmallCoverBinding binding;
    public SectionInfo section;
    public StoreSmallAdapter adapter;
    public LogInfo logInfo;
    /**
     * Holds the last displayMode passed to bindData. A value of 4 hides the more link.
     */
    public int displayMode;
    /**
     * Holds 4 dp converted to pixels in initBinding. The spacing decoration uses multiples of it.
     */
    public int spacing;
    /**
     * bindData sets this from typeSource. The adapter, however, is built in the constructor with
     * the value this field held at that time.
     */
    public String pageTag = "";

    public BookSmallCoverComponent(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * A null section is ignored. Worked case: tabId "bfq" with typeSource "sc" stores pageTag
     * "sc", while the log info and the adapter's track params both get "bfq", because the override
     * happens after pageTag is saved.
     */
    public void bindData(SectionInfo section, String tabId, String tabName, String tabSource, int tabPosition, String typeSource, boolean isRefresh, String fromSource, int displayMode) {
        if (section == null) return;
        this.displayMode = displayMode;
        this.section = section;
        this.pageTag = typeSource;
        binding.title.setTitle(section.getName());
        // Mode 4 always hides the more link; other modes follow the section's own flag.
        if (displayMode == 4) {
            binding.title.setHasMore(false);
        } else {
            binding.title.setHasMore(section.isMore());
        }
        if (TextUtils.equals("bfq", tabId)) {
            typeSource = "bfq";
        }

        logInfo = new LogInfo(typeSource, tabId, tabName, tabSource, "" + section.getColumnId(), section.getName(), "" + tabPosition, null, null, null, null);
        adapter.setTrackParams(tabId, tabName, tabSource, tabPosition, "" + section.getColumnId(), section.getName(), typeSource, section.getLayerId(), fromSource, section.getStyle());
        // isShowPv is turned into 1 or 0 for the adapter. isRefresh and displayMode are passed
        // through unchanged.
        adapter.updateItems(section.items, true, isRefresh, section.isShowPv() ? 1 : 0, displayMode);

    }

    /**
     * The binding is created first, because initListeners and initAdapter both use its views.
     */
    public void init() {
        initBinding();
        initListeners();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new StoreSmallAdapter(getContext(), pageTag);

        binding.recyclerView.setAdapter(adapter);
    }

    public void initListeners() {
        // The horizontal layout is set here, before initAdapter attaches the adapter.
        binding.recyclerView.setHorizontalLayout();
        binding.title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Both early returns still report the click to the analytics helper, so each click
                // is tracked once.
                if (section == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (!section.isMore()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Runs only for a bound section that reports more content, and uses the LogInfo
                // from the latest bindData.
                JumpPageUtils.storeCommonClick(getContext(), section.getActionType(), section.getBookType(), section.getAction(), section.getAction(), String.valueOf(section.getChannelId()), String.valueOf(section.getColumnId()), null, logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void initBinding() {
        spacing = DimensionPixelUtil.dip2px(getContext(), 4);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_small_cover, this, true);
        // At density 2, spacing is 8 px, so the decoration is given 48 px and 32 px.
        binding.recyclerView.addItemDecoration(new StoreItemDecoration(spacing * 6, spacing * 4));

        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public BookSmallCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookSmallCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
