/*
 * Runs the in-app top-up store screen. It loads a recharge configuration through RechargeViewModel
 * and shows pay ways, coin and membership product lists, a first-recharge gift banner, a
 * subscription card and the current balance, and starts purchases. initData reads the launch
 * arguments and calls netRequest. The result arrives in the getMoneyList observer registered in
 * initViewLayout, which stores mRechargeInfo, picks the display style, builds the adapters and
 * decides between tap-to-buy and a bottom pay button. Adapter callbacks, the pay button and bus
 * events share state through currentPayTypeVo, currentMoney and mRechargeMoneyInfo, while
 * user-info refreshes rewrite the stored profile and redraw the balance.
 */
package com.cynonor.goodfm.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.recharge.MainPay;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.PayWayAdapter;
import com.cynonor.goodfm.adapter.RechargeAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentHomeRechargeStoreBinding;
import com.cynonor.goodfm.itemdecoration.StoreBigCoverItemDecoration;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.model.RechargeGift;
import com.cynonor.goodfm.model.RechargeInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.RechargeStyleInfo;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.SubCoinsPayment;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.order.BulkOrderActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.ConversionUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.RechargeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.utils.SkinPreference;

/**
 * The generic arguments bind the layout returned by getLayoutId and the fragment-scoped
 * RechargeViewModel that createViewModel returns.
 */
public class HomeRechargeStoreFragment extends BaseFragment<FragmentHomeRechargeStoreBinding, RechargeViewModel> {

    /**
     * Product list adapter. It is created only in initRecyclerView once the first non-empty
     * recharge data arrives, so it is null before that; theme callbacks check for null, and
     * showPremiumList and showNormalList run only after it exists.
     */
    private RechargeAdapter adapter;
    private String bookId = "";
    private boolean isFromOrder;
    /**
     * Product picked for the bottom pay button. It is set by an adapter tap or by
     * setTotalTipsData. While it is null the pay button click does nothing, and the bottom bar is
     * hidden after each list rebuild.
     */
    private RechargeMoneyInfo currentMoney;
    /**
     * Starts as the first pay way from the server, is then replaced by the remembered last pay
     * type if one matches, and later by the user's choice in the pay way list. Most purchase and
     * tip paths return early while it is null.
     */
    private PayTypeVo currentPayTypeVo;
    private PayWayAdapter payWayAdapter;
    /**
     * True while the adapter shows member SKUs. For a non-member this turns a product tap into a
     * membership web flow instead of a purchase.
     */
    private boolean isMemberList;

    // New version
    private int style = 4;
    /**
     * When true, tapping a product only selects it and reveals layoutPayDes, and tvPay performs
     * the purchase. When false in single-pay-way mode, a tap buys at once.
     */
    private Boolean showBottomPayNow = false;
    private boolean isMember;
    /**
     * Bonus value copied from the recharge data and passed to most recharge calls. The gift banner
     * purchase passes 0 instead.
     */
    private int emailGuideBonus;
    /**
     * Boxed and null until the first load. It is set to true when a pay way selector is shown and
     * false otherwise, and is passed straight to the adapter.
     */
    private Boolean haveOtherPay;

    private SimpleChapterInfo simpleChapterInfo;

    private boolean isGoogleMode = false;

    private TrackInfo trackInfo;

    /**
     * Read from rechargeStyle. In single-pay-way mode with paymentButtonDisplay 1, a value of 0
     * keeps the bottom pay bar hidden; the value is also forwarded to the adapter.
     */
    private int defaultSelectedEnable = 0;

    /**
     * Member product a non-member tapped before becoming a member. It is held until bus event
     * 10072 and then purchased and cleared. Switching pay way or buying directly also clears it,
     * so a stale product is never bought later.
     */
    private RechargeMoneyInfo mRechargeMoneyInfo;

    /**
     * Width of rechargeBg captured when the earn-coins banner is sized. It depends on rechargeBg
     * having been measured by then.
     */
    private int rechargeBgMeasureWidth = 0;
    /**
     * Pixel sizes are computed once from the application context. With a density of 3, dp80 is
     * 240, dp44 is 132, dp12 is 36 and dp16 is 48.
     */
    private int dp80 = DimensionPixelUtil.dip2px(Global.getApplication(), 80);
    private int dp44 = DimensionPixelUtil.dip2px(Global.getApplication(), 44);
    private int dp12 = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
    private int dp16 = DimensionPixelUtil.dip2px(Global.getApplication(), 16);


    private RechargeInfo mRechargeInfo;
    private SubCoinsPayment mSubCoinsPayment;
    /**
     * Falls back to "other" when the launch arguments carry no source. It is reported in gift
     * banner logs.
     */
    private String sourceFrom = "other";

    /**
     * 充值来源相关
     */
    public @interface SourceFrom {
        /**
         * 群充订单
         */
        public static final String plgm = "plgm";
        /**
         * 群充弹窗
         */
        public static final String plgmtc = "plgmtc";
        /**
         * 单章低钻弹窗
         */
        public static final String dzdgtc = "dzdgtc";
        /**
         * 单本低币弹窗
         */
        public static final String dbdgtc = "dbdgtc";
        /**
         * 我的
         */
        public static final String wd = "wd";
        /**
         * 金币钱包
         */
        public static final String wdqb = "wdqb";

        public static final String action_type_czlb = "action_type_czlb";
        public static final String other = "other";

    }

    /**
     * Activity-scoped view model assigned in createViewModel. onResume uses it to re-request
     * bootstrap data when it reports that a refresh is due.
     */
    private CommonViewModel mainViewModel;

    /**
     * 跳转充值页面，一些特殊界面使用Fragment跳转
     *
     * @param activity
     * @param bookId          书籍id
     * @param isFromOrder     是否从订单页面进入
     * @param simpleChapterInfo
     * @param sourceFrom      {@link SourceFrom} 充值来源
     */
    public static void launchRecharge(Activity activity, String bookId, boolean isFromOrder, SimpleChapterInfo simpleChapterInfo, String sourceFrom) {
        // initData reads these arguments back under the same keys. A chapter info object lets the
        // view model and the gift banner logs know which chapter triggered the top-up.
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putBoolean("isFromOrder", isFromOrder);
        bundle.putSerializable("simpleChapterInfo", simpleChapterInfo);
        bundle.putSerializable("sourceFrom", sourceFrom);
        // Unlock and bulk order screens host the store in their own containers. Any other activity
        // goes through the default container and must be a BaseActivity because of the cast.
        if (activity instanceof UnlockChapterActivity) {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity) activity, R.id.unlockChapterContainer,
                    new HomeRechargeStoreFragment(), bundle);
        } else if (activity instanceof BulkOrderActivity) {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity) activity, R.id.bulkOrderContainer,
                    new HomeRechargeStoreFragment(), bundle);
        } else {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity) activity,
                    new HomeRechargeStoreFragment(), bundle);
        }
    }

    /**
     * 跳转充值页面，一些特殊界面使用Fragment跳转
     *
     * @param activity
     * @param bookId          书籍id
     * @param sourceFrom      {@link SourceFrom} 充值来源
     */
    public static void launchRecharge(Activity activity, String bookId, String sourceFrom) {
        // Shorter launch with no order flag or chapter info, so initData ends up with isFromOrder
        // false and a null simpleChapterInfo.
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putSerializable("sourceFrom", sourceFrom);
        FragmentHelper.Companion.getInstance().addFragment((BaseActivity) activity,
                new HomeRechargeStoreFragment(), bundle);
    }


    @Override
    public void onResume() {
        // Each time the screen returns to the foreground it re-applies the theme and refreshes the
        // wallet. getUserInfo feeds userInfoLiveData, whose observer rewrites the stored coins and
        // bonus and calls updateCoinsBonus.
        super.onResume();
        updateThemeStyle();
        // Bootstrap data is reloaded only when the activity view model says it is stale, which
        // avoids a request on every resume.
        if (mainViewModel != null && mainViewModel.shouldRefreshBootstrap()) {
         mainViewModel.requestBootstrap();
        }
        if (viewModel != null) {
            // 拉取钱包信息
           viewModel.getUserInfo();
        }
    }


    /**
     * 更新主题变化
     */
    private void updateThemeStyle() {
        // For skin "white" or "dark" only the status bar colour changes. Any other skin name also
        // restyles the more-bonus entry and both adapters, each checked for null because they
        // exist only after data loads.
        if (TextUtils.equals(SkinPreference.getInstance().getSkinName(), "white")) {
            setStatusBarColor(R.color.color_white);
        } else if (TextUtils.equals(SkinPreference.getInstance().getSkinName(), "dark")) {
            setStatusBarColor(R.color.transparent);
        } else {
            setStatusBarColor(R.color.transparent);
            updateMoreBonusLayout();
            if (adapter != null) {
                adapter.changeTheme();
            }
            if (payWayAdapter != null) {
                payWayAdapter.changeTheme();
            }
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // Null events are ignored. Event types 10072, 10022, 10002, 10012 and 10081 are handled,
        // and all others do nothing.
        if (busEvent == null) return;
        // Membership becomes active. For level 3 the subscription card that showNewSubsCard showed
        // is hidden. A member product remembered by the adapter click is then purchased with the
        // current pay way.
        if (busEvent.type == 10072) {
            MemberManager.Companion.getInstance().setActive(true);
            if (mRechargeInfo == null) return;
            if (mRechargeInfo.getLevel() == 3) {
                binding.rechargeSubsView.setVisibility(View.GONE);
            }
            // 充值会员
            if (mRechargeMoneyInfo != null
                    && currentPayTypeVo != null) {
                viewModel.recharge(getActivity(), mRechargeMoneyInfo,
                        bookId, isFromOrder,
                        currentPayTypeVo.getId(),
                        String.valueOf(mRechargeInfo.getLevel()),
                        emailGuideBonus);
                // Cleared right after the purchase starts, so a repeated 10072 event cannot start
                // a second purchase of the same product.
                mRechargeMoneyInfo = null;
            }
        } else if (busEvent.type == 10022) {
            // Redraws the balance area from the coins and bonus already stored in SpData, without
            // a network call.
            initCurrentBalanceArea();
        } else if (busEvent.type == 10002 || busEvent.type == 10012 || busEvent.type == 10081) {
            // 刷新用户信息
            viewModel.getUserInfo();
        }
    }

    @Override
    public RechargeViewModel createViewModel() {
        // Besides returning the fragment view model, this stores the activity-scoped
        // CommonViewModel and the app-scoped AppPlayerViewModel. onResume, currency localisation
        // and checkout logging use them later.
        mainViewModel = getActivityViewModel(CommonViewModel.class);
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getFragmentViewModel(RechargeViewModel.class);
    }

    @Override
    public void loadData() {
    }


    @Override
    public void initData() {
        // Without arguments the defaults stay: empty bookId, isFromOrder false, sourceFrom "other"
        // and a null chapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            isFromOrder = bundle.getBoolean("isFromOrder", false);
            sourceFrom = bundle.getString("sourceFrom", "other");
            simpleChapterInfo = (SimpleChapterInfo) bundle.getSerializable("simpleChapterInfo");
        }
        // The chapter info is passed to the view model before any request, so the purchase flow
        // started later can use it.
        viewModel.setSimpleChapterInfo(simpleChapterInfo);
        payWayAdapter = new PayWayAdapter(getActivity());
        // The pay way list scrolls horizontally, with dp12 edge spacing from the decoration.
        binding.typeRecyclerView.setHorizontalLayout();
        binding.typeRecyclerView.setAdapter(payWayAdapter);
        StoreBigCoverItemDecoration typeDecoration = new StoreBigCoverItemDecoration();
        typeDecoration.edgeSpace = dp12;
        binding.typeRecyclerView.addItemDecoration(typeDecoration);

        // Baseline member flag. The user-info observer compares each fresh value with it to decide
        // whether to update the global member state.
        isMember = SpData.isUserMember();
        // Places views below the status bar. With a 72 px status bar and density 3, the title bar
        // gets a top margin of 72, scrollLayout 72 + 132 = 204, and statusView 72 + 132 + 240 =
        // 444, so loading and error states appear below the title.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) binding.layoutTitleBar.getLayoutParams();
        lParams.topMargin = statusBarHeight;
        FrameLayout.LayoutParams slParams = (FrameLayout.LayoutParams) binding.statusView.getLayoutParams();
        slParams.topMargin = dp44 + statusBarHeight + dp80;
        FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams) binding.scrollLayout.getLayoutParams();
        rlParams.topMargin = statusBarHeight + dp44;

        // Starts the loading request before the page view is logged. logPv therefore usually runs
        // before mRechargeInfo exists and omits the level.
        netRequest();
        logPv();

        SensorLog.getInstance().profileSet();

        TextViewUtils.setPopSemiBoldStyle(binding.tvPayWayTitle);
        //充值页面标题
        TextViewUtils.setPopSemiBoldStyle(binding.tvTopUp);
        TextViewUtils.setPopSemiBoldStyle(binding.tvPay);
        TextViewUtils.setPopMediumStyle(binding.tvTotal);
        TextViewUtils.setPopMediumStyle(binding.tvTotalNum);
        TextViewUtils.setPopMediumStyle(binding.tvEqual);
        TextViewUtils.setPopMediumStyle(binding.tvCoinNum);
        TextViewUtils.setPopMediumStyle(binding.tvCoinsText);
        TextViewUtils.setPopMediumStyle(binding.tvAdd);
        TextViewUtils.setPopMediumStyle(binding.tvBonusNum);
        TextViewUtils.setPopMediumStyle(binding.tvBonus);
        TextViewUtils.setPopSemiBoldStyle(binding.leftTitle);
        TextViewUtils.setPopMediumStyle(binding.tvCB);
        TextViewUtils.setPopRegularStyle(binding.tvCBCoins);
        TextViewUtils.setPopRegularStyle(binding.tvCBBonus);
        TextViewUtils.setPopSemiBoldStyle(binding.tvTrialPack);
        binding.tvTopUpSubTitle.setVisibility(View.GONE);
        TextViewUtils.setPopRegularStyle(binding.tvTopUpSubTitle);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney);
        TextViewUtils.setPopSemiBoldStyle(binding.tvTotalCoinsBonus);

        // If the view model reports a purchase still in progress with a stored product and pay way
        // type, the purchase is restarted for the recreated view. It uses pay type "30" and the
        // view model's last level.
        if (viewModel.isRecharging.getValue() != null && viewModel.isRecharging.getValue() && viewModel.getRechargeMoneyInfo() != null
                && !TextUtils.isEmpty(viewModel.getPayWayType())) {
            viewModel.recharge(getActivity(), viewModel.getRechargeMoneyInfo(), bookId, isFromOrder,
                    "30", viewModel.getLastLevel(), emailGuideBonus);
        }
        // 初始化余额区域
        initCurrentBalanceArea();

    }


    @Override
    public void initListener() {

        // Both the empty-state retry and the network-error retry rerun the full load.
        binding.statusView.setClickSetListener(v -> netRequest());

        binding.statusView.setNetErrorClickListener(v -> netRequest());

        binding.moreBonusLayout.setOnClickListener(v -> {
            // Query parameters for the web recharge page: user id, language, platform, channel
            // code, app version, location, product code and time zone. Action "2" then logs the
            // click on this entry.
            String parameters = "?id=" + SpData.getUserId()
                    + "&l=" + LanguageUtils.getCurrentLanguage()
                    + "&s=ANDROID"
                    + "&cc=" + SpData.getChannelCode()
                    + "&apv=" + AppUtils.getAppVersionCode()
                    + "&location=recharge"
                    + "&p=gf"
                    + "&timeZone=" + AppUtils.getCurrentTimeZone();

            IntentUtils.openDeepLink(getActivity(), Global.getWebRechargePageUrl() + parameters, true);
            logEventExtraRecharge("2");
        });

        // Bottom pay button. It ignores rapid double taps and does nothing until both a product
        // and a pay way are selected.
        binding.tvPay.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            if (currentMoney == null) return;
            if (currentPayTypeVo == null) return;

            //充值按钮
            logEventRechargeLaunch(currentMoney);
            // Uses the product selected earlier, not the tapped view. The level is sent as a
            // string and comes from mRechargeInfo.
            viewModel.recharge(getActivity(), currentMoney, bookId,
                    isFromOrder, currentPayTypeVo.getId(), "" + mRechargeInfo.getLevel(),
                    emailGuideBonus);

        });
    }

    /**
     * Level 2 opens the coins subscription page and every other level opens the general
     * subscription page, both tagged with source "cz".
     */
    private void launchSubsWeb() {
        if (mRechargeInfo == null) return;
        JumpPageUtils.launchWeb((BaseActivity) getActivity(), mRechargeInfo.getLevel() == 2
                ? Global.getSubsCoinsUrl() : Global.getSubsUrl(), "cz");
    }


    /**
     * 初始化余额区域
     */
    private void initCurrentBalanceArea() {
        // Clicking the balance opens the wallet detail screen. The content description gives
        // screen readers the same action.
        binding.clCurrentBalance.setOnClickListener(v -> {
            JumpPageUtils.launchWalletDetail(getActivity());
        });
        binding.clCurrentBalance.setContentDescription(StringUtil.getStrWithResId(R.string.str_click_to_go_to_wallet));
        // First draws numbers with their unit labels. After layout, a measured width below 800 px
        // switches to numbers only and redraws.
        isSmallScreen = false;
        updateCoinsBonus();

        // 窄屏时只展示数字
        binding.clCurrentBalance.post(() -> {
            if (binding.clCurrentBalance.getMeasuredWidth() < 800) {
                isSmallScreen = true;
                updateCoinsBonus();
            }
        });
    }

    private boolean isSmallScreen;

    /**
     * 更新coins、bonus
     */
    private void updateCoinsBonus() {
        // An empty stored value is shown as "0", so a fresh install never shows a blank balance.
        String coins = SpData.getUserCoins();
        if (StringUtil.isEmpty(coins)) {
            coins = "0";
        }
        String bonus = SpData.getUserBonus();
        if (StringUtil.isEmpty(bonus)) {
            bonus = "0";
        }

        // The number is bold in the semi-bold font. On wide screens the str_coins or str_bonus
        // label is appended after a space, giving for example "120" followed by the coins label.
        SpannableStringUtils.Builder coinsBuilder = SpannableStringUtils.getBuilder(coins)
                .bold().withTypeface("pop_semi_bold");
        SpannableStringUtils.Builder bonusBuilder = SpannableStringUtils.getBuilder(bonus)
                .bold().withTypeface("pop_semi_bold");
        if (!isSmallScreen) {
            coinsBuilder.append(" ").append(StringUtil.getStrWithResId(R.string.str_coins));
            bonusBuilder.append(" ").append(StringUtil.getStrWithResId(R.string.str_bonus));
        }
        binding.tvCBCoins.setText(coinsBuilder.build());
        binding.tvCBBonus.setText(bonusBuilder.build());
    }


    /**
     * 展示会员列表
     */
    private void showPremiumList() {
        // Needs loaded data and a pay way. A missing member SKU list becomes an empty list, so the
        // adapter gets an empty list rather than null.
        if (mRechargeInfo == null) return;
        if (currentPayTypeVo == null) return;
        isMemberList = true;
        if (currentPayTypeVo.getMemberSkuList() == null) currentPayTypeVo.setMemberSkuList(new ArrayList<>());
        // Member SKUs are localised to the user's currency when needed. The trailing false marks
        // this as an initial fill, unlike the pay-way switch, which passes true.
        adapter.addItems(currencyLocalization(currentPayTypeVo.getMemberSkuList()),
                currentPayTypeVo.getAddition(),
                true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay, false);
        // Logs the member tab module event with the member flag and level.
        HashMap<String, Object> map = new HashMap<>();
        if (mRechargeInfo != null) {
            map.put("member", mRechargeInfo.isMember());
            map.put("level", mRechargeInfo.getLevel());
        }
        NRLog.getInstance().logModuleEvent("cz", "hytab", null, map);
    }

    /**
     * Converts prices only when showType is 1 and the stored currency code is not "-1", using the
     * in-app SKU list held by AppPlayerViewModel. Otherwise the list is returned unchanged. It
     * reads mRechargeInfo, so it must be called after that field is set.
     */
    private List<RechargeMoneyInfo> currencyLocalization(List<RechargeMoneyInfo> list) {
        return (mRechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode())) ?
                ConversionUtils.convertList(list, appPlayerViewModel.getInAppSkuList().getValue()) : list;
    }

    /**
     * Single-item form of the same rule. The gift banner uses it for the trial and original
     * payments.
     */
    private RechargeMoneyInfo currencyLocalization(RechargeMoneyInfo info) {
        return (mRechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode())) ?
                ConversionUtils.convertSingleData(info, appPlayerViewModel.getInAppSkuList().getValue()) : info;
    }

    /**
     * 展示(金币/虚拟币)列表
     */
    private void showNormalList() {
        // Mirror of showPremiumList for the ordinary coin SKUs, without the module event.
        if (mRechargeInfo == null) return;
        if (currentPayTypeVo == null) return;
        isMemberList = false;
        if (currentPayTypeVo.getSkuList() == null) currentPayTypeVo.setSkuList(new ArrayList<>());
        adapter.addItems(currencyLocalization(currentPayTypeVo.getSkuList()),
                currentPayTypeVo.getAddition(),
                true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay, false);
    }


    @Override
    public void initViewLayout() {
        // A finished purchase closes this screen through finish.
        viewModel.isRechargeDone.observe(this, isDone -> {
            if (isDone) {
                finish();
            }
        });

        // Main data path. Each non-empty result rebuilds the style, banners, adapters, pay way
        // selection and membership state in this order.
        viewModel.getMoneyList().observe(this, userRecharge -> {

            // A null result (set in onDestroyView), or one with no pay ways or no products, leaves
            // the screen as it is.
            if (userRecharge != null
                    && !ListUtils.isEmpty(userRecharge.getPayWayList())
                    && !ListUtils.isEmpty(userRecharge.getRechargeMoneyList())) {

                // Must be assigned before the steps below, because currencyLocalization, the gift
                // banner and logging read the field, not the parameter.
                mRechargeInfo = userRecharge;

                // 样式改版相关
                initStyle(mRechargeInfo);
                // Tracking info is stored only when present, so an earlier value survives a reload
                // that lacks it.
                if (mRechargeInfo.getRechargeList() != null && mRechargeInfo.getRechargeList().getTracks() != null) {
                    trackInfo = mRechargeInfo.getRechargeList().getTracks();
                }

                // The help text becomes a link only when both the text and the mark are present
                // and the mark occurs in the text, which keeps setQA's start index valid.
                if (!TextUtils.isEmpty(mRechargeInfo.getQaGuide()) && !TextUtils.isEmpty(mRechargeInfo.getQaMark()) && mRechargeInfo.getQaGuide().contains(mRechargeInfo.getQaMark())) {
                    setQA(mRechargeInfo.getQaGuide(), mRechargeInfo.getQaMark());
                }
                if (userRecharge.getRechargeStyle() != null) {
                    defaultSelectedEnable = userRecharge.getRechargeStyle().getDefaultSelectedEnable();
                }
                // minusWidth 0 marks the first display, which logs a banner exposure. The adapter
                // later calls it again with a measured width.
                showRechargeGiftBanner(userRecharge, 0, false);
                // 展示赚取免费币banner
                showEarnFreeCoinsBanner(userRecharge);

                this.emailGuideBonus = userRecharge.getEmailGuideBonus();
                // Default pay way is the first entry. It is replaced below by the remembered one
                // when its id matches.
                currentPayTypeVo = (PayTypeVo) userRecharge.getPayWayList().get(0);
                viewModel.processData(userRecharge);

                // Built after initStyle, because the adapter and layout manager depend on style.
                // It must precede showPremiumList and showNormalList, which fill it.
                initRecyclerView();
                showExtraRechargeInfo(userRecharge);
                if (userRecharge.getRechargeStyle() != null) {
                    adapter.setRechargeViewType(userRecharge.getRechargeStyle().getDisplayStyle());
                }
                // google支付选择
                if (userRecharge.getPayWayList().size() != 1
                        || !TextUtils.equals(userRecharge.getPayWayList().get(0).getId(), "2")) {
                    showBottomPayNow = true;
                    haveOtherPay = true;
                    isGoogleMode = false;
                    AppConst.containThird = 1;

                    binding.layoutPayWay.setVisibility(View.VISIBLE);
                    // The last used pay type wins. Without one, the first pay way is highlighted.
                    String lastPayType = SpData.getLastPayType();
                    if (TextUtils.isEmpty(lastPayType)) {
                        lastPayType = currentPayTypeVo.getId();
                    }
                    payWayAdapter.addItems(userRecharge.getPayWayList(), true,
                            lastPayType);
                    // Switching pay way clears any remembered member product, refreshes the
                    // restore action and refills the list of the current kind. A member list with
                    // no member SKUs falls back to the ordinary SKUs.
                    payWayAdapter.setItemCellListListener((view, payType) -> {
                        if (payType == null) return;
                        currentPayTypeVo = payType;
                        mRechargeMoneyInfo = null;
                        setRestoreStatus();
                        if (isMemberList && currentPayTypeVo.getMemberSkuList() != null) {
                            adapter.addItems(currencyLocalization(currentPayTypeVo.getMemberSkuList()),
                                    currentPayTypeVo.getAddition(),
                                    true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay, true);
                        } else {
                            adapter.addItems(currencyLocalization(currentPayTypeVo.getSkuList()),
                                    currentPayTypeVo.getAddition(),
                                    true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay, true);
                        }
                    });
                    // If the remembered pay type is no longer offered, currentPayTypeVo stays the
                    // first entry while the selector still receives the remembered id.
                    for (PayTypeVo payTypeVo : userRecharge.getPayWayList()) {
                        if (TextUtils.equals(lastPayType, payTypeVo.getId())) {
                            currentPayTypeVo = payTypeVo;
                            break;
                        }
                    }
                } else {
                    haveOtherPay = false;
                    isGoogleMode = true;
                    AppConst.containThird = 0;
                    binding.layoutPayWay.setVisibility(View.GONE);
                    // The bottom bar appears only when the server sets paymentButtonDisplay to 1
                    // and default selection is enabled. In every other case a product tap
                    // purchases at once.
                    if (userRecharge.getRechargeStyle() != null && userRecharge.getRechargeStyle().getPaymentButtonDisplay() == 1) {
                        if (defaultSelectedEnable == 0) {
                            showBottomPayNow = false;
                            binding.layoutPayDes.setVisibility(View.GONE);
                        } else {
                            binding.layoutPayDes.setVisibility(View.VISIBLE);
                            showBottomPayNow = true;
                        }
                    } else {
                        showBottomPayNow = false;
                        binding.layoutPayDes.setVisibility(View.GONE);
                    }
                }

                // The subscription card is offered only in these display styles.
                if (style == 5 || style == 4 || style == 2) {
                    showNewSubsCard(userRecharge);
                }

                // Called again after the pay way is final, because the remembered pay type may
                // differ from the first entry.
                setRestoreStatus();
                viewModel.setRechargeInfo(userRecharge);

                // 更新用户权益
                MemberManager.Companion.getInstance().setActive(userRecharge.isMember());
                SpData.setUserMember(userRecharge.isMember());
                SpData.setMemberLevel(String.valueOf(userRecharge.getLevel()));

                // 是否切换会员中心
                if (userRecharge.isMember() && isMemberListHit()) {
                    showPremiumList();
                } else {
                    showNormalList();
                }
                // No product is preselected yet, so the bottom bar stays hidden until an adapter
                // callback sets currentMoney.
                if (currentMoney == null) {
                    showBottomPayNow = false;
                    binding.layoutPayDes.setVisibility(View.GONE);
                }
                // Logs which pay mode was resolved for this showType, along with the stored
                // checkout data, the IP match flag and the currency code.
                int local = appPlayerViewModel.resolvePayMode(userRecharge.getShowType());
                NRTrackLog.INSTANCE.logCheckoutResult(local, AppConst.checkOutLocalData, userRecharge.getShowType(),
                        userRecharge.isIdentical(), appPlayerViewModel.getCurrencyCode());
                logEventShowLocalCurrency(userRecharge.getShowType());
                logEventIPStatus(userRecharge.isIdentical());
            }
        });
        // Empty data hides the content and offers a retry. Any other state shows the content and
        // hides the status view.
        viewModel.getEmptyState().observe(this, isNoData -> {
            if (isNoData) {
                binding.rechargeContent.setVisibility(View.GONE);
                binding.statusView.showServerEmpty(getResources().getString(R.string.str_retry));
            } else {
                binding.rechargeContent.setVisibility(View.VISIBLE);
                binding.statusView.hideView();
            }
        });
        // 获取用户信息
        viewModel.userInfoLiveData.observe(this, new Observer<BasicUserInfo>() {
            @Override
            public void onChanged(BasicUserInfo basicUserInfo) {
                if (basicUserInfo != null) {
                    // 更新用户会员状态
                    if (isMember != basicUserInfo.isMember()) {
                        Global.updateUserMember(basicUserInfo.isMember());
                    }
                    // The flag records whether membership stayed the same, so it must be computed
                    // before isMember is overwritten on the next line.
                    MemberManager.Companion.getInstance().setFlag(isMember == basicUserInfo.isMember());
                    isMember = basicUserInfo.isMember();
                    // 更新全局用户、会员信息
                    MemberManager.Companion.getInstance().setActive(basicUserInfo.isMember());
                    // A member type is recorded only for members. For non-members the previous
                    // state is left in place.
                    if (basicUserInfo.isMember()) {
                        MemberManager.Companion.getInstance().setState(basicUserInfo.getMemberType());
                    }
                    SpData.setUserMember(basicUserInfo.isMember());
                    SpData.setMemberLevel(String.valueOf(basicUserInfo.getLevel()));
                    //更新头像
                    if (!TextUtils.isEmpty(basicUserInfo.getAvatar())) {
                        SpData.setUserPfp(basicUserInfo.getAvatar());
                    } else {
                        SpData.setUserPfp("");
                    }
                    // 更新昵称
                    SpData.setUserName(basicUserInfo.getNickname());
                    // 更改说明
                    SpData.setUserDes(basicUserInfo.getAbout());
                    // 更改邮箱
                    SpData.setUserEmail(basicUserInfo.getEmail());

                    SpData.setOpenDeleteAccount(basicUserInfo.isShowDestroyAccount());
                    // User Role
                    if (!StringUtil.isEmpty(basicUserInfo.getRole())) {
                        SpData.setUserRole(basicUserInfo.getRole());
                        SensorLog.getInstance().updateRole(basicUserInfo.getRole());
                    }
                    // 更新金币
                    if (!StringUtil.isEmpty(basicUserInfo.getCoins())) {
                        SpData.setUserCoins(basicUserInfo.getCoins());
                    } else {
                        SpData.setUserCoins("0");
                    }
                    // 更新BONUS
                    if (!StringUtil.isEmpty(basicUserInfo.getBonus())) {
                        SpData.setUserBonus(basicUserInfo.getBonus());
                    } else {
                        SpData.setUserBonus("0");
                    }
                    // 更新用户id
                    if (!TextUtils.equals(SpData.getUserId(), basicUserInfo.getUid())) {
                        SpData.setUserId(basicUserInfo.getUid());
                    }

                    // The unread letter count is pushed only when this fragment sits in a live
                    // MainActivity.
                    if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setLetterUnreadCount(basicUserInfo.getLetterUnreadCount());
                    }

                    // Announces the refreshed user info with event 10112 to other subscribers,
                    // then redraws the balance.
                    RxBus.getDefault().post(new BusEvent(10112));
                    updateCoinsBonus();
                }
            }
        });
    }

    /**
     * 展示赚取免费币banner
     *
     * @param userRecharge
     */
    private void showEarnFreeCoinsBanner(RechargeInfo userRecharge) {
        // Hidden when there is no banner image. Otherwise its height follows a 343:80 ratio of the
        // background width minus dp16 padding on each side.
        if (userRecharge == null || TextUtils.isEmpty(userRecharge.getPayListBanner())) {
            binding.ivEarnCoinsBanner.setVisibility(View.GONE);
        } else {
            // banner比例343*80
            rechargeBgMeasureWidth = binding.rechargeBg.getMeasuredWidth();
            ViewGroup.LayoutParams lParams = binding.ivEarnCoinsBanner.getLayoutParams();
            int height = (rechargeBgMeasureWidth - dp16 * 2) * 80 / 343;
            int radiu = dp16 / 4;

            lParams.height = height;
            binding.ivEarnCoinsBanner.setLayoutParams(lParams);
            binding.ivEarnCoinsBanner.setVisibility(View.VISIBLE);

            String banner = userRecharge.getPayListBanner();
            ImageLoaderUtils.with(getActivity()).loadRounded(banner,
                    binding.ivEarnCoinsBanner, radiu, R.drawable.ic_default_banner_343_80);

            // The banner opens the sign-in page with source "cz" and logs a button action.
            binding.ivEarnCoinsBanner.setOnClickListener(v -> {
                // 页面跳转到签到页面
                JumpPageUtils.launchSignPage((BaseActivity) getActivity(), "cz");
                // 日志记录
                SensorLog.getInstance().buttonAction("cz", 2, "sign");
            });
        }
    }

    /**
     * 展示首充礼物banner
     *
     * @param userRecharge
     * @param minusWidth
     * @param isOpenedSubsPremium
     */
    private void showRechargeGiftBanner(RechargeInfo userRecharge, float minusWidth, boolean isOpenedSubsPremium) {
        // The banner is hidden when the gift, its payment or its original payment is missing, or
        // when the adapter reports the premium subscription open.
        if (userRecharge == null || userRecharge.getRechargeGift() == null
                || userRecharge.getRechargeGift().getOriginalPayment() == null
                || userRecharge.getRechargeGift().getPayment() == null
                || isOpenedSubsPremium) {
            binding.tvTrialPack.setVisibility(View.GONE);
            binding.clRechargeGiftBanner.setVisibility(View.GONE);
            return;
        }

        binding.tvTrialPack.setVisibility(View.VISIBLE);
        binding.clRechargeGiftBanner.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(userRecharge.getRechargeGift().getTitle())) {
            binding.tvTrialPack.setText(userRecharge.getRechargeGift().getTitle());
        }

        // Gift
        RechargeMoneyInfo payment = currencyLocalization(userRecharge.getRechargeGift().getPayment());

        // 原始费用
        RechargeMoneyInfo originalPayment = currencyLocalization(userRecharge.getRechargeGift().getOriginalPayment());

        // Example: a gift payment of 100 coins and 20 bonus shows a total of "120", coins "100"
        // and "+20". The original price is struck through beside the discounted one.
        binding.tvTotalCoinsBonus.setText(String.format("%d", payment.getCoins() + payment.getBonus()));
        binding.rechargeCoins.setText(String.format("%d", payment.getCoins()));
        binding.tvCoinsBonus.setText(String.format("+%d", payment.getBonus()));
        binding.tvTPBonus.setText(payment.getConner());
        TextViewUtils.setPopSemiBoldStyle(binding.tvTPBonus);

        binding.tvOriginalPrice.setText(originalPayment.getDiscountPrice());
        TextViewUtils.setPopMediumStyle(binding.tvOriginalPrice);
        TextViewUtils.setStrikeThroughLine(binding.tvOriginalPrice);

        binding.rechargeMoney.setText(payment.getDiscountPrice());
        // The price view takes the width reported by the adapter only when it exceeds 80 dp, and
        // its height is then fixed at 32 dp.
        if (minusWidth > DimensionPixelUtil.dip2px(getContext(), 80)) {
            ViewGroup.LayoutParams layoutParams = binding.rechargeMoney.getLayoutParams();
            layoutParams.width = (int) minusWidth;
            layoutParams.height = DimensionPixelUtil.dip2px(getContext(), 32);
            binding.rechargeMoney.setLayoutParams(layoutParams);
        }
        // Exposure is logged only for the call with width 0, so resizing calls from the adapter do
        // not log it again.
        if (minusWidth == 0) {
            // 首次展示时记录曝光
            logRechargeListGiftBanner(true, userRecharge.getRechargeGift());
        }
        binding.clRechargeGiftBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logRechargeListGiftBanner(false, userRecharge.getRechargeGift());

                // Action type 0 opens the gift's action as a web page. Any other type buys the
                // gift payment directly with pay type "29" and bonus 0, using the unconverted
                // payment object.
                if (userRecharge.getRechargeGift().getActionType() == 0) {
                    // url
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), userRecharge.getRechargeGift().getAction(), "recharge");
                } else {
                    viewModel.recharge(getActivity(), userRecharge.getRechargeGift().getPayment(), bookId,
                            isFromOrder, "29",
                            String.valueOf(userRecharge.getLevel()), 0);
                }
            }
        });
    }

    /**
     * 记录充值礼物banner曝光/点击
     *
     * @param type
     * @param mRechargeGift
     */
    private void logRechargeListGiftBanner(boolean type, RechargeGift mRechargeGift) {
        // Gathers the gift, product and chapter fields for exposure (true) or click (false) logs.
        // Chapter id and index are 0 when no chapter was passed in.
        if (mRechargeGift == null) return;
        String bookId = this.bookId;

        long chapterId = simpleChapterInfo != null ? simpleChapterInfo.getChapterIdForLongValue() : 0;
        int chapterIndex = simpleChapterInfo != null ? simpleChapterInfo.getChapterIndex() : 0;
        String id = String.valueOf(mRechargeGift.getId());
        String url = mRechargeGift.getBanner();
        int actionType = mRechargeGift.getActionType();
        String typeValue = mRechargeGift.getAction();
        String trialPackProductId = mRechargeGift.getPayment().getProductId();
        String trialPackActivityId = mRechargeGift.getPayment().getActivityId();
        String nextPackProductId = mRechargeGift.getOriginalPayment().getProductId();
        String from = sourceFrom;
        String rechargeList = AppConst.payListType;

        NRTrackLog.INSTANCE.logRechargeGiftBanner(bookId, chapterId, chapterIndex,
                type, id, url, actionType, typeValue, trialPackProductId, trialPackActivityId,
                nextPackProductId, from, rechargeList, null, null);
    }

    /**
     * Maps the server display style to a list type code: 5 gives "5", 4 gives "3" and 2 gives "4".
     * Any other value, or a missing style object, falls back to style 4 with "3".
     * AppConst.payListType is then read by several logs.
     */
    private void initStyle(RechargeInfo userRecharge) {
        if (userRecharge == null) return;
        RechargeStyleInfo rechargeStyle = userRecharge.getRechargeStyle();
        if (rechargeStyle != null) {
            style = rechargeStyle.getDisplayStyle();
            if (rechargeStyle.getDisplayStyle() == 5) {
                AppConst.payListType = "5";
            } else if (rechargeStyle.getDisplayStyle() == 4) {
                AppConst.payListType = "3";
            } else if (rechargeStyle.getDisplayStyle() == 2) {
                AppConst.payListType = "4";
            } else {
                style = 4;
                AppConst.payListType = "3";
            }
            // The title is replaced only by a non-empty server title. The subtitle is shown only
            // when present.
            if (!TextUtils.isEmpty(rechargeStyle.getTitle())) {
                binding.tvTopUp.setText(rechargeStyle.getTitle());
            }
            if (!TextUtils.isEmpty(rechargeStyle.getSubTitle())) {
                binding.tvTopUpSubTitle.setVisibility(View.VISIBLE);
                binding.tvTopUpSubTitle.setText(rechargeStyle.getSubTitle());
            } else {
                binding.tvTopUpSubTitle.setVisibility(View.GONE);
            }
        } else {
            style = 4;
            AppConst.payListType = "3";
        }

        //非default
        if (style == 5 || style == 4 || style == 2) {
            setNewListStyleTheme();
        } else {
            if (getImmersionBar() != null) {
                getImmersionBar()
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(true)
                        .navigationBarColor(R.color.white)
                        .init();
            }
            binding.rechargeContent.setBackgroundColor(getResources().getColor(R.color.white, null));
            binding.moreBonusLayout.setBackgroundResource(R.drawable.shape_more_bonus_bg_white);
            binding.ivMoreBonus.setImageResource(R.drawable.ic_recharge_more_white);
            binding.tvMoreBonus.setTextColor(getResources().getColor(R.color.color_common_black, null));
            binding.tvPayWayTitle.setTextColor(getResources().getColor(R.color.color_common_black, null));

            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            lParams.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
            lParams.rightMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
        }
    }

    private void initRecyclerView() {
        // The adapter reports a width and whether the premium subscription is open. The gift
        // banner is then redrawn or hidden with those values.
        adapter = new RechargeAdapter(getActivity(), style, (minusWidth, isOpenedSubsPremium) -> {
            showRechargeGiftBanner(mRechargeInfo, minusWidth, isOpenedSubsPremium);
        });
        // Styles 5 and 4 use a single vertical list. Other styles use a grid.
        if (style == 5 || style == 4) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            // Columns follow the smallest screen width: below 240 gives 1, below 360 gives 2,
            // otherwise 3. A 320 value gets 2 columns.
            int spanCount = DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 240 ? 1 :
                    DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 360 ? 2 : 3;
            GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
        }

        binding.recyclerView.setAdapter(adapter);

        adapter.setItemCellListListener(new RechargeAdapter.ItemCellListListener() {
            @Override
            public void setClick(View view, RechargeMoneyInfo rechargeMoney) {
                if (mRechargeInfo == null) {
                    return;
                }
                if (currentPayTypeVo == null) return;
                // A non-member tapping a member product is sent to the subscription web page. The
                // product is kept in mMRechargeMoneyInfo and bought when event 10072 arrives.
                if (isMemberList && !mRechargeInfo.isMember()) {
                    if (CheckDoubleClick.isFastDoubleClick()) return;
                    // 更新为会员
                    mRechargeMoneyInfo = rechargeMoney;
                    logClickRecharge(false, rechargeMoney.getProductId());
                    // The book id is stored as the member manager key before the web flow.
                    MemberManager.Companion.getInstance().setKey(bookId);
                    launchSubsWeb();
                } else {
                    // Single-pay-way mode without a bottom bar buys immediately and drops any
                    // remembered member product.
                    if (isGoogleMode && currentPayTypeVo != null && !showBottomPayNow) {
                        if (CheckDoubleClick.isFastDoubleClick()) return;
                        //充值按钮
                        logEventRechargeLaunch(rechargeMoney);
                        mRechargeMoneyInfo = null;
                        viewModel.recharge(getActivity(), rechargeMoney, bookId,
                                isFromOrder, currentPayTypeVo.getId(), "" + mRechargeInfo.getLevel(),
                                emailGuideBonus);
                    } else {
                        // Tapping the already selected product does nothing. Otherwise it becomes
                        // currentMoney, the adapter highlights it and the totals line is
                        // refreshed.
                        if (currentMoney != null) {
                            if (TextUtils.equals(currentMoney.getId(), rechargeMoney.getId())) {
                                return;
                            }
                        }
                        currentMoney = rechargeMoney;
                        adapter.setRechargeMoneyInfo(currentMoney);
                        if (showBottomPayNow) {
                            binding.layoutPayDes.setVisibility(View.VISIBLE);
                        }
                        setTotalTipsView(rechargeMoney);
                    }

                }

            }

            @Override
            public void setTotalTipsData(RechargeMoneyInfo mInfo) {
                // Called by the adapter to push a selection it made itself. The totals line is
                // drawn only when the bottom bar is in use.
                currentMoney = mInfo;
                adapter.setRechargeMoneyInfo(currentMoney);
                if (showBottomPayNow) {
                    binding.layoutPayDes.setVisibility(View.VISIBLE);
                    setTotalTipsView(mInfo);
                }
            }

            @Override
            public void finishCount() {
                // When the adapter's countdown ends, the whole configuration is reloaded.
                netRequest();
            }

            @Override
            public void setDefaultSelected_pos(int index) {

            }
        });

    }

    /**
     * Fills the totals line for the chosen product. The bonus percent comes from the product's
     * corner label plus the pay way's extra addition, and the addition is skipped for pay way id
     * "2".
     */
    private void setTotalTipsView(RechargeMoneyInfo rechargeMoney) {
        if (rechargeMoney == null) {
            return;
        }

        if (currentPayTypeVo == null) return;
        int baseDisCount = getBaseDisCount(rechargeMoney.getConner());
        if (currentPayTypeVo != null && !TextUtils.equals(currentPayTypeVo.getId(), "2")) {
            baseDisCount += currentPayTypeVo.getAddition();
        }

        // With no bonus percent, only the total is shown and the coin-plus-bonus breakdown is
        // hidden.
        if (baseDisCount == 0) {
            binding.tvTotal.setVisibility(View.VISIBLE);
            binding.tvTotalNum.setVisibility(View.VISIBLE);
            binding.tvEqual.setVisibility(View.GONE);
            binding.tvCoinNum.setVisibility(View.GONE);
            binding.tvCoinsText.setVisibility(View.GONE);
            binding.tvAdd.setVisibility(View.GONE);
            binding.tvBonusNum.setVisibility(View.GONE);
            binding.tvBonus.setVisibility(View.GONE);

            String totalCoins = String.valueOf(rechargeMoney.getBuyCoins());
            binding.tvTotalNum.setText(totalCoins);

            String des = String.format(StringUtil.getStrWithResId(R.string.str_help_play_now_coins), rechargeMoney.getDiscountPrice(), rechargeMoney.getBuyCoins());
            binding.tvPay.setContentDescription(des);

            return;
        }


        binding.tvTotal.setVisibility(View.VISIBLE);
        binding.tvTotalNum.setVisibility(View.VISIBLE);
        binding.tvEqual.setVisibility(View.VISIBLE);
        binding.tvCoinNum.setVisibility(View.VISIBLE);
        binding.tvCoinsText.setVisibility(View.VISIBLE);
        binding.tvAdd.setVisibility(View.VISIBLE);
        binding.tvBonusNum.setVisibility(View.VISIBLE);
        binding.tvBonus.setVisibility(View.VISIBLE);

        // Integer math rounds down. Example: 500 coins with a label of 20% plus an addition of 5
        // gives 500 * 25 / 100 = 125 bonus and a total of 625; 333 coins at 10% gives 33.
        int bonusNum = (rechargeMoney.getBuyCoins() * baseDisCount) / 100;
        String totalCoins = String.valueOf(rechargeMoney.getBuyCoins() + bonusNum);
        binding.tvTotalNum.setText("" + totalCoins);
        binding.tvCoinNum.setText("" + rechargeMoney.getBuyCoins());
        binding.tvBonusNum.setText("" + bonusNum);

        // Screen readers hear the price, coins and bonus through the pay button's description.
        String des = String.format(StringUtil.getStrWithResId(R.string.str_help_play_now), rechargeMoney.getDiscountPrice(), rechargeMoney.getBuyCoins(), bonusNum);
        binding.tvPay.setContentDescription(des);

    }

    /**
     * 设置常见问题
     *
     * @param guide
     * @param textColorStr
     */
    private void setQA(String guide, String textColorStr) {
        // Styles the last occurrence of the mark. For "Need help? See FAQ" with mark "FAQ", start
        // is 15 and end 18. Callers check that the mark occurs in the text, so start is never -1.
        int start = guide.lastIndexOf(textColorStr);
        int end = start + textColorStr.length();
        ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold);
        new StyleSpan(R.font.pop_semi_bold);

        SpannableString ss = new SpannableString(guide);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getQaUrl(), "recharge");
            }
        };
        // The marked range is clickable, coloured from the current skin and underlined. The click
        // opens the help page with source "recharge".
        ss.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(CompatUtils.getColor(SkinUtils.Companion.getTargetRes(getActivity(), R.color.color_qa_select))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvRechargeNeedHelp.setText(ss);
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
        binding.tvRechargeNeedHelp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 新版自订阅
     *
     * @param userRecharge
     */
    private void showNewSubsCard(RechargeInfo userRecharge) {
        // The card appears only for non-members at level 3 whose first subscription offer has an
        // image. Members and other levels return without touching the view.
        if (userRecharge == null) return;
        if (userRecharge.isMember()) {
            // 是会员
            return;
        }
        if (ListUtils.isEmpty(userRecharge.getSubCoinsPaymentList())) {
            return;
        }
        if (userRecharge.getLevel() == 3) {
            mSubCoinsPayment = userRecharge.getSubCoinsPaymentList().get(0);
            if (TextUtils.isEmpty(mSubCoinsPayment.getImg())) return;
            binding.rechargeSubsView.setVisibility(View.VISIBLE);
            // The member manager key is set to the book id before getRechargeMoneyInfo reads it as
            // the consume reference, so the order of these calls matters.
            binding.rechargeSubsView.setRechargeTopViewListener(() -> {
                if (mSubCoinsPayment == null) return;
                MemberManager.Companion.getInstance().setKey(bookId);
                // The purchase goes through RechargeUtils with pay type "26", source "cz", level
                // "3", the chapter info and the tracking match, then logs a click.
                RechargeUtils.recharge(getActivity(), getRechargeMoneyInfo(mSubCoinsPayment),
                        "26", false, "cz", String.valueOf(3),
                        this.simpleChapterInfo, trackInfo != null ? trackInfo.getMatch() : null, "", 6);
                logEventSubs("2", mSubCoinsPayment);
            });
            binding.rechargeSubsView.bindData(mSubCoinsPayment);
            logEventSubs("1", mSubCoinsPayment);
        }
    }


    /**
     * 金币订阅日志
     *
     * @param action
     * @param mSubInfo
     */
    private void logEventSubs(String action, SubCoinsPayment mSubInfo) {
        // The subscription object is turned into a map through JSON, so every field it has becomes
        // a log parameter, and fixed fields are added on top.
        HashMap<String, Object> confirmParams = JsonUtils.getMap(JsonUtils.toString(mSubInfo));
        confirmParams.put("bid", bookId);
        confirmParams.put("source", "cz");
        confirmParams.put("cid", -1L);
        if (mRechargeInfo != null) {
            confirmParams.put("level", mRechargeInfo.getLevel());
        }
        confirmParams.put("action", action);
        confirmParams.put("pay_list_type", AppConst.payListType);
        confirmParams.put("pay_list_code", 2);
        NRLog.getInstance().logEvent2("dykpzs", confirmParams);

        // Any action other than "2" is reported as "1".
        String actionNum = "1";
        if (TextUtils.equals(action, "2")) {
            actionNum = "2";
        }

        SensorLog.getInstance().czlb(bookId,
                0,
                0,
                "",
                "",
                0,
                0,
                0D,
                "",
                mRechargeInfo.getLevel() + "",
                "",
                mSubInfo.getProductId(),
                actionNum,
                AppConst.payListType,
                "",
                "",
                2,
                "",
                trackInfo
        );

    }

    /**
     * 额外充值信息
     *
     * @param userRecharge
     */
    private void showExtraRechargeInfo(RechargeInfo userRecharge) {
        // Acts only when the page guide flag is 1. If the rate text is empty, the entry is hidden
        // and containZw is reset to 0.
        if (userRecharge.getAppRechargePageGuide() == 1) {
            AppConst.containZw = 1;
            binding.moreBonusLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.tvGetBonus);
            TextViewUtils.setPopMediumStyle(binding.tvMoreBonus);
            if (!TextUtils.isEmpty(userRecharge.getExtraBonusRateText())) {
                // The rate text is placed into the localised sentence, then found again and
                // enlarged to 14 dp in the bold font.
                String moreBonus = String.format(getString(R.string.str_recharge_get_more_bonus), userRecharge.getExtraBonusRateText());
                SpannableString content = new SpannableString(moreBonus);
                Typeface price = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_bold);
                try {
                    // The rate text is used as a regular expression and its first match is styled.
                    // A text that is not a valid pattern throws, is caught and leaves the sentence
                    // unstyled.
                    Pattern pattern = Pattern.compile(userRecharge.getExtraBonusRateText());
                    Matcher matcher = pattern.matcher(moreBonus);
                    boolean isFound = matcher.find();
                    int priceStart, priceEnd;
                    if (isFound) {
                        priceStart = matcher.start();
                        priceEnd = matcher.end();
                        content.setSpan(new AbsoluteSizeSpan(14, true), priceStart, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // TypefaceSpan with a Typeface argument needs API 28, so older devices get
                        // only the size change.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            content.setSpan(new TypefaceSpan(price), priceStart, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("RechargeFragment->showExtraInfoException");
                }
                binding.tvMoreBonus.setText(content);
                logEventExtraRecharge("1");
            } else {
                AppConst.containZw = 0;
                binding.moreBonusLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Logs the extra-recharge entry with action "1" when shown or "2" when clicked, plus the extra
     * bonus rate when data is loaded.
     */
    private void logEventExtraRecharge(String action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("source", "cz");
        if (mRechargeInfo != null) {
            map.put("extraBonusRate", mRechargeInfo.getExtraBonusRateText());
        }
        NRLog.getInstance().logEvent2("zwczrk", map);
    }

    /**
     * Turns a subscription offer into the product shape the recharge flow expects, carrying id,
     * price, product and activity ids, tracking info and the member manager key.
     */
    private RechargeMoneyInfo getRechargeMoneyInfo(SubCoinsPayment mSubInfo) {
        RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
        rechargeMoneyInfo.setConsumeRefId(MemberManager.Companion.getInstance().getKey());
        rechargeMoneyInfo.setId(mSubInfo.getId() + "");
        rechargeMoneyInfo.setDiscountPrice(mSubInfo.getMoney());
        rechargeMoneyInfo.setProductId(mSubInfo.getProductId());
        rechargeMoneyInfo.setActivityId(mSubInfo.getActivityId());
        rechargeMoneyInfo.setTrackInfo(trackInfo);
        return rechargeMoneyInfo;
    }

    /**
     * Logs a purchase launch with pay way, product, coin and bonus details, then reports it with
     * the real price the view model resolves for the product id. Callers check currentPayTypeVo
     * first.
     */
    private void logEventRechargeLaunch(RechargeMoneyInfo rechargeMoney) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bid", bookId);
        params.put("payType", currentPayTypeVo.getId());
        params.put("payTypeName", currentPayTypeVo.getName());
        params.put("extraGiftRatio", currentPayTypeVo.getAddition());
        params.put("productId", rechargeMoney.getProductId());
        params.put("coins", rechargeMoney.getBuyCoins());
        params.put("bonus", rechargeMoney.getFreeCoins());
        params.put("isMemberList", isMemberList);

        if (mRechargeInfo != null) {
            params.put("memberGiftRatio", mRechargeInfo.getMemberGiftRatio());
            params.put("level", mRechargeInfo.getLevel());
        }

        NRLog.getInstance().logEvent2("fqcz", params);

        double realMoney = viewModel.getRechargeRealMoney(rechargeMoney.getProductId());
        SensorLog.getInstance().czlb(bookId,
                0,
                realMoney,
                "",
                "",
                rechargeMoney.getBuyCoins(),
                rechargeMoney.getFreeCoins(),
                realMoney,
                currentPayTypeVo.getName(),
                "",
                "",
                rechargeMoney.getProductId(),
                "2",
                AppConst.payListType,
                "",
                "",
                1,
                rechargeMoney.getDiscountPrice(),
                trackInfo
        );

    }

    /**
     * In styles 5, 4 and 2 the right title restores purchases only while pay way "2" is selected,
     * and its listener is removed for other pay ways.
     */
    private void setRestoreStatus() {
        if (currentPayTypeVo != null && TextUtils.equals(currentPayTypeVo.getId(), "2")
                && (style == 5 || style == 4 || style == 2)) {

            binding.rightTitle.setOnClickListener(v -> {
                if (CheckDoubleClick.isFastDoubleClick()) return;
                viewModel.restore(getActivity());
            });
        } else {
            if (style == 5 || style == 4 || style == 2) {
                binding.rightTitle.setOnClickListener(null);
            }
        }
    }

    /**
     * Needs mRechargeInfo loaded. True only when member payment options exist and the member
     * manager reports membership available.
     */
    private boolean isMemberListHit() {
        return mRechargeInfo.getMemberPaymentList() != null && mRechargeInfo.getMemberPaymentList().size() > 0
                && MemberManager.Companion.getInstance().isAvailable();
    }

    @Override
    public boolean isTrackEnabled() {
        return true;
    }


    public boolean getFitWindows() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recharge_store;
    }

    @Override
    public int getVariableId() {
        return 28;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the payment library and clears the money list. An observer attached for a new
        // view then receives null, which it skips, instead of replaying the old data.
        MainPay.getInstance().destroy();
        if (viewModel != null) {
            //列表赋null
            viewModel.getMoneyList().setValue(null);
        }

    }

    private void netRequest() {
        // Online, it shows loading, hides the content and requests data, and the open-pay-list
        // report is sent with every load. Offline, it shows the network state and a failure toast.
        if (NetworkUtils.getInstance().checkNet()) {
            binding.statusView.showLoading();
            binding.rechargeContent.setVisibility(View.GONE);
            viewModel.loadData(bookId);
            // 上报打开充值页面
            viewModel.reportOpenPayList();
        } else {
            binding.rechargeContent.setVisibility(View.GONE);
            binding.statusView.showNetworkState();
            ToastAlone.showShort(R.string.str_fail);
        }
    }

    /**
     * 当前showType
     *
     * @param showType
     */
    private void logEventShowLocalCurrency(int showType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currencyCode", SpData.getCurrencyCode());
        params.put("showType", showType);
        NRTrackLog.INSTANCE.logEvent("jebdhgjcs", params);
    }

    /**
     * 埋点或ip状态
     *
     * @param identical
     */
    private void logEventIPStatus(boolean identical) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("identical", identical);
        NRTrackLog.INSTANCE.logEvent("jebdhsfxt", params);
    }


    private void logClickRecharge(boolean isClickOpen, String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("click_openNowBtn", isClickOpen);
        hashMap.put("productId", productId);
        if (mRechargeInfo != null) {
            hashMap.put("level", mRechargeInfo.getLevel());
        }
        NRLog.getInstance().logModuleEvent("cz", "qkt", null, hashMap);
    }

    /**
     * 日志上报埋点
     */
    public void logPv() {
        // Builds page view parameters and logs them through NRSchedulers.child. The book's reader
        // source is added when a book id exists, and the level only when data has already loaded.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Context context = getActivity();
                HashMap<String, Object> params = new HashMap<>();

                if (!TextUtils.isEmpty(HomeRechargeStoreFragment.this.bookId)) {
                    params = GHUtils.getReaderFrom(context, params, HomeRechargeStoreFragment.this.bookId);
                }
                if (mRechargeInfo != null) {
                    params.put("level", mRechargeInfo.getLevel());
                }
                params.put("prepage", NRLog.getInstance().getCurrentPage());
                NRLog.getInstance().logFragmentView(HomeRechargeStoreFragment.this, params, null);
                AdjustLog.logRechargePage();
            }
        });
    }

    /**
     * Returns reader-source parameters for a book, or general parameters when no book id is set.
     */
    public HashMap<String, Object> getGhParams(Context context) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(bookId)) {
            params = GHUtils.getReaderFrom(context, params, bookId);
        } else {
            params = GHUtils.getGhInfo(params);
        }
        return params;
    }

    @Override
    public void changeTheme(boolean isThemeDark) {
        // Runs 200 ms later and only for styles 5, 4 and 2. Dark themes get light status icons and
        // the dark background colour, and light themes the reverse.
        NRSchedulers.mainDelay(() -> {
            if (style == 5 || style == 4 || style == 2) {
                //更新头部状态栏
                if (getImmersionBar() != null) {
                    if (isThemeDark) {
                        getImmersionBar().statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.color_recharge_bg_level1_dark)
                                .init();
                    } else {
                        getImmersionBar().statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.color_recharge_bg_level1_white)
                                .init();
                    }
                }
                //更新itemview
                if (null != adapter) {
                    adapter.changeTheme();
                }
                if (null != payWayAdapter) {
                    payWayAdapter.changeTheme();
                }
                setNewListStyleTheme();
                // The help link is rebuilt so its span colour picks up the new skin, under the
                // same checks as the first load.
                if (mRechargeInfo != null && !TextUtils.isEmpty(mRechargeInfo.getQaGuide()) && !TextUtils.isEmpty(mRechargeInfo.getQaMark()) && mRechargeInfo.getQaGuide().contains(mRechargeInfo.getQaMark())) {
                    setQA(mRechargeInfo.getQaGuide(), mRechargeInfo.getQaMark());
                }
            }
        }, 200L);
    }

    /**
     * Applies the skin background to the page and content, then restyles the more-bonus entry.
     */
    private void setNewListStyleTheme() {
        SkinUtils.Companion.setBackgroundColor(binding.rechargeBg, R.color.color_recharge_bg_level1);
        SkinUtils.Companion.setBackgroundColor(binding.rechargeContent, R.color.color_recharge_bg_level1);

        updateMoreBonusLayout();
    }

    private void updateMoreBonusLayout() {
        SkinUtils.Companion.setTextColor(binding.tvPayWayTitle, R.color.color_recharge_text_level1);
        SkinUtils.Companion.setBackgroundResource(binding.moreBonusLayout, R.drawable.shape_more_bonus_bg);
        binding.ivMoreBonus.setImageResource(SkinUtils.Companion.getTargetRes(Global.getApplication(), R.drawable.ic_recharge_more));
        SkinUtils.Companion.setTextColor(binding.tvMoreBonus, R.color.color_text_level1);
    }

    /**
     * Reads the first whole number from a label that contains "%". Labels without "%" give 0.
     * Example: "+20% bonus" becomes ",20,,,,,,," and splits to "", "20", giving 20. "1.5%" gives
     * 1.
     */
    private int getBaseDisCount(String conner) {
        int baseDisCount = 0;
        try {
            if (!TextUtils.isEmpty(conner) && conner.contains("%")) {
                String[] countStr = conner.replaceAll("[^0-9]", ",").split(",");
                if (countStr.length > 0) {
                    for (int i = 0; i < countStr.length; i++) {
                        if (!TextUtils.isEmpty(countStr[i])) {
                            // A number too large for int throws, is caught and leaves 0.
                            baseDisCount = Integer.parseInt(countStr[i]);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseDisCount;
    }
}
