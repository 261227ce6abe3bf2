/*
 * Builds its whole view in the constructor: a ProgressBar as the content, then the window sized to
 * it. As a result the three BaseDialog hooks have nothing left to do.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;

/**
 * Plain loading dialog: a spinner centred on a transparent window, not closed by an outside touch.
 * BaseActivity shows and dismisses it.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        // getWindow() can return null; in that case the window keeps its default size and
        // position.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Wrap content shrinks the window to the spinner's size instead of the default
                // dialog width.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * Left empty because the constructor has already set the content view.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
