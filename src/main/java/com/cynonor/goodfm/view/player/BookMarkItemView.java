/*
 * Shows one bookmark row whose text is set by the caller and whose taps reach caller-supplied
 * listeners. Every constructor inflates the layout into this view, so binding is usable right
 * after construction. Each setter installs a click handler that forwards to the given listener, if
 * any, and then records the click for analytics.
 */
package com.cynonor.goodfm.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewMarkItemContentBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookMarkItemView extends FrameLayout {

    public ViewMarkItemContentBinding binding;

    public BookMarkItemView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public BookMarkItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public BookMarkItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    public final void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mark_item_content, this, true);
    }

    public void setContent(String content) {
        TextViewUtils.setText(binding.content, content);
    }

    /**
     * Calling this again replaces the previous handler on reDelete. A null listener still installs
     * a handler, which then only records the click.
     */
    public void setOnDeleteItemListener(DeleteItemListener listener) {
        binding.reDelete.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses the same forwarding as the delete setter but attaches to contentLayout, so taps on the
     * row body and on the delete control reach separate listeners.
     */
    public void setOnItemListener(ClickItemListener listener) {
        binding.contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface DeleteItemListener {
        void onClick(View v);
    }

    public interface ClickItemListener {
        void onClick(View v);
    }
}
