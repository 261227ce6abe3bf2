/*
 * Declares the typed binding for the fragment_wallet_detail layout. It exposes fourteen view
 * references, among them the coin and bonus containers, their labels and values, the top-up and
 * history text views, and an auto-lock Switch, along with a bindable WalletDetailViewModel slot.
 * The subclass supplies the views through the constructor and implements the view model setter.
 * The static inflate and bind factories all resolve to ViewDataBinding calls with
 * R.layout.fragment_wallet_detail, and each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.WalletDetailViewModel;

public abstract class FragmentWalletDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is final and holds the matching view from the inflated layout, so it
   * cannot be swapped after construction.
   */
  @NonNull
  public final ConstraintLayout clBonusLayout;

  @NonNull
  public final ConstraintLayout clCoinsLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Switch switchAutoLock;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusReceived;

  @NonNull
  public final TextView tvChapterUnlocked;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvLabelBonus;

  @NonNull
  public final TextView tvLabelCoins;

  @NonNull
  public final TextView tvRechargeHistory;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView walletAutoPlay;

  /**
   * Backing field for the bindable wallet view model; it stays null until the subclass setter
   * stores a value.
   */
  @Bindable
  protected WalletDetailViewModel mWalletDetailViewModel;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout, so the
   * subclass must pass each view at the matching position or the wrong view lands in a field.
   */
  public FragmentWalletDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBonusLayout, ConstraintLayout clCoinsLayout,
      ConstraintLayout clRoot, Switch switchAutoLock, TitleCommonView titleCommonView,
      TextView tvBonus, TextView tvBonusReceived, TextView tvChapterUnlocked, TextView tvCoins,
      TextView tvLabelBonus, TextView tvLabelCoins, TextView tvRechargeHistory, TextView tvTopUp,
      TextView walletAutoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonusLayout = clBonusLayout;
    this.clCoinsLayout = clCoinsLayout;
    this.clRoot = clRoot;
    this.switchAutoLock = switchAutoLock;
    this.titleCommonView = titleCommonView;
    this.tvBonus = tvBonus;
    this.tvBonusReceived = tvBonusReceived;
    this.tvChapterUnlocked = tvChapterUnlocked;
    this.tvCoins = tvCoins;
    this.tvLabelBonus = tvLabelBonus;
    this.tvLabelCoins = tvLabelCoins;
    this.tvRechargeHistory = tvRechargeHistory;
    this.tvTopUp = tvTopUp;
    this.walletAutoPlay = walletAutoPlay;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setWalletDetailViewModel(
      @Nullable WalletDetailViewModel walletDetailViewModel);

  @Nullable
  public WalletDetailViewModel getWalletDetailViewModel() {
    return mWalletDetailViewModel;
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_detail, null, false, component);
  }

  public static FragmentWalletDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wallet_detail layout for the cast to hold.
    return (FragmentWalletDetailBinding)bind(component, view, R.layout.fragment_wallet_detail);
  }
}
