/*
 * Ranked list row with a cover, a rank indicator, a title and one category. Positions 0 to 2 show
 * trending icons, and later positions show a one-based number. All fields come from bookInfo, and
 * the row logs an exposure after binding.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemNThreeBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;

import java.util.List;

public class GSNThreeItemView extends GSBaseBookItemView {

    public GsViewItemNThreeBinding binding;

    public GSNThreeItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_n_three, this, true);
        TextViewUtils.setEucBoldStyle(binding.tvSequence);
        TextViewUtils.setPopMediumStyle(binding.bookName);
        TextViewUtils.setPopRegularStyle(binding.tvCategory);
    }



    @Override
    public void setData(List<GSStoreItemInfo> storeItems, GSStoreItemInfo bookInfo, String targetId, String targetName, String moduleId, int index,
                                              boolean imgDown,
                                              String moduleName,
                                              boolean singleColumn,
                                              int singleColumnType,
                                              boolean onlyText,
                                              String extraInfo) {
        super.setData(storeItems, bookInfo, targetId, targetName, moduleId, index,
                imgDown, moduleName, singleColumn, singleColumnType, onlyText, extraInfo);
        // An empty or null list, or a null book, leaves the row unbound and logs no exposure.
        if (storeItems == null || storeItems.size() == 0) return;

        if (bookInfo == null) {
            return;
        }

        // Unlike the small cover card, this reads the cover from bookInfo rather than from
        // storeItems.
        ImageLoaderUtils.with(getContext()).loadImage(bookInfo.getCover(), binding.cover);

        // the first three positions use trending icons, the rest show the rank number
        if (index >= 3) {
            binding.tvSequence.setVisibility(VISIBLE);
            binding.ivSequence.setVisibility(INVISIBLE);
            // The number is one-based, so index 3 shows "4".
            TextViewUtils.setText(binding.tvSequence, ""+(index+1));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles line up across
            // ranks.
            binding.tvSequence.setVisibility(INVISIBLE);
            binding.ivSequence.setVisibility(VISIBLE);
            // A negative index matches none of these branches, so the icon keeps whatever image it
            // showed before.
            if (index == 0) {
                binding.ivSequence.setImageResource(R.drawable.icon_trending_1);
            } else if (index == 1) {
                binding.ivSequence.setImageResource(R.drawable.icon_trending_2);
            } else if (index == 2) {
                binding.ivSequence.setImageResource(R.drawable.icon_trending_3);
            }
        }

        TextViewUtils.setText(binding.bookName, bookInfo.getBookName());
        // Only the first second-level category is shown. With none, tvCategory is cleared.
        if (bookInfo.getTypeTwoNames() != null && bookInfo.getTypeTwoNames().size() > 0) {
            TextViewUtils.setText(binding.tvCategory, bookInfo.getTypeTwoNames().get(0));
        } else {
            // Clears the category explicitly so a reused row does not keep the previous book's
            // category.
            binding.tvCategory.setText("");
        }

        // Logs the exposure with action "1" using the fields stored by the base setData.
        reportEvent("1");
    }
}
