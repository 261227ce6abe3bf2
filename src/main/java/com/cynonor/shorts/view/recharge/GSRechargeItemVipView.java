/*
 * Builds the card for one VIP recharge option. Every constructor runs init, which inflates the
 * layout and applies the colour scheme for styleType. It then computes itemWidth as half the
 * screen width minus 32dp and installs the click handler. bindData fills the price, title,
 * description and second money texts from a GSRechargeMoneyInfo, then swaps the item and
 * right-section backgrounds and margins by selection state and style. It also reports exposure
 * once per data object. Clicks forward the last bound info to the ItemListener and are reported to
 * Sensors Data analytics.
 */
package com.cynonor.shorts.view.recharge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeVipItemBinding;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.utils.RechargeItemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSRechargeItemVipView extends ConstraintLayout {


    /**
     * Created in initView; bindData and updateStyle dereference it, so they depend on init having
     * run, which every constructor ensures.
     */
    public GsViewComponentRechargeVipItemBinding binding;
    /**
     * Last bound item; stays null until bindData succeeds, so a click before binding passes null
     * to onItemClick.
     */
    public GSRechargeMoneyInfo rechargeInfo;

    /**
     * Pixel width budget for fitting texts; e.g. a 1080px screen at density 3 gives (1080 - 96) /
     * 2 = 492.
     */
    public int itemWidth;

    public interface ItemListener {

        public void onItemClick(View v, GSRechargeMoneyInfo rechargeInfo);

        /**
         * Called from bindData with the position it was given, at most once per data object while
         * a listener is set.
         */
        public void onExposure(int position);
    }

    public ItemListener listener;
    /**
     * 1 selects the FE3355 scheme; any other value selects the DFAD8A scheme. Both updateStyle and
     * bindData branch on it.
     */
    public int styleType = 1;

    public GSRechargeItemVipView(@NonNull Context context) {
        super(context);
        init();
    }


    /**
     * styleType is assigned before init so that updateStyle inside initView already uses it.
     */
    public GSRechargeItemVipView(@NonNull Context context, int styleType) {
        super(context);
        this.styleType = styleType;
        init();
    }

    public GSRechargeItemVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public GSRechargeItemVipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Does nothing when the info is null or the hosting activity is destroyed; the context is cast
     * to Activity, so this view must be created with one.
     */
    public void bindData(GSRechargeMoneyInfo rechargeInfo, int position, int minWidth) {
        if (rechargeInfo == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        this.rechargeInfo = rechargeInfo;

        // Empty strings replace missing values so the text fitter always receives non-null price
        // and unit.
        String money = "";
        if (!TextUtils.isEmpty(rechargeInfo.getDiscountPrice())) {
            money = rechargeInfo.getDiscountPrice();
        }

        String dunit = "";
        if (!TextUtils.isEmpty(rechargeInfo.getDunit())) {
            dunit = rechargeInfo.getDunit();
        }

        // Main price plus unit, fitted to itemWidth minus 8dp.
        RechargeItemUtils.setTextViewSizeChange(binding.rechargeMoney, money, dunit,
                15, 12, itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 8), getContext(), false,
                R.font.euc_regular, R.font.euc_regular
        );

        // Title is fitted to itemWidth minus 16dp.
        RechargeItemUtils.setTextViewSizeChange(binding.tvFreeTitle, rechargeInfo.getTitle(), 14,
                itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 16), 1, getContext(), R.font.pop_medium);

        // GONE rather than INVISIBLE, so an item without a description takes no space for it.
        if (!TextUtils.isEmpty(rechargeInfo.getDescr())) {
            RechargeItemUtils.setTextViewSizeChange(binding.tvFreeSubTitle, rechargeInfo.getDescr(), 11,
                    itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 24), 0, getContext(), R.font.pop_regular);
            binding.tvFreeSubTitle.setVisibility(VISIBLE);
        } else {
            binding.tvFreeSubTitle.setVisibility(GONE);
        }

        // Second money text goes into the StrikethroughTextView, hidden entirely when empty.
        if (!TextUtils.isEmpty(rechargeInfo.getMoney())) {
            RechargeItemUtils.setTextViewSizeChange(binding.rechargeMoney2, rechargeInfo.getMoney(), 12,
                    itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 8), 0, getContext(), R.font.euc_regular);
            binding.rechargeMoney2.setVisibility(VISIBLE);
        } else {
            binding.rechargeMoney2.setVisibility(GONE);
        }

        // These params are edited in place and applied again at the end so the margin change takes
        // effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.layoutRight.getLayoutParams();

        // A zero or negative minWidth leaves any earlier minimum in place, so a reused view keeps
        // the last positive value.
        if (minWidth > 0) {
            binding.layoutRight.setMinimumWidth(minWidth);
        }
        // Selected items get 1dp top, right and bottom margins on layoutRight; unselected get
        // 0.5dp. For example, selected in style 1 uses shape_new_recharge_select1_bg.
        if (styleType == 1) {
            if (rechargeInfo.isSelect()) {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_select1_bg);
                binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_select_bottom_bg);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge1_bg);
                binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom_bg);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            }
        } else {
            if (rechargeInfo.isSelect()) {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_select2_bg);
                binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_select_bottom2_bg);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge2_bg);
                binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom2_bg);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            }

        }
        binding.layoutRight.setLayoutParams(layoutParams);
        // Report exposure only once per item
        if (listener != null && !rechargeInfo.getHaveExposure()) {
            // The flag is stored on the data object, so rebinding the same object never reports
            // twice. It is set only when a listener exists, so binding before setListener leaves
            // the report for a later bind.
            listener.onExposure(position);
            rechargeInfo.setHaveExposure(true);
        }

    }

    /**
     * initView must run first because the click setup and later calls rely on binding.
     */
    public void init() {
        initView();
        setClickListener();
    }

    public void setClickListener() {
        setOnClickListener(v -> handleClick(v));
    }

    /**
     * Notifies the listener before the analytics call records the click.
     */
    @SensorsDataInstrumented
    private void handleClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, rechargeInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Own params are MATCH_PARENT width and WRAP_CONTENT height, with 3dp top padding; a parent
     * that assigns its own params when adding the view replaces these.
     */
    private void initView() {

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
        setLayoutParams(marginLayoutParams);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_3), 0, 0);

        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.gs_view_component_recharge_vip_item,
                this,
                true
        );

        // Must follow inflation because it writes into binding.
        updateStyle();

        // Half of the screen width minus the horizontal margins
        itemWidth = (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 32)) / 2;

    }

    /**
     * Sets text colours, the strikethrough colour and the unselected backgrounds. bindData later
     * overwrites layoutItem and layoutRight backgrounds with its own drawables, e.g.
     * shape_new_recharge1_bg instead of shape_new_recharge_bg in style 1.
     */
    public final void updateStyle() {
        if (styleType == 1) {
            binding.tvFreeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FE3355));
            binding.tvFreeSubTitle.setTextColor(ContextCompat.getColor(getContext(), com.lib.ads.R.color.white));
            binding.rechargeMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FE3355));
            binding.rechargeMoney2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_065_FE3355));
            binding.rechargeMoney2.setStyleType(styleType);
            binding.tvFreeSubTitle.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg);
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_bg);
            binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom_bg);
        } else {
            binding.tvFreeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_DFAD8A));
            binding.tvFreeSubTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_59393A));
            binding.rechargeMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_DFAD8A));
            binding.rechargeMoney2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65_DFAD8A));
            binding.rechargeMoney2.setStyleType(styleType);
            binding.tvFreeSubTitle.setBackgroundResource(R.drawable.shape_recharge_sub_title2_bg);
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge2_bg);
            binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom2_bg);
        }
    }


    /**
     * Set this before bindData if exposure should be reported for the first bind.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
