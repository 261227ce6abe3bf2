/*
 * Holds the nine views of the item_wait_unlock_recomend layout as final fields and offers static
 * factories that inflate that layout or bind an already inflated view. Each overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload
 * that takes one. That overload passes R.layout.item_wait_unlock_recomend to ViewDataBinding. A
 * subclass such as ItemWaitUnlockRecomendBindingImpl supplies the views through the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemWaitUnlockRecomendBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final ImageView ivWaitYes;

  @NonNull
  public final SuperRelativeLayout superBtn;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvWaitGet;

  /**
   * Every field is assigned once here; _localFieldCount goes straight to ViewDataBinding, and the
   * shown subclass passes 0.
   */
  public ItemWaitUnlockRecomendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, BookImageView image, ImageView ivWaitYes, SuperRelativeLayout superBtn,
      TextView tvAuthor, TextView tvChapterCount, TextView tvIntro, TextView tvTimeCount,
      TextView tvWaitGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.image = image;
    this.ivWaitYes = ivWaitYes;
    this.superBtn = superBtn;
    this.tvAuthor = tvAuthor;
    this.tvChapterCount = tvChapterCount;
    this.tvIntro = tvIntro;
    this.tvTimeCount = tvTimeCount;
    this.tvWaitGet = tvWaitGet;
  }

  /**
   * For a view already inflated from item_wait_unlock_recomend; it reuses the default component so
   * callers need not pass one.
   */
  public static ItemWaitUnlockRecomendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWaitUnlockRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaitUnlockRecomendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWaitUnlockRecomendBinding)ViewDataBinding.bind(component, view, R.layout.item_wait_unlock_recomend);
  }

  @Deprecated
  @NonNull
  public static ItemWaitUnlockRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated view
    // without adding it as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_unlock_recomend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaitUnlockRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWaitUnlockRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view has none and its layout_ attributes are not
    // resolved against one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_unlock_recomend, null, false, component);
  }
}
