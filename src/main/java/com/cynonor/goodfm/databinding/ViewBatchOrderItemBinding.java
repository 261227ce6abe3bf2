/*
 * Holds the eight views of view_batch_order_item as final fields: a container, an ImageView, a
 * plain View and five text views. Static factories inflate the layout or wrap an existing tree
 * built from it. Each factory route reaches ViewDataBinding with the layout id, and those without
 * a component argument supply DataBindingUtil's default component. The fields are fixed at
 * construction, so holders of this binding read them without further lookups.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewBatchOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View selectedLine;

  @NonNull
  public final TextView tvCoinsOrBonus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountTip;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * The subclass passes the located views in parameter order, and the int count goes straight to
   * the base class.
   */
  public ViewBatchOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, ImageView ivSelected, View selectedLine, TextView tvCoinsOrBonus,
      TextView tvDesc, TextView tvDiscountPrice, TextView tvDiscountTip, TextView tvOriginPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivSelected = ivSelected;
    this.selectedLine = selectedLine;
    this.tvCoinsOrBonus = tvCoinsOrBonus;
    this.tvDesc = tvDesc;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTip = tvDiscountTip;
    this.tvOriginPrice = tvOriginPrice;
  }

  @NonNull
  public static ViewBatchOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBatchOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root at once. With false, root only lends
    // its layout parameters when it is non-null.
    return ViewDataBinding.<ViewBatchOrderItemBinding>inflateInternal(inflater, R.layout.view_batch_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBatchOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBatchOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout with no parent, which is equivalent to the four-argument form with root
    // null and attachToRoot false.
    return ViewDataBinding.<ViewBatchOrderItemBinding>inflateInternal(inflater, R.layout.view_batch_order_item, null, false, component);
  }

  public static ViewBatchOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBatchOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the base class build the binding type for this layout from view, and the
    // cast narrows its general result.
    return (ViewBatchOrderItemBinding)bind(component, view, R.layout.view_batch_order_item);
  }
}
