/*
 * Transparent loading dialog, sized to its content and centred, that plays a Lottie animation
 * while it is visible. onStart resolves the animation's background through SkinUtils and starts
 * playback, and onStop cancels it, so each show and hide starts and stops the animation again.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.SkinUtils;

/**
 * 透传圆圈加载loading
 */
public class CircleLoadingDialog extends BaseDialog {

    public CircleLoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);
        // 布局文件
        setContentView(R.layout.layout_circle_loading_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // WRAP_CONTENT in both directions sizes the window to the loading layout instead
                // of the screen.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;//居中显示
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.lottie_view);
        // Set on every start, so the background follows the current skin each time the dialog
        // opens.
        animationView.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_loading_bg));
        // The isAnimating check keeps a running animation from being restarted.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.lottie_view);
        // The null check covers a content view that has no lottie_view in it.
        if (null != animationView) {
            animationView.cancelAnimation();
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }


}
