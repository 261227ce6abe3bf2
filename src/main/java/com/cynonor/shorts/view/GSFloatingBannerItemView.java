/*
 * One page of a floating banner. It inflates a layout with a cover image and a play group, then
 * bindData fills it from a GSStoreItemInfo and sends clicks to the adapter's listener with the
 * bound position. Every constructor runs initView, so the binding exists before bindData is
 * called.
 */
package com.cynonor.shorts.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerItemViewBinding;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.store.adapter.GSFloatingBannerAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GSFloatingBannerItemView extends ConstraintLayout {
    public GsItemFloatingBannerItemViewBinding binding;

    public GSStoreItemInfo storeItem;


    public GSFloatingBannerItemView(Context context) {
        super(context);
        this.initView(context);
    }

    public GSFloatingBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public GSFloatingBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaches the inflated layout to this view, so the binding's views are this view's
        // children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gs_item_floating_banner_item_view, this, true);
        TextViewUtils.setPopSemiBold(binding.tvPlay);
    }

    public void bindData(GSStoreItemInfo storeItem, int position, GSFloatingBannerAdapter.ImgOnClickListener listener) {
        // Returns early when CheckUtils reports the hosting Activity as destroyed; a non-Activity
        // context skips the check.
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy(((Activity) getContext()))) {
                return;
            }
        }
        // A null item returns without changing anything, so the previous image, click handler and
        // play visibility stay in place.
        if (storeItem != null) {
            this.storeItem = storeItem;
            ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(storeItem.getImage(),
                    binding.bookImage, R.drawable.default_cover_gs);
            // The position is captured at bind time. The listener must be non-null, since a click
            // calls it directly.
            setOnClickListener(v -> {
                listener.onImageClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The play group shows only for the "READER" action type on a screen whose smallest
            // width is at least 320; otherwise INVISIBLE hides it but keeps its space in the
            // layout.
            if (TextUtils.equals(storeItem.getActionType(), "READER") && DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
                binding.groupPlay.setVisibility(VISIBLE);
            } else {
                binding.groupPlay.setVisibility(View.INVISIBLE);
            }
        }
    }

}
