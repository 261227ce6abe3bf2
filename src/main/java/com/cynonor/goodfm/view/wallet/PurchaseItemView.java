/*
 * Builds one row of a purchase record list. Each constructor gives the row full width and a 28dp
 * top margin, inflates item_record_purchase into it through data binding, and attaches a click
 * listener. bindData then fills the time, book name and cover from a RecordInfo, reusing the same
 * bound views on every call.
 */
package com.cynonor.goodfm.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemRecordPurchaseBinding;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PurchaseItemView extends RelativeLayout {

    private ItemRecordPurchaseBinding mBinding;
    private RecordInfo info;

    public PurchaseItemView(Context context) {
        super(context);
        initView();
        setListener();
    }

    public PurchaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setListener();
    }

    public PurchaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setListener();
    }


    private void initView() {
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 28 is in dp and dip2px converts it to pixels for the screen density. A parent that
        // adds this view without its own params keeps this margin, so each row sits 28dp below the
        // one above.
        param.topMargin = DimensionPixelUtil.dip2px(getContext(), 28);
        setLayoutParams(param);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout, and
        // mBinding keeps the references that bindData writes to.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_purchase, this, true);
    }


    private void setListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler only reports the click to the Sensors analytics helper and starts no
                // navigation.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    public void bindData(RecordInfo info) {
        this.info = info;
        // The raw record time is never shown: DeviceUtils.getRealTime turns it into the display
        // string first.
        String time = DeviceUtils.getRealTime(info.getTime());
        mBinding.time.setText(time);
        mBinding.bookName.setText(info.getBookName());
        ImageLoaderUtils.with(getContext()).loadCover(info.getCover(), mBinding.bookCover);
    }
}
