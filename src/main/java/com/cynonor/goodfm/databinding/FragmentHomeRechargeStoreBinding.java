/*
 * Declares typed handles for every id-bearing view of the recharge store fragment layout, one
 * bindable view-model slot, and the static entry points that inflate or bind that layout. Callers
 * get an instance through inflate or bind. Both paths go through ViewDataBinding with
 * R.layout.fragment_home_recharge_store, and the concrete subclass resolves the views and passes
 * them to the protected constructor. The view-model setter is abstract so the subclass decides
 * what setting it does, while the getter reads the shared protected field.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.wallet.RechargeSubsView;
import com.cynonor.goodfm.viewmodels.RechargeViewModel;

/**
 * Every view field is final and set once by the constructor, so each handle keeps pointing to the
 * same view instance for the binding's whole life.
 */
public abstract class FragmentHomeRechargeStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCurrentBalance;

  @NonNull
  public final ConstraintLayout clRechargeGiftBanner;

  @NonNull
  public final ImageView ivEarnCoinsBanner;

  @NonNull
  public final ImageView ivMoreBonus;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutPayDes;

  @NonNull
  public final LinearLayout layoutPayWay;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView leftTitle;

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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusNum;

  @NonNull
  public final TextView tvCB;

  @NonNull
  public final TextView tvCBBonus;

  @NonNull
  public final TextView tvCBCoins;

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

  /**
   * Shared with the subclass, which writes it in setRechargeViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected RechargeViewModel mRechargeViewModel;

  /**
   * Takes the views in a fixed positional order that the subclass must match exactly. With this
   * many parameters of the same type, swapping two TextView arguments still compiles but binds the
   * wrong view to a field.
   */
  protected FragmentHomeRechargeStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCurrentBalance,
      ConstraintLayout clRechargeGiftBanner, ImageView ivEarnCoinsBanner, ImageView ivMoreBonus,
      ImageView ivRightArrow, LinearLayout layoutCoins, LinearLayout layoutPayDes,
      LinearLayout layoutPayWay, RelativeLayout layoutTitleBar, TextView leftTitle,
      LinearLayout llBonus, LinearLayout llTotalCoinBonus, LinearLayout moreBonusLayout,
      FrameLayout rechargeBg, TextView rechargeCoins, LinearLayout rechargeContent,
      TextView rechargeMoney, RechargeSubsView rechargeSubsView, RecyclerView recyclerView,
      TextView rightTitle, NestedScrollView scrollLayout, StatusView statusView, TextView tvAdd,
      TextView tvBonus, TextView tvBonusNum, TextView tvCB, TextView tvCBBonus, TextView tvCBCoins,
      TextView tvCoinNum, TextView tvCoinsBonus, TextView tvCoinsText, TextView tvEqual,
      TextView tvGetBonus, TextView tvMoreBonus, TextView tvOriginalPrice, TextView tvPay,
      TextView tvPayWayTitle, TextView tvRechargeNeedHelp, TextView tvTPBonus, TextView tvTopUp,
      TextView tvTopUpSubTitle, TextView tvTotal, TextView tvTotalCoinsBonus, TextView tvTotalNum,
      TextView tvTrialPack, NRHorizontalRecyclerView typeRecyclerView, TextView unitBonus,
      TextView unitCoins) {
    // The local field count goes to the base class before any view is stored; the shown subclass
    // passes zero, meaning no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentBalance = clCurrentBalance;
    this.clRechargeGiftBanner = clRechargeGiftBanner;
    this.ivEarnCoinsBanner = ivEarnCoinsBanner;
    this.ivMoreBonus = ivMoreBonus;
    this.ivRightArrow = ivRightArrow;
    this.layoutCoins = layoutCoins;
    this.layoutPayDes = layoutPayDes;
    this.layoutPayWay = layoutPayWay;
    this.layoutTitleBar = layoutTitleBar;
    this.leftTitle = leftTitle;
    this.llBonus = llBonus;
    this.llTotalCoinBonus = llTotalCoinBonus;
    this.moreBonusLayout = moreBonusLayout;
    this.rechargeBg = rechargeBg;
    this.rechargeCoins = rechargeCoins;
    this.rechargeContent = rechargeContent;
    this.rechargeMoney = rechargeMoney;
    this.rechargeSubsView = rechargeSubsView;
    this.recyclerView = recyclerView;
    this.rightTitle = rightTitle;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvCB = tvCB;
    this.tvCBBonus = tvCBBonus;
    this.tvCBCoins = tvCBCoins;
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
  }

  /**
   * Abstract so the subclass defines what assigning the model does; the subclass shown here only
   * stores it, without triggering a rebind.
   */
  public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);

  /**
   * Returns whatever was last passed to setRechargeViewModel, or null if nothing was.
   */
  @Nullable
  public RechargeViewModel getRechargeViewModel() {
    return mRechargeViewModel;
  }

  /**
   * Supplies the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
   * inflated view is added to root, with false root only provides layout parameters.
   */
  @NonNull
  public static FragmentHomeRechargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeRechargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_recharge_store through ViewDataBinding, which creates the binding for
    // that layout, typed as this class.
    return ViewDataBinding.<FragmentHomeRechargeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_recharge_store, root, attachToRoot, component);
  }

  /**
   * Overload with no parent view: the result is attached nowhere, and the caller must add its root
   * to a hierarchy.
   */
  @NonNull
  public static FragmentHomeRechargeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeRechargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the layout root gets no parent layout
    // parameters at inflation time.
    return ViewDataBinding.<FragmentHomeRechargeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_recharge_store, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentHomeRechargeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeRechargeStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so ViewDataBinding creates the binding for this specific
    // layout; view should therefore be the root of fragment_home_recharge_store.
    return (FragmentHomeRechargeStoreBinding)bind(component, view, R.layout.fragment_home_recharge_store);
  }
}
