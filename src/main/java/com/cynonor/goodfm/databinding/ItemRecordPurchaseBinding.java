/*
 * Binds the item_record_purchase layout to three typed views: a BookImageView and two TextViews.
 * The static inflate overloads create the tree from that layout, either under a parent or
 * standalone, and bind wraps a tree that already exists. Each route passes the layout id to
 * ViewDataBinding and returns the binding made for it.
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
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemRecordPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView time;

  /**
   * The Impl supplies the three views in this order from slots 0, 1 and 2, and passes 0 observed
   * fields.
   */
  public ItemRecordPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, TextView bookName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.time = time;
  }

  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; when attachToRoot is true, the new tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both what is inflated and which binding comes back.
    return ViewDataBinding.<ItemRecordPurchaseBinding>inflateInternal(inflater, R.layout.item_record_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemRecordPurchaseBinding>inflateInternal(inflater, R.layout.item_record_purchase, null, false, component);
  }

  public static ItemRecordPurchaseBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a tree inflated from item_record_purchase; the mapper builds the binding from
    // the layout id.
    return (ItemRecordPurchaseBinding)bind(component, view, R.layout.item_record_purchase);
  }
}
