/*
 * Draws one chapter row in the player catalog and highlights the chapter the book is currently on.
 * bindChapter sets the name, then either applies the highlight itself or delegates to
 * setStyleColor, which styles the row from the played, price and charged fields. Every branch sets
 * the name's alpha and the progress label's visibility, so a reused row does not keep a previous
 * chapter's look.
 */
package com.cynonor.goodfm.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.FragmentCatalogItemBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

/**
 * 播放器-目录
 *
 */
public class CatalogItemView extends RelativeLayout {

    public FragmentCatalogItemBinding binding;

    public CatalogItemView(Context context) {
        super(context);
        initView();
    }

    public CatalogItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CatalogItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The row fills its parent's width and wraps its height. It has 16dp padding on the sides
        // and bottom and none on top.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int dp16 = DimensionPixelUtil.dip2px(getContext(), 16);
        setPadding(dp16, 0, dp16, dp16);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_catalog_item, this, true);
    }

    /**
     * Resets the name color first because bindChapter's selected branch tints it. A null isPlayed
     * counts as played, since only the exact string "0" takes the dimmed branch. Among played
     * chapters, a positive price that is not charged dims the name and shows an empty progress
     * label at half alpha. Charged chapters, and those priced zero or less, show at full alpha
     * with no label.
     */
    private void setStyleColor(Chapter dbChapter) {

        binding.catalogName.setTextColor(getResources().getColor(R.color.color_100_ffffff));
        // 是否钱播放过
        if ("0".equals(dbChapter.isPlayed)) {
            binding.progress.setVisibility(GONE);
            binding.catalogName.setAlpha(0.5f);
        } else {
            if (dbChapter.price > 0) {
                binding.progress.setTextColor(getResources().getColor(R.color.color_fff4f6f8));
                if (dbChapter.charged) {
                    binding.catalogName.setAlpha(1f);
                    binding.progress.setVisibility(GONE);
                } else {
                    binding.catalogName.setAlpha(0.5f);

                    binding.progress.setVisibility(VISIBLE);
                    binding.progress.setText("");

                    binding.progress.setAlpha(0.5f);
                }

            } else {
                binding.catalogName.setAlpha(1f);
                binding.progress.setVisibility(GONE);
            }
        }
    }

    public void bindChapter(final Chapter dbChapter, final Book book) {

        TextViewUtils.setText(binding.catalogName, dbChapter.chapterName);

        // 设置当前播放状态 选中
        if (book != null && book.currentCatalogId == dbChapter.id.longValue()) {
            binding.catalogName.setAlpha(1f);
            binding.catalogName.setTextColor(getResources().getColor(R.color.color_ffee2866));

            // 进度
            binding.progress.setVisibility(VISIBLE);
            binding.progress.setText("percent");
            binding.progress.setAlpha(1f);
            binding.progress.setTextColor(getResources().getColor(R.color.color_ffee2866));
        } else {
            // 设置当前播放状态 未选中
            setStyleColor(dbChapter);
        }
    }
}
