/*
 * Container that inflates bottom_continue_view into itself and hands out its two child bars, one
 * for audio and one for video, so callers configure whichever bar applies.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.BottomContinueViewBinding;

public class BottomContinueView extends FrameLayout {

    public BottomContinueViewBinding binding;


    public BottomContinueView(@NonNull Context context) {
        this(context, null);
    }

    public BottomContinueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * Runs from the constructor, so binding is set before either getter can be called.
     */
    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_continue_view, this, true);
    }

    public BottomContinueAudioView getAudioContinueBar() {
        return binding.audioContinueView;
    }

    public GSContinuePlayView getVideoContinueBar() {
        return binding.videoContinueView;
    }
}
