/*
 * Shows one store section as a titled two-column grid of categories. init inflates the layout,
 * sets the grid and the title's "more" click handler, and then creates the StoreCategoryAdapter.
 * bindData later fills the title, builds the LogInfo that the more-click passes along, and hands
 * tracking parameters and items to the adapter. The more-click navigates only when a section has
 * been bound and its isMore flag is set, and every path through the handler reports the click to
 * the analytics helper.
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
import com.cynonor.goodfm.adapter.storeAdapter.StoreCategoryAdapter;
import com.cynonor.goodfm.databinding.ViewComponentBookCategoryBinding;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCategoryComponent extends RelativeLayout {

    public ViewComponentBookCategoryBinding binding;

    /**
     * Holds the section from the last bindData call. The more-click handler reads it, so until
     * data is bound that handler only tracks the click.
     */
    public SectionInfo sectionInfo;
    public StoreCategoryAdapter adapter;

    public LogInfo logInfo;

    public BookCategoryComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public BookCategoryComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookCategoryComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(SectionInfo sectionInfo, String fromPage, String fromModule, String fromSource, int moduleIndex, int sectionIndex) {
        // A null section returns early, so the previous title, items and logInfo stay in place.
        if(sectionInfo == null) {
            return;
        }

        this.sectionInfo = sectionInfo;
        binding.title.setTitle(sectionInfo.getName());
        binding.title.setHasMore(sectionInfo.isMore());

        // The source name is "hysc" when moduleIndex is 1 and "sc" for any other index; for
        // example, moduleIndex 0 gives "sc".
        String sourceName = moduleIndex==1 ? "hysc" : "sc";

        // The column id and section index are turned into strings by concatenation with "". This
        // logInfo is what the more-click sends with its jump.
        logInfo = new LogInfo(sourceName, fromPage, fromModule, fromSource, sectionInfo.getColumnId() + "", sectionInfo.getName(), sectionIndex + "", null, null, null, null);

        adapter.setParams(fromPage, fromModule, fromSource, moduleIndex, sectionIndex, sectionInfo.getColumnId() + "", sectionInfo.getName(), sectionInfo.getLayerId(), sectionInfo.getStyle());
        adapter.refreshItems(sectionInfo.items, true);
    }

    public void init() {
        initView();
        initListeners();
        initAdapter();
    }


    public void initAdapter() {
        adapter = new StoreCategoryAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void initListeners() {
        // Sets the recycler view to two columns before initAdapter attaches the adapter.
        binding.recyclerView.setGridManager(2);
        binding.title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (sectionInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (!sectionInfo.isMore()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The section's action is passed as both action arguments. Channel and column ids
                // become strings by concatenation.
                JumpPageUtils.storeCommonClick(getContext(), sectionInfo.getActionType(), sectionInfo.getBookType(), sectionInfo.getAction(), sectionInfo.getAction(), sectionInfo.getChannelId() + "" ,sectionInfo.getColumnId() + "", null, logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_category, this, true);
        // Focus and accessibility are turned off for this container view only.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

}
