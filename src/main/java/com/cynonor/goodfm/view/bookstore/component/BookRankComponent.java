/*
 * Shows a section's ranked books in a three-column grid under a title with a more link.
 * Construction runs initBinding, initListeners and initAdapter in that order. As a result the grid
 * manager is set before the adapter is attached, and the adapter exists before any bindData call.
 * bindData builds a LogInfo for the more-click jump, and separately passes the raw tab and section
 * fields to the adapter along with the items.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.StoreRankAdapter;
import com.cynonor.goodfm.databinding.ViewComponentBookRankBinding;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookRankComponent extends RelativeLayout {

    public ViewComponentBookRankBinding binding;
    public SectionInfo section;
    public StoreRankAdapter adapter;
    public LogInfo logInfo;

    public BookRankComponent(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Declared final, so a subclass cannot override this step that the constructors run.
     */
    public final void initBinding() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_rank, this, true);

        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }


    /**
     * A null section is ignored; otherwise the title, more flag, log info and adapter items are
     * all replaced. Example: pageType 1, column id 12 and position 4 give type "hysc", column "12"
     * and position "4" in the log.
     */
    public void bindData(SectionInfo section, String tabCnName, String tabEnName, String pageSource, int pageType, int position) {
        if (section == null) return;
        this.section = section;

        binding.title.setTitle(section.getName());
        binding.title.setHasMore(section.isMore());
        String typeSource;
        if (pageType == 1) {
            typeSource = "hysc";
        } else {
            typeSource = "sc";
        }
        logInfo = new LogInfo(typeSource, tabCnName, tabEnName, pageSource, "" + section.getColumnId(), section.getName(), "" + position, null, null, null, null);
        // The adapter receives the tracking values as separate arguments, not the LogInfo built
        // above.
        adapter.setParams(tabCnName, tabEnName, pageSource, pageType, position, "" + section.getColumnId(), section.getName(), section.getLayerId());
        adapter.refreshItems(section.items, true);
    }


    /**
     * initBinding must run first, because the other two steps use binding's views.
     */
    public void init() {
        initBinding();
        initListeners();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new StoreRankAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void initListeners() {
        // The three-column grid is set on the list here, before initAdapter attaches the adapter.
        binding.recyclerView.setGridManager(3);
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
                // Runs only for a bound section that reports more content. The jump uses the
                // LogInfo from the latest bindData.
                JumpPageUtils.storeCommonClick(getContext(), section.getActionType(), section.getBookType(), section.getAction(), section.getAction(), String.valueOf(section.getChannelId()), String.valueOf(section.getColumnId()), null, logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public BookRankComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookRankComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
