package com.cynonor.goodfm.ui.home.shelf;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentProfileBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.TimesLoadOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonHelp;
import com.cynonor.goodfm.ui.dialog.RateUsDialog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.setting.SettingFragment;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ClipboardUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.HomeMineViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sobot.chat.ZCSobotApi;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding, HomeMineViewModel> {

    public static final String KEY_FROM = "key.from";
    public static final int FROM_SHELF = 1;

    private int mFrom = -1;

    /**
     * 页面是否处于暂停状态
     */
    private boolean isPause = true;
    private DialogCommonHelp helpDialog;
    private BasicUserInfo userInfo;

    private int sobotUnReadNum;
    private CommonViewModel mainViewModel;

    /**
     * This is converted to pixels once when the fragment is built, e.g. 320 dp at density 3.0 is
     * 960 px.
     */
    private int dp320 = DimensionPixelUtil.dip2px(Global.getApplication(), 320);
    private boolean isMember;

    public static void lunchFromShelf(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, FROM_SHELF);
        FragmentHelper.Companion.getInstance().addFragment(activity, new ProfileFragment(), bundle);
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public HomeMineViewModel createViewModel() {
        mainViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeMineViewModel.class);
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            // mFrom stays -1 when no arguments were passed, and FROM_SHELF is set only by
            // lunchFromShelf.
            mFrom = getArguments().getInt(KEY_FROM, -1);
        }

        // The cached membership flag is read first, so the first observer callback can tell
        // whether membership changed.
        isMember = SpData.isUserMember();

        setTextFont();
        setViewStyle();
        setUserInfoArea();
    }

    private void setTextFont() {
        TextViewUtils.setPopSemiBoldStyle(binding.mineUserName);
        TextViewUtils.setPopSemiBoldStyle(binding.walletTip);
        TextViewUtils.setPopSemiBoldStyle(binding.topUp);
        TextViewUtils.setPopSemiBoldStyle(binding.walletTvCoins);
        TextViewUtils.setPopSemiBoldStyle(binding.walletTvBonus);
        TextViewUtils.setPopMediumStyle(binding.tvLogin);
        TextViewUtils.setPopMediumStyle(binding.tvEarnReward);

        TextViewUtils.setPopMediumStyle(binding.viewedExchange);
        TextViewUtils.setPopMediumStyle(binding.viewedHistory);
        TextViewUtils.setPopMediumStyle(binding.autoSubscription);
        TextViewUtils.setPopMediumStyle(binding.onlineService);
        TextViewUtils.setPopMediumStyle(binding.setting);
        TextViewUtils.setPopMediumStyle(binding.tvMessage);

        // The id text is light on phones and regular on other devices, and also regular when there
        // is no activity.
        if (getActivity() != null && DeviceUtils.isPhone(getActivity())) {
            TextViewUtils.setPopLightStyle(binding.mineId);

        } else {
            TextViewUtils.setPopRegularStyle(binding.mineId);
        }

    }

    @Override
    public void initViewLayout() {
        viewModel.userInfoLiveData.observe(this, new Observer<BasicUserInfo>() {
            @Override
            public void onChanged(BasicUserInfo userInfo) {

                ProfileFragment.this.userInfo = userInfo;
                if (userInfo != null) {
                    // The comparison is against the value held before this response; the global
                    // update is pushed only when membership actually changes.
                    if (isMember != userInfo.isMember()) {
                        Global.updateUserMember(userInfo.isMember());
                    }

                    // This passes true when the membership flag is unchanged and false when it
                    // flipped, so it must run before the next line overwrites isMember with the
                    // new value.
                    MemberManager.Companion.getInstance().setFlag(isMember == userInfo.isMember());
                    isMember = userInfo.isMember();
                    MemberManager.Companion.getInstance().setActive(userInfo.isMember());
                    if (userInfo.isMember()) {
                        MemberManager.Companion.getInstance().setState(userInfo.getMemberType());
                    }
                    SpData.setUserMember(userInfo.isMember());
                    SpData.setMemberLevel(String.valueOf(userInfo.getLevel()));

                    // The remaining count is scaled by 1000, so 90 becomes 90000 before it reaches
                    // the countdown. The long literal makes the product long, so large counts do
                    // not wrap as int arithmetic would.
                    setTimesCardInfo(userInfo.getTimesLimitedRemaining() * 1000L, userInfo.getTimesLoadOrderInfo());


                    if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                        SpData.setUserPfp(userInfo.getAvatar());
                    } else {
                        // An empty avatar is stored as "", which makes setUserInfoArea fall back
                        // to the default animation.
                        SpData.setUserPfp("");
                    }
                    SpData.setUserName(userInfo.getNickname());
                    SpData.setUserDes(userInfo.getAbout());
                    SpData.setUserEmail(userInfo.getEmail());
                    SpData.setOpenDeleteAccount(userInfo.isShowDestroyAccount());

                    // An empty role leaves the previously stored role and the analytics role
                    // untouched.
                    if (!StringUtil.isEmpty(userInfo.getRole())) {
                        SpData.setUserRole(userInfo.getRole());

                        SensorLog.getInstance().updateRole(userInfo.getRole());
                    }

                    // An empty value is stored as "0", which resetUserInfo then displays as "--".
                    if (!StringUtil.isEmpty(userInfo.getCoins())) {
                        SpData.setUserCoins(userInfo.getCoins());
                    } else {
                        SpData.setUserCoins("0");
                    }

                    if (!StringUtil.isEmpty(userInfo.getBonus())) {
                        SpData.setUserBonus(userInfo.getBonus());
                    } else {
                        SpData.setUserBonus("0");
                    }

                    // The stored id is written only when it differs, and the uid is turned into a
                    // string by concatenation.
                    if (!TextUtils.equals(SpData.getUserId(), "" + userInfo.getUid())) {
                        SpData.setUserId("" + userInfo.getUid());
                    }

                    // Counts above 999 show the capped string resource, 1 to 999 show the number,
                    // and zero or less hides the badge.
                    if (userInfo.getLetterUnreadCount() > 0) {
                        if (userInfo.getLetterUnreadCount() > 999) {
                            binding.messageNum.setText(StringUtil.getStrWithResId(R.string.str_player_comment_999));
                        } else {
                            binding.messageNum.setText(String.valueOf(userInfo.getLetterUnreadCount()));
                        }

                        binding.messageNum.setVisibility(View.VISIBLE);
                    } else {
                        binding.messageNum.setVisibility(View.GONE);
                    }

                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setLetterUnreadCount(userInfo.getLetterUnreadCount());
                        }
                    }

                    RxBus.getDefault().post(new BusEvent(10112));
                }
                // Both calls run even when the response is null; the page then renders from the
                // values cached in SpData.
                resetUserInfo();

                // This must follow the isMember update above, because playback only starts when
                // the refreshed state says member.
                playVipChapter();

            }
        });
    }

    /**
     * A positive countdown shows the running timer and sets the global flag. Zero or a negative
     * value shows the offer from the order info if there is one, and otherwise hides the card and
     * stops any timer still running.
     */
    private void setTimesCardInfo(long countDownTime, TimesLoadOrderInfo timesLoadOrderInfo) {
        AppConst.setTimesCardAvailable(countDownTime > 0);
        if (countDownTime > 0) {
            binding.timesCardView.setVisibility(View.VISIBLE);
            binding.timesCardView.setData("", getString(R.string.str_free_time_remaining), countDownTime, finished -> {
                if (finished) {
                    AppConst.setTimesCardAvailable(false);
                    //倒计时结束后，重新获取接口
                    NRSchedulers.main(() -> viewModel.loadUserInfo());
                }
            });
        } else {

            if (timesLoadOrderInfo != null) {
                binding.timesCardView.setVisibility(View.VISIBLE);
                binding.timesCardView.setData(timesLoadOrderInfo.getDiscountPrice(),
                        timesLoadOrderInfo.getUserInfoText(), countDownTime, null);
                binding.timesCardView.setRightOnClickListener(v -> {
                    openTimesCard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // isPause starts true and is cleared only in onResume, so a response handled
                // before the first resume or after pausing does not log the exposure.
                if (!isPause) {
                    viewModel.trackAction("1");
                }

            } else {
                binding.timesCardView.setVisibility(View.GONE);
                binding.timesCardView.reset(); //清理倒计时
            }
        }
    }

    private void openTimesCard() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // User info or its order info can still be null before the first response arrives, so the
        // purchase flow is skipped in that case.
        if (userInfo == null || userInfo.getTimesLoadOrderInfo() == null) return;
        NRLog.getInstance().logItemClick("wd", "2", "wd", "Profile", "0", "czdj", "recharge",
                "0", "czdj", "recharge", "0", "RECHARGE", TimeUtils.getFormatDate(),
                "", "", "");
        viewModel.trackAction("2");
        RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
        rechargeMoneyInfo.setId(userInfo.getTimesLoadOrderInfo().getMoneyId());
        rechargeMoneyInfo.setDiscountPrice(userInfo.getTimesLoadOrderInfo().getDiscountPrice());
        rechargeMoneyInfo.setProductId(userInfo.getTimesLoadOrderInfo().getProductId());
        rechargeMoneyInfo.setActivityId(userInfo.getTimesLoadOrderInfo().getActivityId());
        //不传orderId
        rechargeMoneyInfo.setConsumeRefId("");
        RechargeUtils.recharge(getActivity(), rechargeMoneyInfo, "300", false, "wd", "3", null, 4);
    }

    /**
     * 会员身份生效后，直接播放记录的会员章节
     */
    private void playVipChapter() {
        // Playback resumes only for the recorded book when it is also the player's current book
        // and the chapter id is positive. Both ids are cleared afterwards, so it happens at most
        // once.
        if (TextUtils.isEmpty(MemberManager.Companion.getInstance().getKey())) {
            return;
        }
        if (!TextUtils.equals(MemberManager.Companion.getInstance().getKey(), PlayerManager.getInstance().getCurrentBookId())) {
            return;
        }

        if (MemberManager.Companion.getInstance().getTimestamp() > 0 && isMember) {

            AppConst.playerOpenFrom = "codeJump";

            PlayerLoad.openPlayer((BaseActivity) getActivity(), MemberManager.Companion.getInstance().getKey(), MemberManager.Companion.getInstance().getTimestamp(), false);

            MemberManager.Companion.getInstance().setKey("");
            MemberManager.Companion.getInstance().setTimestamp(0L);
        }
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onBusEvent(BusEvent event) {

        // Each of these events triggers a fresh user info fetch.
        if (event.type == 10002 || event.type == 10012 || event.type == 10072 || event.type == 10081) {
            viewModel.loadUserInfo();
        } else if (event.type == 10022) {
            resetUserInfo();
        } else if (event.type == 10031) {
            // The event object must be a non-null Integer; unboxing null here would throw.
            sobotUnReadNum = (Integer) event.getData();
            refreshUnreadDot(sobotUnReadNum);
        } else if (event.type == 10020) {
            // Task center visibility is applied the same way as in initListener, so both places
            // must agree.
            if (SpData.isEnableTaskCenter()) {
                binding.rlEarnReward.setVisibility(View.VISIBLE);
            } else {
                binding.rlEarnReward.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initListener() {
        binding.titleCommonView.setLineVisibility(View.GONE);

        binding.titleCommonView.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.rlStationLetter.setOnClickListener(view -> {
            if (getActivity() != null && userInfo != null) {
                JumpPageUtils.launchStationLetterPage(getActivity(), userInfo.getLetterUnreadCount());
                NRLog.getInstance().logModuleEvent("wd", "znx", "", null);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.settingLayout.setOnClickListener(view -> {
            FragmentHelper.Companion.getInstance().addFragment(getActivity(), new SettingFragment());


            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.loginLayout.setOnClickListener(v -> {
            toUserInfoPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.userPfp.setOnClickListener(view -> {
            toUserInfoPage();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The avatar and its background respond to taps only when the smallest screen width is at
        // least 600. Elsewhere userPfp and the login layout are the entry points.
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) >= 600) {
            binding.avatarBg.setOnClickListener(view -> {
                toUserInfoPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            binding.mineAvatar.setOnClickListener(view -> {
                toUserInfoPage();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }


        binding.mineUserName.setOnClickListener(view -> {
            // This forwards to userPfp so that the name and the picture share one click path and
            // its tracking.
            binding.userPfp.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvWalletDetail.setOnClickListener(view -> {
            JumpPageUtils.launchWalletDetail(getActivity());

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.layoutTopUp.setOnClickListener(view -> {
            NRLog.getInstance().logItemClick("wd", "2", "wd", "Profile", "0", "czdj", "recharge",
                    "0", "czdj", "recharge", "0", "RECHARGE_LIST", TimeUtils.getFormatDate(),
                    "", "", "");
            JumpPageUtils.launchRecharge(getActivity(), "", "wd");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (SpData.isEnableTaskCenter()) {
            binding.rlEarnReward.setVisibility(View.VISIBLE);
        } else {
            binding.rlEarnReward.setVisibility(View.GONE);
        }
        binding.rlEarnReward.setOnClickListener(view -> {
            JumpPageUtils.launchSignPage((BaseActivity) getActivity(), "wd");
            SensorLog.getInstance().buttonAction("wd", 2, "sign");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.viewedHistoryLayout.setOnClickListener(view -> {
            JumpPageUtils.launchPlayedHistoryPage(getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.viewedExchangeLayout.setOnClickListener(view -> {
            //点击兑换码
            NRLog.getInstance().logModuleEvent("wd", "dhmrk", null, null);

            JumpPageUtils.launchExchangePage(getActivity());

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.autoSubscriptionLayout.setOnClickListener(view -> {
            JumpPageUtils.launchAutoOrderMangerPage(getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.onlineServiceLayout.setOnClickListener(v -> {
            //在线客服
            if (binding.momentsDot.getVisibility() == View.VISIBLE) {
                binding.momentsDot.setVisibility(View.GONE);
            }
            JumpPageUtils.launchMomentsPage(getActivity(), sobotUnReadNum);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.copyId.setOnClickListener(view -> {
            ClipboardUtils.copyText(getContext(), SpData.getUserId());
            ToastAlone.showSuccess(R.string.str_copy_id_success);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.vipLayout.setOnClickListener(view -> {
            if (!isMember) {
                // Clearing the recorded book stops playVipChapter from auto-playing after a
                // subscription started from this entry. Members tapping here do nothing beyond the
                // click tracking.
                MemberManager.Companion.getInstance().setKey("");
                NRLog.getInstance().logModuleEvent("wd", "hydy", null, null);
                // Level 2 users get the coins subscription page. Everyone else, including the case
                // where user info has not loaded, gets the default one.
                if (userInfo != null && userInfo.getLevel() == 2) {
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getSubsCoinsUrl(), "wd");

                } else {
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getSubsUrl(), "wd");
                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    private void toUserInfoPage() {
        // Editing needs both a login and loaded user info. Otherwise login opens, unless the
        // activity is already destroyed.
        if (isLoggedIn() && userInfo != null) {
            JumpPageUtils.launchEditProfile(getActivity(), userInfo.getNickname(),
                    String.valueOf(userInfo.getUid()), userInfo.getAbout(), userInfo.getAvatar(), userInfo.getEmail());
        } else {
            if (CheckUtils.activityIsDestroy(getActivity())) return;
            JumpPageUtils.launchLogin((BaseActivity) getActivity());
        }
    }


    private void showTimesCardHelp() {
        if (userInfo == null || userInfo.getTimesLoadOrderInfo() == null) return;
        if (getActivity() == null) return;
        // The dialog is kept in a field so that onDestroy can dismiss it and onSaveInstanceState
        // can record whether it is showing.
        helpDialog = new DialogCommonHelp(getActivity(), "wd");
        helpDialog.show();
        // An empty rule title falls back to the default rules title.
        helpDialog.setTitle(TextUtils.isEmpty(userInfo.getTimesLoadOrderInfo().getRuleTitle()) ? getString(R.string.str_dialog_title_rules_default) : userInfo.getTimesLoadOrderInfo().getRuleTitle());
        helpDialog.setDesc(userInfo.getTimesLoadOrderInfo().getRuleText());
    }


    @Override
    public void onResume() {
        super.onResume();

        dismissFloatingMenu();

        // This is cleared before the fetch below, so a response handled while the page is resumed
        // can log the times card exposure.
        isPause = false;
        if (mainViewModel != null) {
            if (mainViewModel.shouldRefreshBootstrap()) {
                mainViewModel.requestBootstrap();
            }
        }
        // User info is fetched again on every resume, so balances and membership refresh after
        // returning from other pages.
        viewModel.loadUserInfo();

        binding.viewedExchangeLayout.setVisibility(SpData.isOpenExchange() ? View.VISIBLE : View.GONE);
        binding.ivSettingPoint.setVisibility(SpData.showSkinGuide() ? View.VISIBLE : View.GONE);

        showOrHideLoginBtn();
        showOrHideGetFreeBonusTips();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    private void showRateUsDialog() {
        // 延迟一秒显示评分窗
        NRSchedulers.mainDelay(() -> new RateUsDialog((BaseActivity) getActivity(), "wd").show(), 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The customer service connection is closed when the fragment is destroyed.
        ZCSobotApi.closeIMConnection(Global.getApplication());

        // The help dialog is dismissed and dropped here so it does not outlive the fragment.
        if (helpDialog != null) {
            helpDialog.dismiss();
            helpDialog = null;
        }
    }

    private void resetUserInfo() {
        RxBus.getDefault().post(new BusEvent(20054));

        String coins = SpData.getUserCoins();
        // Both empty and zero balances display as "--" rather than a number.
        if (StringUtil.isEmpty(coins) || "0".equals(coins)) coins = "--";
        String bonus = SpData.getUserBonus();
        if (StringUtil.isEmpty(bonus) || "0".equals(bonus)) bonus = "--";

        TextViewUtils.setText(binding.walletTvCoins, coins);
        TextViewUtils.setText(binding.walletTvBonus, bonus);
        setUserInfoArea();
        resetVipView();
    }

    private void setUserInfoArea() {
        // With no stored id the label reads just "ID: " and the copy button is hidden.
        TextViewUtils.setText(binding.mineId, "ID: " + SpData.getUserId());
        if (!TextUtils.isEmpty(SpData.getUserId())) {
            binding.copyId.setVisibility(View.VISIBLE);
        } else {
            binding.copyId.setVisibility(View.GONE);
        }
        if (isLoggedIn()) {
            binding.loginLayout.setVisibility(View.GONE);
            TextViewUtils.setText(binding.mineUserName, SpData.getUserName());
            //头像
            if (!TextUtils.isEmpty(SpData.getUserPfp())) {
                // The looping default animation is cleared before the image load, so it does not
                // keep running over the loaded avatar.
                binding.mineAvatar.clearAnimation();
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.mine_default_avatar)
                        .error(R.drawable.mine_default_avatar);
                ImageLoaderUtils.with(this).loadImageWithOptions(SpData.getUserPfp(), binding.mineAvatar, options);
            } else {
                // 默认头像
                binding.mineAvatar.setAnimation("default_avatar.json");
                // The default avatar loops forever, playing forward and then in reverse.
                binding.mineAvatar.setRepeatMode(ValueAnimator.REVERSE);
                binding.mineAvatar.setRepeatCount(ValueAnimator.INFINITE);
                binding.mineAvatar.playAnimation();
            }
        } else {
            // The login button shows only when the smallest screen width is at least 320.
            // Otherwise its visibility is left as it was, and showOrHideLoginBtn may change it
            // later.
            if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
                binding.loginLayout.setVisibility(View.VISIBLE);
            }
            TextViewUtils.setText(binding.mineUserName, StringUtil.getStrWithResId(getActivity(), R.string.str_visitor));
            // 默认头像
            binding.mineAvatar.setAnimation("default_avatar.json");
            binding.mineAvatar.setRepeatMode(ValueAnimator.REVERSE);
            binding.mineAvatar.setRepeatCount(ValueAnimator.INFINITE);
            binding.mineAvatar.playAnimation();
        }
    }


    /**
     * 登陆按钮的显示/隐藏
     */
    private void showOrHideLoginBtn() {
        if (!isLoggedIn()) {
            //监听整个布局容器的宽度
            binding.layoutViewContainer.post(() -> {
                // The width is read inside post so that it runs after layout; before layout the
                // measured width is still 0 and the button would always hide.
                if (binding.layoutViewContainer.getMeasuredWidth() >= dp320) {
                    binding.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loginLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * coin 领取的按钮显隐
     */
    private void showOrHideGetFreeBonusTips() {
        binding.layoutViewContainer.post(() -> {
            if (binding.layoutViewContainer.getMeasuredWidth() >= dp320) {
                binding.tvGetFreeBonus.setVisibility(View.VISIBLE);
            } else {
                binding.tvGetFreeBonus.setVisibility(View.GONE);
            }
        });
    }


    private void resetVipView() {
        if (getActivity() == null) return;
        // Members get the VIP badge, the member avatar ring, the member name colour and 12 sp
        // description text. Non-members get the themed text colour and 13 sp.
        if (isMember) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.avatarBg.setBackgroundResource(R.drawable.shape_mine_avatar_bg_circle_member);
            binding.mineUserName.setTextColor(getResources().getColor(R.color.color_member_store, null));
            binding.vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.avatarBg.setBackgroundResource(R.drawable.shape_mine_avatar_bg_circle);
            binding.mineUserName.setTextColor(ContextCompat.getColor(getActivity(), SkinUtils.Companion.getTargetRes(getActivity(), R.color.color_text_level1)));
            binding.vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        // The wallet's bottom corners are square while the VIP row is visible and rounded to 8
        // otherwise.
        if (MemberManager.Companion.getInstance().isAvailable()) {
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.walletLayout.setBottomLeftRadius(0f);
            binding.walletLayout.setBottomRightRadius(0f);
            binding.walletLayout.applyShape();

            // With no stored member description, the default resource string is shown.
            if (TextUtils.isEmpty(SpData.getMemberDesc())) {
                binding.vipDesc.setText(StringUtil.getStrWithResId(R.string.str_vip_books_free));

            } else {
                binding.vipDesc.setText(SpData.getMemberDesc());
            }

        } else {
            binding.vipLayout.setVisibility(View.GONE);
            binding.walletLayout.setBottomLeftRadius(8f);
            binding.walletLayout.setBottomRightRadius(8f);
            binding.walletLayout.applyShape();
        }
    }


    /**
     * 展示是否未读
     *
     * @param sobotUnReadNum
     */
    private void refreshUnreadDot(int sobotUnReadNum) {

        // The dot changes only when its state differs. Negative counts match neither branch and
        // leave it as it is.
        if (sobotUnReadNum > 0 && binding.momentsDot.getVisibility() == View.GONE) {
            binding.momentsDot.setVisibility(View.VISIBLE);
        } else if (sobotUnReadNum == 0 && binding.momentsDot.getVisibility() == View.VISIBLE) {
            binding.momentsDot.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dialog state is saved only on non-phone devices. onViewStateRestored reads the same
        // three keys under the same condition, so the key names must stay in step.
        if (getActivity() == null || helpDialog == null || DeviceUtils.isPhone(getActivity()))
            return;
        outState.putBoolean("isShowDialog", helpDialog.isShowing());
        outState.putString("dialogContent", helpDialog.getDesc());
        outState.putString("dialogTitle", helpDialog.getTitle());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (getActivity() == null || savedInstanceState == null || DeviceUtils.isPhone(getActivity()))
            return;
        boolean isShowDialog = savedInstanceState.getBoolean("isShowDialog");
        if (isShowDialog) {
            String dialogContent = savedInstanceState.getString("dialogContent");
            String dialogTitle = savedInstanceState.getString("dialogTitle");
            helpDialog = new DialogCommonHelp(getActivity(), "wd");
            helpDialog.show();
            // An empty saved title falls back to the default rules title, the same as when the
            // dialog is first shown.
            helpDialog.setTitle(TextUtils.isEmpty(dialogTitle) ? getString(R.string.str_dialog_title_rules_default) : dialogTitle);
            helpDialog.setDesc(dialogContent);
        }
    }

    private void setViewStyle() {
    }

}
