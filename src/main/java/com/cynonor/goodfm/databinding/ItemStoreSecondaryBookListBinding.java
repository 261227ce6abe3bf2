/*
 * Gives typed access to the author, book name, cover image and intro text views of the secondary
 * store book list item. Static inflate and bind methods produce a binding for that layout. The
 * short overloads supply the default binding component and forward to deprecated ones, which pass
 * the list item layout id to the data binding library and cast the binding it returns.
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

public abstract class ItemStoreSecondaryBookListBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final TextView tvIntro;

  /**
   * Unlike the secondary book item, this binding holds an intro text view in place of a tip flow
   * layout and a rate view.
   */
  public ItemStoreSecondaryBookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, TextView bookName, BookImageView image,
      TextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.tvIntro = tvIntro;
  }

  /**
   * The view must belong to the list item layout; the component-taking overload checks this.
   */
  public static ItemStoreSecondaryBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSecondaryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSecondaryBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreSecondaryBookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for the list item layout.
    return (ItemStoreSecondaryBookListBinding)bind(component, view, R.layout.item_store_secondary_book_list);
  }

  @Deprecated
  @NonNull
  public static ItemStoreSecondaryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreSecondaryBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_secondary_book_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreSecondaryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and keeps none of a parent's layout
    // params.
    return (ItemStoreSecondaryBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_secondary_book_list, null, false, component);
  }
}
