/*
 * Renders one bulk-purchase option card. updateItem fills the episode title, description and coin
 * total from its arguments. It shows a struck-through original price and a percentage badge only
 * when a discount applies, and it switches the card between selected and unselected looks. The
 * layout is inflated once in the constructor, and every later update goes through the public
 * binding.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewItemBulkOrderBinding;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

public class BulkOrderItemView extends FrameLayout {
    public ViewItemBulkOrderBinding binding;

    public BulkOrderItemView(Context context) {
        this(context, null);
    }

    public BulkOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulkOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Passing this with attachToParent true makes the inflated layout a child of this
        // FrameLayout, so the binding's views exist as soon as the constructor returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_item_bulk_order, this, true);
        TextViewUtils.setPopBoldStyle(binding.tvEpisodes);
        TextViewUtils.setPopMediumStyle(binding.tvCoins);
    }

    public void updateItem(int chapterCount, int coins,
                           boolean select, boolean all,
                           int originCoins, int discount) {
        // When all is true the chapter count is left out of the title, but it still feeds the
        // description below.
        if (all) {
            TextViewUtils.setText(binding.tvEpisodes, getContext().getString(R.string.str_all_episodes));
        } else {
            TextViewUtils.setText(binding.tvEpisodes, String.format(getContext().getString(R.string.str_total_chapters), chapterCount + ""));
        }

        TextViewUtils.setText(binding.tvDesc, String.format(getContext().getString(R.string.str_bulk_order_item), coins, chapterCount));
        TextViewUtils.setText(binding.tvCoins, String.format(getContext().getString(R.string.str_total_coins), coins));

        // Both values must be positive. For example, discount 20 with originCoins 300 shows a
        // "20%" badge and a struck-through 300, while discount 20 with originCoins 0 hides both
        // views.
        if (discount > 0 && originCoins > 0) {
            binding.rlDiscount.setVisibility(VISIBLE);
            binding.tvOriginCoins.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvDiscount, String.format(getContext().getString(R.string.str_premium_off_short2), discount + "%"));
            TextViewUtils.setText(binding.tvOriginCoins, originCoins + "");
            // These paint changes stay on the views across calls, and setFlags on the
            // original-price paint replaces all of its flags with strike-through and anti-aliasing
            // only.
            Paint tp = binding.tvDiscount.getPaint();
            // 加粗
            tp.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));
            // 设置字体倾斜度
            tp.setTextSkewX(-0.2f);
            // 中划线
            binding.tvOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.rlDiscount.setVisibility(GONE);
            binding.tvOriginCoins.setVisibility(GONE);
        }

        // The selected state also sets the coin colour and the bottom background, and each branch
        // sets both, so nothing from the previous call's look survives.
        binding.reSelect.setVisibility(select ? VISIBLE : GONE);
        if (select){
            binding.tvCoins.setTextColor(CompatUtils.getColor(R.color.color_brand));
            binding.bulkBottom.setBackgroundResource(R.drawable.shape_bulk_bottom_select);
        }else {
            binding.bulkBottom.setBackgroundResource(R.drawable.shape_bulk_bottom);
            binding.tvCoins.setTextColor(CompatUtils.getColor(R.color.color_blk09_E7E7E7));
        }
    }
}
