/*
 * Exposes the banner layout's single image view as a typed field, and offers static ways to get
 * this binding, either by inflating R.layout.view_component_banner or by attaching to a view
 * already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the actual
 * inflate or bind through ViewDataBinding.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewComponentBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeBannerImg;

  /**
   * Called by the concrete subclass once it has found the image view; the local field count goes
   * straight to ViewDataBinding.
   */
  public ViewComponentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeBannerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBannerImg = storeBannerImg;
  }

  @NonNull
  public static ViewComponentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached and without parent layout params.
    return ViewDataBinding.<ViewComponentBannerBinding>inflateInternal(inflater, R.layout.view_component_banner, null, false, component);
  }

  @NonNull
  public static ViewComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentBannerBinding>inflateInternal(inflater, R.layout.view_component_banner, root, attachToRoot, component);
  }

  public static ViewComponentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewComponentBannerBinding)bind(component, view, R.layout.view_component_banner);
  }
}
