/*
 * Bottom dialog where a logged-in user rates a book with stars and a written review. On show it
 * fills in five stars when the text is empty and opens the keyboard. The send button checks the
 * input, turns the stars into an integer score and submits it, then clears and closes the dialog.
 * The request's observer drives the host activity's loading indicator and, on success, posts bus
 * events and an attribution log. Most steps first check that the activity is present and not
 * finishing.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RateDialog extends BaseDialog {
    public BaseActivity activity;

    public RatingBar ratingBar;
    public EditText editText;
    public ImageView sendView;
    public String bookId;
    public String sourceId;
    public String pageSource;
    /**
     * Holds the submitted score, which is the star rating doubled, so 10 means five stars.
     */
    public int ratingScene;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        ratingBar = findViewById(R.id.ratingBar);
        editText = findViewById(R.id.edit_text);
        sendView = findViewById(R.id.iv_send);
        TextViewUtils.setPopMediumStyle(tvTitle);

    }

    @Override
    public void dismiss() {
        // When focus is on a text field, such as the review EditText, the soft keyboard is hidden
        // first so it does not stay up after the dialog closes.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void initListener() {
        sendView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onSubmitClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            // The dialog sits at the bottom and spans the full display width.
            wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(wl);
        }
    }

    protected RateDialog() {
        super(null);
    }

    public void submitRating(String bookId, String content, int rating) {
        // The score is kept for notifyRateSuccess, which checks it after the request returns.
        ratingScene = rating;
        setLoadingState(1);
        // Both callbacks hide the loading indicator, then either show an error toast or announce
        // success.
        RequestApiLib.getInstance().submitComment(bookId, 0L, content, 0, 1, rating, "", new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                setLoadingState(2);
                ErrorUtils.errorToast(code, msg, R.string.str_fail);
            }

            @Override
            public void onNetSuccess(Object data) {
                setLoadingState(2);
                notifyRateSuccess();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    public final void notifyRateSuccess() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Two events are posted on every success; a score of 10 adds a third that carries the
        // activity's name.
        RxBus.getDefault().post(new BusEvent(10007));
        RxBus.getDefault().post(new BusEvent(20040));
        if (ratingScene == 10) {
            String page = activity.getActivityName();
            RxBus.getDefault().post(new BusEvent(10037, page));
        }
        // The Adjust rate event is logged only when pageSource is "sjxq".
        if (TextUtils.equals(pageSource, "sjxq"))
            AdjustLog.logRateEvent(sourceId, bookId, 10, ratingScene);
    }

    public final void clearAndDismiss() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        editText.setText("");
        dismiss();
    }

    public final void reportBookId() {
        HashMap<String, String> data = new HashMap<>();
        data.put("bid", bookId);
    }

    public final void onSubmitClick() {
        // The checks run in order, and any failure returns early: a fast repeat tap, a logged-out
        // user (sent to login), less than half a star, empty text, or fewer than 10 characters
        // after trimming.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (!SpData.getLoginStatus()) {
            JumpPageUtils.launchLogin(activity);
            return;
        }

        float rate = ratingBar.getRating();
        if (rate < 0.5) {
            ToastAlone.showShort(R.string.str_comment_rate_least_star);
            return;
        }
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() == 0) {
            ToastAlone.showShort(R.string.str_comment_content_not_empty);
        } else if (content.length() < 10) {
            ToastAlone.showShort(activity.getString(R.string.str_paragraph_edit_limit));
        } else if (!TextUtils.isEmpty(bookId)) {
            // Stars become an integer score by doubling: 3.5 stars gives 7 and 5 stars gives 10.
            // With an empty bookId nothing is submitted and the dialog stays open.
            submitRating(bookId, content, (int) (rate * 2));
            // The dialog is cleared and closed right after the request is issued; the outcome is
            // handled by the observer through the activity, not through this dialog.
            clearAndDismiss();
            reportBookId();
        }
    }

    public final void setLoadingState(int status) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Status 1 shows the activity's loading dialog; any other value hides it.
        if (status == 1) {
            activity.showLoadingDialog();
        } else {
            activity.hideDialogSafely();
        }

    }


    @Override
    public void show() {
        super.show();
        // Five stars are filled in only when the review text is empty, so a partly written review
        // keeps its rating.
        fillDefaultRating();
        editText.requestFocus();
        // The keyboard request is posted 80 ms after show, following the focus request on the
        // EditText.
        NRSchedulers.mainDelay(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 80L);
    }

    public void fillDefaultRating() {
        if (editText != null && editText.getText().toString().trim().length() == 0) {
            if (ratingBar != null) ratingBar.setRating(5);
        }
    }
}
