/*
 * Shows a four-field countdown toward an absolute end time, driven by a one-second CountDownTimer.
 * setCountDown stops any running timer, stores the listener and end time, and starts a new timer
 * only for a future end time. startTimer turns the stored end time into a remaining duration; each
 * tick writes TimeUtils' formatted fields into the layout and tells the listener the countdown is
 * still running. On finish the listener gets isEnd true, and the fields are zeroed unless the host
 * Activity is finishing. setLayoutParams and setTextThemeColor restyle the same fields
 * independently of the timer.
 */
package com.cynonor.goodfm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewCountDownTimeFreeBookBinding;
import com.cynonor.goodfm.utils.TimeUtils;

public class CountDownTimeFreeBookView extends LinearLayout {
    public ViewCountDownTimeFreeBookBinding binding;

    public CountDownTimer timer;
    /**
     * Holds an absolute epoch-millisecond end time after setCountDown; startTimer then overwrites
     * it with the remaining duration.
     */
    public long endTime;
    public OnCountDownTimeListener listener;

    public CountDownTimeFreeBookView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountDownTimeFreeBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setCountDown(long endTime, int from, OnCountDownTimeListener listener) {
        // Cancelling first makes a repeated call replace the timer rather than stack a second one.
        // The listener and endTime are updated even when no new timer starts.
        cancelTimer();
        this.listener = listener;
        this.endTime = endTime;
        // A zero, negative or past end time leaves the last displayed values in place, with no
        // timer and no callback.
        if(endTime <= 0L || endTime <= System.currentTimeMillis()) {
            return;
        }
        startTimer();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_count_down_time_free_book,this, true);

    }

    public final void startTimer() {
        // Example: endTime 1,000,000,060,000 with now 1,000,000,000,000 gives a 60,000 ms timer
        // that ticks about 60 times at 1,000 ms intervals.
        endTime = endTime - System.currentTimeMillis();
        timer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onFinish() {
                // The timer cancels and clears itself before the listener runs, so a listener that
                // calls setCountDown again begins with no timer set.
                cancelTimer();
                if(listener != null) {
                    listener.onCountDownChanged(true);
                }

                // getContext() is cast to Activity, so this view must be inflated with an Activity
                // context; a finishing Activity skips the zeroing.
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                binding.limiteDay.setText("0");
                binding.limiteHours.setText("00");
                binding.limiteMin.setText("00");
                binding.limiteMils.setText("00");
            }
            @Override
            public void onTick(long time) {
                String[] countdowns = TimeUtils.getFormatTimeArrays(time);
                // A null array keeps the previous texts, but the listener still receives isEnd
                // false.
                if(countdowns != null) {
                    binding.limiteDay.setText(countdowns[0]);
                    binding.limiteHours.setText(countdowns[1]);
                    binding.limiteMin.setText(countdowns[2]);
                    binding.limiteMils.setText(countdowns[3]);
                }

                if(listener != null) {
                    listener.onCountDownChanged(false);
                }
            }
        }.start();
    }

    public void setLayoutParams(int from) {
        // from == 1 applies the dark color, the default typeface and bg02 backgrounds to the
        // labels and numbers. Any other value only changes gravity and keeps earlier styling.
        if(from == 1) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            binding.limiteTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteDayTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteHoursTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMilsTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteDay.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteHours.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMin.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMils.setTextColor(getResources().getColor(R.color.color_100_2E3B48));

            binding.limiteDayTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteHoursTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMilsTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteDay.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteHours.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMin.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMils.getPaint().setTypeface(Typeface.DEFAULT);

            binding.limiteDay.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteHours.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteMin.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteMils.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));

        } else {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
    }
    public void setTextThemeColor(int themeColor) {
        // Only the tip labels are recolored; the number fields keep their color.
        binding.limiteTip.setTextColor(themeColor);
        binding.limiteDayTip.setTextColor(themeColor);
        binding.limiteHoursTip.setTextColor(themeColor);
        binding.limiteMilsTip.setTextColor(themeColor);
    }

    public interface OnCountDownTimeListener {
        void onCountDownChanged(boolean isEnd);
    }
}
