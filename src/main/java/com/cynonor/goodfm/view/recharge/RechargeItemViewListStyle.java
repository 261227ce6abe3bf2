/*
 * Renders one recharge option as a list row and reports its display to analytics. bindData fills
 * in coins, bonus, price, accessibility text, countdown, corner marker and tips label, and sets
 * the row's bottom margin from its position. It then logs either a batch recharge event built from
 * mLastLogModel or a plain Sensors event. The constructors handle inflation, fonts and the click
 * handler through init. setListener wires the listener and the countdown finish callback, and the
 * timer is cancelled on detach. buildCornerText derives the tips text from the option's corner
 * string and the bonus proportion.
 */
package com.cynonor.goodfm.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NRExtsKt;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeItemViewListStyle extends RelativeLayout {
    /**
     * Set by bindData and passed to the listener on click.
     */
    public RechargeMoneyInfo moneyInfo;

    public ViewComponentRechargeListStyleBinding binding;

    public ItemListener listener;

    public RechargeItemViewListStyle(@NonNull Context context) {
        super(context);
        init();
    }

    public RechargeItemViewListStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeItemViewListStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
        // The countdown reaches onCountdownFinished only after this call; without it, the tip is
        // not hidden by this class when the countdown ends.
        binding.rechargeCountdownTips.setCountFinishListener(this::onCountdownFinished);
    }


    public void stopCountdown() {
        binding.rechargeCountdownTips.cancelTimer();
    }

    public void init() {
        initBinding();
        initTextStyles();
        initClickListener();
    }

    public void initClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                listener.onItemClick(view, moneyInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    public void initTextStyles() {
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeTips);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeCoins);
        TextViewUtils.setPopRegularStyle(binding.tvCoinsBonus);
        TextViewUtils.setPopLightStyle(binding.unitCoins);
        TextViewUtils.setPopRegularStyle(binding.unitBonus);

    }

    public final void onCountdownFinished() {
        int padding = DimensionPixelUtil.dip2px(getContext(), 3);
        binding.rechargeCountdownTips.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams )binding.layoutItem.getLayoutParams()).topMargin=DimensionPixelUtil.dip2px(getContext(), 0);
        binding.rechargeTips.setPadding(padding, 0, padding, 0);

        if (null != listener) {
            listener.onCountdownFinished();
        }
    }

    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_component_recharge_list_style, this, true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow");
        stopCountdown();
    }

    public void bindData(RechargeMoneyInfo moneyInfo, int pos, int maxCount, int proportion, String sensorsFrom,
                         TrackInfo trackInfo,int mRechargeSize,UnlockChapterPagerLogModel mLastLogModel,long batchId) {
        this.moneyInfo = moneyInfo;
        // Fresh MarginLayoutParams replace any earlier ones on each bind. Rows before the last get
        // dp_8 of bottom spacing and the last gets dp_0; with mRechargeSize 4, positions 0 to 2
        // are spaced and position 3 is not.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(pos<mRechargeSize-1){
            params.bottomMargin=getResources().getDimensionPixelOffset(
                    R.dimen.dp_8);
        }else {
            params.bottomMargin= getResources().getDimensionPixelOffset(
                    R.dimen.dp_0);
        }
        setLayoutParams(params);

        binding.rechargeCoins.setText("" + moneyInfo.getBuyCoins());
        binding.unitCoins.setVisibility(View.VISIBLE);

        // The bonus area is hidden only when there are no free coins and the proportion is zero.
        // Otherwise it shows the free coins plus the proportion's share of the bought coins, using
        // integer division.
        if (moneyInfo.getFreeCoins() == 0 && proportion == 0) {
            binding.tvCoinsBonus.setVisibility(GONE);
            binding.llBonus.setVisibility(View.GONE);
        } else {
            binding.llBonus.setVisibility(VISIBLE);
            binding.tvCoinsBonus.setVisibility(VISIBLE);
            // Example: 500 bought, 50 free and proportion 10 give 50 + 500*10/100 = 100, shown as
            // "+100"; 99 bought at proportion 10 adds only 9.
            binding.tvCoinsBonus.setText("+" + (moneyInfo.getFreeCoins() + moneyInfo.getBuyCoins() * proportion / 100));
            // The extra spacer beside the price appears only on screens at least 320dp and under
            // 360dp wide.
            if (DeviceUtils.getScreenWidthDP(getContext()) >= 320 && DeviceUtils.getScreenWidthDP(getContext()) < 360) {
                binding.rechargeMoneySpace.setVisibility(View.VISIBLE);
            } else {
                binding.rechargeMoneySpace.setVisibility(View.GONE);
            }
        }
     binding.rechargeMoney.setText(moneyInfo.getDiscountPrice());
        // The accessibility text fills the string resource with the price, the bought coins and
        // the same bonus total computed above.
        setContentDescription(String.format(StringUtil.getStrWithResId(R.string.str_help_play_now),moneyInfo.getDiscountPrice(),moneyInfo.getBuyCoins(), moneyInfo.getFreeCoins() + moneyInfo.getBuyCoins() * proportion / 100));
        binding.rechargeCountdownTips.setSelectStatus(moneyInfo.isSelect());
        binding.rechargeCountdownTips.setBackgroundPaddingForStyle(1);
        if (moneyInfo.getCountdownTime() > 0) {

            binding.rechargeCountdownTips.setVisibility(View.VISIBLE);
            // The countdown value is multiplied by 1000 before the timer starts.
            binding.rechargeCountdownTips.startCountDown(moneyInfo.getCountdownTime() * 1000);

            // While the countdown tip is visible, the item body and the corner marker are both
            // shifted down by dp_19 and the "2"/"22" background variants are used.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutItem.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_19);
            binding.layoutItem.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams markerParams = (RelativeLayout.LayoutParams) binding.imgCornerMarker.getLayoutParams();
            markerParams.topMargin = (int) getResources().getDimension(R.dimen.dp_19);
            binding.imgCornerMarker.setLayoutParams(markerParams);

            if (moneyInfo.isSelect())
                binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def_select2);
            else
                binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def22);
        } else {

            binding.rechargeCountdownTips.setVisibility(View.GONE);
            // Stopping here also cancels any timer left from an earlier bind when this view is
            // reused for an option without a countdown.
            stopCountdown();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutItem.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_0);
            binding.layoutItem.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams markerParams = (RelativeLayout.LayoutParams) binding.imgCornerMarker.getLayoutParams();
            markerParams.topMargin = (int) getResources().getDimension(R.dimen.dp_0);
            binding.imgCornerMarker.setLayoutParams(markerParams);

            if (moneyInfo.isSelect())
                binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def_select);
            else
                binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def);
        }

        // Marker 1 shows the fire badge, 2 shows the recommend badge, and any other value hides
        // the badge.
        if (moneyInfo.getMoneyMarker() == 1) {
            binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_fire);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        } else if (moneyInfo.getMoneyMarker() == 2) {
            binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_recommend);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        } else {
            binding.imgCornerMarker.setVisibility(GONE);
        }

        // Tips label precedence: a non-empty palace style marker always wins, then the built
        // corner text; when both are empty the label is hidden.
        String cornerText = buildCornerText(moneyInfo.getConner(), proportion);
        if (TextUtils.isEmpty(cornerText)) {
            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                binding.rechargeTips.setVisibility(GONE);
            } else {
                binding.rechargeTips.setVisibility(VISIBLE);
                binding.rechargeTips.setText(moneyInfo.getPalaceStyleMarker());
            }
        } else {
            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                binding.rechargeTips.setVisibility(VISIBLE);
                binding.rechargeTips.setText(cornerText);
            } else {
                binding.rechargeTips.setVisibility(VISIBLE);
                binding.rechargeTips.setText(moneyInfo.getPalaceStyleMarker());
            }
        }

        if(mLastLogModel!=null){
            // The chapter action, position and money info are set on the object deepClone returns,
            // not on mLastLogModel itself.
            UnlockChapterPagerLogModel pagerLogModel = (UnlockChapterPagerLogModel)NRExtsKt.deepClone(mLastLogModel);
            pagerLogModel.setChapter_action(1);
            pagerLogModel.setPos(pos);
            NRExtsKt.changeBatchMoneyInfo(pagerLogModel,moneyInfo);
            NRTrackLog.INSTANCE.logBatchRechargeList(sensorsFrom,batchId, pagerLogModel);
        }else{
            // Without a previous log model, one Sensors recharge list event is sent with the
            // bought and free coins, product id, channel and discount price; the other arguments
            // are fixed values.
            SensorLog.getInstance().czlb(sensorsFrom, 0,0.0,"","",moneyInfo.getBuyCoins(), moneyInfo.getFreeCoins(), 0.0, "",
                    "", "", moneyInfo.getProductId(), "1", AppConst.channel, "","", 1, moneyInfo.getDiscountPrice(), trackInfo);
        }


    }

    // Raises the first number of a percentage tip by the bonus proportion, or builds a bonus tip when none is given.
    public final String buildCornerText(String tipText, int propostion) {
        // Any exception, such as a digit run too long for Integer.parseInt, is printed and tipText
        // is returned unchanged.
        try {
            if (TextUtils.isEmpty(tipText)) {
                // With no tip text, a positive proportion is formatted into str_proportion_bonus;
                // a zero or negative proportion returns the empty or null tipText as it is.
                if (propostion > 0) return String.format(getResources().getString(R.string.str_proportion_bonus), propostion);
            } else {
                if (tipText.contains("%") && propostion > 0) {
                    // Non-digits become commas, so "+20% off" turns into ",20,,,,," and split
                    // gives ["", "20"] because trailing empty strings are dropped; the first
                    // non-empty piece, 20, is parsed.
                    String[] arr = tipText.replaceAll("[^0-9]", ",").split(",");
                    // A tip with "%" but no digits splits into an empty array and is returned
                    // unchanged.
                    if (arr.length > 0) {
                        int value = 0;
                        for (String a : arr) {
                            if (!TextUtils.isEmpty(a)) {
                                value = Integer.parseInt(a);
                                break;
                            }
                        }
                        // Only the first occurrence of these digits is swapped.
                        tipText = tipText.replaceFirst("" + value, "" + (value + propostion));
                        // Continuing the example, "+20% off" with proportion 10 becomes "+30%
                        // off".
                        return tipText;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipText;
    }

    public interface ItemListener {
        void onItemClick(View view, RechargeMoneyInfo moneyInfo);

        void onCountdownFinished();
    }
}
