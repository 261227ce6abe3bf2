/*
 * Exposes the views of the view_book_cover_gallery_layout resource: a pager2banner Banner, the
 * book name and description texts, and a play-now button holding a text and an add-book image.
 * Factory overloads without a component argument use DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those overloads hand this layout's id to ViewDataBinding.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.to.aboomy.pager2banner.Banner;

public abstract class ViewBookCoverGalleryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ImageView ivAddBook;

  @NonNull
  public final LinearLayout llPlayNowBtn;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNow;

  /**
   * Each reference is final and is set once from the views that the subclass resolves. This Banner
   * type comes from the pager2banner package, not the banner package that the cover banner binding
   * uses.
   */
  public ViewBookCoverGalleryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, ImageView ivAddBook, LinearLayout llPlayNowBtn,
      TextView tvBookDesc, TextView tvBookName, TextView tvPlayNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.ivAddBook = ivAddBook;
    this.llPlayNowBtn = llPlayNowBtn;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvPlayNow = tvPlayNow;
  }

  public static ViewBookCoverGalleryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookCoverGalleryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this class, because the base bind chooses the binding from the layout id and returns
    // its supertype.
    return (ViewBookCoverGalleryLayoutBinding)bind(component, view, R.layout.view_book_cover_gallery_layout);
  }

  @NonNull
  public static ViewBookCoverGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree is left without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ViewBookCoverGalleryLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_gallery_layout, null, false, component);
  }

  @NonNull
  public static ViewBookCoverGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot true also adds the inflated tree to root.
    return ViewDataBinding.<ViewBookCoverGalleryLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_gallery_layout, root, attachToRoot, component);
  }
}
