/*
 * Shows a centred two-button dialog with title, description, confirm and cancel text, and reports
 * which button was pressed to an optional OnCheckListener. The constructor sets the layout,
 * initData binds the four text views, and showWithTexts fills them and then calls show. Both
 * buttons dismiss the dialog after notifying the listener, and still dismiss it when no listener
 * is set.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogCommonNeutral extends BaseDialog{

    public TextView titleText, descText;
    public TextView confirmButton, cancelButton;


    public OnCheckListener checkListener;

    public DialogCommonNeutral(@NonNull Context context, String page) {
        super(context, page);
        setContentView(R.layout.dialog_neutral);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleText = (TextView) findViewById(R.id.tvTitle);
        descText = (TextView) findViewById(R.id.tvDesc);
        confirmButton = (TextView) findViewById(R.id.tvBtn);
        cancelButton = (TextView) findViewById(R.id.tvCancel);

    }

    @Override
    public void initListener() {
        // The listener runs before dismiss, so it sees the dialog still showing. A missing
        // listener only closes the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onConfirm();
                }
                DialogCommonNeutral.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.cancel();
                }
                DialogCommonNeutral.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void fitWindowToScreen() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Spans the full display width while staying vertically centred.
            lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Writes into the views bound in initData, so those must exist before this is called. The
     * cancel text goes to tvCancel and the confirm text to tvBtn.
     */
    public void showWithTexts(String title, String desc, String cancelText, String confirmText) {
        TextViewUtils.setText(titleText, title);
        TextViewUtils.setText(descText, desc);
        TextViewUtils.setText(cancelButton, cancelText);
        TextViewUtils.setText(confirmButton, confirmText);
        this.show();
    }

    public interface OnCheckListener {
        void onConfirm();
        void cancel();
    }
}
