/*
 * Store item view that shows one book's cover and name from a list. setData first passes every
 * argument to GSBaseBookItemView.setData. It then takes the entry at index pageNum, loads its
 * cover into the bound image and its name into the text view, and calls reportEvent with "1".
 * initView sets wrap-content params and inflates the data-bound layout as this view's child.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewItemThreeNBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;

import java.util.List;

public class GSThreeNItemView extends GSBaseBookItemView{

    public GsViewItemThreeNBinding binding;

    public GSThreeNItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(List<GSStoreItemInfo> list, GSStoreItemInfo moduleItemInfo, String moduleName,
                        String moduleId, String position, int pageNum, boolean hasPadding, String gid,
                        boolean growingReport, int groupPosition,boolean isLeftOrRight,String filter) {
        super.setData(list, moduleItemInfo, moduleName, moduleId, position, pageNum, hasPadding,
                gid, growingReport, groupPosition,isLeftOrRight,filter);

        // pageNum is used as the list index. A null or empty list, or a null entry at that index,
        // returns before anything is bound or reported.
        if (list == null || list.size() == 0 || list.get(pageNum) == null) {
            return;
        }

        ImageLoaderUtils.with(getContext()).loadCover(list.get(pageNum).getCover(), binding.cover);
        TextViewUtils.setText(binding.bookName, list.get(pageNum).getBookName());

        reportEvent("1");
    }


    @Override
    public void initView() {
        // Wrap-content params are set on this view itself before the binding is inflated into it.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Inflated with attachToRoot true, so the binding's views become children of this view and
        // binding.cover and binding.bookName are ready for setData.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_item_three_n, this, true);
        TextViewUtils.setPopMediumStyle(binding.bookName);

    }
}
