/*
 * Shows a remaining time as two-digit hours, minutes and seconds, driven by a `CountDownTimer`.
 * `startCountDown` cancels any running timer, then each tick hands a locally decremented time to
 * `setValue`. When the timer finishes, the view shows zero and notifies `countFinishListener`.
 * `applyStyle` restyles the digit fields, and the owner must call `cancelCountDown` to stop the
 * timer.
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

public class GSBlackRechargeCountDownView extends FrameLayout {

    /**
     * The day fields are found in the layout but are always hidden by `setValue`. Seconds have no
     * tip view, unlike hours and minutes.
     */
    public TextView secondsView, minutesView, hourView, dayView;
    public TextView dayTipView, hourTipView, minutesTipView;

    /**
     * Kept so that a new `startCountDown` or `cancelCountDown` can stop the previous timer.
     */
    public CountDownTimer countDownTimer;
    public CountFinishListener countFinishListener;

    public GSBlackRechargeCountDownView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GSBlackRechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GSBlackRechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The shown time comes from `currentT`, which drops by exactly 1000 per tick, not from
     * `millisUntilFinished`, so the display moves in whole seconds. The extra 900 ms keeps the
     * timer running long enough for ticks to reach about zero. For example, `countTime` 5000 shows
     * 00:00:05, then 00:00:04, and so on.
     */
    public void startCountDown(long countTime) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(countTime+900, 1000) {
            long currentT=countTime;
            @Override
            public void onTick(long millisUntilFinished) {
                setValue(currentT);
                currentT=currentT-1000;
            }

            @Override
            public void onFinish() {
                if (countFinishListener != null) {
                    setValue(0);
                    countFinishListener.finish();
                    LogUtils.d("onFinish: "+0);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Type 1 removes the digit backgrounds and padding and tints digits and tips alike. Type 2
     * only recolours the digits. Type 4 uses coloured digits on a white background at 10 sp. Any
     * other value recolours at 10 sp. The changes add up across calls: for example, backgrounds
     * removed by type 1 are not restored by a later type 2.
     */
    public void applyStyle(int type){
        if(type ==  1) {
            secondsView.setBackground(null);
            minutesView.setBackground(null);
            hourView.setBackground(null);
            secondsView.setPadding(0, 0, 0, 0);
            minutesView.setPadding(0, 0, 0, 0);
            hourView.setPadding(0, 0, 0, 0);

            hourTipView.setTextColor(getResources().getColor(R.color.color_100_F6D9C5));
            minutesTipView.setTextColor(getResources().getColor(R.color.color_100_F6D9C5));
            secondsView.setTextColor(getResources().getColor(R.color.color_100_F6D9C5));
            minutesView.setTextColor(getResources().getColor(R.color.color_100_F6D9C5));
            hourView.setTextColor(getResources().getColor(R.color.color_100_F6D9C5));
        } else if (type ==  2) {
            secondsView.setTextColor(getResources().getColor(R.color.color_100_3a4a5a));
            minutesView.setTextColor(getResources().getColor(R.color.color_100_3a4a5a));
            hourView.setTextColor(getResources().getColor(R.color.color_100_3a4a5a));
        } else if (type ==  4) {
            secondsView.setTextColor(getResources().getColor(R.color.color_100_FE3355));
            minutesView.setTextColor(getResources().getColor(R.color.color_100_FE3355));
            hourView.setTextColor(getResources().getColor(R.color.color_100_FE3355));
            hourTipView.setTextColor(getResources().getColor(R.color.color_100_ffffff));
            minutesTipView.setTextColor(getResources().getColor(R.color.color_100_ffffff));

            TextViewUtils.setTextSize(secondsView,10f);
            TextViewUtils.setTextSize(minutesView,10f);
            TextViewUtils.setTextSize(hourView,10f);
            hourView.setBackgroundResource(R.drawable.shape_recharge_limite_white_bg);
            minutesView.setBackgroundResource(R.drawable.shape_recharge_limite_white_bg);
            secondsView.setBackgroundResource(R.drawable.shape_recharge_limite_white_bg);
        }else {
            secondsView.setTextColor(getResources().getColor(R.color.color_100_F65A2F));
            minutesView.setTextColor(getResources().getColor(R.color.color_100_F65A2F));
            hourView.setTextColor(getResources().getColor(R.color.color_100_F65A2F));
            hourTipView.setTextColor(getResources().getColor(R.color.color_100_ffffff));
            minutesTipView.setTextColor(getResources().getColor(R.color.color_100_ffffff));

            TextViewUtils.setTextSize(secondsView,10f);
            TextViewUtils.setTextSize(minutesView,10f);
            TextViewUtils.setTextSize(hourView,10f);

        }


    }

    /**
     * May be called before any start or more than once. The reference is kept, so a finished timer
     * is simply cancelled again.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Inflates the layout into this view and caches its children. Every constructor runs it, so
     * the fields are set before `setValue` or `applyStyle` can use them.
     */
    public final void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gs_view_black_recharge_countdown_view, this);
        dayView = rootView.findViewById(R.id.tvDay);
        hourView = rootView.findViewById(R.id.tvHour);
        minutesView = rootView.findViewById(R.id.tvMinis);
        secondsView = rootView.findViewById(R.id.tvMils);

        dayTipView = rootView.findViewById(R.id.tvDayTip);
        hourTipView = rootView.findViewById(R.id.tvHourTip);
        minutesTipView = rootView.findViewById(R.id.tvMinisTip);


        // 应用字体样式
        TextViewUtils.setEcaRegularStyle(hourView);
        TextViewUtils.setEcaRegularStyle(minutesView);
        TextViewUtils.setEcaRegularStyle(secondsView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The timer is not stopped here. `GSNewRechargeItemViewStyle` cancels it from its own
     * `onDetachedFromWindow`.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCountFinishListener(CountFinishListener countFinishListener) {
        this.countFinishListener = countFinishListener;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, clamping negatives to 0. For example,
     * 3,723,000 gives 1 h with 123,000 left, then 2 min with 3,000 left, then 3 s, shown as "01"
     * "02" "03". Hours are not capped at 24, so 30 hours shows "30" and 100 or more shows three
     * digits.
     */
    public void setValue(long times) {
        if (times<0){
            times=0;
        }
        long hours = times / (1000 * 60 * 60);
        times = times - hours * (1000 * 60 * 60);//剩余时间
        long miniutes = times / (1000 * 60);
        times = times - miniutes * (1000 * 60);//剩余时间
        long seconds = times / 1000;

        DecimalFormat decimalFormat = new DecimalFormat("00");
        secondsView.setVisibility(VISIBLE);
        dayView.setVisibility(GONE);
        dayTipView.setVisibility(GONE);
        dayView.setText(decimalFormat.format(0));
        hourView.setText(decimalFormat.format(hours));
        minutesView.setText(decimalFormat.format(miniutes));
        secondsView.setText(decimalFormat.format(seconds));
    }


    /**
     * Called from the timer's `onFinish`, after the display is set to zero.
     */
    public interface CountFinishListener {
        void finish();
    }
}
