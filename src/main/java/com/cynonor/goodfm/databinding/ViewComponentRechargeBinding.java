/*
 * Holds typed references to the views of the view_component_recharge layout and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in one of two library calls, inflateInternal or bind, and both are keyed by
 * R.layout.view_component_recharge. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only stores the views it is given, so a
 * concrete subclass must find them in the tree and pass them in parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewComponentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView freeBonusKey;

  @NonNull
  public final LinearLayout layoutBonus;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final TextView rechargeFreeBonus;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeOriginMoney;

  @NonNull
  public final TextView rechargeTips;

  /**
   * Parameter order is the contract with the subclass. Several neighbouring parameters are all
   * TextView, so swapping two of them still compiles and runs, but each text then appears in the
   * wrong view.
   */
  public ViewComponentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, TextView freeBonusKey, LinearLayout layoutBonus,
      LinearLayout layoutCoins, TextView rechargeCoins, TextView rechargeFreeBonus,
      TextView rechargeMoney, TextView rechargeOriginMoney, TextView rechargeTips) {
    // _localFieldCount is how many observable fields the binding watches; the implementing class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.freeBonusKey = freeBonusKey;
    this.layoutBonus = layoutBonus;
    this.layoutCoins = layoutCoins;
    this.rechargeCoins = rechargeCoins;
    this.rechargeFreeBonus = rechargeFreeBonus;
    this.rechargeMoney = rechargeMoney;
    this.rechargeOriginMoney = rechargeOriginMoney;
    this.rechargeTips = rechargeTips;
  }

  /**
   * Binds to a view tree that already exists instead of inflating a new one.
   */
  public static ViewComponentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers without a custom DataBindingComponent can skip that
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ViewComponentRechargeBinding)bind(component, view, R.layout.view_component_recharge);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the new root is added to root; when it
    // is false, root only supplies the layout params.
    return (ViewComponentRechargeBinding)inflateInternal(inflater, R.layout.view_component_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached;
    // the caller must add it to a container.
    return (ViewComponentRechargeBinding)inflateInternal(inflater, R.layout.view_component_recharge, null, false, component);
  }
}
