/*
 * Typed view holder for item_search_tag_book, a book row with cover image, name, author,
 * description and rating text. The constructor only stores the five views that the subclass has
 * already looked up. The static inflate and bind overloads are the entry points: the short forms
 * pass DataBindingUtil's default component to the long forms, which name the layout id.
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

public abstract class ItemSearchTagBookBinding extends ViewDataBinding {

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  /**
   * The field type must match the view class in the layout, or the subclass cast fails at
   * construction.
   */
  @NonNull
  public final BookImageView image;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRate;

  /**
   * Parameters come in field-name order, so callers must pass the views in this order and not in
   * layout order.
   */
  public ItemSearchTagBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView bookName, BookImageView image, TextView tvDesc, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvRate = tvRate;
  }

  @NonNull
  public static ItemSearchTagBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagBookBinding>inflateInternal(inflater, R.layout.item_search_tag_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemSearchTagBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagBookBinding>inflateInternal(inflater, R.layout.item_search_tag_book, null, false, component);
  }

  public static ItemSearchTagBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds when the view was inflated from item_search_tag_book, since that layout id
   * selects this binding class.
   */
  @Deprecated
  public static ItemSearchTagBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTagBookBinding)bind(component, view, R.layout.item_search_tag_book);
  }
}
