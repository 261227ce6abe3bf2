/*
 * Declares the typed binding for the fragment_wait_unlock layout. It holds a reference to the
 * layout's RecyclerView and a bindable WaitUnlockListViewModel slot, and offers static factories
 * that either inflate the layout or attach to a view already inflated from it. Each factory
 * without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(). All of them then go through ViewDataBinding with
 * R.layout.fragment_wait_unlock, which lets the library pick the concrete binding class for that
 * layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel;

public abstract class FragmentWaitUnlockBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView unlockRecycler;

  /**
   * Holds the view model last stored by the subclass setter; the getter returns it, and it is null
   * until the first set.
   */
  @Bindable
  protected WaitUnlockListViewModel mWaitUnlockListViewModel;

  /**
   * Receives the view found in the inflated layout; _localFieldCount is the number of observable
   * fields the subclass tracks and is passed straight to ViewDataBinding.
   */
  public FragmentWaitUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView unlockRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unlockRecycler = unlockRecycler;
  }

  public abstract void setWaitUnlockListViewModel(
      @Nullable WaitUnlockListViewModel waitUnlockListViewModel);

  @Nullable
  public WaitUnlockListViewModel getWaitUnlockListViewModel() {
    return mWaitUnlockListViewModel;
  }

  @NonNull
  public static FragmentWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitUnlockBinding>inflateInternal(inflater, R.layout.fragment_wait_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<FragmentWaitUnlockBinding>inflateInternal(inflater, R.layout.fragment_wait_unlock, null, false, component);
  }

  public static FragmentWaitUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_wait_unlock layout, since the
    // result is cast to this type.
    return (FragmentWaitUnlockBinding)bind(component, view, R.layout.fragment_wait_unlock);
  }
}
