/*
 * Holds typed references to the views of the fragment_profile layout together with one bindable
 * HomeMineViewModel, and leaves the binding logic to a subclass. Callers get an instance through
 * the static inflate or bind helpers. These all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_profile, and use DataBindingUtil's default component
 * when none is given. The subclass passes the views to the protected constructor, which assigns
 * each public final field once, so the set of views is fixed for the life of the binding. The
 * model lives in mMineViewModel: the getter reads it directly, while storing it is left to the
 * abstract setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.profile.TimesCardView;
import com.cynonor.goodfm.viewmodels.HomeMineViewModel;

/**
 * Abstract because setMineViewModel and the ViewDataBinding hooks that apply bindings belong to
 * the concrete subclass; this class only owns the view fields and the model slot.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

  @NonNull
  public final TextView autoSubscription;

  @NonNull
  public final ImageView autoSubscriptionArrow;

  @NonNull
  public final RelativeLayout autoSubscriptionLayout;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final RelativeLayout bonusLayout;

  @NonNull
  public final RelativeLayout coinsLayout;

  @NonNull
  public final ImageView copyId;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the androidx.legacy Space widget, so the subclass must cast its slot to that class
   * and not to android.widget.Space.
   */
  @NonNull
  public final Space ivCardHelpSpace;

  @NonNull
  public final ImageView ivMessageArrow;

  @NonNull
  public final ImageView ivSettingPoint;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final FrameLayout layoutTopUp;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final LinearLayout layoutViewContainer;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final LottieAnimationView mineAvatar;

  @NonNull
  public final TextView mineId;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ConstraintLayout mineWalletInfo;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View momentsDot;

  @NonNull
  public final TextView onlineService;

  @NonNull
  public final ImageView onlineServiceArrow;

  @NonNull
  public final RelativeLayout onlineServiceLayout;

  @NonNull
  public final RelativeLayout rlEarnReward;

  @NonNull
  public final RelativeLayout rlStationLetter;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView setting;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TimesCardView timesCardView;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView topUp;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvEarnReward;

  @NonNull
  public final TextView tvGetFreeBonus;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvWalletDetail;

  @NonNull
  public final RelativeLayout userPfp;

  @NonNull
  public final TextView viewedExchange;

  @NonNull
  public final RelativeLayout viewedExchangeLayout;

  @NonNull
  public final TextView viewedHistory;

  @NonNull
  public final RelativeLayout viewedHistoryLayout;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final SuperRelativeLayout walletLayout;

  @NonNull
  public final TextView walletTip;

  @NonNull
  public final TextView walletTvBonus;

  @NonNull
  public final TextView walletTvCoins;

  @Bindable
  protected HomeMineViewModel mMineViewModel;

  /**
   * Views arrive in a fixed positional order that mirrors the field list, sorted by field name; a
   * subclass that passes two views of the same type in swapped positions still compiles but binds
   * them to the wrong fields. _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass tracks.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoSubscription, ImageView autoSubscriptionArrow, RelativeLayout autoSubscriptionLayout,
      ImageView avatarBg, RelativeLayout bonusLayout, RelativeLayout coinsLayout, ImageView copyId,
      ImageView ivArrow, Space ivCardHelpSpace, ImageView ivMessageArrow,
      ImageView ivSettingPoint, ImageView ivVip, ImageView ivVipLogo, FrameLayout layoutTopUp,
      ConstraintLayout layoutUser, LinearLayout layoutViewContainer, RelativeLayout loginLayout,
      TextView messageNum, LottieAnimationView mineAvatar, TextView mineId, TextView mineUserName,
      ConstraintLayout mineWalletInfo, View momentsDot, TextView onlineService,
      ImageView onlineServiceArrow, RelativeLayout onlineServiceLayout, RelativeLayout rlEarnReward,
      RelativeLayout rlStationLetter, ScrollView scrollview, TextView setting,
      ImageView settingArrow, RelativeLayout settingLayout, TimesCardView timesCardView,
      TitleCommonView titleCommonView, TextView topUp, TextView tvBonus, TextView tvCoins,
      TextView tvEarnReward, TextView tvGetFreeBonus, TextView tvLogin, TextView tvMessage,
      TextView tvWalletDetail, RelativeLayout userPfp, TextView viewedExchange,
      RelativeLayout viewedExchangeLayout, TextView viewedHistory,
      RelativeLayout viewedHistoryLayout, TextView vipDesc, ConstraintLayout vipLayout,
      SuperRelativeLayout walletLayout, TextView walletTip, TextView walletTvBonus,
      TextView walletTvCoins) {
    // Java requires the superclass constructor to run first, so ViewDataBinding receives the
    // component and root before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSubscription = autoSubscription;
    this.autoSubscriptionArrow = autoSubscriptionArrow;
    this.autoSubscriptionLayout = autoSubscriptionLayout;
    this.avatarBg = avatarBg;
    this.bonusLayout = bonusLayout;
    this.coinsLayout = coinsLayout;
    this.copyId = copyId;
    this.ivArrow = ivArrow;
    this.ivCardHelpSpace = ivCardHelpSpace;
    this.ivMessageArrow = ivMessageArrow;
    this.ivSettingPoint = ivSettingPoint;
    this.ivVip = ivVip;
    this.ivVipLogo = ivVipLogo;
    this.layoutTopUp = layoutTopUp;
    this.layoutUser = layoutUser;
    this.layoutViewContainer = layoutViewContainer;
    this.loginLayout = loginLayout;
    this.messageNum = messageNum;
    this.mineAvatar = mineAvatar;
    this.mineId = mineId;
    this.mineUserName = mineUserName;
    this.mineWalletInfo = mineWalletInfo;
    this.momentsDot = momentsDot;
    this.onlineService = onlineService;
    this.onlineServiceArrow = onlineServiceArrow;
    this.onlineServiceLayout = onlineServiceLayout;
    this.rlEarnReward = rlEarnReward;
    this.rlStationLetter = rlStationLetter;
    this.scrollview = scrollview;
    this.setting = setting;
    this.settingArrow = settingArrow;
    this.settingLayout = settingLayout;
    this.timesCardView = timesCardView;
    this.titleCommonView = titleCommonView;
    this.topUp = topUp;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvEarnReward = tvEarnReward;
    this.tvGetFreeBonus = tvGetFreeBonus;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
    this.tvWalletDetail = tvWalletDetail;
    this.userPfp = userPfp;
    this.viewedExchange = viewedExchange;
    this.viewedExchangeLayout = viewedExchangeLayout;
    this.viewedHistory = viewedHistory;
    this.viewedHistoryLayout = viewedHistoryLayout;
    this.vipDesc = vipDesc;
    this.vipLayout = vipLayout;
    this.walletLayout = walletLayout;
    this.walletTip = walletTip;
    this.walletTvBonus = walletTvBonus;
    this.walletTvCoins = walletTvCoins;
  }

  /**
   * Implementations decide whether storing a new model also schedules a rebind; the getter below
   * only reads back what was stored.
   */
  public abstract void setMineViewModel(@Nullable HomeMineViewModel mineViewModel);

  @Nullable
  public HomeMineViewModel getMineViewModel() {
    // Returns null before any model is set, or after null was set.
    return mMineViewModel;
  }

  /**
   * The usual entry point: when root is non-null it supplies layout params, and the inflated view
   * is added to it only if attachToRoot is true; the default component is filled in.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile and returns the binding created for it;
    // component is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and without parent layout
   * params, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, matching the one-argument overload above.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_profile instead of inflating a new
   * one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast
    // down to this class.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
