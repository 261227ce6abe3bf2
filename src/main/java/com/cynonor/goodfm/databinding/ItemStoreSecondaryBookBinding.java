/*
 * Holds the author, book name, cover image, tip flow layout and rate views of the secondary store
 * book item, and offers static inflate and bind methods that return a binding for that layout. The
 * plain overloads add the default binding component and forward to deprecated variants, which name
 * the secondary item layout to the data binding library and cast the binding it returns.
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
import com.cynonor.goodfm.view.common.TipFlowLayout;

public abstract class ItemStoreSecondaryBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final TipFlowLayout tipFlowLayout;

  @NonNull
  public final TextView tvRate;

  /**
   * The five view arguments are stored once in final fields, in the order given; subclasses must
   * pass them in that order.
   */
  public ItemStoreSecondaryBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, TextView bookName, BookImageView image,
      TipFlowLayout tipFlowLayout, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.tipFlowLayout = tipFlowLayout;
    this.tvRate = tvRate;
  }

  /**
   * This works only on a view inflated from the secondary item layout; the match itself is made in
   * the overload that takes a component.
   */
  public static ItemStoreSecondaryBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSecondaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSecondaryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreSecondaryBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned the binding that belongs to this layout id.
    return (ItemStoreSecondaryBookBinding)bind(component, view, R.layout.item_store_secondary_book);
  }

  @Deprecated
  @NonNull
  public static ItemStoreSecondaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreSecondaryBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_secondary_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreSecondaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the hierarchy with no parent and leaves it unattached.
    return (ItemStoreSecondaryBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_secondary_book, null, false, component);
  }
}
