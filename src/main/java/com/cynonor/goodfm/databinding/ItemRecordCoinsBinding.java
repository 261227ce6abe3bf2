/*
 * Gives typed access to the five TextViews of item_record_coins and provides static inflate and
 * bind factories for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call the ViewDataBinding
 * helpers with R.layout.item_record_coins and cast the result to this type.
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

public abstract class ItemRecordCoinsBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView tvBonusDesc;

  @NonNull
  public final TextView tvExpierd;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRemain;

  /**
   * A subclass passes the views it found; _localFieldCount sets the number of observed fields
   * ViewDataBinding tracks.
   */
  public ItemRecordCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkIn, TextView tvBonusDesc, TextView tvExpierd, TextView tvRecordTime,
      TextView tvRemain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIn = checkIn;
    this.tvBonusDesc = tvBonusDesc;
    this.tvExpierd = tvExpierd;
    this.tvRecordTime = tvRecordTime;
    this.tvRemain = tvRemain;
  }

  /**
   * view must be the root of an item_record_coins layout; the layout id selects which binding
   * class is built.
   */
  public static ItemRecordCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and attachToParent decides whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the helper builds the subclass for this layout id.
    return (ItemRecordCoinsBinding)bind(component, view, R.layout.item_record_coins);
  }

  @Deprecated
  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemRecordCoinsBinding)inflateInternal(inflater, R.layout.item_record_coins, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root, which has no container
    // layout params.
    return (ItemRecordCoinsBinding)inflateInternal(inflater, R.layout.item_record_coins, null, false, component);
  }
}
