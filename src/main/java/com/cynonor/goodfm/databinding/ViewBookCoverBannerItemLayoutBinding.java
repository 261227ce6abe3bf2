/*
 * Holds the single BookImageView of view_book_cover_banner_item_layout. Its static factories
 * inflate that layout or wrap a view already inflated from it. Every overload ends in
 * ViewDataBinding with this layout id, and those without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ViewBookCoverBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView storeBannerImg;

  /**
   * storeBannerImg arrives already found and cast, and the count is passed to the base class
   * unchanged.
   */
  public ViewBookCoverBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView storeBannerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBannerImg = storeBannerImg;
  }

  @NonNull
  public static ViewBookCoverBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies only layout parameters and the
    // new view stays detached.
    return ViewDataBinding.<ViewBookCoverBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBookCoverBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Example: inflate(inflater) reaches this method with the default component, so the view is
    // built with a null root and no parent.
    return ViewDataBinding.<ViewBookCoverBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_banner_item_layout, null, false, component);
  }

  public static ViewBookCoverBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookCoverBannerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewBookCoverBannerItemLayoutBinding)bind(component, view, R.layout.view_book_cover_banner_item_layout);
  }
}
