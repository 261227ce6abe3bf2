/*
 * Renders one recharge product row in a list of purchase options: a FrameLayout that inflates its
 * data-binding layout and is filled by bind with coin counts, bonus, price button, tip text,
 * countdown and corner marker, then logs an impression. The static getMeasuredButtonWidth computes
 * one width across the whole product list, and bind applies it to the price button, so rows given
 * the same value get equal buttons. Clicks and countdown expiry are reported to the ItemListener
 * set through setListener. The countdown timer and Lottie animation that bind starts are stopped
 * on a rebind without countdown, on expiry and on detach.
 */
package com.cynonor.goodfm.view.recharge;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleNewBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.ui.recharge.OnRechargeButtonStatusChangeListener;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.NRExtsKt;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.util.List;

public class RechargeItemViewListStyleNew extends FrameLayout {


    /**
     * Inflated in the constructor through init, so it is non-null for every other method.
     */
    public ViewComponentRechargeListStyleNewBinding binding;
    /**
     * The item from the latest bind call; the click handler reads it at click time, so clicks
     * always report the current item.
     */
    public RechargeMoneyInfo moneyInfo;
    /**
     * Receives clicks and countdown expiry; a countdown-finish callback is skipped while it is
     * null.
     */
    public ItemListener listener;

    public RechargeItemViewListStyleNew(@NonNull Context context) {
        super(context);
        init();
    }

    public RechargeItemViewListStyleNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeItemViewListStyleNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the widest price button any item needs, never less than 80dp; an empty list returns
     * the 80dp floor. Each width is the discount price measured in the 12dp semi-bold font plus
     * 4dp padding on each side and a 15dp icon. At density 2 the floor is 160px, and a 140px price
     * needs 140 + 8 + 8 + 30 = 186px, which becomes the result.
     */
    public static float getMeasuredButtonWidth(Context context, List<RechargeMoneyInfo> list) {
        float minWidth = DimensionPixelUtil.dip2px(context, 80);

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DimensionPixelUtil.dip2px(context, 12));
        textPaint.setColor(context.getResources().getColor(R.color.white));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // The paint mirrors the button's text style so the measured width matches what is drawn.
        textPaint.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));

        for (int i = 0; i < list.size(); i++) {
            float left = DimensionPixelUtil.dip2px(context, 4);
            float right = DimensionPixelUtil.dip2px(context, 4);
            float imgWidth = DimensionPixelUtil.dip2px(context, 15);
            float textWidth = textPaint.measureText(list.get(i).getDiscountPrice());
            float measuredButtonWidth = textWidth + left + right + imgWidth;
            if (measuredButtonWidth > minWidth) {
                minWidth = measuredButtonWidth;
            }
        }
        return minWidth;
    }

    /**
     * Fills every part of the row from moneyInfo and resets each visibility on each call, so the
     * view can be bound again with another item. currentPos and listSize only decide the bottom
     * margin and the logged position; incrementProportion is a percentage that raises the bonus
     * and the corner text.
     */
    public void bind(RechargeMoneyInfo moneyInfo, int currentPos, int incrementProportionCoins,
                     int incrementProportion, String bid, TrackInfo trackInfo, int listSize, UnlockChapterPagerLogModel batchUnlockChapterPagerLogModel,
                     long batchId, float minWidth, OnRechargeButtonStatusChangeListener onRechargeButtonStatusChangeListener) {
        this.moneyInfo = moneyInfo;

        // The button keeps its layout size unless minWidth is above the 80dp floor; then width
        // becomes minWidth and height is fixed at 32dp.
        if (minWidth > DimensionPixelUtil.dip2px(getContext(), 80)) {
            ViewGroup.LayoutParams layoutParams = binding.rechargeMoney.getLayoutParams();
            layoutParams.width = (int) minWidth;
            layoutParams.height = DimensionPixelUtil.dip2px(getContext(), 32);
            binding.rechargeMoney.setLayoutParams(layoutParams);
        }

        // New margin params replace the row's own params on every bind; every row except the last
        // gets an 8dp gap below it.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (currentPos < (listSize - 1)) {
            marginLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        } else {
            marginLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_0);
        }
        setLayoutParams(marginLayoutParams);

        int chapterBuyCoins = moneyInfo.getBuyCoins();
        binding.rechargeCoins.setText(moneyInfo.getBuyCoins() + "");
        binding.unitCoins.setVisibility(View.VISIBLE);

        int incrementProportionCoinsNumber = 0;
        // Bonus = free coins + buyCoins × incrementProportion / 100 in integer math. For 500
        // bought, 50 free and 10%, bonus is 50 + 50 = 100 and the total shown is 600; 99 coins at
        // 10% adds only 9.
        if (moneyInfo.getFreeCoins() != 0 || incrementProportion != 0) {
            binding.llBonus.setVisibility(VISIBLE);
            incrementProportionCoinsNumber = moneyInfo.getFreeCoins() + moneyInfo.getBuyCoins() * incrementProportion / 100;
            chapterBuyCoins = chapterBuyCoins + incrementProportionCoinsNumber;
            binding.tvCoinsBonus.setText("+" + incrementProportionCoinsNumber);
        } else {
            binding.llBonus.setVisibility(GONE);
            binding.tvCoinsBonus.setText("+" + 0);
        }

        // Below 320dp of screen width the spacer is shown; the listener is told the button width
        // and whether this narrow layout is in use.
        if (DeviceUtils.getScreenWidthDP(getContext()) >= 320) {
            binding.rechargeMoneySpace.setVisibility(GONE);
            if (onRechargeButtonStatusChangeListener != null) {
                onRechargeButtonStatusChangeListener.onStatusChanged(minWidth, false);
            }
        } else {
            binding.rechargeMoneySpace.setVisibility(VISIBLE);
            if (onRechargeButtonStatusChangeListener != null) {
                onRechargeButtonStatusChangeListener.onStatusChanged(minWidth, true);
            }
        }

        binding.tvTotalCoinsBonus.setText(chapterBuyCoins + "");
        binding.rechargeMoney.setText(moneyInfo.getDiscountPrice());

        // The accessibility text repeats the bonus formula used above, so the spoken figures match
        // the visible ones.
        setContentDescription(String.format(StringUtil.getStrWithResId(R.string.str_help_play_now), moneyInfo.getDiscountPrice(), moneyInfo.getBuyCoins(), (moneyInfo.getFreeCoins() + moneyInfo.getBuyCoins() * incrementProportion / 100)));

        if (moneyInfo.isSelect()) {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def_select);
        } else {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_recharge_def);
        }
        // Countdown time is in seconds, converted to milliseconds for the timer; expiry runs
        // onCountdownFinished.
        if (moneyInfo.getCountdownTime() > 0) {
            binding.lottieAnim.setAnimation("recharge_countdown.json");
            binding.lottieAnim.playAnimation();
            binding.layoutCountdown.setVisibility(View.VISIBLE);
            binding.rechargeCountdownTips.startCountDown(moneyInfo.getCountdownTime() * 1000L);
            binding.rechargeCountdownTips.setCountFinishListener(() -> {
                RechargeItemViewListStyleNew.this.onCountdownFinished();
            });
        } else {
            binding.layoutCountdown.setVisibility(View.GONE);
            // Cancels any timer left from an earlier bind of this view, since bind can be called
            // again with an item that has no countdown.
            stopCountdown();
        }

        // Marker 1 and marker 2 each pick a corner drawable; any other value hides the corner
        // image.
        if (moneyInfo.getMoneyMarker() == 1) {
            binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_fire_new);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        } else if (moneyInfo.getMoneyMarker() == 2) {
            binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_recommend_new);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        } else {
            binding.imgCornerMarker.setVisibility(GONE);
        }

        // The top area is shown first and hidden again only when there is no tip text and no
        // countdown.
        binding.llTopArea.setVisibility(View.VISIBLE);
        String conner = getCornerText(moneyInfo.getConner(), incrementProportion);
        // Tip text priority: the palace-style marker wins whenever it is set; the corner text from
        // getCornerText is used only when that marker is empty.
        if (TextUtils.isEmpty(conner)) {
            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                binding.rechargeTips.setVisibility(View.GONE);

                if (binding.layoutCountdown.getVisibility() == View.GONE) {
                    binding.llTopArea.setVisibility(View.GONE);
                }
            } else {
                binding.rechargeTips.setVisibility(View.VISIBLE);
                binding.rechargeTips.setText(moneyInfo.getPalaceStyleMarker());
            }
        } else {
            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                binding.rechargeTips.setVisibility(View.VISIBLE);
                binding.rechargeTips.setText(conner);
            } else {
                binding.rechargeTips.setVisibility(View.VISIBLE);
                binding.rechargeTips.setText(moneyInfo.getPalaceStyleMarker());
            }
        }
        if (batchUnlockChapterPagerLogModel != null) {
            // The per-row action and position are set on the object returned by deepClone rather
            // than on the passed model.
            UnlockChapterPagerLogModel copy = (UnlockChapterPagerLogModel) NRExtsKt.deepClone(batchUnlockChapterPagerLogModel);
            copy.setChapter_action(1);
            copy.setPos(currentPos);                                                                                                            //充值商品位置
            NRExtsKt.changeBatchMoneyInfo(copy, moneyInfo);
            NRTrackLog.INSTANCE.logBatchRechargeList(bid, batchId, copy);
        } else {
            // Without a batch model the impression goes to the sensor log instead, with the
            // product's coins, product id and price.
            SensorLog.getInstance().czlb(bid, 0, 0.0, "", "", moneyInfo.getBuyCoins(),
                    moneyInfo.getFreeCoins(), 0.0, "", "", "",
                    moneyInfo.getProductId(), "1", AppConst.pullCid, "", "", 1, moneyInfo.getDiscountPrice(), trackInfo);
        }
    }

    /**
     * Called from bind and on detach; it stops the countdown view's timer but not the Lottie
     * animation.
     */
    public void stopCountdown() {
        binding.rechargeCountdownTips.cancelTimer();
    }


    /**
     * Returns conner, adjusted by incrementProportion. When conner is empty and the proportion is
     * positive, it becomes the formatted bonus string. When conner has a % and the proportion is
     * positive, the first run of digits is raised by the proportion, e.g. "20% off" with 10
     * becomes "30% off". Only the first occurrence of that digit string is replaced.
     * With no digits, number stays 0, no "0" is present, and the text is unchanged. A parse
     * failure, such as an over-long digit run, is caught before conner is reassigned, so the input
     * is returned.
     */
    public final String getCornerText(String conner, int incrementProportion) {
        try {
            if (TextUtils.isEmpty(conner)) {
                if (incrementProportion > 0) {
                    conner = String.format(getResources().getString(R.string.str_proportion_bonus), incrementProportion);
                }
            } else if (conner.contains("%") && incrementProportion > 0) {
                // Non-digits become commas so the first non-empty split piece is the first digit
                // run: "save 20%" gives pieces ending in "20", and with 10 that run is replaced by
                // "30".
                String str = conner.replaceAll("[^0-9]", ",");
                String[] split = str.split(",");
                int number = 0;
                if (split.length > 0) {
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            number = Integer.parseInt(s);
                            break;
                        }
                    }
                    int numberNew = number + incrementProportion;
                    conner = conner.replaceFirst(number + "", numberNew + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conner;
    }

    /**
     * Inflation must run first because the style and click steps both use binding.
     */
    public void init() {
        inflateBinding();
        applyTextStyles();
        bindClickListener();
    }

    public void bindClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the row itself and whichever item was bound last.
                listener.onItemClick(v, moneyInfo);
            }
        });
    }

    /**
     * Sets the semi-bold font on the total, tips and price texts, matching the font
     * getMeasuredButtonWidth measures with.
     */
    public void applyTextStyles() {
        TextViewUtils.setPopSemiBoldStyle(binding.tvTotalCoinsBonus);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeTips);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney);
    }

    /**
     * Stops the animation and hides the countdown block, then notifies the listener so it can
     * react to the expired offer.
     */
    public final void onCountdownFinished() {
        binding.lottieAnim.cancelAnimation();
        binding.layoutCountdown.setVisibility(GONE);
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    public final void inflateBinding() {
        // Attaches the layout directly to this FrameLayout, so the binding's root is a child of
        // this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_component_recharge_list_style_new, this, true);
    }

    /**
     * Stops the timer and animation once the row leaves the window, so neither keeps running for
     * an off-screen view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
        binding.lottieAnim.cancelAnimation();
    }


    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the list owner: onItemClick gets the tapped row and its item,
     * onCountdownFinished fires when a row's offer timer ends.
     */
    public interface ItemListener {
        void onItemClick(View view, RechargeMoneyInfo moneyInfo);

        void onCountdownFinished();
    }
}
