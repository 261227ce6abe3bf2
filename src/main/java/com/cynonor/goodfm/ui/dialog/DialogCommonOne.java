/*
 * Shows a single-button dialog with title, description and confirm text plus a close icon.
 * showGoogleServiceTip builds one from fixed string resources. Confirm calls the
 * OnSelectClickListener and then dismisses, unless disableClose has turned dismissOnConfirm off.
 * The close icon always dismisses.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DialogCommonOne extends BaseDialog {

    public TextView titleText, descText, confirmButton;
    public ImageView closeButton;

    public OnSelectClickListener selectListener;

    public boolean dismissOnConfirm = true;

    public DialogCommonOne(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_common_one);
    }

    /**
     * No listener is set here, so tapping confirm leaves this tip open; the close icon is the way
     * this class closes it.
     */
    public static void showGoogleServiceTip(Context context) {
        DialogCommonOne dialog = new DialogCommonOne(context);
        dialog.showWithTexts(context.getResources().getString(R.string.str_warm_tips), context.getResources().getString(R.string.str_check_google_service), context.getResources().getString(R.string.str_confirm));

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleText = (TextView) findViewById(R.id.tvTitle);
        descText = (TextView) findViewById(R.id.tvDesc);
        confirmButton = (TextView) findViewById(R.id.tvBtn);

        closeButton = (ImageView) findViewById(R.id.ivClose);
    }

    @Override
    public void initListener() {
        // Dismissal is nested inside the listener check, so with no listener confirm leaves the
        // dialog open. With dismissOnConfirm false the listener runs but the dialog stays.
        confirmButton.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onSelect();
                if (dismissOnConfirm) {
                    dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Hides the close button, makes the dialog non-cancelable and keeps it open after confirm.
     */
    public void disableClose(){
        // Needs closeButton bound by initData before it is called.
        closeButton.setVisibility(View.GONE);

        setCancelable(false);
        dismissOnConfirm = false;
    }

    public void setSelectListener(OnSelectClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public void showWithTexts(String title, String desc, String confirmText) {
        TextViewUtils.setPopSemiBold(titleText, title);
        TextViewUtils.setPopRegularStyle(descText, desc);
        TextViewUtils.setPopMediumStyle(confirmButton, confirmText);
        show();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public interface OnSelectClickListener {
        void onSelect();
    }
}
