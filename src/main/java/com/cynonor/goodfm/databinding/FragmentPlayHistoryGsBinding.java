/*
 * Gives typed access to the fragment_play_history_gs layout's statusView, refreshLayout,
 * recyclerView and historyManagerBottomView, and holds a GSPlayHistoryViewModel. Instances come
 * either from the inflate overloads, which inflate the layout and build the binding, or from bind,
 * which wraps a root already inflated from that layout. Both paths run through the data binding
 * library, which calls the constructor with the located views. The views are final fields fixed at
 * construction. The model is written by the subclass's setter and read back through the getter.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.shelf.HistoryManagerBottomView;
import com.cynonor.shorts.viewmodels.GSPlayHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPlayHistoryGsBinding extends ViewDataBinding {
  @NonNull
  public final HistoryManagerBottomView historyManagerBottomView;

  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * Stays null until setGSPlayHistoryViewModel runs, so callers of the getter must handle null.
   */
  @Bindable
  protected GSPlayHistoryViewModel mGSPlayHistoryViewModel;

  public FragmentPlayHistoryGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryManagerBottomView historyManagerBottomView, NRRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StatusView statusView) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.historyManagerBottomView = historyManagerBottomView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  public abstract void setGSPlayHistoryViewModel(@Nullable GSPlayHistoryViewModel model);

  @Nullable
  public GSPlayHistoryViewModel getGSPlayHistoryViewModel() {
    return mGSPlayHistoryViewModel;
  }

  @NonNull
  public static FragmentPlayHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayHistoryGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly, while the others pass the default
    // component, which may be null.
    return ViewDataBinding.<FragmentPlayHistoryGsBinding>inflateInternal(inflater, R.layout.fragment_play_history_gs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentPlayHistoryGsBinding>inflateInternal(inflater, R.layout.fragment_play_history_gs, null, false, component);
  }

  public static FragmentPlayHistoryGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHistoryGsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_play_history_gs, because the layout id passed here selects
    // which binding class is built and the cast expects this one.
    return (FragmentPlayHistoryGsBinding)bind(component, view, R.layout.fragment_play_history_gs);
  }
}
