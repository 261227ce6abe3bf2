/*
 * Small book card that shows a cover above a title. It can take a fixed width, in which case the
 * cover gets a 3:4 width-to-height ratio. After each bind it posts a check that records the
 * tallest title seen in maxLines and asks for relayout when a later title grows past it. Binding
 * also logs an exposure through the base class.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemBookSmallCoverBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;

import java.util.List;

/**
 * 书籍封面View
 */
public class GSBookSmallCoverItemView extends GSBaseBookItemView {
    /**
     * The initializer runs after the base constructor's hooks, so it resets to 1 on every new
     * instance.
     */
    public int maxLines = 1;
    public GsViewItemBookSmallCoverBinding binding;

    public GSBookSmallCoverItemView(@NonNull Context context, int fixedWidth) {
        super(context, fixedWidth);

    }

    @Override
    public void initView() {
        // fixedWidth was set by the base constructor before initView ran, so the check sees the
        // real value.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fixedWidth > 0) {
            layoutParams.width = fixedWidth;
        }
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_book_small_cover, this, true);
        TextViewUtils.setPopMediumStyle(binding.bookName);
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

        // With an empty list the base fields are still stored, but no views are bound.
        if (storeItems == null || storeItems.size() == 0) return;

        if (bookInfo != null) {
            if (fixedWidth > 0) {
                ViewGroup.LayoutParams imageParams = binding.cover.getLayoutParams();
                imageParams.width = fixedWidth;

                //cover image view ratio
                imageParams.height = fixedWidth * 4 / 3;
            }

            // Cover and name come from storeItems.get(index), not from bookInfo, so index must be
            // inside the list.
            ImageLoaderUtils.with(getContext()).loadImage(storeItems.get(index).getCover(), binding.cover);

            TextViewUtils.setText(binding.bookName, storeItems.get(index).getBookName());
            reportEvent("1");
        }

        // Posted so that getLineCount reflects the text after it has been laid out.
        binding.bookName.post(()-> updateTitleLines(index));


    }


    public final void updateTitleLines(int index) {
        // The first three items only raise maxLines. For example, if they have 1, 2 and 1 lines,
        // maxLines becomes 2. A later title with 3 lines triggers requestLayout and raises
        // maxLines to 3.
        if (index < 3) {
            maxLines = Math.max(binding.bookName.getLineCount(), maxLines);
        } else {
            if (binding.bookName.getLineCount() > maxLines) {
                binding.bookName.requestLayout();
                maxLines = binding.bookName.getLineCount();
            }
        }
    }
}
