/*
 * Renders one continue-watching card with a cover, a title and two episode counters. initView
 * sizes the view, inflates the layout and assigns fonts. setData relies on that binding and first
 * passes the item to GSBaseBookItemView. It then fills cover and title from dataList at position
 * and the counters from data, and calls reportEvent("1") last.
 */
package com.cynonor.shorts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemContinueWatchingBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.widget.GSBaseBookItemView;

import java.util.List;

public class ContinueWatchingItemView extends GSBaseBookItemView {

    public GsViewItemContinueWatchingBinding binding;

    public ContinueWatchingItemView(@NonNull Context context) {
        super(context);
    }

    public ContinueWatchingItemView(@NonNull Context context, int styleType) {
        super(context, styleType);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setData(List<GSStoreItemInfo> dataList, GSStoreItemInfo data, String refPage, String blockId, String recommendId,
                        int position, boolean isLoggable, String classifyId, boolean needReportExposure, int takeNumber, boolean canMoreBtnShow, String requestId) {
        super.setData(dataList, data, refPage, blockId, recommendId, position, isLoggable, classifyId, needReportExposure, takeNumber, canMoreBtnShow,requestId);
        // Nothing is bound or reported for an empty list or a null item, though the base class has
        // already received the call.
        if (dataList == null || dataList.size() == 0 || data == null) {
            return;
        }

        // The cover keeps a 3:4 ratio with integer division, so a width of 300 gives 400 and 301
        // gives 401.
        if (fixedWidth > 0) {
            ViewGroup.LayoutParams params = binding.cover.getLayoutParams();
            params.width = this.fixedWidth;
            int height = this.fixedWidth * 4 / 3;
            params.height = height;
        }

        // Cover and title come from dataList at position while the counters come from data, so
        // position must be a valid index of dataList.
        ImageLoaderUtils.with(getContext()).loadCover(dataList.get(position).getCover(), binding.cover);
        TextViewUtils.setText(binding.bookName, dataList.get(position).getBookName());
        TextViewUtils.setText(binding.tvNum, String.format(getContext().getString(R.string.str_ep), data.getChapterIndex()));
        TextViewUtils.setText(binding.tvAllNum, String.format(getContext().getString(R.string.str_ep2), data.getChapterCount()));
        // In Thai, both counters shrink to 9dp.
        if (TextUtils.equals("th", LanguageUtils.getCurrentLanguage())) {
            TextViewUtils.setTextSizeDp(binding.tvNum, 9f);
            TextViewUtils.setTextSizeDp(binding.tvAllNum, 9f);
        }
        reportEvent("1");

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Without a fixed width the view wraps its content.
        if (this.fixedWidth > 0) {
            params.width = this.fixedWidth;
        }
        this.setLayoutParams(params);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_continue_watching, this, true);
        TextViewUtils.setPopMediumStyle(binding.bookName);
        TextViewUtils.setEcaRegularStyle(binding.tvNum);
        TextViewUtils.setEcaRegularStyle(binding.tvAllNum);
    }
}
