/*
 * Typed view holder for item_store_book_list, a book entry with cover, name, author, a rating bar,
 * rating text and intro text. The subclass finds the six views and passes them to the constructor,
 * which keeps them in final fields for callers to fill. Callers get an instance through inflate,
 * which builds the views from the layout, or through bind, which wraps existing views. Each
 * shorter overload forwards with DataBindingUtil's default component.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemStoreBookListBinding extends ViewDataBinding {

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  /**
   * This is an AppCompatRatingBar, so callers set its value with setRating and not with text.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRating;

  /**
   * _localFieldCount is the number of observable fields that the base class tracks for this
   * layout, and the subclass passes 0.
   */
  public ItemStoreBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView bookName, BookImageView image, AppCompatRatingBar ratingBar,
      TextView tvIntro, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.ratingBar = ratingBar;
    this.tvIntro = tvIntro;
    this.tvRating = tvRating;
  }

  /**
   * When attachToRoot is false, root only shapes the layout parameters, and the caller adds the
   * view later.
   */
  @NonNull
  public static ItemStoreBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBookListBinding>inflateInternal(inflater, R.layout.item_store_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBookListBinding>inflateInternal(inflater, R.layout.item_store_book_list, null, false, component);
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which may be null when none was set.
   */
  public static ItemStoreBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoreBookListBinding)bind(component, view, R.layout.item_store_book_list);
  }
}
