/*
 * A recharge option card. `bind` fills a data-bound layout from a `GSRechargeMoneyInfo`, setting
 * the coin amount, bonus text, price, selected styling, an optional countdown in the embedded
 * `GSBlackRechargeCountDownView`, a corner marker, and a one-time exposure callback. `setListener`
 * connects clicks and also routes the countdown's finish to `onCountdownEnded`. The timer is
 * cancelled on detach, or when `bind` finds no countdown to show.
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
import com.cynonor.goodfm.databinding.GsViewComponentRechargeNewStyleBinding;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSPayTypeVo;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;

public class GSNewRechargeItemViewStyle extends FrameLayout {
    public Context context;
    public GsViewComponentRechargeNewStyleBinding binding;
    public ItemListener listener;
    /**
     * The most recently bound model, which `onViewClick` passes to the listener.
     */
    public GSRechargeMoneyInfo rechargeMoneyInfo;
    public GSNewRechargeItemViewStyle(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GSNewRechargeItemViewStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSNewRechargeItemViewStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Works in fixed steps: fonts, bonus text, price, selection styling, countdown, top padding,
     * corner marker, exposure. Each branch sets visibility both ways, so rebinding the view to
     * another model leaves no stale state.
     */
    @SuppressLint("DefaultLocale")
    public void bind(GSRechargeMoneyInfo model, GSPayTypeVo payTypeVo,int position,int width) {
        this.rechargeMoneyInfo = model;

        binding.rechargeCoins.setText(""+model.getBuyCoins());
        TextViewUtils.setEucSemiBoldStyle(binding.rechargeCoins);
        binding.unitCoins.setVisibility(VISIBLE);
        TextViewUtils.setPopRegularStyle(binding.unitCoins);
        TextViewUtils.setPopRegularStyle(binding.tvLimitedOffer);
        TextViewUtils.setPopRegularStyle(binding.tvCoinsBonus);
        TextViewUtils.setEucSemiBoldStyle(binding.rechargeTips);
        TextViewUtils.setEucSemiBoldStyle(binding.rechargeTips2);

        int maxWidth=DimensionPixelUtil.dip2px(context,105);
        // The payment type's addition counts unless its id is "2". For example, a base of 10 plus
        // an addition of 5 gives 15.
        int activeReward = model.getBaseDiscount();
        if (payTypeVo != null) {
            if (!TextUtils.equals(payTypeVo.getId(), "2")) {
                activeReward = activeReward + payTypeVo.getAddition();
            }
        }
        // With no bonus, only the palace style marker text can appear, fitted to 105 dp. Without a
        // marker, both tip views are hidden.
        if (activeReward == 0) {

            binding.tvCoinsBonus.setVisibility(View.GONE);

            if(TextUtils.isEmpty(model.getPalaceStyleMarker())){
                binding.rechargeTips.setVisibility(GONE);
                binding.rechargeTips2.setVisibility(GONE);
            }else{
                binding.rechargeTips.setVisibility(VISIBLE);
                binding.rechargeTips2.setVisibility(VISIBLE);
                fitTextToWidth(new SpannableStringBuilder(model.getPalaceStyleMarker()), binding.rechargeTips,0,maxWidth);

            }


        } else {
            // 显示赠送的币数
            int givenCoins = model.getBuyCoins() * activeReward / 100;
            binding.tvCoinsBonus.setVisibility(View.VISIBLE);
            binding.rechargeTips.setVisibility(VISIBLE);
            binding.rechargeTips2.setVisibility(VISIBLE);
            binding.tvCoinsBonus.setText(MessageFormat.format("+{0}", String.format(getResources().getString(R.string.str_given_bonus), givenCoins)));
            // Without a marker, the tips show the bonus label and "+15%". With one,
            // `fitTextToWidth` may still fall back to that label if the marker is too wide.
            if(TextUtils.isEmpty(model.getPalaceStyleMarker())){
                binding.rechargeTips2.setText("+" + activeReward + "%");
                binding.rechargeTips.setText(R.string.str_bonus);
            }else{
                fitTextToWidth(new SpannableStringBuilder(model.getPalaceStyleMarker()), binding.rechargeTips,activeReward,maxWidth);
            }

        }


        TextViewUtils.setPopRegularStyle(binding.rechargeMoney);
        binding.rechargeMoney.setText(model.getDiscountPrice());

        // Style 4 is applied on every bind, before any countdown starts.
        binding.rechargeCountdownTips.applyStyle(4);



        // Assumes `layoutBottom` sits in a `RelativeLayout`. These same params are changed below
        // and set back at the end.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)binding.layoutBottom.getLayoutParams();

        // A non-positive width leaves the current minimum width untouched.
        if(width>0){
            binding.layoutBottom.setMinimumWidth(width);
        }

        // Selected items get 1 dp margins instead of 0.5 dp. Their background also depends on
        // whether the model has an end time.
        if(model.isSelect()){

            if (model.getEndTime() > 0) {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_select_bg);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_nocount_select_bg);
            }

            binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_gs_right_select_bg);
            SkinUtils.Companion.setTextColor(binding.rechargeMoney,R.color.gs_recharge_item_recharge_money_select);
            layoutParams.topMargin=getResources().getDimensionPixelSize(R.dimen.dp_1);
            layoutParams.rightMargin=getResources().getDimensionPixelSize(R.dimen.dp_1);
            layoutParams.bottomMargin=getResources().getDimensionPixelSize(R.dimen.dp_1);

        }else{

            if (model.getEndTime() > 0) {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_bg);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_nocount_bg);
            }

            binding.layoutBottom.setBackgroundResource(R.drawable.shape_recharge_gs_right_bg);

            SkinUtils.Companion.setTextColor(binding.rechargeMoney,R.color.gs_recharge_item_recharge_money);
            layoutParams.topMargin=getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            layoutParams.rightMargin=getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            layoutParams.bottomMargin=getResources().getDimensionPixelSize(R.dimen.dp_0_5);
        }

        // Reassigning the params is what makes the margin changes take effect in the layout.
        binding.layoutBottom.setLayoutParams(layoutParams);



        // Starts a countdown only when more than one second remains. For example, 1500 ms ahead
        // starts a countdown from 1500, while 800 ms ahead hides it and cancels any running timer.
        if (model.getEndTime() > 0
                &&model.getEndTime()-System.currentTimeMillis()>1000) {

            binding.layoutCountdown.setVisibility(VISIBLE);

            binding.rechargeCountdownTips.startCountDown(model.getEndTime() - System.currentTimeMillis());
            setPadding(0,getResources().getDimensionPixelSize(R.dimen.dp_3),0,0);

            FrameLayout.LayoutParams contentParams= (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            // Pushes the content down by 17 dp while the countdown shows. The else branch resets
            // it to 0, so a later bind without a countdown drops the offset.
            contentParams.topMargin=getResources().getDimensionPixelSize(R.dimen.dp_17);

        } else {
            // Hide countdown layout
            binding.layoutCountdown.setVisibility(GONE);
            cancelCountDown();


            FrameLayout.LayoutParams contentParams= (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            contentParams.topMargin=0;

        }

        // Runs after the countdown branch, so the final top padding depends only on position: 0
        // for the first item, 3 dp for the rest.
        if(position==0){
            setPadding(0,0,0,0);
        }else{
            setPadding(0,getResources().getDimensionPixelSize(R.dimen.dp_3),0,0);
        }

        //处理角标
        if(model.getMoneyMarker()==1){
            binding.imgCornerMarker.setBackgroundResource(R.drawable.gs_recharge_corner_marker_fire);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        }else if(model.getMoneyMarker()==2){
            binding.imgCornerMarker.setBackgroundResource(R.drawable.gs_recharge_corner_marker_recommend);
            binding.imgCornerMarker.setVisibility(VISIBLE);
        }else {
            binding.imgCornerMarker.setVisibility(GONE);
        }

        // Reports each model once, using its `haveExposure` flag. If no listener is set yet, the
        // flag stays false, so a later bind still reports it.
        if (listener != null && !model.getHaveExposure()) {
            listener.onExposed(position);
            model.setHaveExposure(true);
        }

    }
    public void cancelCountDown() {
        binding.rechargeCountdownTips.cancelCountDown();
    }


    /**
     * The binding must exist before the click listener or any other code touches child views.
     */
    public void init(Context context){
        this.context=context;
        initBinding();
        initExtra();
        initClickListener();
    }


    public void initExtra(){

    }



    public void initClickListener(){
        setOnClickListener(this::onViewClick);
    }

    @SensorsDataInstrumented
    public final void onViewClick(View view){
        listener.onItemClick(view,rechargeMoneyInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Reached only through the countdown view's finish callback, which `setListener` connects. It
     * hides the countdown strip, pads the tips 6 dp on each side, then notifies the listener.
     */
    public final void onCountdownEnded() {
        // 倒计时结束逻辑
        int padding=DimensionPixelUtil.dip2px(getContext(),6);
        binding.layoutCountdown.setVisibility(GONE);
        binding.rechargeTips.setPadding(padding,0,padding,0);

        // 调用监听器
        if (listener != null) {
            listener.onCountdownFinished();
        }

    }


    public final void initBinding(){
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaches the inflated layout directly to this `FrameLayout`.
        binding=DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_component_recharge_new_style,this,true);
    }

    public void setListener(ItemListener listener){
        this.listener=listener;
        // Without this call, the countdown view has no finish listener and never shows its final
        // zero.
        binding.rechargeCountdownTips.setCountFinishListener(this::onCountdownEnded);
    }



    /**
     * Tries 15, 14 and then 13 sp, keeping the first size whose natural width is under `maxWidth`.
     * If 13 sp is still too wide and there is no reward, the text view is hidden. With a reward,
     * the text view instead shows the bonus label at 15 sp and `rechargeTips2` shows "+N%".
     */
    public void fitTextToWidth(SpannableStringBuilder content,TextView textView,int activeReward,int maxWidth) {

        boolean is2L=false;
        textView.setTextColor(getResources().getColor(R.color.transparent));
        textView.setTextSize(15);
        // `rechargeTips2` stays hidden unless the final fallback shows it again.
        binding.rechargeTips2.setVisibility(View.GONE);
        textView.setText(content);

        // An `UNSPECIFIED` spec measures the text at its natural, unwrapped width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, widthSpec);


        if (textView.getMeasuredWidth() < maxWidth) {
        } else {

            textView.setTextSize(14);
            textView.measure(widthSpec, widthSpec);

            if (textView.getMeasuredWidth() < maxWidth) {
            } else {
                textView.setTextSize(13);
                textView.measure(widthSpec, widthSpec);
                if (textView.getMeasuredWidth() < maxWidth) {
                } else {
                    // Still too wide: hide it without a bonus, otherwise show the bonus percentage instead
                    if(activeReward<=0){
                        is2L=true;
                    }else{

                        textView.setTextSize(15);

                        binding.rechargeTips.setVisibility(View.VISIBLE);
                        binding.rechargeTips2.setVisibility(View.VISIBLE);
                        binding.rechargeTips2.setText("+" + activeReward + "%");
                        binding.rechargeTips.setText(R.string.str_bonus);
                    }
                }
            }
        }

        textView.setSingleLine(true);
        if(is2L){
            textView.setVisibility(View.GONE);
        } else{
            textView.setVisibility(View.VISIBLE);
        }
         // Replaces the transparent colour set at the start, whichever path was taken.
         textView.setTextColor(getResources().getColor(R.color.color_100_FE3355));
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow");
        // Stops the embedded countdown timer, which its own view does not cancel on detach.
        cancelCountDown();
    }

    public interface ItemListener{
        void onItemClick(View v,GSRechargeMoneyInfo rechargeMoneyInfo);
        void onCountdownFinished();
        void onExposed(int itemPosition);
    }

}
