/*
 * Gives typed access to the views of the activity_unlock_manger layout and holds an
 * UnlockMangerViewModel binding variable. The static inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and
 * those do the work through ViewDataBinding. A concrete subclass supplies the views through the
 * constructor and implements the view-model setter.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.UnlockMangerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUnlockMangerBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvNotice;

  /**
   * Backing field for the binding variable. It is null until the subclass setter stores a value,
   * and getMangerViewModel returns it unchanged.
   */
  @Bindable
  protected UnlockMangerViewModel mMangerViewModel;

  /**
   * Each view argument is stored exactly as received. The subclass decides which located view
   * fills which parameter, and the local field count goes to ViewDataBinding unchanged.
   */
  public ActivityUnlockMangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusView statusView,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvNotice = tvNotice;
  }

  /**
   * Abstract so that the layout-specific subclass decides what storing the variable involves.
   */
  public abstract void setMangerViewModel(@Nullable UnlockMangerViewModel mangerViewModel);

  @Nullable
  public UnlockMangerViewModel getMangerViewModel() {
    return mMangerViewModel;
  }

  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnlockMangerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_unlock_manger rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockMangerBinding>inflateInternal(inflater, R.layout.activity_unlock_manger, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockMangerBinding>inflateInternal(inflater, R.layout.activity_unlock_manger, null, false, component);
  }

  @Deprecated
  public static ActivityUnlockMangerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general type. The lookup is
    // keyed by R.layout.activity_unlock_manger, so the view must come from that layout.
    return (ActivityUnlockMangerBinding)bind(component, view, R.layout.activity_unlock_manger);
  }
}
