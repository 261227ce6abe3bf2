/*
 * Declares the typed handle for the fragment_home_mine layout: one final field per view the layout
 * exposes by id, plus a bindable slot for a HomeMineViewModel. Callers get an instance through the
 * static inflate or bind methods. Each of these resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_home_mine, using DataBindingUtil's default component unless one is
 * passed. The concrete subclass supplies the view references through the constructor and decides
 * what setMineViewModel does. This class only exposes the stored model through getMineViewModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;
import com.cynonor.goodfm.view.common.NRHomeMineBannerContainerView;
import com.cynonor.goodfm.view.profile.TimesCardView;
import com.cynonor.goodfm.viewmodels.HomeMineViewModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

/**
 * Abstract so that the subclass for this layout owns the binding logic; callers should hold
 * variables of this type and obtain instances from inflate or bind, which return that subclass.
 */
public abstract class FragmentHomeMineBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NRHomeMineBannerContainerView bannerContainer;

  @NonNull
  public final RelativeLayout bonusLayout;

  @NonNull
  public final RelativeLayout coinsLayout;

  @NonNull
  public final ImageView copyId;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCardHelp;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; the subclass casts the
   * inflated view to this exact type, so a different widget class in the layout throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final Space ivCardHelpSpace;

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

  /**
   * Declared as plain View rather than a specific widget, so only View methods are reachable
   * without a cast; messageDot, momentsDot and viewLine are typed the same way.
   */
  @NonNull
  public final View layoutViewContainer;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ImageView messageArrow;

  @NonNull
  public final View messageDot;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageRow;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView mineId;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ConstraintLayout mineWalletInfo;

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

  /**
   * The layout root: the subclass fills it from slot 0 of its bindings array instead of from an id
   * lookup.
   */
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
  public final TextView topUp;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvEarnReward;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView tvLoginArrow;

  @NonNull
  public final TextView tvUserPfp;

  @NonNull
  public final TextView tvWalletDetail;

  @NonNull
  public final RelativeLayout userPfp;

  @NonNull
  public final View viewLine;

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
  public final ConstraintLayout walletConstraintLayout;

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
   * Stores each view in the field of the same name after the superclass has recorded the
   * component, root and observed-field count. Parameters follow the alphabetical order of the
   * field names, so views must be passed in exactly this order; swapping two views of the same
   * type still compiles but wires the wrong view to a field.
   */
  public FragmentHomeMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarBg, Banner banner, NRHomeMineBannerContainerView bannerContainer,
      RelativeLayout bonusLayout, RelativeLayout coinsLayout, ImageView copyId,
      IndicatorView indicatorView, ImageView ivArrow, ImageView ivCardHelp, Space ivCardHelpSpace,
      ImageView ivSettingPoint, ImageView ivVip, ImageView ivVipLogo, FrameLayout layoutTopUp,
      ConstraintLayout layoutUser, View layoutViewContainer, RelativeLayout loginLayout,
      ImageView messageArrow, View messageDot, RelativeLayout messageLayout, TextView messageRow,
      ImageView mineAvatar, TextView mineId, TextView mineUserName,
      ConstraintLayout mineWalletInfo, View momentsDot, TextView onlineService,
      ImageView onlineServiceArrow, RelativeLayout onlineServiceLayout,
      RelativeLayout rlEarnReward, ScrollView scrollview, TextView setting, ImageView settingArrow,
      RelativeLayout settingLayout, TimesCardView timesCardView, TextView topUp, TextView tvBonus,
      TextView tvCoins, TextView tvEarnReward, TextView tvLogin, ImageView tvLoginArrow,
      TextView tvUserPfp, TextView tvWalletDetail, RelativeLayout userPfp, View viewLine,
      TextView viewedExchange, RelativeLayout viewedExchangeLayout, TextView viewedHistory,
      RelativeLayout viewedHistoryLayout, TextView vipDesc, ConstraintLayout vipLayout,
      ConstraintLayout walletConstraintLayout, SuperRelativeLayout walletLayout,
      TextView walletTip, TextView walletTvBonus, TextView walletTvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBg = avatarBg;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.bonusLayout = bonusLayout;
    this.coinsLayout = coinsLayout;
    this.copyId = copyId;
    this.indicatorView = indicatorView;
    this.ivArrow = ivArrow;
    this.ivCardHelp = ivCardHelp;
    this.ivCardHelpSpace = ivCardHelpSpace;
    this.ivSettingPoint = ivSettingPoint;
    this.ivVip = ivVip;
    this.ivVipLogo = ivVipLogo;
    this.layoutTopUp = layoutTopUp;
    this.layoutUser = layoutUser;
    this.layoutViewContainer = layoutViewContainer;
    this.loginLayout = loginLayout;
    this.messageArrow = messageArrow;
    this.messageDot = messageDot;
    this.messageLayout = messageLayout;
    this.messageRow = messageRow;
    this.mineAvatar = mineAvatar;
    this.mineId = mineId;
    this.mineUserName = mineUserName;
    this.mineWalletInfo = mineWalletInfo;
    this.momentsDot = momentsDot;
    this.onlineService = onlineService;
    this.onlineServiceArrow = onlineServiceArrow;
    this.onlineServiceLayout = onlineServiceLayout;
    this.rlEarnReward = rlEarnReward;
    this.scrollview = scrollview;
    this.setting = setting;
    this.settingArrow = settingArrow;
    this.settingLayout = settingLayout;
    this.timesCardView = timesCardView;
    this.topUp = topUp;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvEarnReward = tvEarnReward;
    this.tvLogin = tvLogin;
    this.tvLoginArrow = tvLoginArrow;
    this.tvUserPfp = tvUserPfp;
    this.tvWalletDetail = tvWalletDetail;
    this.userPfp = userPfp;
    this.viewLine = viewLine;
    this.viewedExchange = viewedExchange;
    this.viewedExchangeLayout = viewedExchangeLayout;
    this.viewedHistory = viewedHistory;
    this.viewedHistoryLayout = viewedHistoryLayout;
    this.vipDesc = vipDesc;
    this.vipLayout = vipLayout;
    this.walletConstraintLayout = walletConstraintLayout;
    this.walletLayout = walletLayout;
    this.walletTip = walletTip;
    this.walletTvBonus = walletTvBonus;
    this.walletTvCoins = walletTvCoins;
  }

  /**
   * Subclasses decide whether setting the model also refreshes any views; getMineViewModel returns
   * whatever this setter last stored in mMineViewModel.
   */
  public abstract void setMineViewModel(@Nullable HomeMineViewModel mineViewModel);

  @Nullable
  public HomeMineViewModel getMineViewModel() {
    return mMineViewModel;
  }

  /**
   * Same as the four-argument form with DataBindingUtil's default component; the layout is
   * attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from fragment_home_mine instead of inflating a new one; the
   * view passed should be that layout's root.
   */
  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation: inflateInternal inflates R.layout.fragment_home_mine into root and
   * returns the binding built for it, typed as this class. It is marked deprecated, so new callers
   * should use the overloads without a component argument.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the same detached result as the single-argument
    // inflate, but with the caller's component.
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, null, false, component);
  }

  @Deprecated
  public static FragmentHomeMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to fragment_home_mine; a view inflated
    // from another layout fails with an exception instead of yielding this type.
    return (FragmentHomeMineBinding)bind(component, view, R.layout.fragment_home_mine);
  }
}
