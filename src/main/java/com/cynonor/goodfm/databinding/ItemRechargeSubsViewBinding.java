/*
 * Gives typed access to the three views of item_recharge_subs_view: a RoundRectImageView and two
 * TextViews. It also provides static inflate and bind factories. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.item_recharge_subs_view to the ViewDataBinding helpers and cast the result.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ItemRechargeSubsViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView ivSubs;

  @NonNull
  public final TextView tvSubs;

  @NonNull
  public final TextView tvSubsTitle;

  /**
   * A subclass supplies the located views; _localFieldCount sets how many observed fields
   * ViewDataBinding tracks.
   */
  public ItemRechargeSubsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView ivSubs, TextView tvSubs, TextView tvSubsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubs = ivSubs;
    this.tvSubs = tvSubs;
    this.tvSubsTitle = tvSubsTitle;
  }

  /**
   * The view must be the root of an item_recharge_subs_view layout; the layout id chosen below
   * decides which binding class the helper builds.
   */
  public static ItemRechargeSubsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechargeSubsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and attachToParent controls whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeSubsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper mapping this layout id to a subclass of this type.
    return (ItemRechargeSubsViewBinding)bind(component, view, R.layout.item_recharge_subs_view);
  }

  @Deprecated
  @NonNull
  public static ItemRechargeSubsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemRechargeSubsViewBinding)inflateInternal(inflater, R.layout.item_recharge_subs_view, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRechargeSubsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeSubsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no container layout params and must be attached
    // by the caller.
    return (ItemRechargeSubsViewBinding)inflateInternal(inflater, R.layout.item_recharge_subs_view, null, false, component);
  }
}
