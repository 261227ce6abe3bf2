/*
 * Shows a recharge retention offer as a dialog-style activity. launch packs the offer, the source
 * and a show type into an Intent, and initData reads them back. When the show type asks for it,
 * initData converts the offer against the app's in-app SKU list, then binds the texts and
 * schedules a Lottie animation and a repeating pulse on the buy button. Opening, buying, closing
 * and pressing back each send a tracking event with an action code plus the offer's fields. Buying
 * also posts a bus event. onDestroy stops the animations and cancels a pulse that has not started
 * yet.
 */
package com.cynonor.goodfm.ui.recharge;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityTopupRetentionDialogBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ConversionUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopUpRetentionDialogActivity extends BaseActivity<ActivityTopupRetentionDialogBinding, TopUpRetentionViewModel> {

    /**
     * Once initData has run, this holds the possibly converted offer, not always the one passed to
     * launch.
     */
    public RechargeMoneyInfo moneyInfo;
    /**
     * Stays null when the Intent lacks the extra, and is sent as is in every tracking event.
     */
    @SourceFrom
    public String sourceFrom;

    /**
     * Only the value 1 enables currency conversion. A missing extra reads as 0.
     */
    public int showType;

    /**
     * The same Runnable instance is posted and later removed in onDestroy; a new lambda at either
     * point would not match, and the pulse could start after the dialog closes.
     */
    private final Runnable pulseStart = this::startPulseAnimation;
    private ObjectAnimator scaleX;
    private ObjectAnimator scaleY;

    public @interface SourceFrom {
    }

    /**
     * The three keys must match the ones initData reads. The offer is read back with
     * getSerializableExtra.
     */
    public static void launch(Activity activity, RechargeMoneyInfo moneyInfo, @SourceFrom String sourceFrom, int showType) {
        Intent intent = new Intent();
        intent.setClass(activity, TopUpRetentionDialogActivity.class);
        intent.putExtra("key.recharge.money", moneyInfo);
        intent.putExtra("key.source.from", sourceFrom);
        intent.putExtra("key.show.type", showType);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_topup_retention_dialog;
    }

    @Override
    public TopUpRetentionViewModel createViewModel() {
        // The app-scoped player view model is assigned here because convertMoneyInfo later reads
        // its in-app SKU list.
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(TopUpRetentionViewModel.class);
    }

    @Override
    public int getBindingVariableId() {
        return BR.topUpRetentionViewModel;
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void initData() {
        // Without an Intent the fields keep their defaults, so bindMoneyInfo returns early and
        // tracking sends no offer fields.
        if (getIntent() != null) {
            moneyInfo = (RechargeMoneyInfo) getIntent().getSerializableExtra("key.recharge.money");
            sourceFrom = getIntent().getStringExtra("key.source.from");
            showType = getIntent().getIntExtra("key.show.type", 0);
            // Conversion reads showType, so showType must be assigned first.
            moneyInfo = convertMoneyInfo(moneyInfo);
        }
        // 关闭界面
        binding.ivClose.setOnClickListener(this::onCloseClick);

        // 延时显示动画
        long delayTimeShowLottie = 200L;
        // The Lottie animation starts 200 ms after setup, and the pulse starts 1000 ms after
        // setup.
        binding.clRoot.postDelayed(() -> {
            playLottieAnimation();
        }, delayTimeShowLottie);

        long delayTimeShowPulseAnim = 1000L;
        binding.tvBtn.postDelayed(pulseStart, delayTimeShowPulseAnim);

        binding.tvBtn.setOnClickListener(this::onTvBtnClick);


        TextViewUtils.setPopBoldStyle(binding.tvCoins);
        TextViewUtils.setPopSemiBoldStyle(binding.tvPlus);
        TextViewUtils.setStrikeThroughLine(binding.tvOriginalDiscount);
        TextViewUtils.setPopSemiBoldStyle(binding.tvCurrentDiscount);
        TextViewUtils.setPopSemiBoldStyle(binding.tvBonus);
        TextViewUtils.setPopSemiBoldStyle(binding.tvAllBonus);
        TextViewUtils.setPopSemiBoldStyle(binding.tvBtn);
        bindMoneyInfo();

        // Action "1" is sent once per initData run, after the offer is bound.
        trackAction("1");

    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }


    @Override
    public void setupListeners() {

    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    private RechargeMoneyInfo convertMoneyInfo(RechargeMoneyInfo moneyInfo) {
        // The offer is converted only when showType is 1 and the stored currency code is not the
        // string "-1". For example, showType 0 returns the offer unchanged whatever the currency.
        return (showType == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode())) ? ConversionUtils.convertSingleData(moneyInfo, (List) playerViewModel.getInAppSkuList().getValue()) : moneyInfo;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and the close button both send action "3".
        trackAction("3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Lottie view's animation is cleared here because the dialog may be destroyed while it
        // is still playing.
        binding.lottieAnim.clearAnimation();
        // The pulse repeats without end: it is stopped here, or kept from starting if the dialog
        // closes within its delay.
        binding.tvBtn.removeCallbacks(pulseStart);
        // scaleX and scaleY are assigned together in startPulseAnimation, so checking one covers
        // both. Both are null if the pulse never started.
        if (scaleX != null) {
            scaleX.cancel();
            scaleY.cancel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setNavigationBarColor(R.color.color_70_000000);
        getImmersionBar().navigationBarDarkIcon(false).init();
    }

    public final void bindMoneyInfo() {
        // A null offer leaves the views unbound and also skips the retention report.
        if (moneyInfo == null) {
            return;
        }

        viewModel.reportRetention(moneyInfo.getActivityId());

        int coins = moneyInfo.getCoins();
        int bonus = moneyInfo.getBonus();
        // The large number shows coins plus bonus, so 100 coins and 20 bonus show "120", while the
        // two lines below show 100 and 20 on their own.
        binding.tvCoins.setText(String.valueOf(coins + bonus));
        // "%s%%" appends a percent sign, so a discount of 30 shows as "30%".
        binding.tvOriginalDiscount.setText(String.format("%s%%", moneyInfo.getOriginalDiscount()));
        binding.tvCurrentDiscount.setText(String.format("%s%%", moneyInfo.getRetentionDiscount()));
        binding.tvAllCoins.setText(String.format(StringUtil.getStrWithResId(R.string.str_total_coins), coins));
        binding.tvAllBonus.setText(String.format(StringUtil.getStrWithResId(R.string.str_total_plus_bonus), bonus));
        binding.tvBtn.setText(moneyInfo.getDiscountPrice());

    }

    private void playLottieAnimation() {
        binding.lottieAnim.playAnimation();
    }

    public final void startPulseAnimation() {
        // Both axes swing between 0.95 and 1.05 in 500 ms steps, reversing each time. INFINITE
        // repeat means only cancel() stops them.
        scaleX = ObjectAnimator.ofFloat(binding.tvBtn, "scaleX", 0.95f, 1.05f);
        scaleY = ObjectAnimator.ofFloat(binding.tvBtn, "scaleY", 0.95f, 1.05f);
        scaleX.setDuration(500);
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        scaleY.setDuration(500);
        scaleY.setInterpolator(new LinearInterpolator());
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        scaleX.start();
        scaleY.start();
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        trackAction("3");
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onTvBtnClick(View view) {
        // The buy button only tracks, posts and closes the dialog. No purchase is started in this
        // class.
        trackAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void trackAndFinish() {
        trackAction("2");
        // Posts a bus event with code 10083 for subscribers elsewhere before the dialog finishes.
        RxBus.getDefault().post(new BusEvent(10083));
        finish();
    }

    /**
     * Collects the action and source, then merges every field of the offer through a JSON round
     * trip.
     */
    public final void trackAction(String action) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("action", action);
        values.put("sourceFrom", sourceFrom);
        if (moneyInfo != null) {
            String jsonStr = JsonUtils.toString(moneyInfo);
            Map<String, Object> dataMap = JsonUtils.getMap(jsonStr);
            // putAll lets an offer field named "action" or "sourceFrom" overwrite the value set
            // above.
            values.putAll(dataMap);
            // These four offer fields are dropped from the event after the merge.
            values.remove("id");
            values.remove("discountPrice");
            values.remove("payTypeList");
            values.remove("supportPayTypeIds");
        }
        // The event is sent under the name "czwl" whether or not an offer is present.
        NRTrackLog.INSTANCE.trackEvent("czwl", values);
    }

}
