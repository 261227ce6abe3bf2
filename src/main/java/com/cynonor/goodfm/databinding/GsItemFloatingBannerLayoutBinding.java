/*
 * Declares the typed view references of the floating banner layout, a Banner at the top and a
 * GSDashPointView, along with the static entry points that create them. Every inflate overload
 * reaches inflateInternal with the gs_item_floating_banner_layout resource, supplying
 * DataBindingUtil's default component when the caller gives none. bind wraps a view already
 * inflated from that layout. Subclasses pass the found views into the constructor, which stores
 * them in final fields.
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
import com.cynonor.shorts.view.GSDashPointView;
import com.to.aboomy.pager2banner.Banner;

public abstract class GsItemFloatingBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final GSDashPointView indicatorView;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the implementation passes 0.
   */
  public GsItemFloatingBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, GSDashPointView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsItemFloatingBannerLayoutBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsItemFloatingBannerLayoutBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_layout, root, attachToRoot, component);
  }

  public static GsItemFloatingBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemFloatingBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from gs_item_floating_banner_layout.
    return (GsItemFloatingBannerLayoutBinding)bind(component, view, R.layout.gs_item_floating_banner_layout);
  }
}
