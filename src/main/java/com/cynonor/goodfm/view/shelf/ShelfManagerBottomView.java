/*
 * Draws the bottom bar for shelf manage mode: a select-all toggle, a delete button, a close button
 * and a label showing the selection count. The caller keeps the public totalCount and
 * selectedCount fields up to date; the click handlers read them to choose between select all and
 * clear, and to decide whether delete is forwarded. reset hides the bar and zeroes both counts,
 * and applySkin reapplies the background when the skin changes.
 */
package com.cynonor.goodfm.view.shelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewShelfManagerBottomBinding;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import skin.support.widget.SkinCompatSupportable;

public class ShelfManagerBottomView extends LinearLayout implements View.OnClickListener, SkinCompatSupportable {
    public ViewShelfManagerBottomBinding binding;
    public int totalCount;
    public int selectedCount;

    public ShelfManagerBottomView(Context context) {
        this(context, null);
    }

    public ShelfManagerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfManagerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_shelf_manager_bottom, this, true);
        setBackgroundColor(SkinUtils.getTargetColor(R.color.color_bg_level1));
        // Registering a click listener makes the bar clickable, so touches on it are consumed here
        // (and only tracked) instead of reaching views beneath it.
        setOnClickListener(this);
        reset();
    }

    public void reset() {
        // The bar starts hidden with zero counts; it is reset from initView and whenever a caller
        // leaves manage mode.
        setVisibility(GONE);
        selectedCount = 0;
        totalCount = 0;
        binding.tvDelete.setText(StringUtil.getStrWithResId(R.string.str_shelf_select_items));
        int resId = SkinUtils.getTargetResId(R.drawable.ic_select_def);
        // Falls back to the default icon when the skin lookup returns 0.
        binding.ivCheck.setImageResource(resId != 0 ? resId : R.drawable.ic_select_def);
        binding.ivDelete.setImageResource(R.drawable.ic_shelf_delete_gray);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void applySkin() {
        setBackgroundColor(SkinUtils.getTargetColor(R.color.color_bg_level1));
    }

    public void setBottomTxt(String itemName) {
        // Uses the current selectedCount, so the caller must update the count before calling; for
        // example, 3 with "books" formats "3 books" into the selected string.
        if (selectedCount == 0) {
            binding.tvDelete.setText(StringUtil.getStrWithResId(R.string.str_shelf_select_items));
        } else {
            binding.tvDelete.setText(String.format(getResources().getString(R.string.str_shelf_selected),
                    selectedCount + " " + itemName));
        }
    }

    public void setHistoryBottomTxt(String txt) {
        binding.tvDelete.setText(txt);
    }

    public void setOnDeleteListener(DeleteListener listener) {
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null)
                    listener.onCheckToggled(v, selectedCount == 0 || selectedCount != totalCount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Delete is forwarded only when something is selected; with 0 selected the tap is
                // only tracked.
                if (selectedCount > 0 && null != listener) {
                    listener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null)
                    listener.onCloseClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public interface DeleteListener {
        void onClick(View view);

        void onCheckToggled(View view, boolean isChecked);

        void onCloseClick(View view);
    }
}
