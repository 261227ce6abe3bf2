/*
 * Holds final, typed references to the views of the recharge screen layout, and offers static
 * factories that either inflate R.layout.fragment_recharge or wrap an already inflated view tree.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind; either path yields an instance of a concrete
 * subclass. That subclass finds each view and passes it to the constructor in parameter order. The
 * fields are assigned once there and never change. The class declares no data variables, so it
 * exposes views only and has no state of its own to keep in sync.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.wallet.RechargeSubsView;

/**
 * Abstract because the per-layout subclass must supply the rebinding methods that ViewDataBinding
 * requires; this level only stores the view references.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRechargeGiftBanner;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivMoreBonus;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutPayDes;

  @NonNull
  public final LinearLayout layoutPayWay;

  @NonNull
  public final FrameLayout layoutStyle1;

  @NonNull
  public final LinearLayout layoutSubscribeCoins;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llSubscribeBonus;

  @NonNull
  public final LinearLayout llSubscribeTotalCoinBonus;

  @NonNull
  public final LinearLayout llTotalCoinBonus;

  @NonNull
  public final LinearLayout moreBonusLayout;

  /**
   * Refers to the layout's root view: FragmentRechargeBindingImpl fills it from slot 0 of the
   * mapped view array, which is the root, not a child.
   */
  @NonNull
  public final FrameLayout rechargeBg;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final LinearLayout rechargeContent;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final RechargeSubsView rechargeSubsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ConstraintLayout subscribeBanner;

  @NonNull
  public final TextView subscribeBannerTitle;

  @NonNull
  public final TextView subscribeCoins;

  @NonNull
  public final TextView subscribeMoney;

  @NonNull
  public final TextView subscribeUnitBonus;

  @NonNull
  public final TextView subscribeUnitCoins;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleCommonView titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusNum;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView tvCoinsText;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvGetBonus;

  @NonNull
  public final TextView tvMoreBonus;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvRechargeNeedHelp;

  @NonNull
  public final TextView tvSubscribeCoinsBonus;

  @NonNull
  public final TextView tvSubscribeTPBonus;

  @NonNull
  public final TextView tvSubscribeTotalCoinsBonus;

  @NonNull
  public final TextView tvTPBonus;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTopUpSubTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCoinsBonus;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrialPack;

  @NonNull
  public final NRHorizontalRecyclerView typeRecyclerView;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  @NonNull
  public final View viewTopBg;

  /**
   * Stores each argument unchanged in the field of the same name. The subclass passes its views
   * positionally, so the parameter order here and the cast order in FragmentRechargeBindingImpl
   * must stay in step. Reordering one side alone would put a view into the wrong field or throw a
   * ClassCastException.
   */
  public FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRechargeGiftBanner, ImageView icBack, ImageView ivMoreBonus,
      LinearLayout layoutCoins, LinearLayout layoutPayDes, LinearLayout layoutPayWay,
      FrameLayout layoutStyle1, LinearLayout layoutSubscribeCoins, View line,
      LinearLayout llBonus, LinearLayout llSubscribeBonus, LinearLayout llSubscribeTotalCoinBonus,
      LinearLayout llTotalCoinBonus, LinearLayout moreBonusLayout, FrameLayout rechargeBg,
      TextView rechargeCoins, LinearLayout rechargeContent, TextView rechargeMoney,
      RechargeSubsView rechargeSubsView, RecyclerView recyclerView, NestedScrollView scrollLayout,
      StatusView statusView, ConstraintLayout subscribeBanner, TextView subscribeBannerTitle,
      TextView subscribeCoins, TextView subscribeMoney, TextView subscribeUnitBonus,
      TextView subscribeUnitCoins, TextView title, TitleCommonView titleBar, TextView tvAdd,
      TextView tvBonus, TextView tvBonusNum, TextView tvCoinNum, TextView tvCoinsBonus,
      TextView tvCoinsText, TextView tvEqual, TextView tvGetBonus, TextView tvMoreBonus,
      TextView tvOriginalPrice, TextView tvPay, TextView tvPayWayTitle,
      TextView tvRechargeNeedHelp, TextView tvSubscribeCoinsBonus, TextView tvSubscribeTPBonus,
      TextView tvSubscribeTotalCoinsBonus, TextView tvTPBonus, TextView tvTopUp,
      TextView tvTopUpSubTitle, TextView tvTotal, TextView tvTotalCoinsBonus, TextView tvTotalNum,
      TextView tvTrialPack, NRHorizontalRecyclerView typeRecyclerView, TextView unitBonus,
      TextView unitCoins, View viewTopBg) {
    // The superclass must run first because Java requires it. It records the root and the number
    // of observed local fields, which FragmentRechargeBindingImpl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRechargeGiftBanner = clRechargeGiftBanner;
    this.icBack = icBack;
    this.ivMoreBonus = ivMoreBonus;
    this.layoutCoins = layoutCoins;
    this.layoutPayDes = layoutPayDes;
    this.layoutPayWay = layoutPayWay;
    this.layoutStyle1 = layoutStyle1;
    this.layoutSubscribeCoins = layoutSubscribeCoins;
    this.line = line;
    this.llBonus = llBonus;
    this.llSubscribeBonus = llSubscribeBonus;
    this.llSubscribeTotalCoinBonus = llSubscribeTotalCoinBonus;
    this.llTotalCoinBonus = llTotalCoinBonus;
    this.moreBonusLayout = moreBonusLayout;
    this.rechargeBg = rechargeBg;
    this.rechargeCoins = rechargeCoins;
    this.rechargeContent = rechargeContent;
    this.rechargeMoney = rechargeMoney;
    this.rechargeSubsView = rechargeSubsView;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.subscribeBanner = subscribeBanner;
    this.subscribeBannerTitle = subscribeBannerTitle;
    this.subscribeCoins = subscribeCoins;
    this.subscribeMoney = subscribeMoney;
    this.subscribeUnitBonus = subscribeUnitBonus;
    this.subscribeUnitCoins = subscribeUnitCoins;
    this.title = title;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvCoinsText = tvCoinsText;
    this.tvEqual = tvEqual;
    this.tvGetBonus = tvGetBonus;
    this.tvMoreBonus = tvMoreBonus;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvRechargeNeedHelp = tvRechargeNeedHelp;
    this.tvSubscribeCoinsBonus = tvSubscribeCoinsBonus;
    this.tvSubscribeTPBonus = tvSubscribeTPBonus;
    this.tvSubscribeTotalCoinsBonus = tvSubscribeTotalCoinsBonus;
    this.tvTPBonus = tvTPBonus;
    this.tvTopUp = tvTopUp;
    this.tvTopUpSubTitle = tvTopUpSubTitle;
    this.tvTotal = tvTotal;
    this.tvTotalCoinsBonus = tvTotalCoinsBonus;
    this.tvTotalNum = tvTotalNum;
    this.tvTrialPack = tvTrialPack;
    this.typeRecyclerView = typeRecyclerView;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view. When
    // it is true, the new view is also added to root.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits callers that attach the view themselves, such as a
    // fragment returning it from onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout parameters from
    // a parent and stays detached.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_recharge tree, because the layout id
    // passed here decides which binding type is built.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
