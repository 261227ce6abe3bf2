/*
 * Declares the holder for the shelf app bar layout, giving direct access to a Banner, its
 * IndicatorView and the CollapsingToolbarLayout through public final fields. The constructor only
 * stores the three views. The static inflate and bind overloads all resolve to ViewDataBinding
 * calls on R.layout.layout_shelf_appbar, and the versions without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynonor.goodfm.R;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

public abstract class LayoutShelfAppbarBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * The three view arguments come from the implementing class's mapped array and are stored
   * without checks.
   */
  public LayoutShelfAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CollapsingToolbarLayout ctlTitle, IndicatorView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ctlTitle = ctlTitle;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static LayoutShelfAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShelfAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_shelf_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShelfAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShelfAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout detached, with no parent to take layout parameters from.
    return ViewDataBinding.<LayoutShelfAppbarBinding>inflateInternal(inflater, R.layout.layout_shelf_appbar, null, false, component);
  }

  public static LayoutShelfAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShelfAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view that is already inflated; the cast requires that view to come
    // from layout_shelf_appbar.
    return (LayoutShelfAppbarBinding)bind(component, view, R.layout.layout_shelf_appbar);
  }
}
