/*
 * Shows a timed free-books section with a bold title, a countdown to the section's end time, an
 * optional "more" link and a horizontal list built by StoreSmallAdapter. Construction inflates the
 * layout, sets the list to horizontal, creates the adapter and wires the link. bindData sets the
 * title and countdown, toggles the countdown and link visibility, builds the log data, and then
 * hands the adapter its tracking parameters and items.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.StoreSmallAdapter;
import com.cynonor.goodfm.databinding.ViewItemBookBigCoverFreeBinding;
import com.cynonor.goodfm.itemdecoration.StoreItemDecoration;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.CountDownTimeFreeBookView;

public class BookFreeComponent extends FrameLayout {

    public ViewItemBookBigCoverFreeBinding binding;
    public StoreSmallAdapter adapter;
    public SectionInfo sectionInfo;

    public String sourceName;
    public LogInfo logInfo;

    /**
     * Only the listener constructor supplies this; the attribute constructors leave it null.
     * bindData passes whatever value is set to the countdown view.
     */
    public CountDownTimeFreeBookView.OnCountDownTimeListener countDownListener;

    public BookFreeComponent(@NonNull Context context, CountDownTimeFreeBookView.OnCountDownTimeListener countDownListener) {
        super(context);
        init(); // 调用初始化方法

        // Stored after init, which is fine because nothing in init reads it; it is first used in
        // bindData.
        this.countDownListener = countDownListener;
    }

    public BookFreeComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(); // 调用初始化方法
    }

    public BookFreeComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(); // 调用初始化方法
    }

    /**
     * initView must come first because it creates the binding that the other steps read.
     */
    public void init() {
        initView();     // 初始化视图
        resetRecycler(); // 重置RecyclerView
        initAdapter();  // 初始化适配器
        initListeners(); // 初始化监听器
    }

    public void initAdapter() {
        // Runs before any bindData, so the adapter gets the sourceName field as it is at
        // construction, which is null.
        adapter = new StoreSmallAdapter(getContext(), sourceName);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initListeners() {

        binding.tvMore.setOnClickListener(v -> {
            // Taps do nothing until a section is bound, or when the section has no "more" page.
            if (sectionInfo == null) return;
            if (!sectionInfo.isMore()) return;
            JumpPageUtils.storeCommonClick(getContext(),
                    sectionInfo.getActionType(),
                    sectionInfo.getBookType(),
                    sectionInfo.getAction(),
                    sectionInfo.getAction(), String.valueOf(sectionInfo.getChannelId()),
                    String.valueOf(sectionInfo.getColumnId()),
                    null, logInfo);
        });
    }

    public void resetRecycler() {
        binding.recyclerView.setHorizontalLayout();
    }

    public void bindData(SectionInfo sectionInfo, String sourceType, String sourceId, String pageName,
                         int position, int index, String sourceName,
                         boolean isShowWriteStatus, String experimentId) {
        // Returns early for a null section or an empty item list, leaving earlier content shown.
        if (sectionInfo == null || ListUtils.isEmpty(sectionInfo.items)) {
            return;
        }
        this.sectionInfo = sectionInfo;
        this.sourceName = sourceName;

        TextViewUtils.setPopBoldStyle(binding.tvTitle);
        binding.tvTitle.setText(sectionInfo.getName());


        // cancelTimer runs before setCountDown, so each bind starts the countdown again from this
        // section's end time.
        binding.countDownTime.cancelTimer();
        binding.countDownTime.setCountDown(sectionInfo.getEndTime(), 1, countDownListener);


        // The countdown is set even when hidden; its visibility follows only the promotion flag.
        if (!sectionInfo.isPromotionTimeFlag()) {
            binding.countDownTime.setVisibility(GONE);
        } else {
            binding.countDownTime.setVisibility(VISIBLE);
        }
        if (sectionInfo.isMore()) {
            binding.tvMore.setVisibility(VISIBLE);
        } else {
            binding.tvMore.setVisibility(GONE);
        }
        // Rebuilt on each bind and passed to the page jump from the "more" link.
        logInfo = new LogInfo(sourceName, sourceType, sourceId, pageName, sectionInfo.getColumnId() + "", sectionInfo.getName(), index + "", null, null, null, null);

        // 埋点参数
        adapter.setTrackParams(sourceType, sourceId, pageName, index, sectionInfo.getColumnId() + "",
                sectionInfo.getName(), sourceName, sectionInfo.getLayerId(), experimentId,
                sectionInfo.getStyle());
        // The show-PV flag is mapped to 1 or 0, and a fixed 15 is passed where the digital list
        // component passes its maxItems.
        adapter.updateItems(sectionInfo.items, true, isShowWriteStatus, sectionInfo.isShowPv() ? 1 : 0, 15);
    }

    public final void initView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // 加载 binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_book_big_cover_free, this, true);
        // Decoration spacing of 24 dp and 16 dp, each converted to pixels.
        binding.recyclerView.addItemDecoration(new StoreItemDecoration(DimensionPixelUtil.dip2px(getContext(), 24),
                DimensionPixelUtil.dip2px(getContext(), 16)));
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
