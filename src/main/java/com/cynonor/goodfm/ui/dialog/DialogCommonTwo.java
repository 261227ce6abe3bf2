/*
 * Two-button confirm dialog. The constructor inflates the layout, initData binds the title,
 * description and both buttons, and initListener wires them to the optional listeners.
 * showWithTexts fills the four texts with their font styles and then shows the dialog, so the
 * views must already be bound when it is called. showSslTip builds one with fixed warning strings
 * that ignores touches outside the dialog.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DialogCommonTwo extends BaseDialog {
    public TextView titleView, descView;
    public TextView cancelButton, confirmButton;

    public DialogCommonTwo.OnSelectClickListener selectListener;
    public DialogCommonTwo.OnCancelListener cancelListener;


    public DialogCommonTwo(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_common_two);
    }

    public static void showSslTip(Context context) {
        DialogCommonTwo dialogCommonTwo = new DialogCommonTwo(context);
        dialogCommonTwo.setCanceledOnTouchOutside(false);
        dialogCommonTwo.showWithTexts(context.getString(R.string.str_warm_tips),
                context.getString(R.string.str_ssl_tips),
                context.getString(R.string.str_continue),
                context.getString(R.string.str_cancel));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleView = findViewById(R.id.tvTitle);
        descView = findViewById(R.id.tvDesc);
        confirmButton = findViewById(R.id.tvBtn);
        cancelButton = findViewById(R.id.tvCancel);
    }

    @Override
    public void initListener() {
        // Confirm closes the dialog only when a select listener is set, calling that listener
        // before dismissing. The click is tracked either way.
        confirmButton.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onConfirm();
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Cancel always dismisses, calling the cancel listener first if one is set.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * cancelListener has no setter here and is assigned through its public field.
     */
    public void setOnSelectClickListener(DialogCommonTwo.OnSelectClickListener listener) {
        this.selectListener = listener;
    }


    /**
     * The title is semi-bold, confirm is medium, and the description and cancel are regular.
     */
    public void showWithTexts(String title, String desc, String confirm, String cancel) {
        TextViewUtils.setPopSemiBold(titleView, title);
        TextViewUtils.setPopRegularStyle(descView, desc);
        TextViewUtils.setPopMediumStyle(confirmButton,confirm);
        TextViewUtils.setPopRegularStyle(cancelButton,cancel);
        show();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public interface OnCancelListener {
        void cancel();
    }

    public interface OnSelectClickListener {
        void onConfirm();
    }
}
