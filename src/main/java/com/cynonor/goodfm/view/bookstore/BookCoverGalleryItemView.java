/*
 * Shows one cover card in a gallery row. Construction sets MATCH_PARENT layout params, inflates
 * the layout and installs a click listener. bindData stores the item and page context and loads
 * the cover with rounded corners. A tap forwards only the stored position to the
 * OnGalleryItemClickListener registered through setOnItemClickListener. Unlike the banner and
 * category items, it writes no exposure or click log.
 */
package com.cynonor.goodfm.view.bookstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryItemLayoutBinding;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.view.recyclerview.GalleryLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCoverGalleryItemView extends ConstraintLayout {

    public ViewBookCoverGalleryItemLayoutBinding binding;
    public StoreItemInfo itemInfo;
    public int position;
    public int mode;

    public String fromPage;
    public String pageName;
    public String extraInfo;

    public GalleryLayoutManager.OnGalleryItemClickListener itemClickListener;

    public BookCoverGalleryItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BookCoverGalleryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        setLayoutParams(layoutParams);
        binding =
                DataBindingUtil.inflate(inflater, R.layout.view_book_cover_gallery_item_layout, this, true);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("CheckResult")
    public void bindData(StoreItemInfo itemInfo, String fromPage, String pageName, String extraInfo, int mode, int position) {

        // A null item returns early, keeping the previously bound item and image.
        if (itemInfo == null) return;
        this.position = position;
        this.itemInfo = itemInfo;
        this.fromPage = fromPage;
        this.pageName = pageName;
        this.extraInfo = extraInfo;
        this.mode = mode;

        // The corner radius is 8dp converted to pixels. The default_cover drawable goes through
        // SkinUtils' lookup before it is handed to the loader.
        ImageLoaderUtils.with(getContext()).loadRounded(itemInfo.getCover(), binding.storeBannerImg,
                DimensionPixelUtil.dip2px(getContext(),8),
                SkinUtils.Companion.getTargetRes2(R.drawable.default_cover));

    }

    public void initViews() {
        initBinding();
        setClickListener();
        // Empty hook, called after the binding and listener are in place; subclasses may override
        // it.
        onViewReady();
    }

    /**
     * 视图准备完成后调用，可以在此处设置视图状态，或者获取视图相关属性
     */
    public void onViewReady() {
    }

    /**
     * 添加点击事件
     */
    public void setClickListener() {
        setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // Taps before bindData only reach analytics.
        if(itemInfo ==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without a registered listener the tap is only tracked.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(GalleryLayoutManager.OnGalleryItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
