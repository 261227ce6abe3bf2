/*
 * Shows a countdown as two-digit hour, minute and second fields. startCountdown cancels any
 * running timer and starts a CountDownTimer ticking once a second, each tick writing the remaining
 * time through setValue; on finish it shows zero and calls the CountFinishListener. Day fields are
 * always hidden, so hours can pass 24, e.g. 90000000ms shows 25:00:00. The owner must call
 * cancelCountdown itself, as detaching does not stop the timer.
 */
package com.cynonor.shorts.view.recharge;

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
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GSRechargeCountDownView extends FrameLayout {
    public TextView dayView;
    public TextView dayTipView;

    public TextView hourView;

    public TextView minutesView;

    public TextView secondsView;

    public TextView hourTipView;

    public TextView minutesTipView;

    public CountDownTimer timer;

    public CountFinishListener finishListener;

    public GSRechargeCountDownView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化
     */
    public final void initViews() {

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.gs_view_recharge_countdown_view, this);
        dayView = view.findViewById(R.id.tvDay);
        hourView = view.findViewById(R.id.tvHour);
        minutesView = view.findViewById(R.id.tvMinis);
        secondsView = view.findViewById(R.id.tvMils);
        dayTipView = view.findViewById(R.id.tvDayTip);
        hourTipView = view.findViewById(R.id.tvHourTip);
        minutesTipView = view.findViewById(R.id.tvMinisTip);

        // Only the three number fields get this text style; day and tip views keep the layout's
        // font.
        TextViewUtils.setEcaRegularStyle(hourView);
        TextViewUtils.setEcaRegularStyle(minutesView);
        TextViewUtils.setEcaRegularStyle(secondsView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void startCountdown(long millisInFuture) {
        cancelCountdown();
        // The displayed value is kept in the local counter, decremented by 1000 each tick, rather
        // than read from millisUntilFinished, so 65000 shows 00:01:05, then 00:01:04, and so on.
        timer = new CountDownTimer(millisInFuture + 900, 1000) {

            long value = millisInFuture;

            @Override
            public void onTick(long millisUntilFinished) {
                setValue(value);
                value = value - 1000;

            }

            @Override
            public void onFinish() {
                // Without a listener the display is not zeroed and stays at the last tick.
                if (finishListener != null) {
                    setValue(0);
                    finishListener.finish();
                    LogUtils.d("onFinish: " + 0);
                }
            }
        };
        timer.start();
    }

    public void setCountFinishListener(CountFinishListener countFinishListener) {
        finishListener = countFinishListener;
    }

    public interface CountFinishListener {
        void finish();
    }


    public void setValue(long time) {
        // Negative input is shown as 00:00:00.
        if (time < 0) {
            time = 0;
        }
        // 显示两位数
        NumberFormat format = new DecimalFormat("00");

        // Worked example: 3725000ms gives 1 hour, 125000 left, 2 minutes, 5000 left, 5 seconds,
        // shown as 01:02:05.
        long hours = time / 3600000L;
        long hourLeave = time - hours * 3600000L;
        long minis = hourLeave / 60000L;
        long minisLeave = hourLeave - minis * 60000L;
        long seconds = minisLeave / 1000L;

        secondsView.setVisibility(VISIBLE);

        dayView.setVisibility(GONE);
        dayTipView.setVisibility(GONE);
        dayView.setText(format.format(0));
        hourView.setText(format.format(hours));
        minutesView.setText(format.format(minis));
        secondsView.setText(format.format(seconds));
    }

    public void onExposure(int visibility) {

    }

    public void cancelCountdown() {
        // A timer that has already finished or been cancelled can be cancelled again without
        // effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    public GSRechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GSRechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
