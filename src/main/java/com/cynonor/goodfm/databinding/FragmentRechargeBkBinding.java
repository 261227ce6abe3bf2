/*
 * Holds typed references to the views of the fragment_recharge_bk layout plus a bindable
 * RechargeViewModel, with the binding work left to a subclass. The static inflate and bind helpers
 * load or attach that layout through ViewDataBinding, and fall back to DataBindingUtil's default
 * component. The protected constructor assigns every public final view field exactly once, in
 * parameter order. The model is read back from mRechargeViewModel by the getter, while the
 * abstract setter stores it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.wallet.RechargeSubsView;
import com.cynonor.goodfm.viewmodels.RechargeViewModel;

/**
 * Abstract so that the subclass supplies setRechargeViewModel and applies any bindings.
 */
public abstract class FragmentRechargeBkBinding extends ViewDataBinding {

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

  /**
   * line and viewTopBg are typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llTotalCoinBonus;

  @NonNull
  public final LinearLayout moreBonusLayout;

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

  /**
   * recyclerView is the stock RecyclerView, while typeRecyclerView below uses
   * NRHorizontalRecyclerView, so each must be filled from a view of that class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A NestedScrollView, not the framework ScrollView that the profile binding uses.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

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
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvGetBonus;

  @NonNull
  public final TextView tvMoreBonus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvRechargeNeedHelp;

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

  @Bindable
  protected RechargeViewModel mRechargeViewModel;

  /**
   * Parameters follow the field list sorted by field name. Because many of them share the type
   * TextView, swapping two positions still compiles but binds the wrong views. _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected FragmentRechargeBkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRechargeGiftBanner, ImageView icBack, ImageView ivMoreBonus,
      LinearLayout layoutCoins, LinearLayout layoutPayDes, LinearLayout layoutPayWay,
      FrameLayout layoutStyle1, View line, LinearLayout llBonus, LinearLayout llTotalCoinBonus,
      LinearLayout moreBonusLayout, FrameLayout rechargeBg, TextView rechargeCoins,
      LinearLayout rechargeContent, TextView rechargeMoney, RechargeSubsView rechargeSubsView,
      RecyclerView recyclerView, NestedScrollView scrollLayout, StatusView statusView,
      TextView title, TitleCommonView titleBar, TextView tvAdd, TextView tvBonus,
      TextView tvBonusNum, TextView tvCoinNum, TextView tvCoinsBonus, TextView tvCoinsText,
      TextView tvDiscountPrice, TextView tvEqual, TextView tvGetBonus, TextView tvMoreBonus,
      TextView tvPay, TextView tvPayWayTitle, TextView tvRechargeNeedHelp, TextView tvTPBonus,
      TextView tvTopUp, TextView tvTopUpSubTitle, TextView tvTotal, TextView tvTotalCoinsBonus,
      TextView tvTotalNum, TextView tvTrialPack, NRHorizontalRecyclerView typeRecyclerView,
      TextView unitBonus, TextView unitCoins, View viewTopBg) {
    // The superclass constructor must run before any final view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRechargeGiftBanner = clRechargeGiftBanner;
    this.icBack = icBack;
    this.ivMoreBonus = ivMoreBonus;
    this.layoutCoins = layoutCoins;
    this.layoutPayDes = layoutPayDes;
    this.layoutPayWay = layoutPayWay;
    this.layoutStyle1 = layoutStyle1;
    this.line = line;
    this.llBonus = llBonus;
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
    this.title = title;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvCoinsText = tvCoinsText;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvEqual = tvEqual;
    this.tvGetBonus = tvGetBonus;
    this.tvMoreBonus = tvMoreBonus;
    this.tvPay = tvPay;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvRechargeNeedHelp = tvRechargeNeedHelp;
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

  /**
   * Whether and how a new model triggers a rebind is up to the implementing class.
   */
  public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);

  @Nullable
  public RechargeViewModel getRechargeViewModel() {
    // Returns null until a model is set, and again after null is set.
    return mRechargeViewModel;
  }

  /**
   * Inflates fragment_recharge_bk with the default component; when root is non-null it supplies
   * layout params, and the view is added to it only if attachToRoot is true.
   */
  @NonNull
  public static FragmentRechargeBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component and passes it straight to
    // inflateInternal together with this layout's id.
    return ViewDataBinding.<FragmentRechargeBkBinding>inflateInternal(inflater, R.layout.fragment_recharge_bk, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentRechargeBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentRechargeBkBinding>inflateInternal(inflater, R.layout.fragment_recharge_bk, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_recharge_bk; no new views are created.
   */
  public static FragmentRechargeBkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding for this layout id, which is cast down to this
    // class.
    return (FragmentRechargeBkBinding)bind(component, view, R.layout.fragment_recharge_bk);
  }
}
