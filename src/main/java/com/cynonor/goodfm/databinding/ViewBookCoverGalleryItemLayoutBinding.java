/*
 * Holds the single BookImageView of the view_book_cover_gallery_item_layout resource and gives
 * factories that inflate that layout or bind it to a view that is already inflated. The factories
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts pass the layout id and any root and attach settings to
 * ViewDataBinding's bind or inflateInternal.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewBookCoverGalleryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView storeBannerImg;

  /**
   * storeBannerImg is final and set once here, from the view that the subclass finds at slot 0.
   */
  public ViewBookCoverGalleryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView storeBannerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBannerImg = storeBannerImg;
  }

  public static ViewBookCoverGalleryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookCoverGalleryItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of view_book_cover_gallery_item_layout, because the
    // base bind picks the binding class from the layout id.
    return (ViewBookCoverGalleryItemLayoutBinding)bind(component, view, R.layout.view_book_cover_gallery_item_layout);
  }

  @NonNull
  public static ViewBookCoverGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is not attached to any parent, so its root gets no parent layout params.
    return ViewDataBinding.<ViewBookCoverGalleryItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_gallery_item_layout, null, false, component);
  }

  @NonNull
  public static ViewBookCoverGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as taking layout
    // params from it.
    return ViewDataBinding.<ViewBookCoverGalleryItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_gallery_item_layout, root, attachToRoot, component);
  }
}
