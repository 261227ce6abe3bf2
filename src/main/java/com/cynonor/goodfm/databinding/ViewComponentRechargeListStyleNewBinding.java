/*
 * Gives typed access to the seventeen views of the view_component_recharge_list_style_new layout.
 * This includes a countdown row, a top area, a Lottie animation view and a total-bonus label
 * alongside the coin, bonus and price views. Static inflate methods create the layout and static
 * bind methods wrap an inflated view. Both run through ViewDataBinding, which returns the concrete
 * subclass that sets the final fields through the constructor. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownView;

public abstract class ViewComponentRechargeListStyleNewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout coinsAndBonusLayout;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llTopArea;

  /**
   * A view from the Lottie library that plays animations; its type comes from that library rather
   * than from the platform.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * Typed as RechargeCountDownView, a different class from the countdown view used by the older
   * list style binding.
   */
  @NonNull
  public final RechargeCountDownView rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final Space rechargeMoneySpace;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView tvTotalCoinsBonus;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * Parameters are ordered by field name rather than by position in the layout. Many share the
   * LinearLayout or TextView type, so a subclass must pass each view in exactly its slot, since a
   * swap still compiles. _localFieldCount is the number of observed fields tracked by the base
   * class.
   */
  public ViewComponentRechargeListStyleNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinsAndBonusLayout, ImageView imgCornerMarker,
      LinearLayout layoutCoins, LinearLayout layoutCountdown, RelativeLayout layoutItem,
      LinearLayout llBonus, LinearLayout llTopArea, LottieAnimationView lottieAnim,
      TextView rechargeCoins, RechargeCountDownView rechargeCountdownTips,
      TextView rechargeMoney, Space rechargeMoneySpace, TextView rechargeTips,
      TextView tvCoinsBonus, TextView tvTotalCoinsBonus, TextView unitBonus, TextView unitCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsAndBonusLayout = coinsAndBonusLayout;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCoins = layoutCoins;
    this.layoutCountdown = layoutCountdown;
    this.layoutItem = layoutItem;
    this.llBonus = llBonus;
    this.llTopArea = llTopArea;
    this.lottieAnim = lottieAnim;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeMoneySpace = rechargeMoneySpace;
    this.rechargeTips = rechargeTips;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvTotalCoinsBonus = tvTotalCoinsBonus;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
  }

  @NonNull
  public static ViewComponentRechargeListStyleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in inflateInternal with no parent and attachToParent
    // false, so the caller must add the returned root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater cannot resolve the root's layout_ attributes at inflation
    // time.
    return ViewDataBinding.<ViewComponentRechargeListStyleNewBinding>inflateInternal(inflater, R.layout.view_component_recharge_list_style_new, null, false, component);
  }

  @NonNull
  public static ViewComponentRechargeListStyleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Keeps viewGroup so the root gets that parent's layout params, while attaching depends on
    // attachToParent.
    return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, viewGroup only supplies layout params; with true, the root is
    // also added to it.
    return androidx.databinding.ViewDataBinding.<ViewComponentRechargeListStyleNewBinding>inflateInternal(inflater, R.layout.view_component_recharge_list_style_new, viewGroup, attachToParent, component);
  }

  public static ViewComponentRechargeListStyleNewBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeListStyleNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class from the layout id, so the cast is valid only for a
    // view inflated from this layout.
    return (ViewComponentRechargeListStyleNewBinding)bind(component, view, R.layout.view_component_recharge_list_style_new);
  }
}
