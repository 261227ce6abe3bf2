/*
 * Countdown strip toward an absolute end time that restyles itself on every setCountDown and trims
 * fields on narrow screens. setCountDown stores the listener first. Only when the view is VISIBLE
 * does it apply the medium style and the from-dependent layout, store the end time and start the
 * timer for any positive value. startTimer converts the end time to a remaining duration, hides
 * fields by screen width and replaces any previous timer with a one-second timer; its ticks fill
 * four fields and notify the listener. On finish the listener gets isEnd true, cancelTimer drops
 * it, and the fields are zeroed unless the Activity is finishing.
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
import com.cynonor.goodfm.databinding.ViewCountDownTimeBinding;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class CountDownTimeView2 extends LinearLayout {
    public ViewCountDownTimeBinding binding;

    public CountDownTimer timer;
    public long endTime;
    public OnCountDownTimeListener listener;

    public CountDownTimeView2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountDownTimeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setCountDown(long endTime, int from, OnCountDownTimeListener listener) {
        // The listener is stored before the visibility check, so even a hidden view replaces its
        // previous listener.
        this.listener = listener;
        if(getVisibility() != VISIBLE)
            return;

        // applyMediumStyle runs before setLayoutParams, so when from is 1 the Typeface.DEFAULT set
        // there replaces any typeface it set on the fields that setLayoutParams touches.
        applyMediumStyle();
        setLayoutParams(from);
        this.endTime = endTime;
        // Only non-positive values stop here. A past but positive end time becomes a negative
        // duration in startTimer, which CountDownTimer finishes at once.
        if(endTime <= 0L) {
            return;
        }
        startTimer();
    }

    public void cancelTimer() {
        // The timer is stopped but the field keeps its reference; startTimer cancels that
        // reference again before replacing it.
        if (timer != null) {
            timer.cancel();
        }
        if (listener != null) listener = null;
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_count_down_time,this, true);

    }

    public final void applyMediumStyle() {
        TextViewUtils.setPopMediumStyle(binding.limiteTip);
        TextViewUtils.setPopMediumStyle(binding.limiteDayTip);
        TextViewUtils.setPopMediumStyle(binding.limiteHoursTip);
        TextViewUtils.setPopMediumStyle(binding.limiteMilsTip);
        TextViewUtils.setPopMediumStyle(binding.limiteDay);
        TextViewUtils.setPopMediumStyle(binding.limiteHours);
        TextViewUtils.setPopMediumStyle(binding.limiteMin);
        TextViewUtils.setPopMediumStyle(binding.limiteMils);
    }

    public final void startTimer() {
        endTime = endTime - System.currentTimeMillis();
        // Example: a 350dp-wide screen hides only the fourth field and its tip; a 320dp screen
        // also hides minutes and the hours tip. Nothing here makes them visible again.
        int width = DeviceUtils.getScreenWidthDP(getContext());
        if(width < 360) {
            binding.limiteMilsTip.setVisibility(GONE);
            binding.limiteMils.setVisibility(GONE);
        }

        if (width < 340) {
            binding.limiteMin.setVisibility(GONE);
            binding.limiteHoursTip.setVisibility(GONE);
        }
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onFinish() {
                if(listener != null) {
                    // The listener is called before cancelTimer because cancelTimer clears it.
                    listener.onCountDownChanged(true);
                }
                cancelTimer();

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
                // A null array skips the text updates, but the listener still receives isEnd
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
        if(from == 1) {
            // Gravity goes to binding.parent rather than this view. from == 1 also applies the
            // dark color, the default typeface and bg02 backgrounds; other values only change
            // gravity.
            binding.parent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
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
            binding.parent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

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
