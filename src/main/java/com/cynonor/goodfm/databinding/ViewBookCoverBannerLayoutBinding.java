/*
 * Holds typed references to the views of the view_book_cover_banner_layout resource: a Banner, its
 * StoreBannerIndicatorView, the play-now and more-info containers with their texts, a description
 * text and three spacer views. It also has static factories that either inflate that layout or
 * wrap a view tree that is already inflated. Each factory without a component argument fetches
 * DataBindingUtil's default component and passes it to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding. The subclass in this document builds the
 * instance and passes every view through the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.StoreBannerIndicatorView;
import com.to.aboomy.banner.Banner;

public abstract class ViewBookCoverBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final StoreBannerIndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout moreInfoContainer;

  @NonNull
  public final ConstraintLayout playNowContainer;

  @NonNull
  public final TextView tvMISingle;

  @NonNull
  public final TextView tvMIText;

  @NonNull
  public final TextView tvPNSingle;

  @NonNull
  public final TextView tvPNText;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewTop;

  /**
   * The views arrive already resolved from the inflated tree. _localFieldCount tells the base
   * class how many observable slots to track, and the subclass passes 0.
   */
  public ViewBookCoverBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, StoreBannerIndicatorView indicatorView,
      ConstraintLayout moreInfoContainer, ConstraintLayout playNowContainer, TextView tvMISingle,
      TextView tvMIText, TextView tvPNSingle, TextView tvPNText, TextView tvRecommendDesc,
      View viewBottom, View viewSpace, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicatorView = indicatorView;
    this.moreInfoContainer = moreInfoContainer;
    this.playNowContainer = playNowContainer;
    this.tvMISingle = tvMISingle;
    this.tvMIText = tvMIText;
    this.tvPNSingle = tvPNSingle;
    this.tvPNText = tvPNText;
    this.tvRecommendDesc = tvRecommendDesc;
    this.viewBottom = viewBottom;
    this.viewSpace = viewSpace;
    this.viewTop = viewTop;
  }

  public static ViewBookCoverBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookCoverBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding chosen by layout id, so the cast relies on the
    // view really being the root of view_book_cover_banner_layout.
    return (ViewBookCoverBannerLayoutBinding)bind(component, view, R.layout.view_book_cover_banner_layout);
  }

  @NonNull
  public static ViewBookCoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<ViewBookCoverBannerLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_banner_layout, null, false, component);
  }

  @NonNull
  public static ViewBookCoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookCoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // These arguments follow LayoutInflater.inflate: root supplies layout params, and attachToRoot
    // true also adds the inflated views to root.
    return ViewDataBinding.<ViewBookCoverBannerLayoutBinding>inflateInternal(inflater, R.layout.view_book_cover_banner_layout, root, attachToRoot, component);
  }
}
