/*
 * Countdown card toward an absolute end time, with optional hiding of the day group and the fourth
 * field group. setCountDown does nothing while the view is not VISIBLE. Otherwise it stores the
 * listener and end time and, for a future end time, replaces any running timer with a new
 * one-second timer. Ticks write TimeUtils' formatted fields and collapse groups according to
 * autoHideDay and hideMils, without calling the listener. On finish the listener gets isEnd true,
 * then cancelTimer clears both timer and listener before the fields are zeroed.
 */
package com.cynonor.goodfm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewCountDownTimeCardBinding;
import com.cynonor.goodfm.utils.TimeUtils;

public class CountDownTimeTimesCardView extends LinearLayout {
    public ViewCountDownTimeCardBinding binding;

    public CountDownTimer timer;
    public long endTime;
    public OnCountDownTimeListener listener;
    /**
     * When true, the day field and its tip go GONE on the first tick whose day text is exactly
     * "0"; this class never shows them again.
     */
    public boolean autoHideDay;
    /**
     * When true, each tick hides the fourth field group instead of updating its text.
     */
    public boolean hideMils;

    public CountDownTimeTimesCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountDownTimeTimesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setCountDown(long endTime, int from, OnCountDownTimeListener listener) {
        // An invisible view keeps its old listener and endTime and starts nothing, so callers must
        // make it visible first.
        if(getVisibility() != VISIBLE) {
            return;
        }
        this.listener = listener;
        this.endTime = endTime;
        // A past or non-positive end time returns here, before the running-timer check below, so
        // any existing timer is left untouched.
        if(endTime <= 0L || endTime <= System.currentTimeMillis()) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        startTimer();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // cancelTimer also drops the listener, including when onFinish calls it, so no further
        // callbacks arrive until setCountDown supplies a new one.
        if(listener != null) {
            listener = null;
        }

    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_count_down_time_card,this, true);

    }

    public final void startTimer() {
        // Converts the absolute end time into the remaining milliseconds that CountDownTimer
        // expects.
        endTime = endTime - System.currentTimeMillis();
        timer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onFinish() {
                // The listener is notified before cancelTimer because cancelTimer nulls it.
                if(listener != null) {
                    listener.onCountDownChanged(true);
                }
                cancelTimer();

                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                binding.limiteDays.setText("00");
                binding.limiteHours.setText("00");
                binding.limiteMin.setText("00");
                binding.limiteMils.setText("00");
            }
            @Override
            public void onTick(long time) {
                String[] countdowns = TimeUtils.getFormatTimeArrays(time);
                if(countdowns != null) {
                    // Only the exact string "0" triggers the hide; a padded "00" would not.
                    if(autoHideDay && TextUtils.equals("0",countdowns[0])) {
                        binding.daysLayout.setVisibility(GONE);
                        binding.limiteDaysTip.setVisibility(GONE);
                    }
                    binding.limiteDays.setText(countdowns[0]);
                    binding.limiteHours.setText(countdowns[1]);
                    binding.limiteMin.setText(countdowns[2]);
                    if(hideMils) {
                        binding.limiteMilsTip.setVisibility(GONE);
                        binding.milsLayout.setVisibility(GONE);
                    } else {
                        binding.limiteMils.setText(countdowns[3]);
                    }
                }
            }
        }.start();
    }

    public void setAutoHideDayContent(boolean autoHide) {
        // Takes effect on the next tick, so it may be set before or after setCountDown.
        autoHideDay = autoHide;
    }

    public void setHideMilsContent(boolean hide) {
        hideMils = hide;
    }

    public void setLayoutParams(int from) {
        // from == 1 applies the dark color, the default typeface and bg02 backgrounds. Other
        // values only set END gravity; START and END follow the layout direction.
        if(from == 1) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            binding.limiteDaysTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteHoursTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMilsTip.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteDays.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteHours.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMin.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteMils.setTextColor(getResources().getColor(R.color.color_100_2E3B48));
            binding.limiteDaysTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteHoursTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMilsTip.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteDays.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteHours.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMin.getPaint().setTypeface(Typeface.DEFAULT);
            binding.limiteMils.getPaint().setTypeface(Typeface.DEFAULT);

            binding.limiteDays.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteHours.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteMin.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));
            binding.limiteMils.setBackground(getResources().getDrawable(R.drawable.shape_detail_limite_bg02));

        } else {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

        }
    }
    public void setTextThemeColor(int themeColor) {
        // Only the three tip labels are recolored.
        binding.limiteDaysTip.setTextColor(themeColor);
        binding.limiteHoursTip.setTextColor(themeColor);
        binding.limiteMilsTip.setTextColor(themeColor);
    }

    public interface OnCountDownTimeListener {
        void onCountDownChanged(boolean isEnd);
    }
}
