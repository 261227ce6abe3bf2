/*
 * Shows a rating dialog with two branches. It builds its views in initData, wires them in
 * initListener, and shares the mode between the rating listener and the click handlers through
 * feedbackMode. A rating below 4 shows a feedback box whose text is sent to the server. A rating
 * of 4 or more shows a guide that opens the store page. Every submit or guide click also logs the
 * current rating.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

public class RateUsDialog extends BaseDialog {
    public RatingBar ratingBar;
    public EditText editText;
    public TextView laterButton;
    public TextView submitButton;
    public TextView guideText;
    public View middleDivider;
    public View line2Divider;
    /**
     * 0 until the first rating change, 1 after a rating below 4 (feedback form), 2 after a rating
     * of 4 or more (store guide); the submit and guide handlers branch on it.
     */
    public int feedbackMode = 0;
    public BaseActivity activity;

    public RateUsDialog(BaseActivity activity, String module) {
        super(activity, module);
        this.activity = activity;
        // The layout is set in the constructor, so the views exist before initData looks them up.
        setContentView(R.layout.dialog_rate_us);
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
        TextView titleTextView = findViewById(R.id.tv_title);

        ratingBar = findViewById(R.id.comment_rating_bar);
        editText = findViewById(R.id.edit_text);
        laterButton = findViewById(R.id.rate_later);
        submitButton = findViewById(R.id.rate_submit);

        guideText = findViewById(R.id.tvGuide);
        line2Divider = findViewById(R.id.line2);
        middleDivider = findViewById(R.id.rate_middle_line);

        // Starts at zero stars so the user must pick a rating before either branch is shown.
        ratingBar.setRating(0);

        TextViewUtils.setPopMediumStyle(titleTextView);
        TextViewUtils.setPopRegularStyle(editText);
        TextViewUtils.setPopMediumStyle(laterButton);
        TextViewUtils.setPopMediumStyle(submitButton);
        TextViewUtils.setPopMediumStyle(guideText);
        // Narrows the container after fitWindowToScreen has stretched the window to the full
        // display width.
        adjustLayoutWidth();
    }

    @Override
    public void dismiss() {
        View currentFocus = getCurrentFocus();

        // EditText is a TextView, so an open feedback keyboard is hidden here while the focused
        // view still has its window token, before super.dismiss() detaches the window.
        if (currentFocus instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void initListener() {
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the "pxydqx" event with the dialog's module before closing; nothing is
                // submitted.
                NRLog.getInstance().logModuleEvent(module, "pxydqx", null,null);
                // 点击"稍后再说"按钮，关闭对话框
                dismiss();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is ignored, so programmatic changes switch modes too; for example 3.5
                // gives mode 1 and 4.0 gives mode 2.
                if (rating < 4) {
                    feedbackMode = 1;
                    // 低评分，弹出反馈输入框
                    hideKeyboard();
                    editText.setVisibility(View.VISIBLE);
                    submitButton.setText(StringUtil.getStrWithResId(activity, R.string.str_rate_us_send));
                    submitButton.setVisibility(View.VISIBLE);

                    middleDivider.setVisibility(View.VISIBLE);
                    // The feedback branch hides line2Divider and guideText, and the other branch
                    // shows them again, so the two layouts never appear together.
                    line2Divider.setVisibility(View.GONE);
                    guideText.setVisibility(View.GONE);
                } else {
                    // 高评分，隐藏反馈输入框，显示引导
                    feedbackMode = 2;
                    editText.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    middleDivider.setVisibility(View.GONE);

                    line2Divider.setVisibility(View.VISIBLE);
                    guideText.setVisibility(View.VISIBLE);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any mode other than 2, including the initial 0, goes to submitRating.
                if (feedbackMode == 2) {
                    openGooglePlayRating();
                } else {
                    // 提交评分和反馈内容
                    submitRating();
                }
                // Runs after the action; dismiss does not reset the rating bar, so the rating
                // logged is the one the user chose.
                reportRating();
            }
        });


        guideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide only acts in mode 2 but reports the rating on every click.
                if (feedbackMode == 2) {
                    openGooglePlayRating();
                }
                reportRating();
            }
        });
    }

    private void hideKeyboard() {
        // Skips the keyboard call once the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            View currentFocus = getCurrentFocus();

            if (currentFocus instanceof TextView) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    private void reportRating() {
        float pxydtj = ratingBar.getRating();
        // The raw float is logged as text, for example 4.5 becomes "4.5" and 4 becomes "4.0",
        // unlike getRating, which truncates.
        NRLog.getInstance().logModuleEvent(module, "pxydtj", pxydtj + "", null);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is as wide as the display; adjustLayoutWidth then sets margins or a half
            // width on the inner container.
            lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }
    }

    public String getInputText() {
        if (editText != null) {
            return editText.getText().toString();
        }
        return null;
    }

    public int getRating() {
        if (ratingBar != null) {
            // The cast truncates half stars, for example 3.5 becomes 3.
            return (int) ratingBar.getRating();
        }
        return 0;
    }

    public final void submitRating() {
        // Drops a second tap that arrives within the double-click window, so the review is not
        // sent twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int rating = (int) ratingBar.getRating();
        // Trimmed, so "  ok " is sent as "ok"; an empty string is not blocked.
        String feedback = editText.getText().toString().trim();

        submitFeedback(feedback, rating);
        // The dialog closes at once. The request's callbacks go through activity, so the loading
        // indicator and toast outlive the dialog.
        dismiss();
    }

    public void submitFeedback(String feedback, int rating) {
        // 将反馈数据上传到服务器
        toggleLoading(1);
        // Error and success both hide the loading indicator; only success shows the thank-you
        // toast.
        RequestApiLib.getInstance().submitReview(feedback, rating, new BaseObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNetError(int code, String msg) {
                // 反馈数据上传失败的逻辑
                toggleLoading(2);
            }

            @Override
            public void onNetSuccess(Object data) {
                // 反馈数据上传成功的逻辑
                toggleLoading(2);
                ToastAlone.showShort(StringUtil.getStrWithResId(activity, R.string.str_rate_us_feedback));
            }

        });
    }

    // 1 显示加载框，其他值隐藏加载框
    private void toggleLoading(int loadingAction) {
        // Network callbacks can arrive after the activity is finishing, and this check keeps them
        // from touching it.
        if (activity != null && !activity.isFinishing()) {
            if (loadingAction == 1) {
                activity.showLoadingDialog();
            } else {
                activity.hideDialogSafely();
            }
        }
    }


    @Override
    public void show() {
        super.show();
        // Waits 80 ms after super.show() before asking for the keyboard on editText.
        NRSchedulers.mainDelay(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 80);
    }

    public void restoreFeedback(String feedback, int rating) {
        // The rating is restored only together with non-empty feedback; through the rating
        // listener a low rating also reopens the feedback form.
        if (editText != null && !TextUtils.isEmpty(feedback)) {
            editText.setText(feedback);
            ratingBar.setRating(rating);
        }
    }

    public void adjustLayoutWidth() {
        View containerView = findViewById(R.id.rate_us_container);
        // The cast requires the container's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();

        // 手机上两侧留边距，其他设备宽度设置为屏幕的一半
        if (activity != null && DeviceUtils.isPhone(activity)) {
            layoutParams.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 32);
            layoutParams.rightMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 32);
        } else {
            // On a non-phone device the width is half the screen, for example 1600 px gives 800
            // px.
            layoutParams.width = DeviceUtils.getWidthReturnInt() / 2;
        }
    }

    public final void openGooglePlayRating() {
        // Same double-click guard as submitRating, so the store page is not launched twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        IntentUtils.launchGooglePlayAppDetail(activity);
        dismiss();
    }


}
