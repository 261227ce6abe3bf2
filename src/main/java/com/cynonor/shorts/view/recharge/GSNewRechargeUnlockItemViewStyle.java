/*
 * Renders one recharge option card: bindData fills coin count, bonus, price text, backgrounds and
 * corner marker from a GSRechargeMoneyInfo and an optional pay type, choosing colors and drawables
 * by the style field and the item's selected flag. Every constructor runs setup, which inflates
 * the data-binding layout, computes contentWidth from the screen width, then runs the initExtra
 * hook and installs the click handler. Only style 1 drives the embedded countdown: bindData starts
 * it, setListener routes its end to onCountdownFinished, and detaching cancels it. Clicks, first
 * exposure and countdown end are reported to the ItemListener.
 */
package com.cynonor.shorts.view.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeUnlockNewStyleBinding;
import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.utils.RechargeItemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;

public class GSNewRechargeUnlockItemViewStyle extends FrameLayout {
    public Context context;
    public GsViewComponentRechargeUnlockNewStyleBinding binding;
    public ItemListener listener;
    public GSRechargeMoneyInfo moneyInfo;
    /**
     * Style 1 gives the dark-text look with countdown and corner markers; any other value uses
     * white text and the unlock drawables and never starts the countdown. Only the constructor
     * taking a style int changes it from 1.
     */
    public int style = 1;
    /**
     * Half the screen width after removing 32dp, set in inflateLayout. For example a 1080px screen
     * at density 3 gives (1080 - 96) / 2 = 492px; bindData uses this minus 8dp as the price text
     * width.
     */
    public int contentWidth;

    public GSNewRechargeUnlockItemViewStyle(@NonNull Context context) {
        super(context);
        setup(context);
    }

    @SuppressLint("DefaultLocale")
    public void bindData(GSRechargeMoneyInfo moneyInfo, PayTypeVo payTypeItem,int position, int width) {
        this.moneyInfo = moneyInfo;

        binding.rechargeCoins.setText(moneyInfo.getBuyCoins() + "");
        binding.unitCoins.setVisibility(VISIBLE);
        // Width cap for the marker text handed to setBonusTextFit in both branches below.
        int maxWidth = DimensionPixelUtil.dip2px(context, 105);
        int discount = moneyInfo.getBaseDiscount();
        if (payTypeItem != null) {
            // A pay type with id "2" adds nothing; any other pay type adds its addition percentage
            // to the base, e.g. base 10 plus addition 5 gives 15. A null pay type keeps the base.
            if (!TextUtils.equals(payTypeItem.getId(), "2")) {
                discount = discount + payTypeItem.getAddition();
            }
        }
        // 没有赠送金币
        if (discount == 0) {
            // 不显示赠送金币
            binding.tvCoinsBonus.setVisibility(View.GONE);
            // With no bonus, a non-empty marker is shown in rechargeTips; otherwise both tip views
            // are hidden.
            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                binding.rechargeTips.setVisibility(View.GONE);
                binding.rechargeTips2.setVisibility(View.GONE);
            } else {
                binding.rechargeTips.setVisibility(View.VISIBLE);
                binding.rechargeTips2.setVisibility(VISIBLE);
                SpannableStringBuilder sp = new SpannableStringBuilder(moneyInfo.getPalaceStyleMarker());
                setBonusTextFit(sp, binding.rechargeTips, 0, maxWidth);
            }
        } else { // 有赠送金币
            // Integer percentage, truncated: 1000 coins at 15 gives 150, while 99 coins at 15
            // gives 1485 / 100 = 14.
            int bonus = moneyInfo.getBuyCoins() * (discount) / 100;
            // 显示赠送金币
            binding.tvCoinsBonus.setVisibility(View.VISIBLE);
            binding.rechargeTips.setVisibility(View.VISIBLE);
            binding.rechargeTips2.setVisibility(VISIBLE);
            binding.tvCoinsBonus.setText(MessageFormat.format("+{0}", String.format(getResources().getString(R.string.str_given_bonus), bonus)));

            if (TextUtils.isEmpty(moneyInfo.getPalaceStyleMarker())) {
                // Without a marker the pair reads as the bonus label plus "+15%" for a discount of
                // 15.
                binding.rechargeTips2.setText("+" + (discount) + "%");
                binding.rechargeTips.setText(R.string.str_bonus);
            } else {
                SpannableStringBuilder sp = new SpannableStringBuilder(moneyInfo.getPalaceStyleMarker());
                // setBonusTextFit falls back to the same label and "+N%" pair if the marker still
                // does not fit at 13sp.
                setBonusTextFit(sp, binding.rechargeTips, discount, maxWidth);
            }
        }

        // The width budget comes from the screen-derived contentWidth, not from the width
        // argument, so it is the same for every card.
        RechargeItemUtils.setTextViewSizeChange(binding.rechargeMoney, moneyInfo.getDiscountPrice(),
                15,
                contentWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                0,
                getContext(),R.font.euc_regular);


        if (style == 1) {
            binding.rechargeCountdownTips.onExposure(View.INVISIBLE);
            binding.rechargeCoins.setTextColor(getResources().getColor(R.color.color_100_111111));
            binding.unitCoins.setTextColor(getResources().getColor(R.color.color_100_111111));
        } else {
            binding.rechargeCoins.setTextColor(getResources().getColor(R.color.color_white_FFFFFF_90));
            binding.unitCoins.setTextColor(getResources().getColor(R.color.color_white_FFFFFF_90));
        }


        // The cast requires layoutBottom to sit inside a RelativeLayout in the inflated layout; a
        // different parent would throw here.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) binding.layoutBottom.getLayoutParams();
        // A width of zero or less leaves whatever minimum width an earlier bind set.
        if (width > 0) {
            binding.layoutBottom.setMinimumWidth(width);
        }
        if (moneyInfo.isSelect()) {
            if (style == 1) {
                // A positive end time picks the countdown-shaped background even when less than a
                // second remains and the countdown strip stays hidden below.
                if (moneyInfo.getEndTime() > 0) {
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_unlock_select_bg);
                } else {
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_unlock_nocount_select_bg);
                }
                binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_select_bottom_bg);
                binding.rechargeMoney.setTextColor(getResources().getColor(R.color.color_brand));
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_unlock_nocount_select_bg);
                binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_unlock_select_bottom_bg);
                binding.rechargeMoney.setTextColor(getResources().getColor(R.color.color_white_FFFFFF_90));
            }
            // Selected cards inset the bottom bar by 1dp on three sides, unselected ones by 0.5dp,
            // so each bind must set both cases.
            bottomLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            bottomLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            bottomLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
        } else {
            if (style == 1) {
                if (moneyInfo.getEndTime() > 0) {
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_bg);
                } else {
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_nocount_bg);
                }
                binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_bottom_bg);
                binding.rechargeMoney.setTextColor(getResources().getColor(R.color.color_100_0D1114));
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_unlock_nocount_bg);
                binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_unlock_bottom_bg);
                binding.rechargeMoney.setTextColor(getResources().getColor(R.color.color_white_FFFFFF_90));
            }
            bottomLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            bottomLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            bottomLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
        }

        // Reassigning the params makes the margin changes take effect.
        binding.layoutBottom.setLayoutParams(bottomLayoutParams);


        // The strip shows only with more than one second left: an end time 1500ms ahead starts a
        // 1500ms countdown, 800ms ahead hides it.
        if (moneyInfo.getEndTime() > 0 && (moneyInfo.getEndTime() - System.currentTimeMillis() > 1000L) && style == 1) {
            binding.layoutCountdown.setVisibility(View.VISIBLE);
            binding.rechargeCountdownTips.startCountdown(moneyInfo.getEndTime() - System.currentTimeMillis());
            // This padding is overwritten by the position check below, so the final top padding
            // depends only on position.
            setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_3), 0, 0);
            LayoutParams contentLayoutParams = (LayoutParams) binding.layoutContent.getLayoutParams();
            // Content is pushed down 17dp to make room for the strip; the other branch resets it
            // to 0 because the same view can be rebound to an item without a countdown.
            contentLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_17);
        } else {
            binding.layoutCountdown.setVisibility(View.GONE);
            LayoutParams contentLayoutParams = (LayoutParams) binding.layoutContent.getLayoutParams();
            contentLayoutParams.topMargin = 0;
        }
        // The first card gets no top padding, later ones 3dp.
        if (position == 0) {
            setPadding(0, 0, 0, 0);
        } else {
            setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_3), 0, 0);
        }

        if (style == 1) {
            // Marker 1 shows the fire badge, 2 the recommend badge, anything else hides it; for
            // other styles the badge view is left as the layout has it.
            if (moneyInfo.getMoneyMarker() == 1) {
                binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_fire);
                binding.relCornerMarker.setVisibility(VISIBLE);
            } else if (moneyInfo.getMoneyMarker() == 2) {
                binding.imgCornerMarker.setBackgroundResource(R.drawable.recharge_corner_marker_recommend);
                binding.relCornerMarker.setVisibility(VISIBLE);
            } else {
                binding.relCornerMarker.setVisibility(View.GONE);
            }
        }


        // The flag lives on the model, so rebinding the same item does not report again; if no
        // listener is set yet the flag stays false and a later bind reports it.
        if (listener != null && !moneyInfo.getHaveExposure()) {
            listener.onExposure(position);
            moneyInfo.setHaveExposure(true);
        }
    }

    public void releaseCountdown() {
        if (style == 1) {
            binding.rechargeCountdownTips.cancelCountdown();
        }
    }

    /**
     * Inflation comes first so binding exists before initExtra, bindClick or any later call uses
     * it.
     */
    public void setup(Context context) {
        this.context = context;
        inflateLayout();
        initExtra();
        bindClick();
    }

    public void bindClick() {
        setOnClickListener(this::onItemClick);
    }

    public void initExtra() {
    }

    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        listener.onItemClick(view, moneyInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the strip and gives the tips 6dp side padding; the 17dp content margin set in bindData
     * stays until the next bind.
     */
    public final void onCountdownFinished() {
        int paddingLeft = DimensionPixelUtil.dip2px(getContext(), 6);
        int paddingRight = DimensionPixelUtil.dip2px(getContext(), 6);

        binding.layoutCountdown.setVisibility(GONE);

        binding.rechargeTips.setPadding(paddingLeft,0,paddingRight,0);
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    public final void inflateLayout() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Initial 7dp top padding, replaced by 0 or 3dp on every bindData.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_7), 0, 0);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_component_recharge_unlock_new_style, this, true);
        // Computed once at inflation, so a later change in screen width is not reflected.
        contentWidth = (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 32)) / 2;
    }


    /**
     * Measures the marker at its natural width at 15, 14 and 13sp and keeps the first size
     * narrower than maxWidth. If even 13sp is too wide, a discount of zero or less hides the view;
     * a positive discount replaces the marker with the bonus label and "+N%" at 15sp. Every caller
     * passes rechargeTips, which the fallback writes to directly.
     */
    public void setBonusTextFit(SpannableStringBuilder sb, TextView textView, int discount, int maxWidth) {
        // Text is transparent while resized and remeasured; the final color is applied at the end.
        textView.setTextColor(getResources().getColor(R.color.transparent));
        textView.setTextSize(15);
        binding.rechargeTips2.setVisibility(GONE);
        textView.setText(sb);
        boolean isHidden = false;
        //wrap_content
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);

        if (textView.getMeasuredWidth() >= maxWidth) {
            textView.setTextSize(14);
            textView.measure(widthSpec, heightSpec);
            if (textView.getMeasuredWidth() >= maxWidth) {
                textView.setTextSize(13);
                textView.measure(widthSpec, heightSpec);
                if (textView.getMeasuredWidth() >= maxWidth) {
                    if (discount <= 0) {
                        isHidden = true;
                    } else {
                        textView.setTextSize(15);
                        binding.rechargeTips.setVisibility(View.VISIBLE);
                        binding.rechargeTips2.setVisibility(VISIBLE);
                        binding.rechargeTips2.setText("+" + (discount) + "%");
                        binding.rechargeTips.setText(R.string.str_bonus);
                    }
                }
            }
        }
        // Single-line mode is applied only after the size has been chosen.
        textView.setSingleLine(true);

        if (isHidden) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
        }

        textView.setTextColor(getResources().getColor(R.color.color_100_FE3355));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow");
        // Stops the countdown so its timer does not keep updating a view that is off screen.
        releaseCountdown();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
        if (style == 1) {
            // Only style 1 hooks the countdown end, so other styles never call
            // listener.onCountdownFinished.
            binding.rechargeCountdownTips.setCountFinishListener(this::onCountdownFinished);
        }
    }

    public interface ItemListener {
        void onItemClick(View view, GSRechargeMoneyInfo moneyInfo);

        void onExposure(int position);

        void onCountdownFinished();
    }

    public GSNewRechargeUnlockItemViewStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public GSNewRechargeUnlockItemViewStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public GSNewRechargeUnlockItemViewStyle(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        setup(context);
    }
}
