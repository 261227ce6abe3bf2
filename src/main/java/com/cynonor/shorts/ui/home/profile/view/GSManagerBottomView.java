/*
 * A bottom action bar for deleting selected items; it starts hidden, with a zero count and the
 * greyed-out delete style. As the selection changes, the owner calls setSelectNumb, which stores
 * the count and switches the icon and text colour. The owner calls show and hide to toggle the
 * bar. The delete listener fires only while the stored count is above zero.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsManagerBottomViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSManagerBottomView extends LinearLayout implements View.OnClickListener{

    public GsManagerBottomViewBinding binding;
    public int selectedCount;

    public GSManagerBottomView(Context context) {
        this(context, null);
    }

    public void show(){
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        setVisibility(View.GONE);
    }

    public GSManagerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSManagerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) { // 初始化控件布局
        // The layout is inflated and attached before setSelectNumb runs, because that method reads
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_manager_bottom_view, this, true);
        setSelectNumb(0);
        setOrientation(LinearLayout.VERTICAL);
        // Registering a click listener makes the bar clickable, so taps on its empty area are
        // consumed and tracked here rather than reaching views beneath it.
        setOnClickListener(this);
        hide();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface DeleteListener {
        void onClick(View view);
    }

    public void setBottomTxt(String txt){
        // The given text is inserted into a string resource template, whereas setHistoryBottomTxt
        // uses the text as given.
        binding.tvDelete.setText(String.format(getResources().getString(R.string.str_delete_from),txt));
    }

    public void setHistoryBottomTxt(String txt){
        binding.tvDelete.setText(txt);
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.binding.reDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With nothing selected the click is only tracked, so the owner must keep the
                // count current through setSelectNumb for delete to reach the listener.
                if(selectedCount>0){
                    if(deleteListener!=null){
                        deleteListener.onClick(view);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setSelectNumb(int selectedCount) {
        this.selectedCount = selectedCount;
        // Any positive count, for example 3, gives the brand colour and the selected icon; 0 or a
        // negative count gives the grey variant.
        setViewBackColor(selectedCount>0);
    }

    public void setViewBackColor(boolean result) {
        if(result){
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_brand, null));
            binding.ivDelete.setImageResource(R.drawable.ic_delete_select);
        }else {
            binding.ivDelete.setImageResource(R.drawable.ic_delete_select_no);
            //未选中字体颜色
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_blk06_6E6E6F, null));
        }

    }
}
