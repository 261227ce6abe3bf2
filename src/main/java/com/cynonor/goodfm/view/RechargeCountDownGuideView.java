/*
 * Shows a remaining time in milliseconds as separate two-digit hour, minute and second fields
 * inflated from view_recharge_countdown_guide_view. setValue does the whole conversion and
 * display. cancelTimer stops a timer held in countDownTimer and clears the field.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class RechargeCountDownGuideView extends FrameLayout {
    public TextView hourView, minuteView, secondView;
    public CountDownTimer countDownTimer;
    public CountFinishListener finishListener;

    public RechargeCountDownGuideView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RechargeCountDownGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RechargeCountDownGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes repeated calls do nothing.
            countDownTimer = null;
        }
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recharge_countdown_guide_view, this);

        hourView = view.findViewById(R.id.tvHour);
        minuteView = view.findViewById(R.id.tvMinis);
        secondView = view.findViewById(R.id.tvMils);
        // The custom font is skipped in edit mode, that is, in the layout editor preview.
        if (!isInEditMode()) {
            TextViewUtils.setPopMediumStyle(hourView);
            TextViewUtils.setPopMediumStyle(minuteView);
            TextViewUtils.setPopMediumStyle(secondView);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCountFinishListener(CountFinishListener listener) {
        this.finishListener = listener;
    }

    public interface CountFinishListener {
        void finish();
    }

    public void setValue(long value) {
        // Negative input is clamped to 0, which shows 00 00 00.
        if (value < 0) {
            value = 0;
        }

        //计算时分秒
        long n1h = value / (1000 * 60 * 60);
        // Hours take whole hours, and minutes and seconds take what remains: 3,725,000 ms gives 1
        // h, 2 min, 5 s, shown as 01, 02, 05. Hours are not capped, so 100 hours prints as 100,
        // and the sub-second remainder is dropped.
        long n1m = (value - (1000 * 60 * 60) * n1h) / (1000 * 60);
        long n1s = (value - (1000 * 60 * 60) * n1h - 60 * 1000 * n1m) / 1000;

        // The "00" pattern pads each value to at least two digits.
        NumberFormat numberFormat = new DecimalFormat("00");
        hourView.setText(numberFormat.format(n1h));
        minuteView.setText(numberFormat.format(n1m));
        secondView.setText(numberFormat.format(n1s));
    }

}
