/*
 * Exposes the twelve views of item_recharge_top_view, including two ConstraintLayouts and a plain
 * View typed topUpBg, and provides static factories to inflate or bind that layout. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.item_recharge_top_view and cast the result. The subclass passes in the views once
 * through the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ItemRechargeTopViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOpenVip;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivSelectedLeftBg;

  @NonNull
  public final ImageView ivSelectedRightBg;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final View topUpBg;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvExtraPercent;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTopUp;

  /**
   * Views arrive already located and cast by a subclass; _localFieldCount sizes ViewDataBinding's
   * observed-field table.
   */
  public ItemRechargeTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOpenVip, ConstraintLayout clTab, ImageView ivSelectedLeftBg,
      ImageView ivSelectedRightBg, RelativeLayout rlPop, View topUpBg, TextView tvExtraDesc,
      TextView tvExtraPercent, TextView tvNormal, TextView tvOpenVip, TextView tvPremium,
      TextView tvTopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpenVip = clOpenVip;
    this.clTab = clTab;
    this.ivSelectedLeftBg = ivSelectedLeftBg;
    this.ivSelectedRightBg = ivSelectedRightBg;
    this.rlPop = rlPop;
    this.topUpBg = topUpBg;
    this.tvExtraDesc = tvExtraDesc;
    this.tvExtraPercent = tvExtraPercent;
    this.tvNormal = tvNormal;
    this.tvOpenVip = tvOpenVip;
    this.tvPremium = tvPremium;
    this.tvTopUp = tvTopUp;
  }

  /**
   * view must be the root of an item_recharge_top_view layout, because the layout id picks the
   * binding class.
   */
  public static ItemRechargeTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechargeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent decides whether the inflated root is also
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper producing the subclass registered for this layout id.
    return (ItemRechargeTopViewBinding)bind(component, view, R.layout.item_recharge_top_view);
  }

  @Deprecated
  @NonNull
  public static ItemRechargeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflation with a container funnels through this call with the fixed layout id.
    return (ItemRechargeTopViewBinding)inflateInternal(inflater, R.layout.item_recharge_top_view, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRechargeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the root is neither attached nor given container layout params.
    return (ItemRechargeTopViewBinding)inflateInternal(inflater, R.layout.item_recharge_top_view, null, false, component);
  }
}
