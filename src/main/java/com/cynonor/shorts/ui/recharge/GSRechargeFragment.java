/*
 * Shows a recharge store screen: it loads recharge options through the view model, lists the price
 * tiers and starts a purchase when the user confirms one. launchRecharge packs its arguments into
 * a Bundle and adds the fragment to a container chosen by the host activity. initData reads the
 * arguments back and calls loadRechargeData, and the view model's live data then drives
 * onRechargeInfoLoaded, which stores rechargeInfo, picks a pay type, rebuilds the adapter and
 * decides whether single-pay mode applies. Taps reach startRecharge through the adapter listener
 * or onPayClick, each logging an action first. Payment success finishes the fragment, and
 * onDestroyView clears the cached recharge info.
 */
package com.cynonor.shorts.ui.recharge;

import android.app.Activity;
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
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.recharge.MainPay;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentRechargeGsBinding;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.order.BulkOrderActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.recharge.RechargeSourceFrom;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.ConversionUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.shorts.adapter.GSRechargeAdapter;
import com.cynonor.shorts.model.GSPayTypeVo;
import com.cynonor.shorts.model.GSRechargeInfo;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.model.TracksBean;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.cynonor.shorts.viewmodels.GSRechargeViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import compat.FontLoader;
import compat.TypefaceSpanUtils;

/**
 * Public fields hold the loaded recharge info and the current selections; the adapter listener,
 * view model callbacks and click handlers all read and write them.
 */
public class GSRechargeFragment extends BaseFragment<FragmentRechargeGsBinding, GSRechargeViewModel> {


    /**
     * Replaced in initData by the "bookId" argument and passed to every loadRechargeInfo call;
     * trackPageView adds reader-source data only when it is non-empty.
     */
    public String bookId = "";

    /**
     * Null until onRechargeInfoLoaded sets it to the first pay way or to the last-used one, and
     * while it is null onPayClick and onItemClick return early.
     */
    public GSPayTypeVo selectedPayType;

    /**
     * The tier picked by a tap or by the adapter's default choice; onPayClick pays for it.
     */
    public GSRechargeMoneyInfo selectedMoneyInfo;
    /**
     * Copied from each loaded rechargeInfo and forwarded unchanged to startRecharge.
     */
    public int emailGuideBonus;

    public GSRechargeAdapter adapter;
    /**
     * Read from the arguments and forwarded to startRecharge.
     */
    public boolean isFromOrder;

    public SimpleChapterInfo chapterInfo;
    /**
     * Not reassigned in this class, so it is always 5: logRechargeAction receives it as a string
     * and updateRestoreButton's scene check always passes.
     */
    public int rechargeScene = 5;
    //充值信息
    public GSRechargeInfo rechargeInfo;

    /**
     * Boxed Boolean that is unboxed by "!"; it controls layoutPayDes visibility and, in single-pay
     * mode, whether a tier tap pays at once (false) or only selects (true).
     */
    public Boolean showPayDes = Boolean.FALSE;

    /**
     * True only when the response has exactly one pay way and its id is "2".
     */
    public boolean isSinglePayMode = false;

    /**
     * Copied from the recharge style; in single-pay mode it decides, together with
     * paymentButtonDisplay, whether the description panel shows.
     */
    public int defaultSelectedEnable = 0;

    /**
     * listTracks and tracks are both taken from getRechargeList().getTracks(), so after a load
     * they hold the same object; memberTracks comes from getRechargeMemberTracks.
     */
    public TracksBean listTracks, tracks, memberTracks;

    /**
     * Set from the arguments and added to the page-view event only when non-empty.
     */
    public String subsSource = "";

    /**
     * When mCode is non-empty after data loads, onRechargeInfoLoaded starts a purchase built from
     * mCode and actCode and then blanks both fields, so it fires once.
     */
    public String mCode = "";
    public String actCode = "";

    @RechargeSourceFrom
    public String sourceFrom = "other";


    /**
     * Optional values that are null or empty are left out of the Bundle, and initData then reads
     * them as null. The activity must be a BaseActivity, because every branch casts to it and any
     * other type throws ClassCastException.
     */
    public static void launchRecharge(Activity activity, String bookId, @RechargeSourceFrom String sourceFrom, boolean isFromOrder,
                                      SimpleChapterInfo info, String subsSource, String mCode, String actCode) {
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putSerializable("sourceFrom", sourceFrom);
        bundle.putBoolean("isFromOrder", isFromOrder);

        if (info != null) {
            bundle.putSerializable("simpleChapterInfo", info);
        }
        if (!TextUtils.isEmpty(subsSource)){
            bundle.putString("subsSource", subsSource);
        }

        if (!TextUtils.isEmpty(mCode)){
            bundle.putString("mCode", mCode);
        }
        if (!TextUtils.isEmpty(actCode)){
            bundle.putString("actCode", actCode);
        }
        // The video player, unlock-chapter and bulk-order hosts each have their own container; any
        // other activity receives the fragment through addFragmentToHome.
        if (activity instanceof GSVideoPlayerActivity) {
            FragmentHelper.Companion.getInstance().addFragmentToContainer((BaseActivity) activity,
                    R.id.fragmentContainer, new GSRechargeFragment(), bundle);

        }else if(activity instanceof UnlockChapterActivity){
            FragmentHelper.Companion.getInstance().addFragmentToContainer((BaseActivity) activity,
                    R.id.unlockChapterContainer, new GSRechargeFragment(),bundle);
        }else if(activity instanceof BulkOrderActivity){
            FragmentHelper.Companion.getInstance().addFragmentToContainer((BaseActivity) activity,
                    R.id.bulkOrderContainer, new GSRechargeFragment(),bundle);
        } else {
            FragmentHelper.Companion.getInstance().addFragmentToHome((BaseActivity) activity, new GSRechargeFragment(), bundle);
        }

    }

    @Override
    public int getVariableId() {
        // Binding variable through which the layout receives this view model.
        return BR.rechargeViewModel;
    }

    /**
     * Left empty: the data load starts from initData through loadRechargeData.
     */
    @Override
    public void loadData() {
    }


    /**
     * The fragment is the lifecycle owner for all three observers: paying success, loaded recharge
     * info, and the empty or error state.
     */
    @Override
    public void initViewLayout() {
        // 支付成功
        viewModel.paySuccessLiveData.observe(this, this::onFinishRequested);
        viewModel.getRechargeInfoLiveData().observe(this, this::onRechargeInfoLoaded);
        ((GSRechargeViewModel) viewModel).getEmptyState().observe(this, this::updateLoadingState);
    }

    /**
     * Called on every successful load, so each reload replaces the adapter and its listener and
     * the adapter's selection state starts fresh.
     */
    private void initAdapter() {
        adapter = new GSRechargeAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemListener(new GSRechargeAdapter.ItemCellListListener() {

            @Override
            public void onMoreClick() {
                // The "more" action reloads the whole page, not an extra page of tiers.
                loadRechargeData();
            }

            @Override
            public void onItemSelected(int position) {
                // The bounds check skips positions that fall outside the current tier list.
                if (rechargeInfo != null && !ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList())
                        && position < rechargeInfo.getRechargeMoneyList().size()) {
                    GSRechargeMoneyInfo moneyInfo = rechargeInfo.getRechargeMoneyList().get(position);
                    //埋点充值档位点展示
                    //上报展示日志
                    viewModel.logRechargeAction("1", rechargeScene + "", rechargeInfo.getRechargeMoneyList().get(position),
                            0, 0, "", "", "",
                            moneyInfo.getCoins(), moneyInfo.getBonus(), viewModel.parseProductPrice(moneyInfo.getProductId()),
                            sourceFrom, SpData.getCurrencyCode(),getContext(), 1, viewModel.getSubItemStyle(moneyInfo),
                            viewModel.getDunitFlag(moneyInfo),tracks,memberTracks);
                }
            }

            @Override
            public void onItemClick(GSRechargeMoneyInfo moneyInfo) {
                // Nothing happens before data has loaded and a pay type has been chosen.
                if (rechargeInfo == null || selectedPayType == null) {
                    return;
                }
                // Single-pay mode with no description panel makes a tap buy the tier at once; in
                // every other case the tap only selects it and onPayClick does the buying.
                if (isSinglePayMode && selectedPayType != null && !showPayDes) {
                    if (CheckDoubleClick.isFastDoubleClick()) return;
                    //再次点击，上报sessionid打点
                    viewModel.logRechargeAction("2", rechargeScene + "", moneyInfo, 0,
                            viewModel.parseProductPrice(moneyInfo.getProductId()), "", "", "",
                            moneyInfo.getCoins(), moneyInfo.getBonus(), viewModel.parseProductPrice(moneyInfo.getProductId()),
                            sourceFrom, SpData.getCurrencyCode(),getContext(), moneyInfo.isSubItem() ? 3 : 2,
                            viewModel.getSubItemStyle(moneyInfo), viewModel.getDunitFlag(moneyInfo), tracks,
                            memberTracks);
                    // Uses the pay type chosen in onRechargeInfoLoaded and the tracks taken from
                    // the same response.
                    viewModel.startRecharge(getContext(), moneyInfo, isFromOrder,
                            selectedPayType.getId(), sourceFrom, SpData.getCurrencyCode(), emailGuideBonus, rechargeScene, listTracks,
                            tracks, memberTracks);
                } else {
                    // Tapping the already selected tier (matched by id) changes nothing.
                    if (selectedMoneyInfo != null && TextUtils.equals(selectedMoneyInfo.getId(), moneyInfo.getId())) {
                        return;
                    }
                    selectedMoneyInfo = moneyInfo;
                    adapter.setSelectedInfo(selectedMoneyInfo);
                    if (showPayDes)
                        binding.layoutPayDes.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSelectedIndexChanged(int index) {
                if (rechargeInfo != null && rechargeInfo.getRechargeMoneyList() != null && index >= 0 && index < rechargeInfo.getRechargeMoneyList().size()) {
                    // The view model keeps this tier as the pending one; the index is checked
                    // against the list before it is read.
                    viewModel.setPendingMoneyInfo(rechargeInfo.getRechargeMoneyList().get(index));
                }
            }

            @Override
            public void onDefaultSelected(GSRechargeMoneyInfo moneyInfo) {
                // The adapter's default choice is handled the same way as a user selection,
                // including showing the description panel when showPayDes is set.
                selectedMoneyInfo = moneyInfo;
                adapter.setSelectedInfo(selectedMoneyInfo);
                if (showPayDes)
                    binding.layoutPayDes.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean isImmersionEnabled() {
        // With the video player as host, it first calls popFragment on that activity and re-runs
        // its initImmersionBar, then returns the base value; other hosts get the base value only.
        if (getActivity() != null && getActivity() instanceof GSVideoPlayerActivity) {
            GSVideoPlayerActivity activity = (GSVideoPlayerActivity) getActivity();
            FragmentHelper.Companion.getInstance().popFragment(activity);
            activity.initImmersionBar();
            return super.isImmersionEnabled();
        }
        return super.isImmersionEnabled();
    }

    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    @Override
    public GSRechargeViewModel createViewModel() {
        // Also fills appPlayerViewModel, which supplies the in-app SKU list, resolvePayMode and
        // the currency code used in onRechargeInfoLoaded.
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getFragmentViewModel(GSRechargeViewModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when a key is absent, so bookId, subsSource, mCode and
            // actCode may become null here, and the TextUtils.isEmpty checks treat null as empty.
            bookId = bundle.getString("bookId");
            isFromOrder = bundle.getBoolean("isFromOrder", false);
            sourceFrom = bundle.getString("sourceFrom", "other");
            chapterInfo = (SimpleChapterInfo) bundle.getSerializable("simpleChapterInfo");
            subsSource = bundle.getString("subsSource");
            mCode  = bundle.getString("mCode");
            actCode  = bundle.getString("actCode");
        }
        // The chapter info is passed on even when it is null.
        viewModel.setChapterInfo(chapterInfo);
        // Outside the video player, the status view and scroll layout are pushed below the status
        // bar plus a 44dp title bar; for example a 48px status bar at density 2.0 gives 48 + 88 =
        // 136px of top margin.
        if (!(getActivity() instanceof GSVideoPlayerActivity)) {
            int statusViewTop = ImmersionBar.getStatusBarHeight(this) + DimensionPixelUtil.dip2px(Global.getApplication(), 44);
            ((FrameLayout.LayoutParams) binding.statusView.getLayoutParams()).topMargin = statusViewTop;
            ((FrameLayout.LayoutParams) binding.scrollLayout.getLayoutParams()).topMargin = statusViewTop;
        }
        // Loading, page-view tracking and the profile update run on each initData call.
        loadRechargeData();
        trackPageView();
        SensorLog.getInstance().profileSet();
        //设置字体样式
        initTextStyle();

        // On screens whose smallest width is under 320 the title is blanked.
        if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
            binding.titleBar.setCenterText(StringUtil.getStrWithResId(getActivity(), R.string.str_main_menu_recharge_store));
        } else {
            binding.titleBar.setCenterText("");
        }

        //回退时进行支付
        if (viewModel.payingLiveData.getValue() != null && viewModel.payingLiveData.getValue()
                && viewModel.getSelectedMoney() != null && selectedPayType!=null) {
            viewModel.startRecharge(getActivity(), viewModel.getSelectedMoney(), isFromOrder,
                    "30"
                    , sourceFrom, SpData.getCurrencyCode(), emailGuideBonus, rechargeScene, listTracks, tracks, memberTracks);
        }
    }

    /**
     * Only the last occurrence of qaMark becomes a link, and the caller checks that text contains
     * it, so start is never -1. For example, in "Need help? Contact us" with mark "Contact us",
     * start is 11 and end is 21.
     */
    public final void setQaLink(String text, String qaMark) {
        //获取关键词的位置
        int start = text.lastIndexOf(qaMark);
        int end = start + qaMark.length();
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // A tap opens the QA page in a web activity tagged "recharge".
                JumpPageUtils.launchWebActivity((BaseActivity) getActivity(), Global.getQaUrl(), "recharge");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(
                        CompatUtils.getColor(SkinUtils.Companion.getTargetRes2(R.color.color_qa_select))),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置下划线
        binding.tvRechargeNeedHelp.setVisibility(View.VISIBLE);
        binding.tvRechargeNeedHelp.setText(spanableInfo);
        // Without LinkMovementMethod the ClickableSpan would not receive touches.
        binding.tvRechargeNeedHelp.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }


    @Override
    public void initListener() {
        //返回
        binding.titleBar.setLeftIv(v -> onBackClick(v));
        // Both the retry action and the network-error action reload the recharge data.
        binding.statusView.setClickSetListener(v -> loadRechargeData());
        binding.statusView.setNetErrorClickListener(v -> onNetErrorRetry(v));
        binding.tvPay.setOnClickListener(v -> onPayClick(v));
        binding.moreBonusLayout.setOnClickListener(v -> onMoreBonusClick(v));
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    private void onNetErrorRetry(View v) {
        loadRechargeData();
    }


    /**
     * Without a network it shows the network state right away; otherwise it shows loading and
     * waits for the live data observers to switch the content back on.
     */
    private void loadRechargeData() {
        if (!NetworkUtils.getInstance().hasNetwork()) {
            binding.rechargeContent.setVisibility(View.GONE);
            binding.tvRechargeNeedHelp.setVisibility(View.GONE);
            binding.statusView.showNetworkState();
        } else {
            binding.statusView.showLoading();
            binding.rechargeContent.setVisibility(View.GONE);
            binding.tvRechargeNeedHelp.setVisibility(View.GONE);
            viewModel.loadRechargeInfo(bookId, SpData.getCurrencyCode());
            // The user-info report is sent on each online load, together with the recharge
            // request.
            viewModel.reportUserInfo();
        }
    }


    /**
     * 支付
     */
    @SensorsDataInstrumented
    private void onPayClick(View v) {
        // Every path, the early returns included, calls trackViewOnClick exactly once so the click
        // instrumentation records the tap.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A missing tier or pay type leaves the tap without effect apart from the click tracking.
        if (selectedMoneyInfo == null) {
            // 未选择充值选项
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (selectedPayType == null) {
            // 未选择支付方式
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //点击后后，上报sessionid
        viewModel.logRechargeAction("2", rechargeScene + "", selectedMoneyInfo, 0,
                viewModel.parseProductPrice(selectedMoneyInfo.getProductId()), "", "", "",
                selectedMoneyInfo.getCoins(), selectedMoneyInfo.getBonus(), viewModel.parseProductPrice(selectedMoneyInfo.getProductId()),
                sourceFrom, SpData.getCurrencyCode(),getContext(), 1, viewModel.getSubItemStyle(selectedMoneyInfo),
                viewModel.getDunitFlag(selectedMoneyInfo), tracks, memberTracks);
        viewModel.startRecharge(getActivity(), selectedMoneyInfo, isFromOrder,
                selectedPayType.getId(), sourceFrom, SpData.getCurrencyCode(), emailGuideBonus, rechargeScene, listTracks, tracks, memberTracks);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Changes the layout only when appRechargePageGuide is 1; any other value leaves
     * moreBonusLayout and counterT as they were.
     */
    public final void updateMoreBonus(GSRechargeInfo rechargeInfo) {
        //支持更多赠送
        if (rechargeInfo.getAppRechargePageGuide() == 1) {
            //打点充值页展示 more bonous展示
            AppConst.counterT = 1;
            binding.moreBonusLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.tvGetBonus);
            TextViewUtils.setPopMediumStyle(binding.tvMoreBonus);

            if (!TextUtils.isEmpty(rechargeInfo.getExtraBonusRateText())) {
                String textTemp = getString(R.string.str_recharge_get_more_bonus);
                // The rate text fills the resource template; for example a template "Get %s more"
                // with rate "20%" gives "Get 20% more", where the rate spans indexes 4 to 7.
                String text = String.format(textTemp, rechargeInfo.getExtraBonusRateText());
                SpannableString spanableInfo = new SpannableString(text);
                Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), com.cynonor.goodfm.R.font.euclid_bold);

                //计算特殊字符的起点和终点
                try {
                    // Pattern.quote makes characters such as "%" or "+" in the rate text match
                    // literally rather than as regex syntax.
                    Pattern pattern = Pattern.compile(Pattern.quote(rechargeInfo.getExtraBonusRateText()));
                    Matcher matcher = pattern.matcher(text);
                    if (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        // The rate is drawn at 14dp, since the second argument marks the size as
                        // dip.
                        spanableInfo.setSpan(new AbsoluteSizeSpan(14, true), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The span that takes a Typeface needs API 28, so older devices keep only
                        // the size span.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            FontLoader.ensureLoaded();
                            spanableInfo.setSpan(TypefaceSpanUtils.create(typeface), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("RechargeFragment->showExtraInfoException");
                }

                binding.tvMoreBonus.setText(spanableInfo);
                // Exposure is logged only when the bonus text is actually shown.
                trackRechargeClick("1");
            } else {
                AppConst.counterT = 0;
                //打点充值页展示 more bonous不展示
                binding.moreBonusLayout.setVisibility(View.GONE);
            }
        }

    }

    @SensorsDataInstrumented
    private void onMoreBonusClick(View v) {
        // 跳转到充值详情页
        StringBuilder urlSb = new StringBuilder();
        // The query string starts from Global.getP() and carries user, language, platform,
        // channel, version, location and time zone; it is appended to the web recharge URL and
        // opened as a deep link.
        urlSb.append(Global.getP())
                .append("&id=").append(SpData.getUserId())
                .append("&l=").append(LanguageUtils.getCurrentLanguage())
                .append("&s=ANDROID")
                .append("&cc=").append(SpData.getChannelCode())
                .append("&apv=").append(AppUtils.getAppVersionCode())
                .append("&location=").append("recharge")
                .append("&p=").append("gf")
                .append("&timeZone=").append(AppUtils.getCurrentTimeZone());
        IntentUtils.openDeepLink(getActivity(), Global.getWebRechargePageUrl() + urlSb.toString(), true);
        // Action "2" records the click.
        trackRechargeClick("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 支付成功回调
     */
    private void onFinishRequested(Boolean aBoolean) {
        // True closes the fragment; false is ignored.
        if (aBoolean) {
            finish();
        }
    }

    /**
     * 更新加载状态
     */
    private void updateLoadingState(Boolean aBoolean) {
        // True means no usable data: content is hidden and the network state is shown; false shows
        // the content and hides the status view.
        if (aBoolean) {
            binding.rechargeContent.setVisibility(View.GONE);
            binding.statusView.showNetworkState();
        } else {
            binding.rechargeContent.setVisibility(View.VISIBLE);
            binding.statusView.hideView();
        }
    }

    public final void onRechargeInfoLoaded(GSRechargeInfo rechargeInfo) {
        // Responses without pay ways or tiers are ignored, which includes the null that
        // onDestroyView puts into this live data.
        if (rechargeInfo == null || ListUtils.isEmpty(rechargeInfo.getPayWayList())
                || ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList())) {
            return;
        }
        this.rechargeInfo = rechargeInfo;
        updateTitleBar(rechargeInfo);
        updateMoreBonus(rechargeInfo);
        if (!TextUtils.isEmpty(rechargeInfo.getTopUpDec())) {
            binding.tvTopUpSubTitle.setText(rechargeInfo.getTopUpDec());
        }
        // Both this block and the one further down read the same tracks value.
        if (rechargeInfo.getRechargeList() != null &&  rechargeInfo.getRechargeList().getTracks() != null){
            this.listTracks =  rechargeInfo.getRechargeList().getTracks();
        }
        //设置qalink
        if (!TextUtils.isEmpty(this.rechargeInfo.getQaGuide())
                && !TextUtils.isEmpty(this.rechargeInfo.getQaMark())
                && this.rechargeInfo.getQaGuide().contains(this.rechargeInfo.getQaMark())) {
            setQaLink(this.rechargeInfo.getQaGuide(), this.rechargeInfo.getQaMark());
        }
        if (rechargeInfo.getRechargeList()!=null && rechargeInfo.getRechargeList().getTracks()!=null)
            this.tracks = rechargeInfo.getRechargeList().getTracks();
        if (rechargeInfo.getRechargeList()!=null && rechargeInfo.getRechargeList().getRechargeMemberTracks()!=null){
            this.memberTracks = rechargeInfo.getRechargeList().getRechargeMemberTracks();
        }

        if (rechargeInfo.getRechargeStyle() != null)
            defaultSelectedEnable = rechargeInfo.getRechargeStyle().getDefaultSelectedEnable();

        emailGuideBonus = rechargeInfo.getEmailGuideBonus();
        //默认选择所有支付类型的第一个
        selectedPayType = rechargeInfo.getPayWayList().get(0);
        initAdapter();
        if (rechargeInfo.getRechargeStyle() != null)
            adapter.setViewType(rechargeInfo.getRechargeStyle().getDisplayStyle());
        List<GSRechargeMoneyInfo> moneyList = rechargeInfo.getRechargeMoneyList();
        // When showType is 1 and the currency code is not "-1", the tiers are converted against
        // the SKU list held by appPlayerViewModel before display.
        if (rechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode())) {
            // 按可购买的商品列表转换充值档位
            moneyList = ConversionUtils.convertList(rechargeInfo.getRechargeMoneyList(),
                    appPlayerViewModel.getInAppSkuList().getValue());
        }
        adapter.setData(false, moneyList, selectedPayType, true,
                false);

        // 只有一种支付方式且其id为2的情况
        if (rechargeInfo.getPayWayList().size() == 1 &&
                TextUtils.equals(rechargeInfo.getPayWayList().get(0).getId(), "2")) {
            isSinglePayMode = true;
            AppConst.counterS = 0;
            // The description panel shows only when paymentButtonDisplay is 1 and default
            // selection is enabled.
            if (rechargeInfo.getRechargeStyle() != null && rechargeInfo.getRechargeStyle().getPaymentButtonDisplay() == 1) {
                if (defaultSelectedEnable == 0) {
                    showPayDes = false;
                    binding.layoutPayDes.setVisibility(View.GONE);
                } else {
                    binding.layoutPayDes.setVisibility(View.VISIBLE);
                    showPayDes = true;
                }
            } else {
                showPayDes = false;
                binding.layoutPayDes.setVisibility(View.GONE);
            }
        } else {
            // 上次使用的支付方式
            showPayDes = true;
            isSinglePayMode = false;
            AppConst.counterS = 1;
            String lastPayType = SpData.getLastPayType();
            if (TextUtils.isEmpty(lastPayType)) {
                lastPayType = selectedPayType.getId();
            }
            for (GSPayTypeVo vo : rechargeInfo.getPayWayList()) {
                if (TextUtils.equals(lastPayType, vo.getId())) {
                    selectedPayType = vo;
                    break;
                }
            }
        }
        // Runs after the pay type is final, because the restore button depends on its id.
        updateRestoreButton();
        MemberManager.Companion.getInstance().setActive(rechargeInfo.isMember());

        SpData.setUserMember(rechargeInfo.isMember());
        // Keeps the description panel hidden until a tier is selected.
        if (selectedMoneyInfo == null) {
            showPayDes = false;
            binding.layoutPayDes.setVisibility(View.GONE);
        }
        // The one-shot purchase uses pay type "2" and passes empty source, currency and tracks
        // instead of the fragment's values.
        if (!TextUtils.isEmpty(mCode)) {
            GSRechargeMoneyInfo info = new GSRechargeMoneyInfo();
            info.setId("" + mCode);
            info.setActivityId("" + actCode);
            viewModel.startRecharge(getContext(), info, false,
                    "2", "", "",
                    0, 0, null, null, null);
            mCode = "";
            actCode = "";
        }

        // Logs the checkout result using the pay mode resolved for this showType.
        int payMode = appPlayerViewModel.resolvePayMode(rechargeInfo.getShowType());
        NRTrackLog.INSTANCE.logCheckoutResult(payMode, AppConst.checkoutState, rechargeInfo.getShowType(),
                rechargeInfo.isIdentical(), appPlayerViewModel.getCurrencyCode());
        // 金额币种显示类型
        trackShowType(rechargeInfo.getShowType());
        // 金额币种是否相同
        trackIdentical(rechargeInfo.isIdentical());
    }


    /**
     * Applies the same 320 width rule as initData and also sets the right-hand text color of the
     * title bar.
     */
    public final void updateTitleBar(GSRechargeInfo rechargeInfo) {
        if (rechargeInfo == null) return;
        if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
            binding.titleBar.setCenterText(StringUtil.getStrWithResId(getActivity(), R.string.str_main_menu_recharge_store));
        } else {
            binding.titleBar.setCenterText("");
        }

        // 设置标题栏右侧文字颜色
        binding.titleBar.setRightTextColor(R.color.color_blk09_E7E7E7);
    }

    /**
     * With pay type "2" the right title text becomes "restore" with a click handler; any other
     * type blanks it with a no-op listener, replacing the earlier one. The scene check always
     * passes because rechargeScene stays 5.
     */
    public final void updateRestoreButton() {
        if (selectedPayType!=null && TextUtils.equals(selectedPayType.getId(), "2")) {
            if (rechargeScene == 5
                    || rechargeScene == 4
                    || rechargeScene == 2) {
                binding.titleBar.setRightTextWithListener(StringUtil.getStrWithResId(getActivity(), R.string.str_restore),
                        (v) -> {
                            onRestoreClick(v);
                        });
            }
        } else {
            if (rechargeScene == 5
                    || rechargeScene == 4
                    || rechargeScene == 2) {
                binding.titleBar.setRightTextWithListener("", (v) -> {
                });
            }
        }
    }

    /**
     * 设置restore点击回调
     *
     */
    public final void onRestoreClick(View v) {
        // Fast repeated taps are dropped so restorePurchase is not called twice.
        if (CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        viewModel.restorePurchase(getActivity());
    }


    /**
     * Applies the font weights to the header, the pay button and the total and coin summary texts.
     */
    private void initTextStyle() {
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
        TextViewUtils.setPopRegularStyle(binding.tvTopUpSubTitle);
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // Events 10012 and 10072 reload the recharge info; on the video player host they also call
        // isImmersionEnabled, which pops a fragment there.
        if (event == null) return;
        int eventCode = event.type;
        switch (eventCode) {
            case 10012:
            case 10072:
                if (viewModel != null) {
                    viewModel.loadRechargeInfo(bookId, SpData.getCurrencyCode());
                }
                if (getActivity() instanceof GSVideoPlayerActivity) {
                    isImmersionEnabled();
                }
                break;
            default:
                break;
        }
    }


    public final void trackRechargeClick(String action) {
        // extraBonusRate is included only after rechargeInfo has loaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);  //动作：1-曝光，2-点击
        map.put("source", "cz");  //来源：cz-充值页
        if (rechargeInfo != null) {
            map.put("extraBonusRate", rechargeInfo.getExtraBonusRateText());  //额外赠送比例
        }
        NRLog.getInstance().logEvent2("zwczrk", map);
    }

    public final void trackIdentical(boolean identical) {
        // Reports whether the loaded info's isIdentical flag was set.
        HashMap<String, Object> map = new HashMap<>();
        map.put("identical", identical);  //金额币种是否相同
        NRTrackLog.INSTANCE.reportEventMap("jebdhsfxt", map);
    }

    public final void trackShowType(int showType) {
        // Reports the currency code together with the response's showType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("currencyCode", SpData.getCurrencyCode());
        map.put("showType", showType);
        NRTrackLog.INSTANCE.reportEventMap("jebdhgjcs", map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the MainPay instance together with the view.
        MainPay.getInstance().destroy();
        if (viewModel != null) {
            // LiveData hands its last value to new observers, so clearing it keeps a recreated
            // view from redrawing stale info; onRechargeInfoLoaded ignores the null.
            viewModel.getRechargeInfoLiveData().setValue(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置状态栏颜色
        setStatusBarColor(R.color.transparent);
        if (getActivity() instanceof GSVideoPlayerActivity) {
            ((GSVideoPlayerActivity) getActivity()).setStatusBarColor2(R.color.color_bg_level1);
        }
    }

    public void trackPageView() {
        // Builds and logs the page-view event inside a Runnable passed to NRSchedulers.child,
        // adding the reader source only when bookId is set and subsSource only when non-empty.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                if (!TextUtils.isEmpty(bookId)) {
                    params = GHUtils.getReaderFrom(getActivity(), params, bookId);
                }
                params.put("from", sourceFrom);
                if (!TextUtils.isEmpty(subsSource)){
                    params.put("subsSource", subsSource);
                }
                params.put("prepage", NRLog.getInstance().getCurrentPage());
                NRLog.getInstance().logFragmentView(GSRechargeFragment.this, params, null);
                AdjustLog.logRechargePage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fragment_recharge_gs;
    }

}
