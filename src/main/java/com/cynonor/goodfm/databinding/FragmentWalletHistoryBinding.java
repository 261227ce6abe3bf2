/*
 * Declares the typed binding for the fragment_wallet_history layout. It exposes the list view
 * (NRRecyclerView), the SmartRefreshLayout around it, a StatusView, the title view and a text
 * view, plus a bindable HistoryViewModel slot with getter and abstract setter. The subclass passes
 * the views in through the constructor. Every static inflate or bind factory ends in a
 * ViewDataBinding call with R.layout.fragment_wallet_history, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.HistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWalletHistoryBinding extends ViewDataBinding {
  /**
   * The view fields are final, assigned once from the inflated layout.
   */
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvGetMoreBonus;

  /**
   * Holds the view model last given to setHistoryVieModel; getHistoryVieModel returns it, and it
   * is null before the first set.
   */
  @Bindable
  protected HistoryViewModel mHistoryVieModel;

  /**
   * Parameters are ordered alphabetically by field name; the subclass must pass each view in that
   * order, and _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentWalletHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusView statusView, TitleCommonView titleCommonView, TextView tvGetMoreBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleCommonView = titleCommonView;
    this.tvGetMoreBonus = tvGetMoreBonus;
  }

  /**
   * The subclass decides whether storing the view model also marks the binding dirty.
   */
  public abstract void setHistoryVieModel(@Nullable HistoryViewModel historyVieModel);

  @Nullable
  public HistoryViewModel getHistoryVieModel() {
    return mHistoryVieModel;
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletHistoryBinding>inflateInternal(inflater, R.layout.fragment_wallet_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment of the root view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletHistoryBinding>inflateInternal(inflater, R.layout.fragment_wallet_history, null, false, component);
  }

  public static FragmentWalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wallet_history layout, or the cast cannot
    // hold.
    return (FragmentWalletHistoryBinding)bind(component, view, R.layout.fragment_wallet_history);
  }
}
