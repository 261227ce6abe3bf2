/*
 * Holds typed references to the thirteen views of the view_component_recharge_list_style layout,
 * so callers can reach them without looking each one up by id. The static inflate methods create
 * that layout and the static bind methods wrap a view that has already been inflated. Both go
 * through ViewDataBinding, and the data binding library supplies the concrete subclass whose
 * constructor fills every final field. The overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads that do.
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

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownViewNew;

public abstract class ViewComponentRechargeListStyleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout coinsAndBonusLayout;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * This field is typed as the app's own RechargeCountDownViewNew rather than a platform widget,
   * so callers can use that class's methods directly.
   */
  @NonNull
  public final RechargeCountDownViewNew rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final Space rechargeMoneySpace;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * The parameters follow field-name order, not the layout's view order. Several parameters share
   * the TextView or LinearLayout type, so a subclass must pass each view in its exact position,
   * because the compiler cannot catch a swap. _localFieldCount is the number of observed fields
   * the base class tracks.
   */
  public ViewComponentRechargeListStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinsAndBonusLayout, ImageView imgCornerMarker,
      LinearLayout layoutCoins, RelativeLayout layoutItem, LinearLayout llBonus,
      TextView rechargeCoins, RechargeCountDownViewNew rechargeCountdownTips,
      TextView rechargeMoney, Space rechargeMoneySpace, TextView rechargeTips,
      TextView tvCoinsBonus, TextView unitBonus, TextView unitCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsAndBonusLayout = coinsAndBonusLayout;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCoins = layoutCoins;
    this.layoutItem = layoutItem;
    this.llBonus = llBonus;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeMoneySpace = rechargeMoneySpace;
    this.rechargeTips = rechargeTips;
    this.tvCoinsBonus = tvCoinsBonus;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
  }

  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent and
    // attachToParent false, so the returned root is not added to any view group.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ViewComponentRechargeListStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_list_style, null, false, component);
  }

  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Same path as the one-argument inflate, but viewGroup is kept so its layout params can apply
    // to the root.
    return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, viewGroup still supplies the root's layout params but the root
    // is not added to it.
    return androidx.databinding.ViewDataBinding.<ViewComponentRechargeListStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_list_style, viewGroup, attachToParent, component);
  }

  public static ViewComponentRechargeListStyleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeListStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the cast holds only for a
    // view inflated from this layout.
    return (ViewComponentRechargeListStyleBinding)bind(component, view, R.layout.view_component_recharge_list_style);
  }
}
