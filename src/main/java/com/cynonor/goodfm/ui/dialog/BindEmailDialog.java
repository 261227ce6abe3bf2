/*
 * Dialog that asks for an email address, sends it through RequestApiLib.sendEmail and reports each
 * step to two analytics loggers. A valid address shows the activity's loading dialog, and on
 * success the listener is notified, a toast is shown and the dialog is dismissed. Closing sends a
 * request with a null email, whose callbacks then do nothing. trackEmailDialog tags events with
 * action codes: 1 shown, 2 submitted, 3 closed, 6 bad format.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BindEmailDialog extends BaseDialog {

    public TextView doneView;
    public TextView tipView;
    public EditText emailInput;
    public ImageView closeView;
    /**
     * Optional; called only after a non-empty email has been sent successfully.
     */
    public BindEmailListener listener;

    public BaseActivity activity;

    public BindEmailDialog(BaseActivity activity, String module) {
        super(activity, module);
        this.activity = activity;
        setContentView(R.layout.dialog_bind_email);
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
        tipView = (TextView) findViewById(R.id.tvTip);
        closeView = (ImageView) findViewById(R.id.close);
        doneView = (TextView) findViewById(R.id.tvDone);
        emailInput = (EditText) findViewById(R.id.edit);
        TextViewUtils.setPopBoldStyle(tipView);
        TextViewUtils.setPopSemiBoldStyle(doneView);
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard with the focused field's window token before the window goes;
        // when nothing has focus getCurrentFocus gives null, which the instanceof check also
        // rejects.
        View viewFocus = getCurrentFocus();
        if (viewFocus instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void initListener() {
        doneView.setOnClickListener(view -> onConfirmClick(view));
        closeView.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // ADJUST_PAN moves the window to keep the focused input above the keyboard instead of
        // resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        // Phones, or activities whose screenWidth is not yet positive, get the full display width;
        // otherwise the activity's screenWidth is used, for example 800 px.
        if (((BaseActivity) context).isPhone || ((BaseActivity) context).screenWidth <= 0) {
            layoutParams.width = display.getWidth();
        } else {
            layoutParams.width = ((BaseActivity) context).screenWidth;
        }

        window.setAttributes(layoutParams);
    }

    public void requestBindEmail(String email) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        RequestApiLib requestApiLib = RequestApiLib.getInstance();
        // The loading dialog appears only for a real address, so the close button's null request
        // runs without one.
        if (!StringUtil.isEmpty(email)) {
            activity.showLoadingDialog();
        }

        // Also sent with a null email; both callbacks ignore an empty email, so that request shows
        // no toast and does not dismiss.
        requestApiLib.sendEmail(email, new BaseObserver<String>() {
            @Override
            public void onNetSuccess(String bookStoreResultObject) {
                if (!StringUtil.isEmpty(email)) {
                    // The activity may have been destroyed while the request was in flight, so the
                    // loading dialog is hidden only if the activity still exists.
                    if (!CheckUtils.activityIsDestroy(activity)) {
                        activity.hideDialogSafely();
                    }
                    if (listener != null) {
                        listener.onBindSuccess();
                    }
                    ToastAlone.showShort(activity.getResources().getString(R.string.str_success));
                    // Goes through the dismiss override above, which also hides the keyboard.
                    dismiss();
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                if (!StringUtil.isEmpty(email)) {
                    if (!CheckUtils.activityIsDestroy(activity)) {
                        activity.hideDialogSafely();
                    }
                    // The dialog stays open after a failure, leaving the typed address in place
                    // for another try.
                    ErrorUtils.errorToast(code, msg, activity.getResources().getString(R.string.str_fail));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    public interface BindEmailListener {
        void onBindSuccess();
    }

    public void showBonusText(int bonus) {

        // For example, bonus 50 yields the start text, then " 50 " and the bonus word, a space,
        // and the end text; the brand colour call follows the bonus piece.
        tipView.setText(SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(activity, R.string.str_bind_email_bonus_start))
                .append(" " + bonus + " " + StringUtil.getStrWithResId(activity, R.string.str_bonus))
                .withForegroundColor(CompatUtils.getColor(R.color.color_brand))
                .append(" ")
                .append(StringUtil.getStrWithResId(activity, R.string.str_bind_email_bonus_end))
                .build()
        );
    }

    @SensorsDataInstrumented
    public final void onConfirmClick(View view) {
        if (CheckUtils.activityIsDestroy(activity)) {
            // The click is still reported on this early return, so every click is tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String email = emailInput.getText().toString();
        // Only a well-formed address is sent and logged as action 2; otherwise a format toast is
        // shown, action 6 is logged with the rejected text, and the dialog stays open.
        if (CheckUtils.isEmail(email)) {
            requestBindEmail(email);
            trackEmailDialog(2, email);
        } else {
            //提示邮箱格式有误
            ToastAlone.showShort(activity.getResources().getString(R.string.str_des_email_format_wrong));
            trackEmailDialog(6, email);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        trackEmailDialog(3, null);
        // The dialog is dismissed straight away, without waiting for this request's result.
        requestBindEmail(null);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        super.show();
        // Each show logs action 1 with no email.
        trackEmailDialog(1, null);
    }

    public final void trackEmailDialog(int action, String email) {
        //update大数据统计
        SensorLog.getInstance().emailDialog(module, action, email);
        // The same action and email go to both SensorLog and NRLog; email is null for show and
        // close events.
        HashMap<String, Object> reportMap = new HashMap<>();
        reportMap.put("source", module);
        reportMap.put("action", action);
        reportMap.put("email", email);
        NRLog.getInstance().logEvent2("emailDialog", reportMap);
    }

    public void setBindEmailListener(BindEmailListener listener) {
        this.listener = listener;
    }
}
