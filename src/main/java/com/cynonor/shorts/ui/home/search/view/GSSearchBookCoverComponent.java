/*
 * A vertical block with a title above a horizontal RecyclerView of book covers, which a
 * GSSearchBookCoverAdapter fills. Each constructor runs init, which inflates the layout, then
 * attaches a horizontal LinearLayoutManager, then creates the adapter. The later steps depend on
 * binding.recyclerView existing, so this order matters. bindData sets the title, passes the page
 * values and the section's layer id to the adapter, and then replaces its items.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentBookCoverSearchGsBinding;
import com.cynonor.goodfm.itemdecoration.ThreeOneItemDecoration;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.ui.home.search.adapter.GSSearchBookCoverAdapter;

public class GSSearchBookCoverComponent extends LinearLayout {

    public ViewComponentBookCoverSearchGsBinding binding;
    public GSSearchBookCoverAdapter coverAdapter;

    public GSSearchBookCoverComponent(Context context) {
        super(context);
        init();
    }

    public GSSearchBookCoverComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSSearchBookCoverComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(GSSectionInfo sectionBean,
                         String pageId,
                         String pageName,
                         String pageSource,
                         String keyword,
                         String pageExt
    ) {
        // An empty name does not clear the title, so the previous title stays.
        if (!TextUtils.isEmpty(sectionBean.getName())) {
            binding.tvTitle.setText(sectionBean.getName());
        }

        // Called before setData so that the full redraw setData triggers binds every cover with
        // these new values. The layer id becomes the adapter's sourceId and the views' moduleId.
        coverAdapter.setParams(pageId, pageName, pageSource, keyword, sectionBean.getLayerId(), pageExt);
        // true replaces the previous section's covers instead of appending to them.
        coverAdapter.setData(sectionBean.items, true);
    }

    public void init() {
        initView();
        initLayoutManager();
        initAdapter();
    }

    public void initAdapter() {
        // The adapter works out its cover width in its constructor, so the width is fixed once for
        // each component.
        coverAdapter = new GSSearchBookCoverAdapter(getContext());
        binding.recyclerView.setAdapter(coverAdapter);
    }

    public void initLayoutManager() {
        // The manager starts vertical and is switched to horizontal, so the covers scroll
        // sideways.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
    }

    public final void initView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Vertical orientation stacks the inflated title above the list.
        setOrientation(VERTICAL);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_component_book_cover_search_gs, this, true);

        // Added only here, and initView runs only from the constructors. Adding it on each bind
        // would stack decorations, because RecyclerView keeps every decoration it is given.
        binding.recyclerView.addItemDecoration(new ThreeOneItemDecoration(
                DimensionPixelUtil.dip2px(getContext(), 15),
                DimensionPixelUtil.dip2px(getContext(), 9)));
        TextViewUtils.setPopSemiBoldStyle(binding.tvTitle);
    }
}
