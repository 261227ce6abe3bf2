/*
 * Shows a store section as a titled horizontal list built by StoreDigitalListAdapter, with a
 * "more" link that opens the section's target page. Construction inflates the layout, wires the
 * title link and creates the adapter, in that order. bindData then sets the title, builds the log
 * data, passes tracking parameters to the adapter and hands it the items along with maxItems.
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
import com.cynonor.goodfm.adapter.storeAdapter.StoreDigitalListAdapter;
import com.cynonor.goodfm.databinding.ViewComponentBookDigitalListBinding;
import com.cynonor.goodfm.itemdecoration.StoreItemDecoration;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;

/**
 * 数字榜列表组件
 */
public class BookDigitalListComponent extends RelativeLayout {
    public ViewComponentBookDigitalListBinding binding;
    public StoreDigitalListAdapter adapter;
    public SectionInfo sectionInfo;
    public int itemSpacing;
    /**
     * Empty at construction, so the adapter built in initAdapter receives an empty page name;
     * bindData overwrites this field later.
     */
    public String pageName = "";
    public int maxItems;
    /**
     * Rebuilt on each bind and passed to the page jump from the "more" link.
     */
    public LogInfo logInfo;

    public BookDigitalListComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public BookDigitalListComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookDigitalListComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: initView creates the binding that initListeners and initAdapter both use.
     */
    public void init() {
        initView();
        initListeners();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new StoreDigitalListAdapter(getContext(), pageName);
        binding.recyclerView.setAdapter(adapter);
    }

    public void initListeners() {
        binding.recyclerView.setHorizontalLayout();

        binding.title.setOnMoreClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a section is bound, or when the section has no "more"
                // page.
                if (sectionInfo == null) return;
                if (!sectionInfo.isMore()) return;
                JumpPageUtils.storeCommonClick(getContext(),
                        sectionInfo.getActionType(),
                        sectionInfo.getBookType(),
                        sectionInfo.getAction(),
                        sectionInfo.getAction(),
                        String.valueOf(sectionInfo.getChannelId()),
                        String.valueOf(sectionInfo.getColumnId()),
                        null, logInfo);
            }
        });
    }

    /**
     * 绑定数据
     */
    public void bindData(SectionInfo sectionInfo, String sourceType, String sourceId, String sourceName,
                         int position, String pageName, boolean isShowWriteStatus, String experimentId, int maxItems) {
        // A null section leaves the previously bound data in place.
        if (sectionInfo == null) return;

        this.maxItems = maxItems;
        this.sectionInfo = sectionInfo;
        this.pageName = pageName;

        binding.title.setTitle(sectionInfo.getName());
        binding.title.setHasMore(sectionInfo.isMore());

        // Only the local pageName becomes "bfq" here. The field keeps the passed value, while
        // logInfo and the adapter receive "bfq".
        if (TextUtils.equals("bfq", sourceType)) {
            pageName = "bfq";
        }
        this.logInfo = new LogInfo(pageName, sourceType, sourceId, sourceName,
                sectionInfo.getColumnId() + "", sectionInfo.getName(), position + "", null, null, null, null);

        // 埋点参数
        adapter.setParams(sourceType, sourceId, sourceName, position,
                sectionInfo.getColumnId() + "", sectionInfo.getName(), pageName, sectionInfo.getLayerId(),experimentId,
                sectionInfo.getStyle());

        // 更新数据
        adapter.updateData(sectionInfo.items, true, isShowWriteStatus, sectionInfo.isShowPv() ? 1 : 0, maxItems);
    }

    public final void initView() {
        // 6 dp converted to pixels before inflation and used as the list decoration's second
        // argument.
        itemSpacing = DimensionPixelUtil.dip2px(getContext(), 6);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passing attachToRoot as true makes the inflated layout a child of this component.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_component_book_digital_list,
                this,
                true);

        binding.recyclerView.addItemDecoration(new StoreItemDecoration(0, itemSpacing));

        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
