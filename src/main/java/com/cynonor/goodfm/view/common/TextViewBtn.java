/*
 * Wraps the view_text_btn layout, inflated through data binding and attached to this LinearLayout,
 * and routes text, color and click handling to its inner text view tvName.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewTextBtnBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextViewBtn extends LinearLayout {
    public ViewTextBtnBinding binding;

    public TextViewBtn(Context context) {
        this(context, null);
    }

    public TextViewBtn(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextViewBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public final void inflateBinding() {
        // Runs from the three-argument constructor, which the others chain to, so binding exists
        // before any setter is called.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_text_btn, this, true);
    }

    public String getBtnText() {
        return binding.tvName.getText().toString();
    }

    public void setBtnColor(@ColorRes int color) {
        TextViewUtils.setTextColor(binding.tvName, color);
    }

    public void setBtnText(String text) {
        TextViewUtils.setText(binding.tvName,text);
    }

    public void setOnBtnClickListener(OnBtnClickListener clickListener) {
        // The listener sits on the inner text view, not on this layout, so it is a separate path
        // from a listener set on the layout itself, as StatusView does. A null callback still
        // records the tracking click.
        binding.tvName.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRankBtnText(String text) {
        // Applies the regular font style before the text is set.
        TextViewUtils.setPopRegularStyle(binding.tvName);
        TextViewUtils.setText(binding.tvName,text);
    }

    public interface OnBtnClickListener {
        void onClick(View v);
    }

}
