/*
 * Gives typed access to the views of the activity_wait_unlock layout, among them a TabLayout and
 * an NRViewpager, together with a WaitUnlockListViewModel binding variable. The no-component
 * inflate and bind overloads forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those overloads call into ViewDataBinding. A concrete
 * subclass passes the located views into the constructor and implements the setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel;

public abstract class ActivityWaitUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final NRViewpager viewpager;

  /**
   * Holds the binding variable. getWaitUnlockListViewModel returns it, and it is null until the
   * subclass setter assigns it.
   */
  @Bindable
  protected WaitUnlockListViewModel mWaitUnlockListViewModel;

  /**
   * Parameters follow field-name order, not layout order, so callers must match positions
   * carefully. For example, ivRight comes second here although it sits at layout slot 3.
   */
  public ActivityWaitUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRight, LinearLayout layoutTip, TabLayout tabLayout,
      TextView tvTip, NRViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTip = layoutTip;
    this.tabLayout = tabLayout;
    this.tvTip = tvTip;
    this.viewpager = viewpager;
  }

  /**
   * Left abstract so that the concrete binding controls how the variable is stored.
   */
  public abstract void setWaitUnlockListViewModel(@Nullable WaitUnlockListViewModel waitUnlockListViewModel);

  @Nullable
  public WaitUnlockListViewModel getWaitUnlockListViewModel() {
    return mWaitUnlockListViewModel;
  }

  @NonNull
  public static ActivityWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is optional. When attachToRoot is false, it only provides layout parameters for the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWaitUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller adds getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWaitUnlockBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from activity_wait_unlock instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, which returns the binding type for
    // activity_wait_unlock.
    return ViewDataBinding.<ActivityWaitUnlockBinding>inflateInternal(inflater, R.layout.activity_wait_unlock, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWaitUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWaitUnlockBinding>inflateInternal(inflater, R.layout.activity_wait_unlock, null, false, component);
  }

  @Deprecated
  public static ActivityWaitUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding type. The view must come from R.layout.activity_wait_unlock,
    // since the lookup uses that id.
    return (ActivityWaitUnlockBinding)bind(component, view, R.layout.activity_wait_unlock);
  }
}
