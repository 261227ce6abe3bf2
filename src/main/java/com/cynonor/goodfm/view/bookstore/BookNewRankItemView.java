/*
 * Renders one ranking section as a card 230dp wide with a 16dp left margin. The card holds a
 * tinted title and a vertical RecyclerView whose StoreNewRankChildAdapter receives the section's
 * items. Each constructor runs initView, which sets the layout params, inflates the binding, gives
 * the RecyclerView a vertical LinearLayoutManager and attaches a new adapter. bindSection then
 * picks one of four color and background styles from the section's position and pushes the items
 * into the adapter.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.search.StoreNewRankChildAdapter;
import com.cynonor.goodfm.databinding.ViewItemBookNewRankBinding;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.util.List;

public class BookNewRankItemView extends RelativeLayout {
    public ViewItemBookNewRankBinding binding;
    public StoreNewRankChildAdapter adapter;

    public BookNewRankItemView(Context context) {
        super(context);
        initView();
    }

    public BookNewRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookNewRankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void bindSection(SectionInfo sectionInfo, int position) {
        // The four styles cycle with position. For example, position 1 or 5 gives rank 1, position
        // 7 gives rank 3, and positions 0, 4 and 8 give rank 0, which takes the final else branch
        // and the _4 resources.
        int rank = position % 4;
        Drawable drawable = null;
        int color = getResources().getColor(R.color.color_text_level1);
        int newColor;
        if (rank == 1) {
            newColor = getResources().getColor(R.color.color_rank_tv_1);
            // A positive id from SkinUtils replaces the default rank color; otherwise the default
            // color from the resources is kept.
            int alterColor = SkinUtils.Companion.getTargetRes2(R.color.color_rank_tv_1);
            if (alterColor > 0) {
                newColor = getResources().getColor(alterColor);
            }
            // The background comes only from the SkinUtils lookup. If the id is not positive,
            // drawable stays null.
            int resId = SkinUtils.Companion.getTargetRes2(R.drawable.shape_rank_bg_1);
            if (resId > 0) {
                drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            }
        } else if (rank == 2) {
            newColor = getResources().getColor(R.color.color_rank_tv_2);
            int alterColor = SkinUtils.Companion.getTargetRes2(R.color.color_rank_tv_2);
            if (alterColor > 0) {
                newColor = getResources().getColor(alterColor);
            }
            int resId = SkinUtils.Companion.getTargetRes2(R.drawable.shape_rank_bg_2);
            if (resId > 0) {
                drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            }
        } else if (rank == 3) {
            newColor = getResources().getColor(R.color.color_rank_tv_3);
            int alterColor = SkinUtils.Companion.getTargetRes2(R.color.color_rank_tv_3);
            if (alterColor > 0) {
                newColor = getResources().getColor(alterColor);
            }
            int resId = SkinUtils.Companion.getTargetRes2(R.drawable.shape_rank_bg_3);
            if (resId > 0) {
                drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            }
        } else {
            newColor = getResources().getColor(R.color.color_rank_tv_4);
            int alterColor = SkinUtils.Companion.getTargetRes2(R.color.color_rank_tv_4);
            if (alterColor > 0) {
                newColor = getResources().getColor(alterColor);
            }
            int resId = SkinUtils.Companion.getTargetRes2(R.drawable.shape_rank_bg_4);
            if (resId > 0) {
                drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            }
        }
        // Passing null clears any background left by an earlier bind of this view.
        setBackground(drawable);
        binding.tvRankTitle.setTextColor(newColor);
        TextViewUtils.setTextWithPopSemiBold(binding.tvRankTitle, sectionInfo.getName());
        List<StoreItemInfo> items = sectionInfo.getItems();

        // The adapter receives the items together with the section name, this position and true; a
        // null item list is passed on unchanged.
        adapter.setData(items, sectionInfo.getName(), position, true);
    }


    /**
     * initLayout must come before initAdapter, because the adapter is set on binding.recyclerView,
     * which exists only after inflation.
     */
    public void initView() {
        initLayout();
        initAdapter();
        initDividers();
    }

    public final void initLayout() {
        // The width is a fixed 230dp converted to pixels, and the height wraps the content.
        MarginLayoutParams lp = new MarginLayoutParams(DimensionPixelUtil.dip2px(getContext(), 230), LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DimensionPixelUtil.dip2px(getContext(), 16);
        setLayoutParams(lp);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_book_new_rank, this, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void initAdapter() {
        // Each card creates its own adapter, so sections never share item data.
        adapter = new StoreNewRankChildAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initDividers() {

    }
}
