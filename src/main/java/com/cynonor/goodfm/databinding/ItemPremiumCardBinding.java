/*
 * Holds typed references to the views of the item_premium_card layout and provides static
 * factories that inflate that layout or bind an existing view of it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin calls the ViewDataBinding helper with R.layout.item_premium_card and casts the result to
 * this type. A subclass finds the views and hands them to the constructor, so every field is final
 * and set once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ItemPremiumCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightBar;

  @NonNull
  public final TextView premiumCardBonus;

  @NonNull
  public final TextView premiumCardCoins;

  @NonNull
  public final TextView premiumCardExtra;

  @NonNull
  public final TextView premiumCardMark;

  @NonNull
  public final TextView premiumCardPrice;

  @NonNull
  public final RelativeLayout premiumCardRoot;

  @NonNull
  public final TextView premiumCardValue;

  @NonNull
  public final RelativeLayout rlPremiumCardMark;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView timeUnit;

  /**
   * Receives views a subclass has already located; _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed fields from it.
   */
  public ItemPremiumCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightBar, TextView premiumCardBonus, TextView premiumCardCoins,
      TextView premiumCardExtra, TextView premiumCardMark, TextView premiumCardPrice,
      RelativeLayout premiumCardRoot, TextView premiumCardValue, RelativeLayout rlPremiumCardMark,
      TextView symbol, TextView timeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightBar = ivRightBar;
    this.premiumCardBonus = premiumCardBonus;
    this.premiumCardCoins = premiumCardCoins;
    this.premiumCardExtra = premiumCardExtra;
    this.premiumCardMark = premiumCardMark;
    this.premiumCardPrice = premiumCardPrice;
    this.premiumCardRoot = premiumCardRoot;
    this.premiumCardValue = premiumCardValue;
    this.rlPremiumCardMark = rlPremiumCardMark;
    this.symbol = symbol;
    this.timeUnit = timeUnit;
  }

  /**
   * The view must be the root of an item_premium_card layout, since the two-argument bind resolves
   * the binding class through that layout id.
   */
  public static ItemPremiumCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the helper builds the subclass registered for item_premium_card.
    return (ItemPremiumCardBinding)bind(component, view, R.layout.item_premium_card);
  }

  @Deprecated
  @NonNull
  public static ItemPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, so the layout id is
    // stated in one place per case.
    return (ItemPremiumCardBinding)inflateInternal(inflater, R.layout.item_premium_card, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root without layout params from a container and
    // unattached, so the caller must add it to a parent itself.
    return (ItemPremiumCardBinding)inflateInternal(inflater, R.layout.item_premium_card, null, false, component);
  }
}
