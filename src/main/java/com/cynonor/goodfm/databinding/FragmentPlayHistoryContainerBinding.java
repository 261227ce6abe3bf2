/*
 * Gives typed access to the views of the fragment_play_history_container layout and holds a
 * PlayHistoryContainerModel for it. Callers get an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by wrapping an already inflated root through bind. Both
 * paths end in a data binding library call that builds the concrete subclass and passes the
 * located views into the constructor. The view fields are final, so they stay fixed for the
 * binding's lifetime. The model is the only mutable state; the abstract setter stores it and the
 * getter reads it back.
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
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.shelf.HistoryManagerBottomView;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout;

public abstract class FragmentPlayHistoryContainerBinding extends ViewDataBinding {
  @NonNull
  public final HistoryManagerBottomView historyManagerBottomView;

  @NonNull
  public final ExpenseTitleLayout mExpenseTitleLayout;

  @NonNull
  public final NRViewpager mViewPager;

  @NonNull
  public final TitleCommonView title;

  /**
   * Protected so the concrete subclass's setter can store it; it stays null until a model is set,
   * so getPlayHistoryContainerModel can return null.
   */
  @Bindable
  protected PlayHistoryContainerModel mPlayHistoryContainerModel;

  public FragmentPlayHistoryContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HistoryManagerBottomView historyManagerBottomView,
      ExpenseTitleLayout mExpenseTitleLayout, NRViewpager mViewPager, TitleCommonView title) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.historyManagerBottomView = historyManagerBottomView;
    this.mExpenseTitleLayout = mExpenseTitleLayout;
    this.mViewPager = mViewPager;
    this.title = title;
  }

  public abstract void setPlayHistoryContainerModel(@Nullable PlayHistoryContainerModel model);

  @Nullable
  public PlayHistoryContainerModel getPlayHistoryContainerModel() {
    return mPlayHistoryContainerModel;
  }

  @NonNull
  public static FragmentPlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent layout parameters and the
    // caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayHistoryContainerBinding>inflateInternal(inflater, R.layout.fragment_play_history_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayHistoryContainerBinding>inflateInternal(inflater, R.layout.fragment_play_history_container, null, false, component);
  }

  public static FragmentPlayHistoryContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHistoryContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_play_history_container, because the layout id chooses
    // which binding class is built and the cast expects this one.
    return (FragmentPlayHistoryContainerBinding)bind(component, view, R.layout.fragment_play_history_container);
  }
}
