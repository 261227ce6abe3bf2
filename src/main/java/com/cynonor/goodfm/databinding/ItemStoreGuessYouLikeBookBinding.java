/*
 * Typed view holder for item_store_guess_you_like_book, a book card with a cover image and six
 * text views. The subclass finds the seven views by id and passes them in, and the constructor
 * stores them unchanged. The static inflate overloads build the layout and the binding in one
 * step, and bind wraps a view that is already inflated. The short form of each supplies
 * DataBindingUtil's default component.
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

public abstract class ItemStoreGuessYouLikeBookBinding extends ViewDataBinding {

  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView playTimes;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvRate;

  /**
   * Takes the seven views in field-name order. The subclass casts its array slots to match, so
   * adding a field means changing both constructors.
   */
  public ItemStoreGuessYouLikeBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookCover, TextView bookName, TextView playTimes,
      TextView tvAuthor, TextView tvDesc, TextView tvDot, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.playTimes = playTimes;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvDot = tvDot;
    this.tvRate = tvRate;
  }

  /**
   * Follows the same path as the four-argument form, with the default component filled in.
   */
  @NonNull
  public static ItemStoreGuessYouLikeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreGuessYouLikeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreGuessYouLikeBookBinding>inflateInternal(inflater, R.layout.item_store_guess_you_like_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreGuessYouLikeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreGuessYouLikeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreGuessYouLikeBookBinding>inflateInternal(inflater, R.layout.item_store_guess_you_like_book, null, false, component);
  }

  public static ItemStoreGuessYouLikeBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns ViewDataBinding. The layout id decides which
   * concrete class comes back.
   */
  @Deprecated
  public static ItemStoreGuessYouLikeBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStoreGuessYouLikeBookBinding)bind(component, view, R.layout.item_store_guess_you_like_book);
  }
}
