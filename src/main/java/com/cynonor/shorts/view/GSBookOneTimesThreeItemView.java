/*
 * Shows a book with cover, name, introduction and first label, and balances the name and
 * introduction lines. setData fills the views and posts adjustDescLines onto the name view. That
 * call gives the introduction four lines when the name fits on one line and three otherwise.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemOneTimesThreeBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.widget.GSBaseBookItemView;

import java.util.List;

public class GSBookOneTimesThreeItemView extends GSBaseBookItemView {

    public GsViewItemOneTimesThreeBinding binding;

    public GSBookOneTimesThreeItemView(@NonNull Context context) {
        super(context);
    }

    /**
     * 调整desc 展示行数，如果name一行，展示4行desc，反之，3行
     */
    private void adjustDescLines() {
        // Before layout a TextView reports 0 lines, which would fall into the three-line case.
        if (binding.name.getLineCount() == 1) {
            binding.desc.setMaxLines(4);
        } else {
            binding.desc.setMaxLines(3);
        }
    }



    @Override
    public void setData(List<GSStoreItemInfo> dataList, GSStoreItemInfo data, String refPage, String blockId, String recommendId,
                        int position, boolean isLoggable, String classifyId, boolean needReportExposure, int takeNumber, boolean canMoreBtnShow, String requestId) {
        super.setData(dataList, data, refPage, blockId, recommendId, position, isLoggable, classifyId, needReportExposure, takeNumber, canMoreBtnShow,requestId);

        if (dataList == null || dataList.size() == 0 || data == null) {
            return;
        }

        ImageLoaderUtils.with(getContext()).loadCover(data.getCover(), binding.cover);
        TextViewUtils.setText(binding.name, data.getBookName());
        TextViewUtils.setText(binding.desc, data.getIntroduction());
        // Only the first label is shown; with none, the category view is hidden but keeps its
        // space.
        if (data.getLabels() != null && data.getLabels().size() > 0) {
            binding.tvCategory.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvCategory, data.getLabels().get(0));
        } else {
            binding.tvCategory.setVisibility(INVISIBLE);
        }
        // Posted so the name is laid out with its new text before its line count is read.
        binding.name.post(() -> adjustDescLines());

    }


    @Override
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_one_times_three, this, true);
        TextViewUtils.setPopSemiBold(binding.name);
        TextViewUtils.setPopRegularStyle(binding.tvCategory);
    }
}
