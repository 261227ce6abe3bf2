/*
 * Gives typed access to the views of the activity_wallet_detail layout, namely three
 * ConstraintLayout sections, a TitleCommonView, a Switch and several TextViews, together with a
 * WalletDetailViewModel binding variable. The static inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which
 * delegate to ViewDataBinding. A concrete subclass locates the views and passes them into the
 * constructor in field-name order, and it implements the view-model setter.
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

public abstract class ActivityWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBonusLayout;

  @NonNull
  public final ConstraintLayout clCoinsLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @Nullable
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
  public final TextView tvWalletTitle;

  @Nullable
  public final TextView walletAutoPlay;

  /**
   * Binding variable backing getWalletDetailViewModel. It remains null until the subclass setter
   * stores a value.
   */
  @Bindable
  protected WalletDetailViewModel mWalletDetailViewModel;

  /**
   * Takes fifteen views in alphabetical order by field name, not layout order. For example,
   * clBonusLayout comes first although its layout slot is 7, so the subclass must pass arguments
   * in exactly this sequence.
   */
  public ActivityWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBonusLayout, ConstraintLayout clCoinsLayout, ConstraintLayout clRoot,
      Switch switchAutoLock, TitleCommonView titleCommonView, TextView tvBonus,
      TextView tvBonusReceived, TextView tvChapterUnlocked, TextView tvCoins, TextView tvLabelBonus,
      TextView tvLabelCoins, TextView tvRechargeHistory, TextView tvTopUp, TextView tvWalletTitle,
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
    this.tvWalletTitle = tvWalletTitle;
    this.walletAutoPlay = walletAutoPlay;
  }

  /**
   * Abstract so that the concrete binding defines how storing the variable behaves.
   */
  public abstract void setWalletDetailViewModel(@Nullable WalletDetailViewModel walletDetailViewModel);

  @Nullable
  public WalletDetailViewModel getWalletDetailViewModel() {
    return mWalletDetailViewModel;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWalletDetailBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_wallet_detail rather than inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is delegated to ViewDataBinding, keyed by R.layout.activity_wallet_detail.
    return ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, null, false, component);
  }

  @Deprecated
  public static ActivityWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // A cast is required because the base bind returns the general binding type. The view must
    // belong to activity_wallet_detail, since the lookup uses that layout id.
    return (ActivityWalletDetailBinding)bind(component, view, R.layout.activity_wallet_detail);
  }
}
