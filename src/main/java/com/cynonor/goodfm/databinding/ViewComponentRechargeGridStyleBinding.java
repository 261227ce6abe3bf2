/*
 * Holds typed references to the views of the view_component_recharge_grid_style layout, including
 * a RechargeCountDownViewNew, and provides static factories that inflate that layout or bind to an
 * existing tree. All factories end in either inflateInternal or bind, keyed by
 * R.layout.view_component_recharge_grid_style. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only stores the views, and the subclass
 * that locates them must pass each view in parameter order.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownViewNew;

public abstract class ViewComponentRechargeGridStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final RechargeCountDownViewNew rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * Parameter order is the contract with the subclass. The five TextView parameters can be swapped
   * without any compile or cast error, which would silently put coin, bonus or price text in the
   * wrong view.
   */
  public ViewComponentRechargeGridStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItem, LinearLayout layoutCoins,
      RelativeLayout layoutItem, LinearLayout llBonus, TextView rechargeCoins,
      RechargeCountDownViewNew rechargeCountdownTips, TextView rechargeMoney, TextView rechargeTips,
      TextView tvCoinsBonus, TextView unitBonus, TextView unitCoins) {
    // The implementing class passes 0 here because the layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.layoutCoins = layoutCoins;
    this.layoutItem = layoutItem;
    this.llBonus = llBonus;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeTips = rechargeTips;
    this.tvCoinsBonus = tvCoinsBonus;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
  }

  /**
   * Attaches to views already inflated from this layout rather than creating new ones.
   */
  public static ViewComponentRechargeGridStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentRechargeGridStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeGridStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ViewComponentRechargeGridStyleBinding)bind(component, view, R.layout.view_component_recharge_grid_style);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeGridStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With it false, root only provides the
    // layout params and the caller adds the view later.
    return (ViewComponentRechargeGridStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_grid_style, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentRechargeGridStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeGridStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the XML root's layout_ attributes are ignored until the view is
    // added to a container.
    return (ViewComponentRechargeGridStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_grid_style, null, false, component);
  }
}
