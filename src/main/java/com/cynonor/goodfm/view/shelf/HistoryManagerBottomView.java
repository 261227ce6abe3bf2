/*
 * Bottom bar for managing history that shows a delete action whose text colour and icon reflect
 * whether anything is selected. Every constructor reaches initView, which inflates the layout into
 * this vertical LinearLayout, starts at zero selected and hides the bar until show() is called.
 * Callers report the selection through setSelectNumb, which stores the count and recolours the
 * bar. The listener set through setOnDeleteListener only runs while that count is above zero. The
 * bar's own click handler only reports the click to analytics.
 */
package com.cynonor.goodfm.view.shelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewHistoryManagerBottomBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *历史管理底部view
 */
public class HistoryManagerBottomView extends LinearLayout implements View.OnClickListener {
    /**
     * Last count given to setSelectNumb; each delete tap reads it to decide whether the listener
     * runs. Writing this field directly skips the recolouring.
     */
    public int selectCount;
    public ViewHistoryManagerBottomBinding binding;
    public HistoryManagerBottomView(Context context) {
        this(context, null);
    }

    public HistoryManagerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryManagerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public final void initView(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.view_history_manager_bottom,this,true);
        // Needs binding, so it must come after the inflate; the bar starts in the unselected grey
        // look.
        setSelectNumb(0);
        //容器垂直布局
        setOrientation(LinearLayout.VERTICAL);
        // Registering a listener makes the bar clickable, so taps on its empty area are consumed
        // here instead of reaching views behind it.
        setOnClickListener(this);
        hide();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBottomTxt(String codeData) {
        // codeData fills the str_delete_from format, while setHistoryBottomTxt below shows its
        // text unformatted.
        this.binding.tvDelete.setText(String.format(getResources().getString(R.string.str_delete_from),codeData));
    }

    public void setHistoryBottomTxt(String codeData) {
        this.binding.tvDelete.setText(codeData);
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.binding.reDelete.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With a count of zero or below, the tap is ignored but is still tracked.
                if (selectCount > 0 && deleteListener != null)
                    deleteListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * For example, setSelectNumb(3) stores 3 and shows the red text and the selected icon;
     * setSelectNumb(0) restores the grey look.
     */
    public void setSelectNumb(int selectNumb) {
        selectCount = selectNumb;
        setViewBackColor(selectNumb>0);
    }

    public void setViewBackColor(boolean isSelect) {
        if(isSelect){
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_EB1450,null));
            binding.ivDelete.setImageResource(R.drawable.ic_mine_delete_select);
        }else{
            binding.ivDelete.setImageResource(R.drawable.ic_mine_delete_select_no);
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_6E6E6F,null));
        }
    }

    public interface DeleteListener{
        public void onClick(View view);
    }
}
