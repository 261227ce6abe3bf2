/*
 * Shows a remaining time as two-digit days, hours, minutes and seconds and counts it down once a
 * second. bindTimeData cancels any running timer, paints the start value, then starts an Android
 * CountDownTimer whose ticks feed setValue. When the count ends, onFinish paints zero and calls
 * the CountFinishListener. setValue also picks the colour scheme: dark while time remains and grey
 * at zero. Apart from onFinish clearing its own reference, destoryView is the only place that
 * cancels a count.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CountDownTimeView extends FrameLayout {

    /**
     * Optional; it is called once per finished count, and a null value simply skips the callback.
     */
    public CountFinishListener finishListener;
    /**
     * Holds the running timer, or null when none is active, so that destoryView and bindTimeData
     * can cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Digit views for days, hours, minutes and seconds in that order; milsView receives the
     * seconds.
     */
    public TextView dayView, hourView, minisView, milsView;

    /**
     * Unit labels beside each digit view; here only their font and colour are set.
     */
    public TextView dayTipView, hourTipView, minisTipView, milsTipView;

    public CountDownTimeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CountDownTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Applies one visibility value to the four digit views and leaves the unit labels as they are.
     */
    private void setTimeViewStatus(int status){
        dayView.setVisibility(status);
        milsView.setVisibility(status);
        minisView.setVisibility(status);
        hourView.setVisibility(status);
    }

    public final void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a non-null root attaches the layout to this view and returns this view,
        // so the lookups below search the new children.
        View root = inflater.inflate(R.layout.view_count_time, this);
        dayView = root.findViewById(R.id.tvDay);
        hourView = root.findViewById(R.id.tvHour);
        minisView = root.findViewById(R.id.tvMinis);
        milsView = root.findViewById(R.id.tvMils);

        dayTipView = root.findViewById(R.id.tvDayTip);
        hourTipView = root.findViewById(R.id.tvHourTip);
        minisTipView = root.findViewById(R.id.tvMinisTip);
        milsTipView = root.findViewById(R.id.tvMilsTip);

        TextViewUtils.setDinLightStyle(dayView);
        TextViewUtils.setDinLightStyle(hourView);
        TextViewUtils.setDinLightStyle(minisView);
        TextViewUtils.setDinLightStyle(milsView);
        TextViewUtils.setPopLightStyle(dayTipView);
        TextViewUtils.setPopLightStyle(hourTipView);
        TextViewUtils.setPopLightStyle(minisTipView);
        TextViewUtils.setPopLightStyle(milsTipView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    /**
     * Style 1 gives dark digits with translucent dark labels. Any other value makes both grey,
     * which is what setValue uses for a zero time.
     */
    public void setCountDownTimerStyle(int style) {
        if(style == 1) {
            dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
            hourView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
            minisView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
            milsView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));

            dayTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80_111111));
            hourTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80_111111));
            minisTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80_111111));
            milsTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80_111111));
        }else {
            dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            hourView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            minisView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            milsView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));

            dayTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            hourTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            minisTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
            milsTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D1D1D1));
        }
    }


    public void setCountFinishListener(CountFinishListener finishListener) {
        this.finishListener = finishListener;
    }


    public interface CountFinishListener {
        void finish();
    }

    /**
     * Counts down from time (ms), showing the rest each second; at the end shows zero and tells
     * the finish listener. A new call replaces a running count.
     */
    public void bindTimeData(long time) {
        // Cancelling first stops two timers from writing into the same views.
        destoryView();
        // Paints the starting value at once instead of waiting for the first tick.
        setValue(time);
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setValue(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing the field here means a later destoryView call does nothing for a count
                // that has already finished.
                countDownTimer = null;
                setValue(0);
                if (finishListener != null) {
                    finishListener.finish();
                }
            }
        };
        countDownTimer.start();
    }

    public void destoryView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 设置剩余时间，单位为毫秒
    public void setValue(long time) {
        long betweenTime;
        // Negative input is clamped to zero, so the digits never show a minus sign.
        if (time <= 0) {
            betweenTime = 0;
            setCountDownTimerStyle(0);
        } else {
            setCountDownTimerStyle(1);
            betweenTime = time;
        }


        // Each unit subtracts the larger units already counted. For example, 90061000 ms gives day
        // 1, hour 25 - 24 = 1, minute 1501 - 1440 - 60 = 1 and second 90061 - 86400 - 3600 - 60 =
        // 1, shown as 01 01 01 01. Milliseconds below a whole second are dropped.
        long day = betweenTime / (24 * 60 * 60 * 1000);
        long hour = betweenTime / (60 * 60 * 1000) - day * 24;
        long min = ((betweenTime / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (betweenTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // The "00" pattern pads to at least two digits but does not cut longer values, so 100 days
        // shows as 100.
        NumberFormat numberFormat = new DecimalFormat("00");
        dayView.setText(numberFormat.format(day));
        hourView.setText(numberFormat.format(hour));
        minisView.setText(numberFormat.format(min));
        milsView.setText(numberFormat.format(s));
    }
}
