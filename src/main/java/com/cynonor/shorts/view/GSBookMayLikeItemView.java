/*
 * Draws a recommended book item with a cover and a name. It tags the item's bookInfo with the
 * style type given at construction before calling reportEvent.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemMayLikeBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.widget.GSBaseBookItemView;

import java.util.List;

public class GSBookMayLikeItemView extends GSBaseBookItemView {

    public GsViewItemMayLikeBinding binding;
    public int styleType;

    public GSBookMayLikeItemView(@NonNull Context context, int styleType) {
        super(context);
        // Assigned after super(context) returns, so it holds the given value only once
        // construction ends; setData reads it later.
        this.styleType = styleType;
    }

    @Override
    public void setData(List<GSStoreItemInfo> dataList, GSStoreItemInfo data, String refPage, String blockId, String recommendId,
                        int position, boolean isLoggable, String classifyId, boolean needReportExposure, int takeNumber, boolean canMoreBtnShow, String requestId) {
        super.setData(dataList, data, refPage, blockId, recommendId, position, isLoggable, classifyId, needReportExposure, takeNumber, canMoreBtnShow,requestId);
        // The guard runs after the base class has seen the data; nothing is drawn or reported for
        // empty input.
        if (dataList == null || dataList.size() == 0 || data == null) {
            return;
        }

        ImageLoaderUtils.with(getContext()).loadCover(data.getCover(), binding.cover);
        TextViewUtils.setText(binding.name, data.getBookName());
        // The style type is attached to bookInfo before reportEvent runs.
        bookInfo.addExtInfo("styleType", styleType);
        reportEvent("1");
    }

    @Override
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_may_like, this, true);
        TextViewUtils.setPopMediumStyle(binding.name);
    }
}
