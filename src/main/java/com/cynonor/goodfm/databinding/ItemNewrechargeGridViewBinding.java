/*
 * Declares the binding type for a recharge grid cell and holds no data variables. It exposes
 * twelve views: background and corner images, a countdown row and tips view, price, tips, coin,
 * bonus and limit texts, and outer and inner containers. The static inflate overloads all end in
 * inflateInternal with R.layout.item_newrecharge_grid_view. The bind overloads end in
 * ViewDataBinding.bind for that layout, and the shorter forms supply the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownGuideView;

public abstract class ItemNewrechargeGridViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final RechargeCountDownGuideView rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvAllCoins;

  @NonNull
  public final TextView tvBouns;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvLimit;

  /**
   * The view arguments follow field order, which is alphabetical by name, not their slot
   * positions. ItemNewrechargeGridViewBindingImpl maps each slot to the matching parameter.
   */
  public ItemNewrechargeGridViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBg, ImageView imgCornerMarker,
      LinearLayout layoutCountdown, RechargeCountDownGuideView rechargeCountdownTips,
      TextView rechargeMoney, TextView rechargeTips, RelativeLayout relAll, RelativeLayout relItem,
      TextView tvAllCoins, TextView tvBouns, TextView tvCoins, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCountdown = layoutCountdown;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeTips = rechargeTips;
    this.relAll = relAll;
    this.relItem = relItem;
    this.tvAllCoins = tvAllCoins;
    this.tvBouns = tvBouns;
    this.tvCoins = tvCoins;
    // Every field is final and assigned only here, so a binding's views never change after
    // construction.
    this.tvLimit = tvLimit;
  }

  @NonNull
  public static ItemNewrechargeGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewrechargeGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewrechargeGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<ItemNewrechargeGridViewBinding>inflateInternal(inflater, R.layout.item_newrecharge_grid_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewrechargeGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewrechargeGridViewBinding>inflateInternal(inflater, R.layout.item_newrecharge_grid_view, root, attachToRoot, component);
  }

  public static ItemNewrechargeGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewrechargeGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for item_newrecharge_grid_view on the given view and casts it to this
    // type.
    return (ItemNewrechargeGridViewBinding)bind(component, view, R.layout.item_newrecharge_grid_view);
  }
}
