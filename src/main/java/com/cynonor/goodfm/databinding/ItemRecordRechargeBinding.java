/*
 * Exposes five TextViews of the item_record_recharge layout and the static routes to a binding for
 * that layout. inflate builds the tree, with or without a parent, while bind wraps an existing
 * tree. Both pass the layout id to ViewDataBinding, which returns the binding made for it. Callers
 * set text on the public final fields directly.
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

public abstract class ItemRecordRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvSubDesc;

  /**
   * Parameters are in alphabetical field order; the Impl maps them from slots 1, 4, 3, 2 and 5 and
   * passes 0 observed fields.
   */
  public ItemRecordRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoins, TextView tvMoney, TextView tvRecordTime, TextView tvRemain,
      TextView tvSubDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoins = tvCoins;
    this.tvMoney = tvMoney;
    this.tvRecordTime = tvRecordTime;
    this.tvRemain = tvRemain;
    this.tvSubDesc = tvSubDesc;
  }

  @NonNull
  public static ItemRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_record_recharge selects the layout and the binding class that inflateInternal
    // returns.
    return ViewDataBinding.<ItemRecordRechargeBinding>inflateInternal(inflater, R.layout.item_record_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no container layout params.
    return ViewDataBinding.<ItemRecordRechargeBinding>inflateInternal(inflater, R.layout.item_record_recharge, null, false, component);
  }

  public static ItemRecordRechargeBinding bind(@NonNull View view) {
    // Defaults the component, then looks up the binding by layout id below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a tree inflated from item_record_recharge.
    return (ItemRecordRechargeBinding)bind(component, view, R.layout.item_record_recharge);
  }
}
