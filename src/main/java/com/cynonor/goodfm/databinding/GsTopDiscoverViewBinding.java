/*
 * Holds the views of the top discover bar in gs_top_discover_view: a search RelativeLayout with a
 * search Banner, list, search and sign icons, a sign TextView, a ConstraintLayout and a click
 * View. The abstract class only stores what a subclass passes to its constructor, so the concrete
 * type decides how each view is found. The static inflate overloads default the
 * DataBindingComponent and go to inflateInternal with this layout's id, while bind wraps a view
 * that already carries the layout. Callers reach the views through the public final fields after
 * one of these factories returns.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.to.aboomy.pager2banner.Banner;

public abstract class GsTopDiscoverViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMyList;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSignTag;

  @NonNull
  public final ConstraintLayout reBook;

  @NonNull
  public final Banner searchBanner;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvSignTag;

  @NonNull
  public final View viewClick;

  /**
   * The eight views arrive in alphabetical field order. Swapping two arguments of the same type,
   * such as the three ImageViews, compiles but binds the wrong view.
   */
  public GsTopDiscoverViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMyList, ImageView ivSearch, ImageView ivSignTag, ConstraintLayout reBook,
      Banner searchBanner, RelativeLayout searchLayout, TextView tvSignTag, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyList = ivMyList;
    this.ivSearch = ivSearch;
    this.ivSignTag = ivSignTag;
    this.reBook = reBook;
    this.searchBanner = searchBanner;
    this.searchLayout = searchLayout;
    this.tvSignTag = tvSignTag;
    this.viewClick = viewClick;
  }

  @NonNull
  public static GsTopDiscoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given and attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsTopDiscoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsTopDiscoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The non-deprecated one-argument inflate forwards here with the default component.
    return ViewDataBinding.<GsTopDiscoverViewBinding>inflateInternal(inflater, R.layout.gs_top_discover_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GsTopDiscoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsTopDiscoverViewBinding>inflateInternal(inflater, R.layout.gs_top_discover_view, root, attachToRoot, component);
  }

  public static GsTopDiscoverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsTopDiscoverViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from gs_top_discover_view.
    return (GsTopDiscoverViewBinding)bind(component, view, R.layout.gs_top_discover_view);
  }
}
