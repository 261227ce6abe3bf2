/*
 * Shows a countdown of hours, minutes and seconds inside a padded background container, and drives
 * it with an Android CountDownTimer. The constructors inflate the layout and cache its views
 * through initView. startCountDown cancels any earlier timer and feeds a falling millisecond count
 * to setValue each second. onFinish releases the timer and, when a CountFinishListener is set,
 * zeroes the display and calls the listener. setBackgroundPaddingForStyle and setSelectStatus
 * restyle the cached container and text views after construction.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 充值倒计时
 */
public class RechargeCountDownViewNew extends FrameLayout {


    public CountFinishListener countFinishListener;
    /**
     * Null when no countdown runs; both startCountDown and onFinish go through cancelTimer to keep
     * it so.
     */
    public CountDownTimer countDownTimer;
    /**
     * The container whose padding and background setBackgroundPaddingForStyle and setSelectStatus
     * change.
     */
    public LinearLayout countDownBg;
    public TextView dayText;
    public TextView hourText;
    public TextView minutesText;
    public TextView secondsText;

    public TextView dayTipText;
    public TextView hourTipText;
    public TextView minutesTipText;

    public TextView titleText;
    public ImageView lineImage;

    public RechargeCountDownViewNew(Context context) {
        super(context);
        initView();
    }

    public RechargeCountDownViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeCountDownViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The shown time is remainingMillis, which starts at durationMillis and drops 1000 per tick
     * independently of millisUntilFinished, while the timer itself runs for durationMillis plus
     * 900 ms. For 5000 ms the first ticks show 00:00:05, then 00:00:04, and so on. The earlier
     * timer is cancelled first, so only one timer updates these views.
     */
    public void startCountDown(final long durationMillis ) {
        cancelTimer();
        // 创建一个 CountDownTimer 对象
       countDownTimer = new CountDownTimer(durationMillis + 900L, 1000) {

            public long remainingMillis = durationMillis;

            @Override
            public void onTick(long millisUntilFinished) {

                // 更新剩余时间
                setValue(remainingMillis);
                // Decrementing after the update makes the first tick show the full duration;
                // values below zero are clamped by setValue.
                remainingMillis -= 1000L;


            }

            @Override
            public void onFinish() {
                // Clearing the timer before the listener runs lets the listener start a new
                // countdown without that new timer being cancelled afterwards.
                cancelTimer();
                if (countFinishListener != null) {
                    setValue(0);
                    countFinishListener.finish();
                }
            }

        };// 总时长毫秒和间隔毫秒

        // 启动定时器
        countDownTimer.start();
    }

    /**
     * Padding is built as multiples of the pixel size of 3 dp, converted once and then multiplied.
     * If 3 dp converts to 6 px, style 1 gives 24 px left and right with 6 px top and bottom, while
     * style 2 narrows only the right side to 18 px. Any other style value leaves the current
     * padding unchanged.
     */
    public void setBackgroundPaddingForStyle(int style) {

        if (style == 1) {
            int valDp3 = DimensionPixelUtil.dip2px(getContext(), 3);

            countDownBg.setPadding(4 * valDp3, valDp3, 4 * valDp3, valDp3);

        } else if (style == 2) {
            int valDp3 = DimensionPixelUtil.dip2px(getContext(), 3);

            countDownBg.setPadding(4 * valDp3, valDp3, 3 * valDp3, valDp3);

        }
    }


    public void cancelTimer() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Inflates into this view and caches its children by id. In layout preview (isInEditMode) the
     * font calls are skipped; the number fields get the medium style and the hour and minute unit
     * labels get the bold one.
     */
    public final void initView(){
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_recharge_countdown_view_new, this);
        countDownBg = rootView.findViewById(R.id.llCountDownBg);
        dayText = rootView.findViewById(R.id.tvDay);
        hourText = rootView.findViewById(R.id.tvHour);
        minutesText = rootView.findViewById(R.id.tvMinis);
        secondsText = rootView.findViewById(R.id.tvMils);

        dayTipText = rootView.findViewById(R.id.tvDayTip);
        hourTipText = rootView.findViewById(R.id.tvHourTip);
        minutesTipText = rootView.findViewById(R.id.tvMinisTip);
        titleText = rootView.findViewById(R.id.tvTitle);
        lineImage=rootView.findViewById(R.id.img_line);
        if(!isInEditMode()){
            TextViewUtils.setPopMediumStyle(dayText);
            TextViewUtils.setPopMediumStyle(hourText);
            TextViewUtils.setPopMediumStyle(minutesText);
            TextViewUtils.setPopMediumStyle(secondsText);
            TextViewUtils.setPopBoldStyle(hourTipText);
            TextViewUtils.setPopBoldStyle(minutesTipText);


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

    public void setCountFinishListener(CountFinishListener countFinishListener) {
        this.countFinishListener = countFinishListener;
    }

    public interface CountFinishListener{
        void finish();
    }

    /**
     * Applies one fixed look: the container background, label and digit colors through SkinUtils,
     * and the same time-box background behind each of the three number fields.
     */
    public void setSelectStatus(Boolean isSelect) {
        countDownBg.setBackgroundResource(R.drawable.shape_recharge_count_down_new);

        SkinUtils.Companion.setTextColor2(titleText,R.color.color_recharge_limit);
        SkinUtils.Companion.setTextColor2(hourText,R.color.color_recharge_count_down);
        hourText.setBackgroundResource(R.drawable.shape_recharge_time_bg);
        SkinUtils.Companion.setTextColor2(hourTipText,R.color.color_recharge_limit);
        SkinUtils.Companion.setTextColor2(minutesText,R.color.color_recharge_count_down);
        minutesText.setBackgroundResource(R.drawable.shape_recharge_time_bg);
        SkinUtils.Companion.setTextColor2(minutesTipText,R.color.color_recharge_limit);
        SkinUtils.Companion.setTextColor2(secondsText,R.color.color_recharge_count_down);
        secondsText.setBackgroundResource(R.drawable.shape_recharge_time_bg);
    }

    /**
     * Same integer split as the other countdown view. For example, 7384000 ms gives hour 2,
     * minutes 123 % 60 = 3 and seconds 7384 % 60 = 4, shown as 02:03:04. Negative input shows
     * 00:00:00, and hours above 23 are not folded into days because the day fields are hidden on
     * each call.
     */
    public void setValue(long time) {
        if (time < 0) {
            time = 0;
        }

        long hour = time / 3600000;
        long minutes = (time / 60000) % 60;
        long seconds = (time / 1000) % 60;

        NumberFormat decimalFormat = new DecimalFormat("00");

        secondsText.setVisibility(VISIBLE);
        dayText.setVisibility(GONE);
        dayTipText.setVisibility(GONE);
        dayText.setText(decimalFormat.format(0));


        hourText.setText(decimalFormat.format(hour));
        minutesText.setText(decimalFormat.format(minutes));
        secondsText.setText(decimalFormat.format(seconds));

    }
}
