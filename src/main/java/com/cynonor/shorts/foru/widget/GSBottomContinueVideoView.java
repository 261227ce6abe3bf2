/*
 * Video continue bar that inflates gs_bottom_continue_video_view into itself and exposes the
 * binding; setOnCloseClick wires only the close icon, and every other view is reached through the
 * binding.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsBottomContinueVideoViewBinding;

public class GSBottomContinueVideoView extends ConstraintLayout {

    public GsBottomContinueVideoViewBinding binding;

    public GSBottomContinueVideoView(@NonNull Context context) {
        this(context, null);
    }

    public GSBottomContinueVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * Runs from both constructors, so binding is non-null before setOnCloseClick or any outside
     * code touches it.
     */
    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.gs_bottom_continue_video_view, this, true);
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        binding.ivCloseContinue.setOnClickListener(listener);
    }

}
