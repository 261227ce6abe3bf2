/*
 * Declares the view holder for view_genre_book_book_item_layout. It holds six non-null references,
 * including a BookImageView, which a concrete subclass passes in through the constructor. Static
 * inflate and bind factories return the typed binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewGenreBookBookItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  /**
   * Despite its prefix, imgNumber is typed as a TextView, so casts and calls on it must treat it
   * as text.
   */
  @NonNull
  public final TextView imgNumber;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final TextView tvRating;

  /**
   * The parameter order here is author, bookName, image, imgNumber, imgRank, tvRating, and the
   * subclass must pass views in exactly this order.
   */
  public ViewGenreBookBookItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, TextView bookName, BookImageView image,
      TextView imgNumber, ImageView imgRank, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.imgNumber = imgNumber;
    this.imgRank = imgRank;
    this.tvRating = tvRating;
  }

  @NonNull
  public static ViewGenreBookBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so the caller has to add binding.getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGenreBookBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenreBookBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view stays detached.
    return ViewDataBinding.<ViewGenreBookBookItemLayoutBinding>inflateInternal(inflater, R.layout.view_genre_book_book_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGenreBookBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument form with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ViewGenreBookBookItemLayoutBinding>inflateInternal(inflater, R.layout.view_genre_book_book_item_layout, null, false, component);
  }

  public static ViewGenreBookBookItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenreBookBookItemLayoutBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for this layout id, and the cast assumes the
    // view came from this layout.
    return (ViewGenreBookBookItemLayoutBinding)bind(component, view, R.layout.view_genre_book_book_item_layout);
  }
}
