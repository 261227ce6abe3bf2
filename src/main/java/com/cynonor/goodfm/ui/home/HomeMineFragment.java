/*
 * Builds the profile tab: user identity and avatar, coin and bonus balances, a membership strip, a
 * times-card offer or countdown, a banner carousel and entry rows that open other pages. initData
 * seeds isMember from SpData and asks HomeMineViewModel for user info; loads are repeated on every
 * resume and on several bus events. The userInfoLiveData observer copies the result into SpData,
 * MemberManager and the fields, then updateUserInfoViews redraws from SpData, so most of what is
 * shown is the persisted copy rather than the object itself. The fields userInfo, isMember,
 * banners, bannerIndex and paused are shared by the observer, the click handlers and the lifecycle
 * callbacks. On non-phone devices an open rules dialog is saved and rebuilt across instance-state
 * changes.
 */
package com.cynonor.goodfm.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentHomeMineBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.ShelfBanner;
import com.cynonor.goodfm.model.TimesLoadOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonHelp;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ClipboardUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.HomeMineViewModel;
import com.sobot.chat.ZCSobotApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the profile tab, bound to FragmentHomeMineBinding and driven by HomeMineViewModel.
 */
public class HomeMineFragment extends BaseFragment<FragmentHomeMineBinding, HomeMineViewModel> {

    /**
     * Current carousel pages; setBanners replaces this with the list it receives (the same object,
     * not a copy) or clears it when the list is empty.
     */
    public List<ShelfBanner> banners = new ArrayList<>();
    /**
     * Page last reported by onPageSelected; onBannerClick opens this page rather than the index it
     * is handed.
     */
    public int bannerIndex;
    /**
     * Starts true, so updateTimesCard logs no offer exposure before the first onResume; onResume
     * clears it and onPause sets it again.
     */
    public boolean paused = true;

    /**
     * Last known membership, seeded from SpData in initData and compared with each new userInfo to
     * detect a change.
     */
    public boolean isMember;
    public BasicUserInfo userInfo;
    /**
     * Latest unread count received through bus event 10031, passed on when the moments page is
     * opened.
     */
    public int momentsUnreadCount;
    /**
     * Activity-scoped view model, captured in createViewModel and used in onResume to request a
     * bootstrap refresh when it reports one is due.
     */
    public CommonViewModel commonViewModel;

    @Override
    public void loadData() {
    }

    @Override
    public int getVariableId() {
        // Ties this fragment's view model to the mineViewModel variable of the data-binding
        // layout.
        return BR.mineViewModel;
    }


    @Override
    public void initViewLayout() {
        // Runs for each new user-info value. A null value skips all the persisting below, but the
        // views are still redrawn from whatever SpData already holds.
        viewModel.userInfoLiveData.observe(this, userInfo -> {
            this.userInfo = userInfo;
            if (userInfo != null) {
                // Global is only told when membership actually flips, for example false to true
                // after a purchase.
                if (isMember != userInfo.isMember()) {
                    Global.updateUserMember(userInfo.isMember());
                }
                // Must run before isMember is overwritten on the next line: the flag is true when
                // membership is unchanged, false when it just flipped.
                MemberManager.Companion.getInstance().setFlag(isMember == userInfo.isMember());
                isMember = userInfo.isMember();
                MemberManager.Companion.getInstance().setActive(userInfo.isMember());
                if (userInfo.isMember()) {
                    MemberManager.Companion.getInstance().setState(userInfo.getMemberType());
                }
                SpData.setUserMember(userInfo.isMember());
                SpData.setMemberLevel(String.valueOf(userInfo.getLevel()));
                // Remaining seconds become milliseconds; the long literal keeps the product from
                // overflowing int, e.g. 90 becomes 90000 ms, while 0 sends updateTimesCard to its
                // offer or hidden branch.
                updateTimesCard(userInfo.getTimesLimitedRemaining() * 1000L, userInfo.getTimesLoadOrderInfo());
                // An empty avatar is stored as "" so a previous user's picture is not kept.
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    SpData.setUserPfp(userInfo.getAvatar());
                } else {
                    SpData.setUserPfp("");
                }
                SpData.setUserName(userInfo.getNickname());
                SpData.setUserDes(userInfo.getAbout());
                SpData.setUserEmail(userInfo.getEmail());
                SpData.setOpenDeleteAccount(userInfo.isShowDestroyAccount());

                // Role is only written when present, so an empty role leaves the stored role and
                // the sensor profile untouched.
                if (!StringUtil.isEmpty(userInfo.getRole())) {
                    SpData.setUserRole(userInfo.getRole());
                    SensorLog.getInstance().updateRole(userInfo.getRole());
                }

                // Missing coin and bonus values are stored as "0", which updateUserInfoViews later
                // shows as "--".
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

                // The uid is compared as a string and written only when it differs from the stored
                // id.
                if (!TextUtils.equals(SpData.getUserId(), "" + userInfo.getUid())) {
                    SpData.setUserId("" + userInfo.getUid());
                }
                if (userInfo.getLetterUnreadCount() > 0) {
                    binding.messageDot.setVisibility(View.VISIBLE);
                } else {
                    binding.messageDot.setVisibility(View.GONE);
                }
                // The unread letter count is also forwarded to the hosting MainActivity, but only
                // while that activity is alive and of that type.
                if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onLetterUnread(userInfo.getLetterUnreadCount());
                }
                // A null or empty banner list hides the carousel; see setBanners.
                setBanners(userInfo.personalCenterBanners);
            }
            // Redraw first so isMember is current before openPendingPlayer checks it.
            updateUserInfoViews();
            openPendingPlayer();
        });
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    /**
     * Starts a purchase of the times-card offer; bails out on a fast repeat tap or when no user
     * info or offer is loaded.
     */
    private void startRecharge() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        if (userInfo.getTimesLoadOrderInfo() == null) {
            return;
        }
        NRLog.getInstance().logItemClick("wd", "2", "wd", "Profile", "0", "czdj", "recharge", "0", "czdj", "recharge", "0", "RECHARGE", TimeUtils.getFormatDate(), "", "", "");

        // Action "2" is the click counterpart of the "1" exposure logged in updateTimesCard.
        viewModel.trackAction("2");
        // The recharge request is built from the offer's money id, discounted price, product id
        // and activity id, with an empty consume reference.
        RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
        moneyInfo.setId(userInfo.getTimesLoadOrderInfo().getMoneyId());
        moneyInfo.setDiscountPrice(userInfo.getTimesLoadOrderInfo().getDiscountPrice());
        moneyInfo.setProductId(userInfo.getTimesLoadOrderInfo().getProductId());
        moneyInfo.setActivityId(userInfo.getTimesLoadOrderInfo().getActivityId());
        moneyInfo.setConsumeRefId("");
        RechargeUtils.recharge(getActivity(), moneyInfo, "2", false, "wd", "3", null, 4);
    }


    /**
     * Opens the offer's rules in DialogCommonHelp; the dialog is kept in helpDialog so
     * onSaveInstanceState and onDestroy can reach it.
     */
    private void showRulesDialog() {
        if (userInfo == null) {
            return;
        }

        if (userInfo.getTimesLoadOrderInfo() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        helpDialog = new DialogCommonHelp(getActivity(), "wd");
        helpDialog.show();
        // An empty rule title falls back to the default rules string; the text is passed through
        // as is.
        helpDialog.setTitle(TextUtils.isEmpty(userInfo.getTimesLoadOrderInfo().getRuleTitle()) ? getString(R.string.str_dialog_title_rules_default) : userInfo.getTimesLoadOrderInfo().getRuleTitle());
        helpDialog.setDesc(userInfo.getTimesLoadOrderInfo().getRuleText());
    }

    /**
     * Rules dialog, created by showRulesDialog or onViewStateRestored and dismissed and cleared in
     * onDestroy.
     */
    public DialogCommonHelp helpDialog;

    @Override
    public void initData() {
        // Persisted membership is read before the load so the first observer run compares against
        // the last stored state.
        isMember = SpData.isUserMember();
        viewModel.loadUserInfo();
        applyTextStyles();
        adjustStatusBarMargin();
    }

    @Override
    public void initListener() {
        // Every click target is wired here; handlers read userInfo and isMember at click time, not
        // at wiring time.
        binding.ivCardHelp.setOnClickListener(view -> showRulesDialog());
        binding.messageLayout.setOnClickListener(view -> {
            // Ignored until user info has loaded, since the unread letter count is passed to the
            // letter page.
            if (getActivity() != null && userInfo != null) {
                JumpPageUtils.launchStationLetterPage(getActivity(), (userInfo.getLetterUnreadCount()));
                NRLog.getInstance().logModuleEvent("wd", "znx", "", null);
            }
        });
        binding.settingLayout.setOnClickListener(view -> JumpPageUtils.launchSetting(getActivity()));
        binding.loginLayout.setOnClickListener(view -> openProfileOrLogin());

        binding.userPfp.setOnClickListener(v -> openProfileOrLogin());
        binding.tvUserPfp.setOnClickListener(v -> openProfileOrLogin());
        // Devices whose smallest width is at least 600 also make the avatar and its background
        // open the profile or login page.
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) >= 600) {
            binding.avatarBg.setOnClickListener(v -> openProfileOrLogin());
            binding.mineAvatar.setOnClickListener(v -> openProfileOrLogin());
        }
        // Both branches end in openProfileOrLogin, because userPfp and tvUserPfp share that
        // handler.
        binding.layoutUser.setOnClickListener(v -> {
            if (isActivityFinishing()) {
                binding.userPfp.performClick();
            } else {
                binding.tvUserPfp.performClick();
            }
        });
        binding.tvWalletDetail.setOnClickListener(v -> {
            JumpPageUtils.launchWalletDetail(getActivity());
        });

        binding.layoutTopUp.setOnClickListener(v -> {
            NRLog.getInstance().logItemClick("wd", "2", "wd", "Profile", "0", "czdj", "recharge", "0", "czdj", "recharge", "0", "RECHARGE_LIST", TimeUtils.getFormatDate(), "", "", "");
            JumpPageUtils.launchRecharge(getActivity(), "wd");
        });
        // Visibility of the earn-reward row is checked once here and again on bus event 10020.
        scheduleEarnRewardRefresh();
        binding.rlEarnReward.setOnClickListener(v -> {
            RxBus.getDefault().post(new BusEvent(10015));
            SensorLog.getInstance().buttonAction("wd", 2, "sign");
        });
        binding.viewedHistoryLayout.setOnClickListener(v -> {
            JumpPageUtils.launchPlayedHistoryPage(getActivity());
        });
        binding.viewedExchangeLayout.setOnClickListener(v -> {
            NRLog.getInstance().logModuleEvent("wd", "dhmrk", null, null);
            JumpPageUtils.launchExchangePage(getActivity());
        });
        binding.onlineServiceLayout.setOnClickListener(v -> {
            // The moments dot is cleared locally before the page opens; updateMomentsDot shows it
            // again on the next positive count.
            if (binding.momentsDot.getVisibility() == View.VISIBLE) {
                binding.momentsDot.setVisibility(View.GONE);
            }
            JumpPageUtils.launchMomentsPage(getActivity(), momentsUnreadCount);
        });
        binding.copyId.setOnClickListener(view -> {
            ClipboardUtils.copyText(getContext(), SpData.getUserId());
            ToastAlone.showSuccess(getContext().getString(R.string.str_copy_id_success));
        });

        // Only non-members get a response; the pending player key is cleared and level 2 users are
        // sent to the coins subscription URL, others to the plain one.
        binding.vipLayout.setOnClickListener(view -> {
            if (!isMember) {
                MemberManager.Companion.getInstance().setKey("");
                NRLog.getInstance().logModuleEvent("wd", "hydy", null, null);
                if (userInfo != null && userInfo.getLevel() == 2) {
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getSubsCoinsUrl(), "wd");
                } else {
                    JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getSubsUrl(), "wd");
                }
            }
        });
    }

    public final void refreshViewModel() {
        viewModel.loadUserInfo();
    }

    /**
     * Called by the times-card countdown; on finish the card is marked unavailable and user info
     * is reloaded through NRSchedulers.main, which redraws the card.
     */
    public final void onTimesCardFinished(boolean finished) {
        if (finished) {
            AppConst.setTimesCardAvailable(false);
            NRSchedulers.main(() -> refreshViewModel());
        }
    }

    public final void refreshEarnRewardVisibility() {
        // The task-center flag in SpData alone decides whether the earn-reward row is shown.
        if (SpData.isEnableTaskCenter()) {
            binding.rlEarnReward.setVisibility(View.VISIBLE);
        } else {
            binding.rlEarnReward.setVisibility(View.GONE);
        }
    }

    /**
     * Reopens the player only if MemberManager holds a non-empty key equal to the player's current
     * source, a positive timestamp, and the user is now a member.
     */
    public final void openPendingPlayer() {
        if (!TextUtils.isEmpty(MemberManager.Companion.getInstance().getKey()) && TextUtils.equals(MemberManager.Companion.getInstance().getKey(),
                PlayerManager.getInstance().getCurrentSource()) && MemberManager.Companion.getInstance().getTimestamp() > 0 && isMember) {
            AppConst.textM = "codeJump";
            PlayerLoad.openPlayer((BaseActivity) getActivity(), MemberManager.Companion.getInstance().getKey(),
                    MemberManager.Companion.getInstance().getTimestamp(), false);
            // Key and timestamp are cleared after opening so later observer runs do not open the
            // player again.
            MemberManager.Companion.getInstance().setKey("");
            MemberManager.Companion.getInstance().setTimestamp(0L);
        }
    }

    /**
     * Only visibility transitions are applied: a positive count shows a hidden dot, zero hides a
     * shown one, and a negative count changes nothing.
     */
    public final void updateMomentsDot(int newMoment) {
        if (newMoment > 0 && binding.momentsDot.getVisibility() == View.GONE) {
            binding.momentsDot.setVisibility(View.VISIBLE);
        } else if (newMoment == 0 && binding.momentsDot.getVisibility() == View.VISIBLE) {
            binding.momentsDot.setVisibility(View.GONE);
        }
    }

    public final void updateUserInfoViews() {
        // Every redraw also posts bus event 20054 before reading SpData.
        RxBus.getDefault().post(new BusEvent(20054));
        String userCoins = SpData.getUserCoins();
        // Empty and "0" both show as "--", so a real zero balance looks the same as a missing one.
        if (StringUtil.isEmpty(userCoins) || "0".equals(userCoins)) {
            userCoins = "--";
        }

        String userBonus = SpData.getUserBonus();
        if (StringUtil.isEmpty(userBonus) || "0".equals(userBonus)) {
            userBonus = "--";
        }

        TextViewUtils.setText(binding.walletTvCoins, userCoins);
        TextViewUtils.setText(binding.walletTvBonus, userBonus);
        // 设置id
        TextViewUtils.setText(binding.mineId, "ID:" + SpData.getUserId());
        // The copy button appears only when a user id is stored; the id label is set either way.
        if (!TextUtils.isEmpty(SpData.getUserId())) {
            binding.copyId.setVisibility(View.VISIBLE);
        } else {
            binding.copyId.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_mine_avatar)
                .error(R.drawable.ic_mine_avatar);
        // Stays empty for visitors, so only the circle-cropped default avatar, set as placeholder
        // and error image, can appear.
        String avatarUrl = "";
        if (isLoggedIn()) {
            binding.loginLayout.setVisibility(View.GONE);
            binding.tvLoginArrow.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.mineUserName, SpData.getUserName());
            avatarUrl = SpData.getUserPfp();
        } else {
            binding.tvLoginArrow.setVisibility(View.GONE);
            // For visitors the login row is made visible only when the smallest screen width is at
            // least 320.
            if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
                binding.loginLayout.setVisibility(View.VISIBLE);
            }
            TextViewUtils.setText(binding.mineUserName, StringUtil.getStrWithResId(getActivity(), R.string.str_visitor));
        }
        ImageLoaderUtils.with(this).loadImageWithOptions(avatarUrl, binding.mineAvatar, options);
        updateMemberViews();
    }

    /**
     * Styles avatar ring, name color and VIP description size by isMember, and shows the VIP strip
     * only when MemberManager reports membership available.
     */
    public final void updateMemberViews() {
        if (getActivity() == null) return;
        if (isMember) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.avatarBg.setBackgroundResource(R.drawable.shape_mine_avatar_bg_circle_member);
            binding.mineUserName.setTextColor(getResources().getColor(R.color.color_member_store, null));
            binding.vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.avatarBg.setBackgroundResource(R.drawable.shape_mine_avatar_bg_circle);
            binding.mineUserName.setTextColor(ContextCompat.getColor(getActivity(), SkinUtils.Companion.getTargetRes2(R.color.color_text_level1)));
            binding.vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // With the VIP strip shown the wallet card gets square bottom corners, otherwise radius 8;
        // each branch calls applyShape after setting both radii.
        if (MemberManager.Companion.getInstance().isAvailable()) {
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.walletLayout.setBottomLeftRadius(0f);
            binding.walletLayout.setBottomRightRadius(0f);
            binding.walletLayout.applyShape();
            // An empty stored member description falls back to the built-in free-books string.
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
     * State 1 starts auto turning and any other value stops it; nothing happens unless banners
     * exist, the binding is present and the carousel is visible.
     */
    public void updateBannerPlayState(int state) {
        if (ListUtils.isNotEmpty(banners) && binding != null && binding.bannerContainer.getVisibility() == View.VISIBLE) {
            if (state == 1) {
                binding.banner.startTurning();
            } else {
                binding.banner.stopTurning();
            }
        }
    }

    /**
     * Applies the app's font styles to the profile texts; called once from initData.
     */
    public final void applyTextStyles() {
        TextViewUtils.setPopSemiBoldStyle(binding.mineUserName);
        TextViewUtils.setPopMediumStyle(binding.walletTip);
        TextViewUtils.setPopSemiBoldStyle(binding.topUp);
        TextViewUtils.setEucSemiBoldStyle(binding.walletTvCoins);
        TextViewUtils.setEucSemiBoldStyle(binding.walletTvBonus);
        TextViewUtils.setPopMediumStyle(binding.tvLogin);
        TextViewUtils.setPopMediumStyle(binding.tvEarnReward);
        TextViewUtils.setPopMediumStyle(binding.viewedExchange);
        TextViewUtils.setPopMediumStyle(binding.viewedHistory);
        TextViewUtils.setPopMediumStyle(binding.onlineService);
        TextViewUtils.setPopMediumStyle(binding.setting);
        TextViewUtils.setPopMediumStyle(binding.messageRow);
        TextViewUtils.setEcaRegularStyle(binding.mineId);
    }

    /**
     * Three cases: a positive endTime shows a countdown; otherwise a non-null offer shows price,
     * text, help icon and a buy action; otherwise the card is hidden and reset.
     */
    public final void updateTimesCard(final long endTime, TimesLoadOrderInfo countTimesCardInfo) {
        final boolean visible = endTime > 0L;
        // The availability flag follows endTime alone, so it is false in the offer and hidden
        // cases.
        AppConst.setTimesCardAvailable(visible);

        if (visible) {
            binding.timesCardView.setVisibility(View.VISIBLE);
            binding.ivCardHelp.setVisibility(View.GONE);

            // The countdown gets no price and reports its end to onTimesCardFinished.
            binding.timesCardView.setData("", getString(R.string.str_free_time_remaining), endTime, finished -> onTimesCardFinished(finished));

        } else if (countTimesCardInfo != null) {
            binding.timesCardView.setVisibility(View.VISIBLE);
            binding.ivCardHelp.setVisibility(View.VISIBLE);
            binding.timesCardView.setData(countTimesCardInfo.getDiscountPrice(), countTimesCardInfo.getUserInfoText(), endTime, null);
            binding.timesCardView.setRightOnClickListener(view -> startRecharge());
            // Offer exposure is tracked only while resumed; with paused true, as before the first
            // onResume, nothing is logged.
            if (!paused) {
                viewModel.trackAction("1");
            }
        } else {
            binding.timesCardView.setVisibility(View.GONE);
            binding.ivCardHelp.setVisibility(View.GONE);
            binding.timesCardView.reset();
        }
    }

    /**
     * Pushes the content container down by the status bar height by changing the top margin of its
     * existing layout params.
     */
    public final void adjustStatusBarMargin() {
        if (getActivity() == null) return;
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) binding.layoutViewContainer.getLayoutParams();
        params.topMargin = statusBarHeight;
    }

    public final void openProfileOrLogin() {
        // Editing the profile needs both a logged-in state and loaded user info; if either is
        // missing the login page opens instead, unless the activity is destroyed.
        if (isLoggedIn() && userInfo != null) {
            JumpPageUtils.launchEditProfile(getActivity(), userInfo.getNickname(),
                    String.valueOf(userInfo.getUid()), userInfo.getAbout(), userInfo.getAvatar(),
                    userInfo.getEmail());
        } else {
            if (CheckUtils.activityIsDestroy(getActivity())) return;
            JumpPageUtils.launchLogin((BaseActivity) getActivity());
        }
    }

    public final void scheduleEarnRewardRefresh() {
        // Posted to the row's queue, so the task-center flag is read when the post runs, not when
        // it is scheduled.
        binding.rlEarnReward.post(() -> refreshEarnRewardVisibility());
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentReady();
        // Cleared before loadUserInfo so the resulting updateTimesCard call can log offer
        // exposure.
        paused = false;
        if (commonViewModel != null && commonViewModel.shouldRefreshBootstrap()) {
            commonViewModel.requestBootstrap();
        }
        // User info is reloaded on every resume, which also refreshes balances and membership.
        viewModel.loadUserInfo();
        updateBannerPlayState(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before the banner stops so later observer runs skip exposure tracking while hidden.
        paused = true;
        updateBannerPlayState(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // The first group of event types triggers a full reload, 10022 only redraws from SpData,
        // 10031 carries the moments count and 10020 rechecks the earn-reward row; other types are
        // ignored.
        switch (event.type) {
            case 10002:
            case 10012:
            case 10072:
            case 10081:
            case 10114:
            case 10118:
                viewModel.loadUserInfo();
                break;
            case 10022:
                updateUserInfoViews();
                break;
            case 10031:
                // The event data is expected to be an Integer count.
                momentsUnreadCount = (Integer) event.getData();
                updateMomentsDot(momentsUnreadCount);
                break;
            case 10020:
                scheduleEarnRewardRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The customer-service IM connection is closed when this fragment is destroyed.
        ZCSobotApi.closeIMConnection(Global.getApplication());
        // The dialog is dismissed and dropped so no reference to it outlives the fragment.
        if (helpDialog != null){
            helpDialog.dismiss();
            helpDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getActivity() == null || helpDialog == null) {
            return;
        }
        // Dialog state is saved only on non-phone devices: whether it is showing, plus its
        // description and title.
        if (!DeviceUtils.isPhone(getActivity())) {
            outState.putBoolean("isShowDialog", helpDialog.isShowing());
            outState.putString("dialogContent", helpDialog.getDesc());
            outState.putString("dialogTitle", helpDialog.getTitle());
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (getActivity() == null || savedInstanceState == null) {
            return;
        }
        // Mirrors onSaveInstanceState: only on non-phone devices, and only when the dialog was
        // showing, is a new dialog built with the saved text.
        if (!DeviceUtils.isPhone(getActivity())) {
            boolean dialogIsShowing = savedInstanceState.getBoolean("isShowDialog");
            if (dialogIsShowing) {
                String dialogDesc = savedInstanceState.getString("dialogContent");
                String dialogTitle = savedInstanceState.getString("dialogTitle");
                helpDialog = new DialogCommonHelp(getActivity(), "wd");
                helpDialog.show();
                // A missing or empty saved title falls back to the default rules title, as in
                // showRulesDialog.
                helpDialog.setTitle(TextUtils.isEmpty(dialogTitle) ? getString(R.string.str_dialog_title_rules_default) : dialogTitle);
                helpDialog.setDesc(dialogDesc);
            }
        }
    }

    /**
     * Opens the banner at bannerIndex; the index argument is used only for the click report.
     */
    public final void onBannerClick(int index) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // A stale bannerIndex past the end of the list, or no banners at all, makes the click a
        // no-op.
        if (ListUtils.isEmpty(banners) || bannerIndex >= banners.size()) {
            return;
        }
        final ShelfBanner contentBanner = banners.get(bannerIndex);
        // Action "2" reports a click; onPageSelected reports exposures with "1".
        reportBannerExpose("2", contentBanner, index);
        LogInfo logInfo = new LogInfo("wd", contentBanner.getChannelId(), "wd",
                "0", "grzxyyw", "个人中心顶部运营位", "0",
                null, null, null, null);
        // Sets the shared AppConst.textM marker before jumping.
        AppConst.textM = "mineOperatingBit";
        JumpPageUtils.shelfOperationJump((BaseActivity) getContext(), contentBanner.getContentId(), contentBanner.getType(),
                contentBanner.getBookType(), contentBanner.getChannelId(), logInfo, null);
    }

    /**
     * Sends a banner log entry whose id, name and book id depend on the banner's type and style.
     */
    public final void reportBannerExpose(String action, ShelfBanner contentBanner, int index) {
        // Defaults go through string concatenation, so a null content id or name is logged as
        // "null".
        String id = "" + contentBanner.getContentId();
        String name = "" + contentBanner.getName();
        String bookId = "";

        // BOOK and READER banners log the book name and also fill bookId, e.g. content id 42 gives
        // id "42" and bookId "42".
        if (TextUtils.equals(contentBanner.getType(), "BOOK")
                || TextUtils.equals(contentBanner.getType(), "READER")
        ) {
            id = contentBanner.getContentId();
            name = contentBanner.getBookName();
            bookId = contentBanner.getContentId();
        }
        // Style 3 uses the raw content id whatever the type.
        if (contentBanner.getStyle() == 3) {
            id = contentBanner.getContentId();
        }
        NRLog.getInstance().logItemClick("wd", action, contentBanner.getChannelId(), "wd", "0", "grzxyyw", "个人中心顶部运营位", "0",
                id, name, index + "", contentBanner.getType(), TimeUtils.getFormatDate(), contentBanner.getLayerId(), bookId, "");
    }

    public void setBanners(List<ShelfBanner> list) {
        // An empty or null list clears the stored banners and hides the container, so
        // updateBannerPlayState then does nothing.
        if (ListUtils.isEmpty(list)) {
            this.banners.clear();
            binding.bannerContainer.setVisibility(View.GONE);
            return;
        }
        this.banners = list;
        binding.bannerContainer.setVisibility(View.VISIBLE);

        int padding16 = DimensionPixelUtil.dip2px(getContext(), 16);
        int bannerWidth = DeviceUtils.getWidthReturnInt() - padding16 * 2;
        // Height keeps a 343:64 ratio to the width less 16dp padding on each side: at 1080 px wide
        // and density 3, padding16 is 48, width 984 and height 984*64/343 = 183 after integer
        // division.
        int bannerHeight = bannerWidth * 64 / 343;
        RelativeLayout.LayoutParams bannerLayout = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        bannerLayout.height = bannerHeight;
        binding.banner.setLayoutParams(bannerLayout);
        // Each page is built by createBannerView with the same padding, used there for the corner
        // radius.
        binding.banner.setHolderCreator((context, position, data) -> {
            return createBannerView(padding16, context, position, data);
        });
        // Pages turn every 6000 ms while auto play is on; updateBannerPlayState starts and stops
        // turning with the lifecycle.
        binding.banner.setAutoTurningTime(6000L);
        binding.banner.setAutoPlay(true);

        // Indicator uses translucent white for unselected and brighter white for selected, with
        // equal size, radius and spacing in both states.
        binding.indicatorView
                .setIndicatorColor(Color.parseColor("#73FFFFFF"))
                .setIndicatorSelectorColor(Color.parseColor("#D9FFFFFF"))
                .setIndicatorStyle(1)
                .setIndicatorRatio(3f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorRadius(1.5f)
                .setIndicatorSelectedRadius(1.5f)
                .setIndicatorSpacing(4f);
        binding.banner.setIndicator(binding.indicatorView, false);

        binding.banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index is stored before the range check, so onBannerClick must recheck it
                // against the list size.
                bannerIndex = i;
                if (ListUtils.isEmpty(banners) || i >= banners.size()) {
                    return;
                }
                final ShelfBanner contentBanner = banners.get(i);
                reportBannerExpose("1", contentBanner, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.banner.setPages(banners);
        binding.bannerContainer.setOnContainerClickListener(() -> onBannerClick(bannerIndex));
        // A plain click handler that only acts when there is exactly one banner, resetting the
        // index to 0 before opening it.
        binding.bannerContainer.setOnClickListener(v -> {
            if (banners != null && banners.size() == 1) {
                bannerIndex = 0;
                onBannerClick(bannerIndex);
            }
        });
    }

    @Override
    public HomeMineViewModel createViewModel() {
        // The activity-scoped CommonViewModel is taken here, alongside the fragment's own view
        // model, so onResume can use it.
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeMineViewModel.class);
    }

    /**
     * Creates one carousel page: a center-cropped BookImageView with corners of half the padding,
     * e.g. 48 / 2 = 24 px at density 3, loading the banner image over the default banner
     * placeholder.
     */
    public final View createBannerView(int padding16, Context context, int i, Object item) {
        ShelfBanner data = (ShelfBanner) item;
        BookImageView imageView = new BookImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBookRadius(padding16 / 2);
        ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(data.getImage(),
                imageView, R.drawable.ic_default_banner_343_64);
        return imageView;
    }
}
