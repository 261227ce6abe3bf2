/*
 * Shows a section title above a discrete scroll view of video cards and makes that list act as an
 * endless carousel. The constructors run initView, which inflates the binding and then calls
 * setupScrollView to wire the adapter, the spacing and two listeners. Data only appears after
 * bindSection, which resets firstBind and loopOffset, hands the section's items to the adapter and
 * scrolls to position 0. Each change of the current card goes to loopScroll, which jumps back into
 * a middle block of positions. Each scroll step asks GSStorePlayerHelper to recheck player
 * visibility.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalLayoutBinding;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.store.adapter.GSVideoPlayHorizontalAdapter;
import com.cynonor.shorts.store.itemdecoration.GSVideoItemDecoration;
import com.cynonor.shorts.utils.GSStorePlayerHelper;

public class GSVideoPlayHorizontalComponent extends LinearLayout {
    public GsViewVideoHorizontalLayoutBinding binding;

    public GSSectionInfo sectionInfo;

    public GSVideoPlayHorizontalAdapter adapter;

    public GSVideoPlayHorizontalComponent(Context context) {
        super(context);
        initView(context);
    }

    public GSVideoPlayHorizontalComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSVideoPlayHorizontalComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * All three constructors call this. The binding has to be inflated before setupScrollView
     * runs, because that method reads binding.discreteScrollView. Inflating with attachToRoot true
     * adds the layout as a child of this view, inside the 3dp left padding.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int leftPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        setPadding(leftPadding, 0, 0, 0);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_video_horizontal_layout, this, true);
        TextViewUtils.setPopSemiBold(binding.tvTitle);
        setupScrollView(context);
    }


    public final void setupScrollView(Context context) {
        adapter = new GSVideoPlayHorizontalAdapter(context);
        binding.discreteScrollView.setSlideOnFling(false);
        binding.discreteScrollView.setOffscreenItems(0);
        binding.discreteScrollView.setSlideOnFlingThreshold(1000);
        // Removes an existing first decoration before adding the 12dp spacing, so setting up the
        // same view again does not stack the spacing twice.
        if (binding.discreteScrollView.getItemDecorationCount() > 0) {
            binding.discreteScrollView.removeItemDecorationAt(0);
        }
        binding.discreteScrollView.addItemDecoration(new GSVideoItemDecoration(DimensionPixelUtil.dip2px(Global.getApplication(), 12)));
        binding.discreteScrollView.setAdapter(adapter);
        // Every change of the current card goes through loopScroll, which is where the wrap-around
        // jumps happen.
        binding.discreteScrollView.addOnItemChangedListener(
                (RecyclerView.ViewHolder viewHolder, int position) -> loopScroll(viewHolder, position)
        );
        binding.discreteScrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll delta, not only when scrolling stops, so player visibility
                // follows the cards while they move.
                GSStorePlayerHelper.INSTANCE.checkPlayerVisibility();
            }
        });
    }

    /**
     * Net number of forward wrap jumps since the last bindSection. A backward jump is taken only
     * while this is above zero, so the first block of positions can be used right after binding.
     */
    public int loopOffset;
    /**
     * True from construction or bindSection until the next item change, which only clears it, so
     * that change makes no jump and posts no bus event.
     */
    public boolean firstBind = true;

    // 循环列表：滑出中间区段时跳回对应位置
    public final void loopScroll(RecyclerView.ViewHolder viewHolder, int position) {
        // With more than 5 items the target block is positions size to 2*size-1; with 2 to 5 items
        // it is 2*size to 3*size-1. Example with 6 items: landing on 12 jumps to 12%6+6 = 6 and
        // loopOffset becomes 1, then landing on 3 jumps to 3%6+6 = 9 and loopOffset returns to 0.
        // With 3 items, position 9 goes to 9%3+6 = 6.
        if (!firstBind) {
            // A null section, an empty list or a single item skips the jumps but still posts the
            // bus event below.
            if (sectionInfo != null && !ListUtils.isEmpty(sectionInfo.items) && sectionInfo.items.size() > 1) {
                if (sectionInfo.items.size() > 5) {
                    if (position >= sectionInfo.items.size() * 2) {
                        binding.discreteScrollView.scrollToPosition(position % sectionInfo.items.size() + sectionInfo.items.size());
                        loopOffset++;
                    }

                    if (loopOffset > 0 && position <= sectionInfo.items.size() - 1) {
                        binding.discreteScrollView.scrollToPosition(position % sectionInfo.items.size() + sectionInfo.items.size());
                        loopOffset--;
                    }
                } else {
                    if (position >= sectionInfo.items.size() * 3) {
                        binding.discreteScrollView.scrollToPosition(position % sectionInfo.items.size() + sectionInfo.items.size() * 2);
                        loopOffset++;
                    }

                    if (loopOffset > 0 && position <= sectionInfo.items.size() * 2 - 1) {
                        binding.discreteScrollView.scrollToPosition(position % sectionInfo.items.size() + sectionInfo.items.size() * 2);
                        loopOffset--;
                    }
                }


                LogUtils.e("lina  adapterPosition = " + position);
            }

            // 滑动结束
            RxBus.getDefault().post(new BusEvent(210305));
        } else {
            firstBind = false;
        }
    }

    /**
     * firstBind is set and sectionInfo is stored before the null check, so a null section still
     * replaces the old reference and makes loopScroll skip its jumps. A blank name leaves the
     * previous title in place. Empty items return before loopOffset and the adapter are touched,
     * so the adapter keeps what it showed before.
     */
    public void bindSection(GSSectionInfo sectionInfo, String colId, String colName, String pageId, int pageType, String recName, String recId) {
        firstBind = true;
        this.sectionInfo = sectionInfo;
        if (sectionInfo == null) return;

        if (!TextUtils.isEmpty(sectionInfo.getName())) {
            binding.tvTitle.setText(sectionInfo.getName());
        }
        if (ListUtils.isEmpty(sectionInfo.items)) return;

        loopOffset = 0;

        // The column id becomes a string through concatenation; the other store values are passed
        // on as given.
        adapter.setStoreParams(colId, colName, pageId, pageType,
                "" + sectionInfo.getColumnId(), sectionInfo.getName(), recName,
                sectionInfo.getLayerId(), recId);
        adapter.setData(sectionInfo.items, true);
        // The view starts at 0 with loopOffset at 0, so backward jumps stay off until a forward
        // wrap has happened.
        binding.discreteScrollView.scrollToPosition(0);
    }

    public RecyclerView getRecyclerView() {
        return binding.discreteScrollView;
    }

}
