/*
 * A centered confirmation dialog with title, content, cancel and confirm views. It sizes its
 * content panel from the screen width and passes confirm taps to a caller-supplied callback.
 * initData must run before initListener, because the click handlers attach only to views that
 * initData found. Each handler is skipped when its view lookup returned null.
 */
package com.cynonor.shorts.ui.dialog.history;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.sobot.chat.R;

public class GSCollectedDialog extends BaseDialog {

    /**
     * Set by the caller. While it is null, tapping confirm neither calls back nor closes the
     * dialog.
     */
    public com.cynonor.shorts.ui.dialog.history.GSCollectedDialog.onItemClickListener itemClickListener;
    public TextView tvTitleView;
    public TextView cancelButton;
    public TextView sureButton;
    public TextView contentTextView;
    public ConstraintLayout contentLayout;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The title id comes from the imported R class; the other ids come from
        // com.cynonor.goodfm.R.
        tvTitleView = (TextView) findViewById(R.id.tvTitle);
        cancelButton = (TextView) findViewById(com.cynonor.goodfm.R.id.tvCancel);
        sureButton = (TextView) findViewById(com.cynonor.goodfm.R.id.tvSure);
        contentTextView = (TextView) findViewById(com.cynonor.goodfm.R.id.tvContent);

        contentLayout = (ConstraintLayout) findViewById(com.cynonor.goodfm.R.id.contentView);
        if (contentLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            // Screens narrower than 360dp get a 270dp panel and all others get 320dp. For example,
            // a 1080px screen at density 3 has a threshold of 1080px; it is not narrower, so the
            // panel becomes 960px.
            if (DeviceUtils.getWidthReturnInt() < DimensionPixelUtil.dip2px(Global.getApplication(), 360)) {
                params.width = DimensionPixelUtil.dip2px(Global.getApplication(), 270);
            } else if (DeviceUtils.getWidthReturnInt() < DimensionPixelUtil.dip2px(Global.getApplication(), 360)) {
                params.width = DimensionPixelUtil.dip2px(Global.getApplication(), 274);
            } else {
                params.width = DimensionPixelUtil.dip2px(Global.getApplication(), 320);
            }

            contentLayout.setLayoutParams(params);
        }

    }

    @Override
    public void initListener() {


        if (sureButton != null) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss sits inside the null check, so the dialog closes on confirm only
                    // after a callback has run.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick();
                        dismiss();
                    }

                }
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without notifying the callback.
                    dismiss();
                }
            });
        }

    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // The window spans the full display width in pixels, while the inner panel keeps the
            // width computed in initData.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params);
        }

    }

    protected GSCollectedDialog() {
        super(null);
    }

    /**
     * Single-method callback, invoked only by the confirm button.
     */
    public interface onItemClickListener{
        void onItemClick();
    }
}
