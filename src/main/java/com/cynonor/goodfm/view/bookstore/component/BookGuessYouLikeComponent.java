/*
 * Shows a book-store section as a title above a vertically laid out list of recommended books.
 * Each constructor runs init, which inflates the layout, then wires the title's more-click, then
 * creates the adapter; the last two steps use the binding, so this order is required. bindData
 * stores the section, fills the title and builds one LogInfo that both the adapter and the
 * more-click jump use. The click listener reads section and logInfo only when it fires, so it acts
 * on the most recently stored section.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.StoreGuessYouLikeAdapter;
import com.cynonor.goodfm.databinding.ViewComponentBookGuessYouLikeBinding;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookGuessYouLikeComponent extends ConstraintLayout {

    public ViewComponentBookGuessYouLikeBinding binding;
    /**
     * Stays null until bindData accepts a section. While it is null, the more-click listener
     * returns early.
     */
    public SectionInfo section;
    public StoreGuessYouLikeAdapter adapter;
    /**
     * Rebuilt on each successful bindData. The adapter and the more-click jump share this same
     * instance.
     */
    public LogInfo logInfo;

    public BookGuessYouLikeComponent(@NonNull Context context) {
        super(context);
        init();
    }

    private void initBinding() {
        // The component spans its parent's width, and its height wraps its content.
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Because attachToRoot is true, the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_guess_you_like,this,true);
    }


    /**
     * Does nothing when the section is null or has no items, so the previous title, log info and
     * list stay as they were. pos enters the log as a string; for example, 3 becomes "3".
     */
    public void bindData(SectionInfo section, String sourcePage, String sdkSource, String recId,int pageType,int pos) {
        if (section == null || ListUtils.isEmpty(section.items)) return;
        this.section = section;
        binding.title.setTitle(section.getName());
        binding.title.setHasMore(section.isMore());
        // The title row is shown only when the section asks for it. Otherwise it is removed from
        // layout with GONE.
        if(!section.isShowTitle()){
            binding.title.setVisibility(GONE);
        }else{
            binding.title.setVisibility(VISIBLE);
        }
        // Source tag for tracking: pageType 1 gives "hysc", and any other value, such as 0, keeps
        // "sc".
        String sourceType = "sc";
        if(pageType==1) {
            sourceType = "hysc";
        }
        logInfo =new LogInfo(sourceType,sourcePage,sdkSource,recId,""+section.getColumnId()
                ,section.getName(),""+pos,null,null,null,null);
        // The adapter gets the LogInfo built above, plus the section's layer id and style, before
        // its items are replaced.
        adapter.setParams(logInfo, section.getLayerId(),section.getStyle());
        adapter.refreshItems(section.items,true);
    }


    /**
     * The binding must exist first, because initListeners and initAdapter both use its child
     * views.
     */
    public void init() {
        initBinding();
        initListeners();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new StoreGuessYouLikeAdapter(getContext());
        binding.recyclerView.setVerticalLayout();
        binding.recyclerView.setAdapter(adapter);
    }

    public void initListeners() {
        binding.title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Every path through this handler, including both early returns, reports the click
                // to the analytics helper exactly once.
                if (section == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (!section.isMore()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reached only when a section is bound and it reports more content. The section's
                // action is passed for two of the arguments.
                JumpPageUtils.storeCommonClick(getContext(),section.getActionType(),section.getBookType(),section.getAction(),section.getAction(),String.valueOf(section.getChannelId()),String.valueOf(section.getColumnId()),null,logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The container itself is not focusable and is not marked important for accessibility.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public BookGuessYouLikeComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookGuessYouLikeComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
