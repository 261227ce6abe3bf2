/*
 * Holds typed references to the views of the view_component_recharge_linear_style layout. Besides
 * text and container views, it includes a LottieAnimationView and a RechargeCountDownView. Static
 * factories either inflate the layout or bind to an existing tree, and all of them call
 * inflateInternal or bind with R.layout.view_component_recharge_linear_style. The overloads
 * without a component argument use DataBindingUtil's default component. The root itself has no
 * public field here; the constructor only stores the child views that a subclass finds and passes
 * in parameter order.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownView;

public abstract class ViewComponentRechargeLinearStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RelativeLayout originLayout;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final RechargeCountDownView rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeOriginMoney;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * Fifteen views arrive in this fixed order. Several neighbours share a type: four LinearLayouts,
   * two RelativeLayouts and six TextViews. A swap among same-typed parameters compiles and runs
   * but wires, for example, the original price into the current-price field.
   */
  public ViewComponentRechargeLinearStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBottom, LinearLayout layoutCoins,
      LinearLayout layoutCountdown, RelativeLayout layoutItem, LinearLayout llBonus,
      LottieAnimationView lottieAnim, RelativeLayout originLayout, TextView rechargeCoins,
      RechargeCountDownView rechargeCountdownTips, TextView rechargeMoney,
      TextView rechargeOriginMoney, TextView rechargeTips, TextView tvCoinsBonus,
      TextView unitBonus, TextView unitCoins) {
    // The implementing class passes 0 because the layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutCoins = layoutCoins;
    this.layoutCountdown = layoutCountdown;
    this.layoutItem = layoutItem;
    this.llBonus = llBonus;
    this.lottieAnim = lottieAnim;
    this.originLayout = originLayout;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeOriginMoney = rechargeOriginMoney;
    this.rechargeTips = rechargeTips;
    this.tvCoinsBonus = tvCoinsBonus;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
  }

  /**
   * Binds to a tree already inflated from this layout instead of creating a new one.
   */
  public static ViewComponentRechargeLinearStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentRechargeLinearStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeLinearStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns the binding registered for this layout id.
    return (ViewComponentRechargeLinearStyleBinding)bind(component, view, R.layout.view_component_recharge_linear_style);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeLinearStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout params and the view stays detached.
    return (ViewComponentRechargeLinearStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_linear_style, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentRechargeLinearStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeLinearStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout_ attributes are not applied until the caller adds
    // the view somewhere.
    return (ViewComponentRechargeLinearStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_linear_style, null, false, component);
  }
}
