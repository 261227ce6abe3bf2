/*
 * Runs the coin top-up screen as a fragment. It requests a RechargeInfo through RechargeViewModel,
 * and one observer on that data picks the page style, fills the pay-way strip and the price list,
 * shows the gift, subscription and extra-bonus entries, and stores membership state. Taps on list
 * items, the Pay button, banners or the retention offer end in viewModel.recharge or
 * RechargeUtils.recharge, using the item, pay way id and level held in fields. Bus events report
 * membership and payment results back: they trigger a pending purchase, close the screen inside
 * the video player, or show a one-time retention offer. Most steps also send analytics events.
 */
package com.cynonor.goodfm.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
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
import com.cynonor.goodfm.databinding.FragmentRechargeBinding;
import com.cynonor.goodfm.itemdecoration.StoreBigCoverItemDecoration;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.model.RechargeGift;
import com.cynonor.goodfm.model.RechargeInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.RechargeStyleInfo;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.SubCoinsPayment;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.order.BulkOrderActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.ConversionHelper;
import com.cynonor.goodfm.utils.ConversionUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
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
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.RechargeViewModel;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment bound to FragmentRechargeBinding. initData reads the arguments and starts loading,
 * initViewLayout wires the data observers, and initListener wires the fixed buttons. The fields
 * below carry the current selection between the data observer, the adapter callbacks and the bus
 * events. The code shown resets them only in the places visible here, not on each reload.
 */
@Deprecated
public class RechargeFragment extends BaseFragment<FragmentRechargeBinding, RechargeViewModel> {

    /**
     * Horizontal pay-way strip. It is created in initData and filled by the data observer only
     * when the response offers more than a lone pay way with id "2".
     */
    private PayWayAdapter payWayAdapter;
    /**
     * initRecyclerView replaces this with a new instance for every response the observer accepts.
     */
    private RechargeAdapter adapter;   //列表 adapter

    /**
     * Item that the bottom Pay button will buy. Adapter callbacks set it, and it is kept across
     * reloads.
     */
    private RechargeMoneyInfo currentMoney;
    private PayTypeVo currentPayTypeVo;  //当前支付方式

    /**
     * Member SKU tapped by a non-member. It is held until onBusEvent receives event 10072 and buys
     * it, and it is cleared when the user switches pay way.
     */
    private RechargeMoneyInfo mRechargeMoneyInfo; //会员「立即开通」直接唤起单点充值
    /**
     * Last response accepted by the observer. Many helpers dereference it without a check, so they
     * must run after it is assigned.
     */
    private RechargeInfo mRechargeInfo;

    /**
     * Passed to every viewModel.recharge call except the gift-banner purchase, which sends 0.
     */
    private int emailGuideBonus = 0;
    /**
     * True while the adapter shows member SKUs, so that a pay-way switch reloads the same kind of
     * list.
     */
    private boolean isMemberList;

    /**
     * Stays "" when the fragment has no arguments.
     */
    private String bookId = "";
    private boolean isFromOrder;

    private SimpleChapterInfo simpleChapterInfo;
    private TrackInfo trackInfo;
    /**
     * Read from the arguments with "other" as the default, and sent with the gift banner logs.
     */
    private String sourceFrom = "other";

    /**
     * Display style. It is 4 before data arrives, and initStyle keeps it to 2, 4 or 5 afterwards.
     */
    private int style = 4;  //充值页面 UI 样式

    /**
     * Set only by showNewSubsCard, from the first entry of getSubCoinsPaymentList.
     */
    private SubCoinsPayment mSubCoinsPayment; //有礼会员权益卡片 数据
    private SubCoinsPayment mSubCoinsPaymentBanner; //会员权益plus，banner 数据

    /**
     * Null until the first response. After that it is true unless the only pay way has id "2", and
     * it is passed to every adapter.addItems call.
     */
    private Boolean haveOtherPay;
    /**
     * Decides whether selecting an item reveals the bottom pay bar or, in the single-pay-way mode,
     * buys the item at once.
     */
    private Boolean showBottomPayNow=false;

    //只有 google play 支付，没有其他支付方式
    private boolean isGoogleMode=false;

    private int defaultSelectedEnable=0;    //是否有子item默认选中
    /**
     * Limits the retention dialog to one launch per fragment instance.
     */
    private boolean isTopUpRetentionDialogShowed=false;
    /**
     * Set by the first item selection, because the retention dialog is offered only after one.
     */
    private boolean isNeedShowTopUpRetentionDialog=false;
    /**
     * Set when a successful-payment event arrives, and blocks the retention dialog from then on.
     */
    private boolean isRechargeSuccess=false;
    /**
     * Position of the selected item in getRechargeMoneyList, reused as the index into
     * getRetentionPaymentList. It is -1 when the position is unknown.
     */
    private int rechargeMoneyInfoIndex=-1;


    /**
     * Packs the arguments into a Bundle and adds a new fragment to a container chosen by the host
     * activity type. The player, unlock-chapter and bulk-order screens each use their own
     * container id, and any other activity uses the helper overload that takes no container. act
     * must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void launchRecharge(Activity act, String bookId, String sourceFrom, boolean isFromOrder, SimpleChapterInfo simpleChapterInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putBoolean("isFromOrder", isFromOrder);
        bundle.putSerializable("simpleChapterInfo", simpleChapterInfo);
        bundle.putSerializable("sourceFrom", sourceFrom);
        if(act instanceof GSVideoPlayerActivity) {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity)act, R.id.fragmentContainer, new RechargeFragment(), bundle);
        }else if(act instanceof UnlockChapterActivity) {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity)act, R.id.unlockChapterContainer, new RechargeFragment(), bundle);
        }else if(act instanceof BulkOrderActivity) {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity)act, R.id.bulkOrderContainer, new RechargeFragment(), bundle);
        }else {
            FragmentHelper.Companion.getInstance().addFragment((BaseActivity)act, new RechargeFragment(), bundle);
        }
    }

    public boolean getFitWindows() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public int getVariableId() {
        return 39;
    }

    @Override
    public RechargeViewModel createViewModel() {
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getFragmentViewModel(RechargeViewModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, bookId stays "", isFromOrder false and sourceFrom "other".
        if (null != bundle) {
            bookId = bundle.getString("bookId");
            isFromOrder = bundle.getBoolean("isFromOrder",false);
            sourceFrom=bundle.getString("sourceFrom","other");
            simpleChapterInfo = (SimpleChapterInfo) bundle.getSerializable("simpleChapterInfo");
        }
        // The chapter info is handed to the view model before any request is made.
        viewModel.setSimpleChapterInfo(simpleChapterInfo);
        payWayAdapter = new PayWayAdapter(getActivity());
        binding.typeRecyclerView.setHorizontalLayout();
        binding.typeRecyclerView.setAdapter(payWayAdapter);
        // Adds 12dp of edge spacing around the pay-way strip.
        StoreBigCoverItemDecoration typeDecoration = new StoreBigCoverItemDecoration();
        typeDecoration.edgeSpace = DimensionPixelUtil.dip2px(getActivity(),12);
        binding.typeRecyclerView.addItemDecoration(typeDecoration);

        // Inside the video player the layout is left unchanged. Elsewhere the title row moves
        // below the status bar, and the status view and scroll area move below both bars. Example:
        // a 63px status bar plus a 44dp title bar at density 2.75 (121px) gives a 184px top
        // margin.
        if(!(getActivity() instanceof GSVideoPlayerActivity)) {
            int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
            int titleBarHeight = DimensionPixelUtil.dip2px(Global.getApplication(), 44);

            FrameLayout.LayoutParams titleRowParams = (FrameLayout.LayoutParams) binding.layoutStyle1.getLayoutParams();
            titleRowParams.topMargin = statusBarHeight;

            FrameLayout.LayoutParams statusViewParams = (FrameLayout.LayoutParams) binding.statusView.getLayoutParams();
            statusViewParams.topMargin = statusBarHeight + titleBarHeight;

            FrameLayout.LayoutParams scrollLayoutParams = (FrameLayout.LayoutParams) binding.scrollLayout.getLayoutParams();
            scrollLayoutParams.topMargin = statusBarHeight + titleBarHeight;
        }
        // 请求列表
        netRequest();
        logPv();
        SensorLog.getInstance().profileSet();

        TextViewUtils.setPopSemiBoldStyle(binding.tvPayWayTitle);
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
        binding.tvTopUpSubTitle.setVisibility(View.GONE);
        TextViewUtils.setPopRegularStyle(binding.tvTopUpSubTitle);

        // If the view model still reports a recharge in progress and holds both an item and a pay
        // way type, the purchase is issued again with that item, its stored level and type "30".
        if(viewModel.isRecharging.getValue() != null && viewModel.isRecharging.getValue() && viewModel.getRechargeMoneyInfo() != null && !TextUtils.isEmpty(viewModel.getPayWayType())) {
            viewModel.recharge(getActivity(), viewModel.getRechargeMoneyInfo(), bookId, isFromOrder, "30", viewModel.getLastLevel(), emailGuideBonus);
        }

    }

    @Override
    public void initListener() {
        // Both back controls close the page; initStyle decides which of them is visible.
        binding.icBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleBar.setLeftIv(v -> {
            finish();
        });
        // Both status-view actions retry the full load through netRequest.
        binding.statusView.setClickSetListener(v->netRequest());
        binding.statusView.setNetErrorClickListener(v->netRequest());
        binding.moreBonusLayout.setOnClickListener(v -> {
            // The web top-up page gets the user id, language, platform, channel code, app version
            // code, location and time zone as query parameters appended to Global.getP().
            String extraRechargeUrl = Global.getP() + "&id=" + SpData.getUserId() +
                    "&l=" + LanguageUtils.getCurrentLanguage() + "&s=ANDROID" +
                    "&cc=" + SpData.getChannelCode() + "&apv=" +
                    AppUtils.getAppVersionCode() + "&location=recharge" + "&p=gf" +
                    "&timeZone=" + AppUtils.getCurrentTimeZone();
            IntentUtils.openDeepLink(getActivity(), Global.getWebRechargePageUrl() + extraRechargeUrl, true);
            // Action "2" is logged for this click; showExtraRechargeInfo logs "1" when the entry
            // is shown.
            logEventExtraRecharge("2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvPay.setOnClickListener(v -> {
            // 防止多次触发
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // 如果价格未选择，或支付方式没有选择
            if (currentMoney == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (currentPayTypeVo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // currentMoney only comes from adapter callbacks, and the adapter is created only
            // after mRechargeInfo is assigned, so the level is available here.
            logEventRechargeLaunch(currentMoney);
            viewModel.recharge(getActivity(), currentMoney, bookId, isFromOrder, currentPayTypeVo.getId(),
                    mRechargeInfo.getLevel() + "", emailGuideBonus);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Level 2 opens the coins subscription URL and any other level opens the plain one; the source
     * tag is "cz".
     */
    private void launchSubsWeb() {
        if (mRechargeInfo == null) {
            return;
        }
        String subsUrl = mRechargeInfo.getLevel() == 2 ? Global.getSubsCoinsUrl() : Global.getSubsUrl();
        JumpPageUtils.launchWeb((BaseActivity) getActivity(), subsUrl, "cz");
    }

    private void showPremiumList() {
        try {
            // Any throwable inside this block is swallowed, so the data observer carries on after
            // it.
            if (mRechargeInfo == null || currentPayTypeVo == null) {
                return;
            }
            //会员充值列表
            isMemberList = true;

            // A null member SKU list is replaced by an empty one stored on the pay way itself, so
            // the adapter always receives a list.
            if (currentPayTypeVo.getMemberSkuList() == null) {
                currentPayTypeVo.setMemberSkuList(new ArrayList<>());
            }
            adapter.addItems(currencyLocalization(currentPayTypeVo.getMemberSkuList()),
                    currentPayTypeVo.getAddition(), true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay,false);
            // Logs module "hytab" with membership and level.
            HashMap<String, Object> hashMap = new HashMap<>();
            if (mRechargeInfo != null) {
                hashMap.put("member", mRechargeInfo.isMember());
                hashMap.put("level", mRechargeInfo.getLevel());
            }
            NRLog.getInstance().logModuleEvent("cz", "hytab", null, hashMap);
        } catch (Throwable t) {
        }
    }
    /**
     * Prices are converted only when showType is 1 and the stored currency code is not "-1";
     * otherwise the list is returned unchanged. Conversion matches against the in-app SKU list
     * held by AppPlayerViewModel.
     */
    private List<RechargeMoneyInfo> currencyLocalization(List<RechargeMoneyInfo> list) {
        boolean priceRepl = mRechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode());
        if (!priceRepl) {
            return list;
        }
        return ConversionUtils.convertList(list,appPlayerViewModel.getInAppSkuList().getValue());
    }
    /**
     * Same gate as the list version, applied to one gift payment.
     */
    private RechargeMoneyInfo currencyLocalization(RechargeMoneyInfo info) {
        boolean priceRepl = mRechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode());
        if (!priceRepl) {
            return info;
        }

        return ConversionUtils.convertSingleData(info,appPlayerViewModel.getInAppSkuList().getValue());
    }
    /**
     * Same gate, checked against the subscription SKU list. The return value is discarded, and
     * showSubscribeBanner then reads getLocalConvertedMoney from the object it passed in.
     */
    private void subSkuCurrencyLocalization(SubCoinsPayment info) {
        boolean priceRepl = mRechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode());
        if (!priceRepl) {
            return;
        }

       ConversionUtils.convertSingleData(info,appPlayerViewModel.getSubsSkuList().getValue());
    }

    /**
     * Counterpart of showPremiumList for regular SKUs. It has no try block and no module log, and
     * also passes false as the last addItems flag.
     */
    private void showNormalList() {
        //普通充值列表
        if (mRechargeInfo == null || currentPayTypeVo == null) {
            return;
        }
        isMemberList = false;
        if (currentPayTypeVo.getSkuList() == null) {
            currentPayTypeVo.setSkuList(new ArrayList<>());
        }
        adapter.addItems(currencyLocalization(currentPayTypeVo.getSkuList()),
                currentPayTypeVo.getAddition(), true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay,false);
    }

    @Override
    public void changeTheme(boolean isDarkMode) {
        NRSchedulers.mainDelay(()->{
            if (style == 5 || style == 4 || style == 2) {
                if (getImmersionBar() != null) {
                    if (isDarkMode) {
                        // 设置状态栏浅色字体
                        getImmersionBar().statusBarDarkFont(false).navigationBarDarkIcon(false).navigationBarColor(R.color.color_recharge_bg_level1).init();
                    } else {
                        // 设置状态栏深色字体
                        getImmersionBar().statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarColor(R.color.color_recharge_bg_level1).init();
                    }
                }
                if (adapter != null) {
                    adapter.changeTheme();
                }
                if (payWayAdapter != null) {
                    payWayAdapter.changeTheme();
                }
                setNewListStyleTheme();
                if (mRechargeInfo != null && !TextUtils.isEmpty(mRechargeInfo.getQaGuide()) && !TextUtils.isEmpty(mRechargeInfo.getQaMark())) {
                    if (mRechargeInfo.getQaGuide().contains(mRechargeInfo.getQaMark())) {
                        setQA(mRechargeInfo.getQaGuide(), mRechargeInfo.getQaMark());
                    }
                }

            } else {
                binding.rechargeContent.setBackgroundColor(getResources().getColor(R.color.white, null));
                binding.rechargeBg.setBackgroundColor(getResources().getColor(R.color.white, null));
            }
        },200);

    }

    @Override
    public void initViewLayout() {
        // A completed recharge closes the page.
        viewModel.isRechargeDone.observe(this, isRechargeSuccess -> {
            if (isRechargeSuccess) {
                finish();
            }
        });
        // Main step after each load, and its order matters. initStyle must set style before
        // initRecyclerView builds the adapter with it. defaultSelectedEnable and currentPayTypeVo
        // must be set before any addItems call. The pay-way branch must run before the list is
        // filled, so that haveOtherPay and showBottomPayNow are known. A response without pay ways
        // or prices is ignored, and the previous page stays.
        viewModel.getMoneyList().observe(this, R -> {
            if (R == null || ListUtils.isEmpty(R.getPayWayList()) || ListUtils.isEmpty(R.getRechargeMoneyList())) {
                return;
            }
            mRechargeInfo = R;
            // 设置充值页面 UI 样式
            initStyle(R);

            // If the new response has no tracks, the earlier trackInfo is kept.
            if (R.getRechargeList() != null && R.getRechargeList().getTracks() != null) {
                trackInfo = R.getRechargeList().getTracks();
            }

            // 设置 QA 文本提示
            if (!TextUtils.isEmpty(mRechargeInfo.getQaGuide()) && !TextUtils.isEmpty(mRechargeInfo.getQaMark()))
                if (mRechargeInfo.getQaGuide().contains(mRechargeInfo.getQaMark())) {
                    setQA(mRechargeInfo.getQaGuide(), mRechargeInfo.getQaMark());
                }

            // If the response has no style info, the previous value is kept.
            if (R.getRechargeStyle() != null) {
                defaultSelectedEnable=R.getRechargeStyle().getDefaultSelectedEnable();
            }
            //充值礼包 banner 展示
            showRechargeGiftBanner(R,0,false);

            //会员订阅 banner 展示(非会员，非加载更多状态)
            showSubscribeBanner(R,0,false);

            emailGuideBonus = R.getEmailGuideBonus();
            // The first pay way is the default until a saved pay way matches below.
            currentPayTypeVo = R.getPayWayList().get(0);
            viewModel.processData(R);
            // A new adapter is built for each response, so list state from an earlier load is not
            // carried over.
            initRecyclerView();
            showExtraRechargeInfo(R);

            if (R.getRechargeStyle() != null){
                adapter.setRechargeViewType(R.getRechargeStyle().getDisplayStyle());
            }

            // This branch runs unless the response has exactly one pay way and its id is "2".
            if(R.getPayWayList().size()!=1 || (!TextUtils.equals(R.getPayWayList().get(0).getId(),"2"))){
                //其他支付
                showBottomPayNow=true;
                haveOtherPay=true;
                isGoogleMode=false;
                AppConst.containThird=1;
                binding.layoutPayWay.setVisibility(View.VISIBLE);
                // The last pay type saved in SpData takes precedence. If no entry has that id, the
                // loop below leaves the first pay way selected.
                String selectedPayType = SpData.getLastPayType();
                if (TextUtils.isEmpty(selectedPayType)) {
                    selectedPayType = currentPayTypeVo.getId();
                }
                payWayAdapter.addItems(R.getPayWayList(), true, selectedPayType);
                // Switching pay way refills the same kind of list, member or normal, with that
                // way's SKUs, and passes true as the last flag, unlike the initial loads. If the
                // way's member list is null, its normal SKUs are shown instead.
                payWayAdapter.setItemCellListListener((view,payTypeVo)->{
                    if(payTypeVo == null) {
                        return;
                    }
                    currentPayTypeVo = payTypeVo;
                    //切换列表情况下，mRechargeMoneyInfo需要置空处理
                    mRechargeMoneyInfo=null;
                    // The restore action is updated to match the newly chosen way.
                    setRestoreStatus();
                    if(isMemberList && currentPayTypeVo.getMemberSkuList() != null) {
                        adapter.addItems(currencyLocalization(currentPayTypeVo.getMemberSkuList()),
                                currentPayTypeVo.getAddition(), true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay,true);
                    } else {
                        adapter.addItems(currencyLocalization(currentPayTypeVo.getSkuList()),
                                currentPayTypeVo.getAddition(), true, bookId, trackInfo, defaultSelectedEnable, haveOtherPay,true);
                    }
                });
                for (PayTypeVo vo : R.getPayWayList()) {
                    if (TextUtils.equals(selectedPayType, vo.getId())) {
                        currentPayTypeVo = vo;
                        break;
                    }
                }
            }else {
                //只有google pay ，无其他支付
                haveOtherPay=false;
                isGoogleMode=true;
                AppConst.containThird=0;
                binding.layoutPayWay.setVisibility(View.GONE);

                // With one pay way, the bottom bar is used only when paymentButtonDisplay is 1 and
                // an item is preselected. Otherwise setClick buys the tapped item directly.
                if(R.getRechargeStyle() != null && R.getRechargeStyle().getPaymentButtonDisplay()==1){
                    if(defaultSelectedEnable==0){
                        showBottomPayNow=false;
                        binding.layoutPayDes.setVisibility(View.GONE);
                    }else {
                        binding.layoutPayDes.setVisibility(View.VISIBLE);
                        showBottomPayNow=true;
                    }
                }else {
                    showBottomPayNow=false;
                    binding.layoutPayDes.setVisibility(View.GONE);
                }
            }
            //New list 显示card subs
            if(style==5 || style ==4 || style == 2){
                showNewSubsCard(R);
            }

            // Runs after currentPayTypeVo has reached its final value for this response.
            setRestoreStatus();
            viewModel.setRechargeInfo(R);
            //设置会员状态
            MemberManager.Companion.getInstance().setActive(R.isMember());
            // Membership and level are saved in SpData as well as in MemberManager.
            SpData.setUserMember(R.isMember());
            SpData.setMemberLevel(String.valueOf(R.getLevel()));
            //展示或隐藏会员卡片
            if(R.getLevel() == 2) {
                if (MemberManager.Companion.getInstance().getReady() && !R.isMember() && !ListUtils.isEmpty(R.getSubCoinsPaymentList())) {
                    showPremiumCardList(R.getSubCoinsPaymentList());
                } else {
                    hidePremiumCardList();
                }
            }

            // A member sees the member SKU list only when member payments exist and MemberManager
            // reports available; everyone else gets the normal list.
            if (R.isMember() && isMemberListHit()) {
                //充值-会员权益
                showPremiumList();
            } else {
                //充值-单点
                showNormalList();
            }
            binding.line.setVisibility(View.GONE);
            binding.title.setVisibility(View.VISIBLE);
            // If nothing is selected yet, the bottom bar is hidden and showBottomPayNow is
            // cleared, and setClick then reads that flag on later taps.
            if(currentMoney == null) {
                showBottomPayNow = false;
                binding.layoutPayDes.setVisibility(View.GONE);
            }
            // The checkout result is logged with the resolved pay mode, the local checkout data
            // and the currency code from AppPlayerViewModel.
            int checkType = appPlayerViewModel.resolvePayMode(R.getShowType());
            //埋点日志
            NRTrackLog.INSTANCE.logCheckoutResult(checkType, AppConst.checkOutLocalData, R.getShowType(), R.isIdentical(),appPlayerViewModel.getCurrencyCode());
            logEventShowLocalCurrency(R.getShowType());
            logEventIPStatus(R.isIdentical());
        });

        // Empty data hides the content and shows the network state, whose actions retry the load.
        viewModel.getEmptyState().observe(this, isNoData -> {
            if(isNoData) {
                binding.rechargeContent.setVisibility(View.GONE);
                binding.statusView.showNetworkState();
            } else {
                binding.rechargeContent.setVisibility(View.VISIBLE);
                binding.statusView.hideView();
            }
        });
    }

    /**
     * minusWidth is a pixel width from the adapter. Above 80dp it widens the price view
     * and fixes its height at 32dp. Exposure is logged only when it is 0, as on the observer's
     * first call, so adapter redraws do not log again.
     */
    private void showRechargeGiftBanner(RechargeInfo info,float minusWidth,boolean isLoadMore){
        // The banner needs both the discounted and the original payment, and it is also hidden
        // during load more.
        if (info == null || info.getRechargeGift() == null || info.getRechargeGift().getOriginalPayment() == null || info.getRechargeGift().getPayment() == null || isLoadMore) {
            binding.tvTrialPack.setVisibility(View.GONE);
            binding.clRechargeGiftBanner.setVisibility(View.GONE);
            return;
        }
        TextViewUtils.setPopSemiBoldStyle(binding.tvTrialPack);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney);
        TextViewUtils.setPopSemiBoldStyle(binding.tvTotalCoinsBonus);
        binding.tvTrialPack.setVisibility(View.VISIBLE);
        binding.clRechargeGiftBanner.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.getRechargeGift().getTitle())) {
            binding.tvTrialPack.setText(info.getRechargeGift().getTitle());
        }
        // Both payments are localized before display. Example: 500 coins with a 100 bonus show 600
        // as the total, 500 as coins and +100 as bonus.
        RechargeMoneyInfo payment = currencyLocalization(info.getRechargeGift().getPayment());
        RechargeMoneyInfo originalPayment = currencyLocalization(info.getRechargeGift().getOriginalPayment());
        binding.tvTotalCoinsBonus.setText(String.format("%d", payment.getCoins() + payment.getBonus()));
        binding.rechargeCoins.setText(String.format("%d", payment.getCoins()));
        binding.tvCoinsBonus.setText(String.format("+%d", payment.getBonus()));
        binding.tvTPBonus.setText(payment.getConner());
        TextViewUtils.setPopSemiBoldStyle(binding.tvTPBonus);
        binding.tvOriginalPrice.setText(originalPayment.getDiscountPrice());
        TextViewUtils.setPopMediumStyle(binding.tvOriginalPrice);
        TextViewUtils.setStrikeThroughLine(binding.tvOriginalPrice);
        binding.rechargeMoney.setText(payment.getDiscountPrice());
        if(minusWidth > DimensionPixelUtil.dip2px(getContext(),80)) {
            ViewGroup.LayoutParams layoutParams = binding.rechargeMoney.getLayoutParams();
            layoutParams.width = (int) minusWidth;
            layoutParams.height = DimensionPixelUtil.dip2px(getContext(), 32);
            binding.rechargeMoney.setLayoutParams(layoutParams);
        }
        if(minusWidth == 0)
        logRechargeListGiftBanner(true,info.getRechargeGift());
        // A new listener capturing this info is set on each call. An actionType of 0 opens
        // getAction as a web page. Any other value buys a RechargeMoneyInfo built from the gift's
        // id, product, activity and discounted price, with type "29", the response level and no
        // email bonus.
        binding.clRechargeGiftBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logRechargeListGiftBanner(false,info.getRechargeGift());
                if (info.getRechargeGift().getActionType() == 0) {
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), info.getRechargeGift().getAction(), "recharge");
                } else {
                    RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
                    moneyInfo.setId(String.valueOf(info.getRechargeGift().getId()));
                    moneyInfo.setProductId(info.getRechargeGift().getProductId());
                    moneyInfo.setActivityId(info.getRechargeGift().getActivityId());
                    moneyInfo.setDiscountPrice(info.getRechargeGift().getPayment().getDiscountPrice());
                    viewModel.recharge(getActivity(), moneyInfo, bookId, isFromOrder, "29", String.valueOf(info.getLevel()), 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Chapter id and index fall back to 0 when there is no chapter info. getOriginalPayment is
     * dereferenced, which holds because showRechargeGiftBanner returns early when it is null.
     */
    private void logRechargeListGiftBanner(boolean show,RechargeGift gift) {
        if(gift == null) {
            return;
        }
        String bid = bookId;
        long cid = simpleChapterInfo != null ? simpleChapterInfo.getChapterIdForLongValue() : 0;
        int cindex = simpleChapterInfo != null ? simpleChapterInfo.getChapterIndex() : 0;
        String id = String.valueOf(gift.getId());
        String banner = gift.getBanner();
        int actionType = gift.getActionType();
        String action = gift.getAction();
        String productId = gift.getProductId();
        String activityId = gift.getActivityId();
        String originalProductId = gift.getOriginalPayment().getProductId();
        String source = sourceFrom;
        String paymentListType = AppConst.payListType;
        String initiativeType = "";
        String page_type = "";
        NRTrackLog.INSTANCE.logRechargeGiftBanner(bid,cid,cindex,show,id,banner,actionType,action,productId,activityId,originalProductId,source,paymentListType,initiativeType,page_type);
    }

    /**
     * Sets style to 2, 4 or 5 and sets AppConst.payListType, which the analytics calls read. Style
     * 5 maps to "5", 4 to "3" and 2 to "4"; any other style, or missing style info, gives style 4
     * with "3". It also sets the title and the optional subtitle from the style info.
     */
    private void initStyle(RechargeInfo rechargeInfo) {
        if (rechargeInfo == null) {
            return;
        }
        RechargeStyleInfo styleInfo = rechargeInfo.getRechargeStyle();
        if (styleInfo != null) {
            style = styleInfo.getDisplayStyle();
        } else {
            style = 4;
        }
        if (styleInfo != null) {
            if (styleInfo.getDisplayStyle() == 5) {
                AppConst.payListType = "5";
            } else if (styleInfo.getDisplayStyle() == 4) {
                AppConst.payListType = "3";
            } else if (styleInfo.getDisplayStyle() == 2) {
                AppConst.payListType = "4";
            } else {
                style = 4;
                AppConst.payListType = "3";
            }

            if (!TextUtils.isEmpty(styleInfo.getTitle())) {
                binding.tvTopUp.setText(styleInfo.getTitle());
            }
            if (!TextUtils.isEmpty(styleInfo.getSubTitle())) {
                binding.tvTopUpSubTitle.setVisibility(View.VISIBLE);
                binding.tvTopUpSubTitle.setText(styleInfo.getSubTitle());
            } else {
                binding.tvTopUpSubTitle.setVisibility(View.GONE);
            }

        } else {
            style = 4;
            AppConst.payListType = "3";
        }

        if (style == 5 || style == 4 || style == 2) {
            //new ui 单独处理
            binding.viewTopBg.setVisibility(View.GONE);
            binding.layoutStyle1.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
            // The store title is shown only when the smallest screen width is at least 320;
            // narrower screens get an empty center text.
            if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
                binding.titleBar.setCenterText(StringUtil.getStrWithResId(R.string.str_gn_store));
            } else {
                binding.titleBar.setCenterText("");
            }
            binding.titleBar.setRightTextColor(R.color.color_recharge_restore);
            binding.titleBar.setLineVisibility(View.GONE);

            setNewListStyleTheme();
        } else {
            // 旧样式（网格列表）
            if (getImmersionBar() != null) {
                getImmersionBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor(R.color.white).init();
            }

            binding.viewTopBg.setVisibility(View.VISIBLE);
            binding.layoutStyle1.setVisibility(View.VISIBLE);
            binding.titleBar.setVisibility(View.GONE);

            binding.rechargeContent.setBackgroundColor(getResources().getColor(R.color.white, null));
            // 单点 内容栏
            binding.tvMoreBonus.setTextColor(getResources().getColor(R.color.color_common_black, null));
            binding.tvPayWayTitle.setTextColor(getResources().getColor(R.color.color_common_black, null));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
            params.rightMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
        }
    }

    private void initRecyclerView() {
        // The adapter reports the measured price width and a load-more flag. Both banners are
        // redrawn with them, so they hide during load more and can widen their price view.
        adapter = new RechargeAdapter(getActivity(), style, (widthDiscountPrice,isLoadMore) -> {
            //加载更多时隐藏充值礼包 banner
            showRechargeGiftBanner(mRechargeInfo,widthDiscountPrice,isLoadMore);

            //会员订阅 banner 展示(非会员，非加载更多状态)
            showSubscribeBanner(mRechargeInfo,widthDiscountPrice,isLoadMore);

        });

        int spanCount;
        // Styles 4 and 5 get a single-column list. Style 2 gets a vertical grid sized by the
        // smallest screen width: 1 column below 240, 2 below 360 and 3 otherwise (e.g. 320 gives
        // 2).
        if (style == 5 || style == 4) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            // 按屏幕宽度决定网格列数
            if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 240) {
                spanCount = 1;
            } else if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 360) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }
        binding.recyclerView.setAdapter(adapter);

        adapter.setItemCellListListener(new RechargeAdapter.ItemCellListListener() {
            @Override
            public void setClick(View view, RechargeMoneyInfo m) {
                if (mRechargeInfo == null) {
                    return;
                }
                if (currentPayTypeVo == null) {
                    return;
                }
                // A non-member tapping a member SKU does not buy it. The item is kept,
                // MemberManager's key is set to the book and the subscription page opens;
                // onBusEvent buys the item once membership succeeds.
                if (isMemberList && !mRechargeInfo.isMember()) {
                    //会员开通充值
                    if (CheckDoubleClick.isFastDoubleClick()) return;
                    mRechargeMoneyInfo = m;
                    logClickRecharge(false, m.getProductId());
                    MemberManager.Companion.getInstance().setKey(bookId);
                    launchSubsWeb();
                } else {
                    // Any other tap records the item's index for the retention dialog.
                    updateRechargeMoneyInfoIndex(m);
                    // Buys at once only in single-pay-way mode with no bottom bar; here
                    // mRechargeMoneyInfo is also cleared.
                    if(isGoogleMode && currentPayTypeVo != null && !showBottomPayNow){
                        // 无底部支付按钮时点击直接充值
                        if (CheckDoubleClick.isFastDoubleClick()) return;
                        logEventRechargeLaunch(m);
                        mRechargeMoneyInfo=null;
                        viewModel.recharge(getActivity(), m, bookId, isFromOrder, currentPayTypeVo.getId(),
                                mRechargeInfo.getLevel() + "", emailGuideBonus);
                    }else {
                        // Tapping the already selected item (same id) changes nothing.
                        if (currentMoney != null && TextUtils.equals(currentMoney.getId(), m.getId()))
                            return;
                        currentMoney = m;
                        adapter.setRechargeMoneyInfo(currentMoney);
                        if(showBottomPayNow){
                            binding.layoutPayDes.setVisibility(View.VISIBLE);
                        }
                        setTotalTipsView(m);
                    }
                }

            }

            @Override
            public void setTotalTipsData(RechargeMoneyInfo moneyInfo) {
                currentMoney=moneyInfo;
                updateRechargeMoneyInfoIndex(moneyInfo);
                adapter.setRechargeMoneyInfo(currentMoney);
                if(showBottomPayNow){
                    binding.layoutPayDes.setVisibility(View.VISIBLE);
                    setTotalTipsView(moneyInfo);
                }
            }

            @Override
            public void finishCount() {
                netRequest();
            }

            @Override
            public void setDefaultSelected_pos(int pos) {
            }
        });
    }

    /**
     * Any selection makes the retention dialog eligible.
     */
    private void updateRechargeMoneyInfoIndex(RechargeMoneyInfo moneyInfo) {
        isNeedShowTopUpRetentionDialog=true;
        rechargeMoneyInfoIndex=getSelectItemIndex(moneyInfo);
    }

    /**
     * Linear search by id over mRechargeInfo.getRechargeMoneyList(); returns the first match or
     * -1. Needs mRechargeInfo and a non-null id.
     */
    private int getSelectItemIndex(RechargeMoneyInfo moneyInfo) {
        int index=0;
        for (int i=0;i<mRechargeInfo.getRechargeMoneyList().size();i++){
            if(moneyInfo.getId().equals(mRechargeInfo.getRechargeMoneyList().get(i).getId())){
                index=i;
                return index;
            }
        }
        return -1;
    }

    /**
     * The discount percent is the first number in the item's corner text, plus the way's addition
     * for any pay way other than id "2". A discount of 0 shows only the total. Otherwise bonus =
     * coins * discount / 100 with integer division: 500 coins, corner "20%" and addition 10 give a
     * discount of 30, bonus 150 and total 650, and 333 coins at 30 give a bonus of 99.
     */
    private void setTotalTipsView(RechargeMoneyInfo m) {
        if (m == null) return;
        if (currentPayTypeVo == null) return;
        int discount = getBaseDisCount(m.getConner());
        if (currentPayTypeVo != null && !TextUtils.equals(currentPayTypeVo.getId(), "2")) {
            discount += currentPayTypeVo.getAddition();
        }
        if (discount == 0) {
            binding.tvTotal.setVisibility(View.VISIBLE);
            binding.tvTotalNum.setVisibility(View.VISIBLE);
            binding.tvEqual.setVisibility(View.GONE);
            binding.tvCoinNum.setVisibility(View.GONE);
            binding.tvCoinsText.setVisibility(View.GONE);
            binding.tvAdd.setVisibility(View.GONE);
            binding.tvBonusNum.setVisibility(View.GONE);
            binding.tvBonus.setVisibility(View.GONE);
            String totalCoins = String.valueOf(m.getBuyCoins());
            binding.tvTotalNum.setText(totalCoins);
            //设置accessibility
            String contentDescription = String.format(StringUtil.getStrWithResId(R.string.str_help_play_now_coins), m.getDiscountPrice(), m.getBuyCoins());
            binding.tvPay.setContentDescription(contentDescription);
        } else {
            binding.tvTotal.setVisibility(View.VISIBLE);
            binding.tvTotalNum.setVisibility(View.VISIBLE);
            binding.tvEqual.setVisibility(View.VISIBLE);
            binding.tvCoinNum.setVisibility(View.VISIBLE);
            binding.tvCoinsText.setVisibility(View.VISIBLE);
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvBonusNum.setVisibility(View.VISIBLE);
            binding.tvBonus.setVisibility(View.VISIBLE);
            int bonus = m.getBuyCoins() * discount / 100;
            String totalCoins = String.valueOf(m.getBuyCoins() + bonus);

            binding.tvTotalNum.setText(totalCoins + "");
            binding.tvCoinNum.setText(m.getBuyCoins() + "");
            binding.tvBonusNum.setText(bonus + "");
            //设置accessibility
            String contentDescription = String.format(StringUtil.getStrWithResId(R.string.str_help_play_now), m.getDiscountPrice(), m.getBuyCoins(), bonus);
            binding.tvPay.setContentDescription(contentDescription);
        }
    }

    /**
     * Makes the last occurrence of qMark in text a link to the QA web page, with the skin color
     * and an underline. Callers first check that text contains qMark, so index is never -1.
     * Example: text "Need help? FAQ" with mark "FAQ" gets spans from 11 to 14.
     */
    private void setQA(String text, String qMark) {
        int index = text.lastIndexOf(qMark);
        int start = index;
        int end = index + qMark.length();
        Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold);
        StyleSpan styleSpan = new StyleSpan(R.font.pop_semi_bold);
        SpannableString spanString = new SpannableString(text);

        ClickableSpan firstClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                JumpPageUtils.launchWebActivity((BaseActivity) getActivity(), Global.getQaUrl(), "recharge");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        spanString.setSpan(firstClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CompatUtils.getColor(SkinUtils.Companion.getTargetRes(R.color.color_qa_select)));
        spanString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        spanString.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvRechargeNeedHelp.setVisibility(View.VISIBLE);
        binding.tvRechargeNeedHelp.setText(spanString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        binding.tvRechargeNeedHelp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showSubscribeBanner(RechargeInfo rechargeInfo,float minusWidth,boolean isLoadMore) {
        // Shown only to non-members at level 3 who have getSubCoinsPaymentList2 entries, and
        // hidden during load more; the first entry is used.
        if (rechargeInfo == null || rechargeInfo.isMember()
                || ListUtils.isEmpty(rechargeInfo.getSubCoinsPaymentList2())
                || rechargeInfo.getLevel() != 3 || isLoadMore) {
            binding.subscribeBannerTitle.setVisibility(View.GONE);
            binding.subscribeBanner.setVisibility(View.GONE);
            return;
        }
        mSubCoinsPaymentBanner = rechargeInfo.getSubCoinsPaymentList2().get(0);
        TextViewUtils.setPopSemiBoldStyle(binding.subscribeBannerTitle);
        binding.subscribeBannerTitle.setVisibility(View.VISIBLE);
        binding.subscribeBanner.setVisibility(View.VISIBLE);
        TextViewUtils.setPopMediumStyle(binding.tvSubscribeTPBonus);
        binding.tvSubscribeTPBonus.setText(
                String.format(getResources().getString(R.string.str_proportion_bonus2),
                        mSubCoinsPaymentBanner.getDiscount()));
        TextViewUtils.setPopSemiBoldStyle(binding.tvSubscribeTotalCoinsBonus);
        binding.tvSubscribeTotalCoinsBonus.setText(String.format("%d", mSubCoinsPaymentBanner.getCoins() + mSubCoinsPaymentBanner.getBonus()));
        binding.subscribeCoins.setText(String.format("%d", mSubCoinsPaymentBanner.getCoins()));
        binding.tvSubscribeCoinsBonus.setText(String.format("+%d", mSubCoinsPaymentBanner.getBonus()));
        TextViewUtils.setPopSemiBoldStyle(binding.subscribeMoney);
        String monthStr = StringUtil.getStrWithResId(R.string.str_premium_price_month_short);
        String priceHint = StringUtil.getStrWithResId(R.string.str_premium_price_hint);
        String price = "";
        String type = "";
        // A daily price display, when present, is used with the day suffix.
        if (!TextUtils.isEmpty(mSubCoinsPaymentBanner.getDailyPriceDisplay())) {
            price = priceHint + mSubCoinsPaymentBanner.getDailyPriceDisplay();
            type = StringUtil.getStrWithResId(R.string.str_premium_price_day_short);
        } else {
            // Otherwise the text is the hint plus money. If conversion filled a localized amount,
            // that amount replaces the text and the hint is dropped. More than one month adds "/"
            // plus the month count and the months string, e.g. "/3"; one month adds the
            // single-month string.
            price = priceHint + mSubCoinsPaymentBanner.getMoney();

            subSkuCurrencyLocalization(mSubCoinsPaymentBanner);
            if (!TextUtils.isEmpty(mSubCoinsPaymentBanner.getLocalConvertedMoney())) {
                price = mSubCoinsPaymentBanner.getLocalConvertedMoney();
            }

            if (mSubCoinsPaymentBanner.getMonths() > 1) {
                type = "/" + mSubCoinsPaymentBanner.getMonths()
                        + StringUtil.getStrWithResId(R.string.str_premium_price_months_short);
            } else {
                type = monthStr;
            }
        }
        price = price + type;

        binding.subscribeMoney.setText(price);
        // Buys through RechargeUtils with type "26", level "3" and the track match. The
        // MemberManager key is set first because getRechargeMoneyInfo reads it as the consume
        // reference.
        binding.subscribeBanner.setOnClickListener(v -> {
            if (mSubCoinsPaymentBanner != null) {
                MemberManager.Companion.getInstance().setKey(bookId);
                RechargeUtils.recharge(getActivity(), getRechargeMoneyInfo(mSubCoinsPaymentBanner), "26", false, "cz",
                        String.valueOf(3), simpleChapterInfo, trackInfo != null ? trackInfo.getMatch() : null, "", 6);
                logEventSubs("2", mSubCoinsPaymentBanner);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // An exposure is logged only on the observer's call, where minusWidth is 0.
        if(minusWidth == 0)
        logEventSubs("1", mSubCoinsPaymentBanner);
    }

    private void showNewSubsCard(RechargeInfo rechargeInfo) {
        // Card above the list for non-members at level 3, built from the first
        // getSubCoinsPaymentList entry; an entry without an image shows nothing. This method never
        // hides the card; netRequest hides it before each load.
        if (rechargeInfo == null || rechargeInfo.isMember()
                || ListUtils.isEmpty(rechargeInfo.getSubCoinsPaymentList())
                || rechargeInfo.getLevel() != 3) {
            return;
        }
        mSubCoinsPayment = rechargeInfo.getSubCoinsPaymentList().get(0);
        if (TextUtils.isEmpty(mSubCoinsPayment.getImg())) return;

        binding.rechargeSubsView.setVisibility(View.VISIBLE);
        binding.rechargeSubsView.setRechargeTopViewListener(() -> {
            if (mSubCoinsPayment != null) {
                MemberManager.Companion.getInstance().setKey(bookId);
                RechargeUtils.recharge(getActivity(), getRechargeMoneyInfo(mSubCoinsPayment), "26", false, "cz",
                        String.valueOf(3), simpleChapterInfo, trackInfo != null ? trackInfo.getMatch() : null, "", 6);
                logEventSubs("2", mSubCoinsPayment);
            }
        });
        binding.rechargeSubsView.bindData(mSubCoinsPayment);
        // An exposure is logged on every call, so one per accepted response in styles 2, 4 and 5.
        logEventSubs("1", mSubCoinsPayment);


    }

    /**
     * Sends the payment's own JSON fields, minus "id" and plus page context, to NRTrackLog, then a
     * SensorLog czlb record with the product id. mRechargeInfo is dereferenced, so this must run
     * after data arrives, as it does for both callers.
     */
    private void logEventSubs(String action, SubCoinsPayment payment) {
        String json = JsonUtils.toString(payment);
        HashMap<String, Object> map = JsonUtils.getMap(json);
        if (map.containsKey("id")) {
            map.remove("id");
        }
        map.put("bid", bookId);
        map.put("source", "cz");
        map.put("cid", -1L);
        if (mRechargeInfo != null) {
            map.put("level", mRechargeInfo.getLevel());
        }
        map.put("action", action);
        map.put("pay_list_type", AppConst.payListType);
        map.put("pay_list_code", 2);
        NRTrackLog.INSTANCE.logEvent("dykpzs", map);

        // 「action」操作 1 曝光 2 点击
        String actionType = TextUtils.equals(action, "2") ? "2" : "1";
        SensorLog.getInstance().czlb(bookId,
                0, 0.0, "", "", 0, 0,
                0.0, "", mRechargeInfo.getLevel() + "", "",
                payment.getProductId(), actionType, AppConst.payListType, "", "",
                2, "", trackInfo);
    }

    /**
     * 充值页面添加「赠免充」文本
     * 匹配出额外奖励比例文本，放大为 14dp 并加粗
     */
    private void showExtraRechargeInfo(RechargeInfo info) {
        // The entry appears only when getAppRechargePageGuide is 1 and rate text exists, and
        // AppConst.containZw follows that. For any other guide value, neither the layout nor
        // containZw is touched.
        if (info.getAppRechargePageGuide() == 1) {
            AppConst.containZw=1;
            binding.moreBonusLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.tvGetBonus);
            TextViewUtils.setPopMediumStyle(binding.tvMoreBonus);
            if (TextUtils.isEmpty(info.getExtraBonusRateText())){
                // 无比例文案时隐藏入口
               AppConst.containZw=0;
               binding.moreBonusLayout.setVisibility(View.GONE);
            }else {
                // 拿到数字文本，进行处理
                String sourceStr = String.format(getString(R.string.str_recharge_get_more_bonus), info.getExtraBonusRateText());
                SpannableString spannableString = new SpannableString(sourceStr);
                Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_bold);
                try {
                    // The rate text is compiled as a regular expression, and its first match in
                    // the formatted string is enlarged to 14dp; the bold TypefaceSpan requires API
                    // 28. If the text is not a valid pattern, the exception is logged and the
                    // string is still shown without styling.
                    Pattern pattern = Pattern.compile(info.getExtraBonusRateText());
                    Matcher matcher = pattern.matcher(sourceStr);
                    if (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new AbsoluteSizeSpan(14, true), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            spannableString.setSpan(new TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("RechargeFragment->showExtraInfoException");
                }
                binding.tvMoreBonus.setText(spannableString);

                // Logs exposure action "1".
                logEventExtraRecharge("1");
            }
        }
    }

    /**
     * Logs event "zwczrk" with the action, the source and, once data is loaded, the rate text.
     */
    private void logEventExtraRecharge(String action) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", action);
        hashMap.put("source", "cz");
        if (mRechargeInfo != null) {
            hashMap.put("extraBonusRate", mRechargeInfo.getExtraBonusRateText());
        }
        NRLog.getInstance().logEvent2("zwczrk", hashMap);
    }

    /**
     * Builds the purchase item from a subscription offer. The consume reference is MemberManager's
     * current key, which both callers set to bookId just before. The discount price is set only
     * when a localized amount exists.
     */
    private RechargeMoneyInfo getRechargeMoneyInfo(SubCoinsPayment payment) {
        RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
        moneyInfo.setConsumeRefId(MemberManager.Companion.getInstance().getKey());
        moneyInfo.setId(payment.getId() + "");
        moneyInfo.setMoney(payment.getMoney());
        if (!TextUtils.isEmpty(payment.getLocalConvertedMoney())) {
            moneyInfo.setDiscountPrice(payment.getLocalConvertedMoney());
        }
        moneyInfo.setProductId(payment.getProductId());
        moneyInfo.setActivityId(payment.getActivityId());
        moneyInfo.setTrackInfo(trackInfo);
        return moneyInfo;
    }

    /**
     * Logs the launch to NRLog and to SensorLog. It needs currentPayTypeVo, which both callers
     * check first. The real money value comes from the view model by product id and is sent in
     * both amount fields.
     */
    private void logEventRechargeLaunch(RechargeMoneyInfo m) {
        HashMap<String, Object> rechargeParams = new HashMap<>();
        rechargeParams.put("bid", bookId);
        rechargeParams.put("payType", currentPayTypeVo.getId());
        rechargeParams.put("payTypeName", currentPayTypeVo.getName());
        rechargeParams.put("extraGiftRatio", currentPayTypeVo.getAddition());
        rechargeParams.put("productId", m.getProductId());
        rechargeParams.put("coins", m.getBuyCoins());
        rechargeParams.put("bonus", m.getFreeCoins());
        rechargeParams.put("isMemberList", isMemberList);
        if (mRechargeInfo != null) {
            rechargeParams.put("memberGiftRatio", mRechargeInfo.getMemberGiftRatio());
            rechargeParams.put("level", mRechargeInfo.getLevel());
        }
        NRLog.getInstance().logEvent2("fqcz", rechargeParams);
        double rechargeRealMoney = viewModel.getRechargeRealMoney(m.getProductId());
        SensorLog.getInstance().czlb(bookId,0, rechargeRealMoney,
                "", "", m.getBuyCoins(), m.getFreeCoins(), rechargeRealMoney, currentPayTypeVo.getName(), "", "",
                m.getProductId(), "2", AppConst.payListType, "", "", 1, m.getDiscountPrice(), trackInfo);
    }

    /**
     * For pay way id "2" the title bar gets a restore action with a double-click guard. For other
     * ways the action is replaced with empty text and a no-op listener, so a restore button from
     * the previous way does not remain.
     */
    private void setRestoreStatus() {
        if (currentPayTypeVo != null && TextUtils.equals(currentPayTypeVo.getId(), "2")) {
            if (style == 5 || style == 4 || style == 2) {
                binding.titleBar.setRightTextWithListener(StringUtil.getStrWithResId(R.string.str_restore), v -> {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    viewModel.restore(getActivity());
                });
            }
        } else {
            //清空
            if (style == 5 || style == 4 || style == 2) {
                binding.titleBar.setRightTextWithListener("", v -> {
                });
            }
        }
    }

    /**
     * True when member payments exist and MemberManager reports available; needs mRechargeInfo to
     * be set.
     */
    private boolean isMemberListHit() {
        if (mRechargeInfo.getMemberPaymentList() != null
                && mRechargeInfo.getMemberPaymentList().size() > 0
                && MemberManager.Companion.getInstance().isAvailable()) {
            return true;
        }
        return false;
    }

    private void hidePremiumCardList() {
    }

    private void showPremiumCardList(List<SubCoinsPayment> list) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.transparent);
        if(getActivity() instanceof GSVideoPlayerActivity) {
            ((GSVideoPlayerActivity) getActivity()).setStatusBarColor2(R.color.color_recharge_bg_level1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁pay 通道
        MainPay.getInstance().destroy();
        if(viewModel != null) {
            viewModel.getMoneyList().setValue(null);
        }

    }

    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    /**
     * The content, subscription card and help text are hidden on every attempt; the empty-state
     * observer, showNewSubsCard and setQA show them again. When offline, only the network state is
     * shown and no request is made.
     */
    private void netRequest() {
        if (!NetworkUtils.getInstance().checkNet()) {
            binding.rechargeContent.setVisibility(View.GONE);
            binding.rechargeSubsView.setVisibility(View.GONE);
            binding.tvRechargeNeedHelp.setVisibility(View.GONE);
            binding.statusView.showNetworkState();
        } else {
            binding.statusView.showLoading();
            binding.rechargeContent.setVisibility(View.GONE);
            binding.rechargeSubsView.setVisibility(View.GONE);
            binding.tvRechargeNeedHelp.setVisibility(View.GONE);
            viewModel.loadData(bookId);
            viewModel.reportOpenPayList();
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (null == event) {
            return;
        }
        if (event.type == 10072) {
            //membership 开通成功
            MemberManager.Companion.getInstance().setActive(true);
            if (mRechargeInfo == null) {
                return;
            }
            // Level 2 calls hidePremiumCardList; level 3 hides both subscription entries.
            if (mRechargeInfo.getLevel() == 2) {
                hidePremiumCardList();
            } else if (mRechargeInfo.getLevel() == 3) {
                binding.subscribeBannerTitle.setVisibility(View.GONE);
                binding.subscribeBanner.setVisibility(View.GONE);
                binding.rechargeSubsView.setVisibility(View.GONE);
            }
            //开通成功 after 单购
            if (mRechargeMoneyInfo != null && currentPayTypeVo != null) {
                // The member SKU tapped before subscribing is bought now with the current pay way.
                // It is then cleared, so a repeated event does not buy it again.
                viewModel.recharge(getActivity(), mRechargeMoneyInfo,
                                bookId, isFromOrder,
                                currentPayTypeVo.getId(),
                        mRechargeInfo.getLevel() + "",
                        emailGuideBonus);
                mRechargeMoneyInfo = null;
            }
        } else if(event.type == 10012) {
            // The event data is cast to String, and both "1" and "2" count as success. Inside the
            // player, every such event closes the fragment through onBackPressed.
            String type = (String) event.data;
            if(type.equals("2") || type.equals("1")) {
                //充值成功
                isRechargeSuccess = true;
            }
            if(getActivity() instanceof GSVideoPlayerActivity) {
                onBackPressed();
            }
        } else if(event.type == 10082) {
            String type = (String) event.data;
            if(type.equals("2") || type.equals("1")) {
                // The same success values trigger the retention dialog check instead.
                checkNeedShowTopUpRetentionDialog();
            }
        } else if(event.type == 10083) {
            // Buys the retention offer for the current selection.
            doRetentionRecharge();
        }
    }

    @Override
    public boolean onBackPressed() {
        if(getActivity() != null && getActivity() instanceof GSVideoPlayerActivity) {
            GSVideoPlayerActivity activity = (GSVideoPlayerActivity) getActivity();
            FragmentHelper.Companion.getInstance().popFragment(activity);
            activity.initImmersionBar();
            return super.onBackPressed();
        }else if(checkNeedShowTopUpRetentionDialog()) {
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    private boolean checkNeedShowTopUpRetentionDialog() {
        // Every condition must hold: data is loaded, no payment has succeeded, the dialog has not
        // been launched, an item was selected with a known index, and retention offers exist.
        // Example: with 2 retention entries and index 3, the lookup returns null, so this returns
        // false and the flag stays unset.
        if(mRechargeInfo != null && !isRechargeSuccess && !isTopUpRetentionDialogShowed && isNeedShowTopUpRetentionDialog && rechargeMoneyInfoIndex!=-1 && !ListUtils.isEmpty(mRechargeInfo.getRetentionPaymentList())) {
            RechargeMoneyInfo info = getCurRetentionRechargeMoneyInfo();
            if(info == null) {
                return false;
            }
            isTopUpRetentionDialogShowed = true;
            TopUpRetentionDialogActivity.launch(getActivity(),info,"cz",mRechargeInfo.getShowType());
            return true;
        }
        return false;
    }

    private RechargeMoneyInfo getCurRetentionRechargeMoneyInfo() {
        // Reads the retention list at the selected item's position in getRechargeMoneyList; any
        // exception, such as an index out of range, gives null.
        try {
            RechargeMoneyInfo retentionMoneyInfo = mRechargeInfo.getRetentionPaymentList().get(rechargeMoneyInfoIndex);
            return retentionMoneyInfo;
        }catch (Exception ignored) {

        }
        return null;
    }

    private void doRetentionRecharge() {
        // Buys the retention entry with type "32" and the response level; exceptions are
        // swallowed.
        try {
            viewModel.recharge(getActivity(), getCurRetentionRechargeMoneyInfo(), bookId, isFromOrder, "32", String.valueOf(mRechargeInfo.getLevel()),emailGuideBonus);
        } catch (Exception ignored) {

        }
    }

    public void logPv() {
        // Runs on a background thread through NRSchedulers.child. Reader-origin params are added
        // when a book is set, and level only if mRechargeInfo is already assigned when the task
        // runs.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<>();
                if (!TextUtils.isEmpty(bookId)) {
                    hashMap = GHUtils.getReaderFrom(getActivity(), hashMap, bookId);
                }
                if (mRechargeInfo != null) {
                    hashMap.put("level", mRechargeInfo.getLevel());
                }
                hashMap.put("prepage", NRLog.getInstance().getCurrentPage());
                NRLog.getInstance().logFragmentView(RechargeFragment.this, hashMap, null);
                AdjustLog.logRechargePage();
            }
        });
    }

    /**
     * Returns reader-origin params for a book, or the general GH info when bookId is empty.
     */
    public HashMap<String, Object> getGhParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(bookId)) {
            params = GHUtils.getReaderFrom(context, params, bookId);
        } else {
            params = GHUtils.getGhInfo(params);
        }
        return params;
    }

    private void logEventShowLocalCurrency(int showType) {
        // Logs the stored currency code with the response showType.
        HashMap<String,Object> map = new HashMap<>();
        String currencyCode = SpData.getCurrencyCode();
        map.put("currencyCode",currencyCode);
        map.put("showType",showType);
        NRTrackLog.INSTANCE.logEvent("jebdhgjcs",map);
    }

    private void logEventIPStatus(boolean identical) {
        // Logs the response's identical flag.
        HashMap<String,Object> map = new HashMap<>();
        map.put("identical",identical);
        NRTrackLog.INSTANCE.logEvent("jebdhsfxt",map);
    }

    private void logClickRecharge(boolean clickOpenNow, String productId) {
        // The list-tap path passes false for click_openNowBtn.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("click_openNowBtn", clickOpenNow);
        mapParams.put("productId", productId);
        if (mRechargeInfo != null) {
            mapParams.put("level", mRechargeInfo.getLevel());
        }
        NRLog.getInstance().logModuleEvent("cz", "qkt", null, mapParams);
    }

    /**
     * Skin-aware backgrounds, the icon and text colors for styles 2, 4 and 5; called by initStyle
     * and again on theme change.
     */
    private void setNewListStyleTheme() {
        SkinUtils.Companion.setBackgroundColor(binding.rechargeBg, R.color.color_recharge_bg_level1);
        SkinUtils.Companion.setBackgroundColor(binding.rechargeContent, R.color.color_recharge_bg_level1);

        SkinUtils.Companion.setBackgroundResource(binding.moreBonusLayout, R.drawable.shape_more_bonus_bg);
        binding.ivMoreBonus.setImageResource(SkinUtils.Companion.getTargetRes(R.drawable.ic_recharge_more));
        SkinUtils.Companion.setTextColor(binding.tvMoreBonus, R.color.color_text_level1);

        SkinUtils.Companion.setTextColor(binding.tvPayWayTitle, R.color.color_recharge_text_level1);
    }

    /**
     * Returns the first integer in corner text that contains "%", otherwise 0. Non-digits become
     * commas and the first non-empty piece is parsed: "Save 20%" becomes ",,,,,20," and gives 20,
     * and "Up to 15% + 5%" gives 15. A number too large for int throws, which returns 0.
     */
    private int getBaseDisCount(String cornerText) {
        try {
            int baseDisCount = 0;
            if (!TextUtils.isEmpty(cornerText)) {
                if (cornerText.contains("%")) {
                    String disStr = cornerText.replaceAll("[^0-9]", ",");
                    String disCounts[] = disStr.split(",");
                    if (disCounts.length > 0) {
                        for (String s : disCounts) {
                            if (!TextUtils.isEmpty(s)) {
                                baseDisCount = Integer.parseInt(s);
                                break;
                            }
                        }
                    }
                }
            }
            return baseDisCount;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

}
