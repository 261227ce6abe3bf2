/*
 * Exposes the eight views of the bulk-order item as final fields, together with static factories
 * for its layout. The views are the bottom row, two tappable containers, and text for episodes,
 * description, original coins, coins and discount. The inflate overloads all reach inflateInternal
 * with view_item_bulk_order, substituting the default component when it is omitted. The bind
 * overloads wrap a view already inflated from that layout, and the subclass supplies the concrete
 * views through the constructor.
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

public abstract class ViewItemBulkOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulkBottom;

  /**
   * reSelect and rlDiscount are RelativeLayout containers rather than text views.
   */
  @NonNull
  public final RelativeLayout reSelect;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvOriginCoins;

  /**
   * Stores the eight views in parameter order. The subclass maps each one to its slot in the
   * bindings array.
   */
  public ViewItemBulkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bulkBottom, RelativeLayout reSelect, RelativeLayout rlDiscount,
      TextView tvCoins, TextView tvDesc, TextView tvDiscount, TextView tvEpisodes,
      TextView tvOriginCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulkBottom = bulkBottom;
    this.reSelect = reSelect;
    this.rlDiscount = rlDiscount;
    this.tvCoins = tvCoins;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvEpisodes = tvEpisodes;
    this.tvOriginCoins = tvOriginCoins;
  }

  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<ViewItemBulkOrderBinding>inflateInternal(inflater, R.layout.view_item_bulk_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views are added to root only when attachToRoot is true; otherwise root only shapes the
    // layout params.
    return ViewDataBinding.<ViewItemBulkOrderBinding>inflateInternal(inflater, R.layout.view_item_bulk_order, root, attachToRoot, component);
  }

  public static ViewItemBulkOrderBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBulkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that the library builds around the existing view.
    return (ViewItemBulkOrderBinding)bind(component, view, R.layout.view_item_bulk_order);
  }
}
