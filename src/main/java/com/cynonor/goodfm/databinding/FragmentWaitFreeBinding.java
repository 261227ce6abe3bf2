/*
 * Wraps fragment_wait_free, exposing its StatusView and WaitRecommendComponent plus one bindable
 * WaitUnlockListViewModel. The constructor fixes the two view fields. The concrete subclass writes
 * the protected model field through the abstract setter, and the getter returns it. The static
 * bind and inflate overloads pass this layout id to ViewDataBinding's bind or inflateInternal,
 * using DataBindingUtil's default component when none is given, and cast the result to this type.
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
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.order.WaitRecommendComponent;
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel;

public abstract class FragmentWaitFreeBinding extends ViewDataBinding {
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final WaitRecommendComponent waitRecommend;

  /**
   * Null until set, either by the typed setter or by setVariable with BR.waitUnlockListViewModel.
   */
  @Bindable
  protected WaitUnlockListViewModel mWaitUnlockListViewModel;

  /**
   * Parent first, then the two views are kept in final fields.
   */
  public FragmentWaitFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusView statusView, WaitRecommendComponent waitRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.waitRecommend = waitRecommend;
  }

  public static FragmentWaitFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rule: true attaches the tree to root, false only takes root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public WaitUnlockListViewModel getWaitUnlockListViewModel() {
    // Returns the stored reference, possibly null.
    return mWaitUnlockListViewModel;
  }

  public abstract void setWaitUnlockListViewModel(
      @Nullable WaitUnlockListViewModel waitUnlockListViewModel);

  @Deprecated
  public static FragmentWaitFreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaitFreeBinding)bind(component, view, R.layout.fragment_wait_free);
  }

  @Deprecated
  @NonNull
  public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWaitFreeBinding)inflateInternal(inflater, R.layout.fragment_wait_free, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWaitFreeBinding)inflateInternal(inflater, R.layout.fragment_wait_free, null, false, component);
  }
}
