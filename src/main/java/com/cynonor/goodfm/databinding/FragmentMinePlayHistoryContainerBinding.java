/*
 * Declares the binding for the fragment_mine_play_history_container layout. It holds final
 * references to a bottom history manager view, a title layout, a view pager, a top view and a
 * plain divider view, plus a bindable PlayHistoryContainerModel. Each static inflate or bind
 * overload ends in a ViewDataBinding call carrying this layout id, and the resulting object is the
 * concrete subclass that implements the model setter. The view references never change after
 * construction; only the model slot is reassigned.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.shelf.HistoryManagerBottomView;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.profile.view.GSPlayBackTopView;
import com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout;

public abstract class FragmentMinePlayHistoryContainerBinding extends ViewDataBinding {
  @NonNull
  public final HistoryManagerBottomView historyManagerBottomView;

  @NonNull
  public final ExpenseTitleLayout mExpenseTitleLayout;

  @NonNull
  public final NRViewpager mViewPager;

  @NonNull
  public final GSPlayBackTopView topView;

  @NonNull
  public final View viewBottomLine2;

  @Bindable
  protected PlayHistoryContainerModel mMinePlayHistoryContainerModel;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the five
   * views. The concrete subclass must supply them in exactly this order.
   */
  public FragmentMinePlayHistoryContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HistoryManagerBottomView historyManagerBottomView,
      ExpenseTitleLayout mExpenseTitleLayout, NRViewpager mViewPager, GSPlayBackTopView topView,
      View viewBottomLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyManagerBottomView = historyManagerBottomView;
    this.mExpenseTitleLayout = mExpenseTitleLayout;
    this.mViewPager = mViewPager;
    this.topView = topView;
    this.viewBottomLine2 = viewBottomLine2;
  }

  /**
   * Implemented by the subclass; null is allowed by the annotation.
   */
  public abstract void setMinePlayHistoryContainerModel(
      @Nullable PlayHistoryContainerModel minePlayHistoryContainerModel);

  @Nullable
  public PlayHistoryContainerModel getMinePlayHistoryContainerModel() {
    // Returns null until a subclass stores a model.
    return mMinePlayHistoryContainerModel;
  }

  @NonNull
  public static FragmentMinePlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMinePlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated hierarchy is added to root or only measured
    // against its layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentMinePlayHistoryContainerBinding>inflateInternal(inflater, R.layout.fragment_mine_play_history_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMinePlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMinePlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentMinePlayHistoryContainerBinding>inflateInternal(inflater, R.layout.fragment_mine_play_history_container, null, false, component);
  }

  public static FragmentMinePlayHistoryContainerBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMinePlayHistoryContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view came from fragment_mine_play_history_container, the id
    // handed to the base bind.
    return (FragmentMinePlayHistoryContainerBinding)bind(component, view, R.layout.fragment_mine_play_history_container);
  }
}
