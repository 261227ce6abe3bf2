/*
 * Holds the banner and its indicator for R.layout.view_component_slide_banner_new, and offers
 * static inflate and bind entry points for that layout. The inflate overloads go through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones that take it
 * explicitly.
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
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

public abstract class ViewComponentSlideBannerNewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Banner banner;
  @NonNull
  public final IndicatorView indicatorView;


  public ViewComponentSlideBannerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, IndicatorView indicatorView) {
    // The count of observable fields goes to the base class, and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicatorView = indicatorView;
  }


  /**
   * When attachToRoot is false, root only supplies layout params and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static ViewComponentSlideBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentSlideBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the given layout id and returns its binding as this type.
    return ViewDataBinding.<ViewComponentSlideBannerNewBinding>inflateInternal(inflater, R.layout.view_component_slide_banner_new, root, attachToRoot, component);
  }


  /**
   * Inflates with no parent and without attaching, so the caller must add the view and give it
   * layout params.
   */
  @NonNull
  public static ViewComponentSlideBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentSlideBannerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentSlideBannerNewBinding>inflateInternal(inflater, R.layout.view_component_slide_banner_new, null, false, component);
  }
  /**
   * Uses the default component. view should be a view of view_component_slide_banner_new.
   */
  public static ViewComponentSlideBannerNewBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewComponentSlideBannerNewBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id, and the result is cast here.
    return (ViewComponentSlideBannerNewBinding)bind(component, view, R.layout.view_component_slide_banner_new);
  }

}
