/*
 * Exposes the views of the play history layout (status view, refresh layout, recycler list and
 * manager bar at the bottom) as final fields, and declares a bindable PlayHistoryViewModel slot.
 * Callers get an instance through the inflate overloads, which all end in inflateInternal with
 * R.layout.activity_play_history, or through bind on an already inflated view. A subclass supplies
 * the concrete views and the setter for the model.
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
import com.cynonor.goodfm.viewmodels.PlayHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final HistoryManagerBottomView historyManagerBottomView;

  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @Bindable
  protected PlayHistoryViewModel mPlayHistoryVieModel;

  public ActivityPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryManagerBottomView historyManagerBottomView, NRRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyManagerBottomView = historyManagerBottomView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  public abstract void setPlayHistoryVieModel(@Nullable PlayHistoryViewModel playHistoryVieModel);

  @Nullable
  public PlayHistoryViewModel getPlayHistoryVieModel() {
    return mPlayHistoryVieModel;
  }

  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The root only supplies layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the inflated root gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, null, false, component);
  }

  public static ActivityPlayHistoryBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this returns its binding with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view must come from, and the result
    // is cast to this type.
    return (ActivityPlayHistoryBinding)bind(component, view, R.layout.activity_play_history);
  }
}
