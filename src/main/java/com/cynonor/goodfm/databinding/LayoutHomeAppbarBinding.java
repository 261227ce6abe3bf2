/*
 * Holds the views of the layout_home_appbar layout as final fields and gives static factories to
 * inflate the layout or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that take one, which pass
 * R.layout.layout_home_appbar to ViewDataBinding. LayoutHomeAppbarBindingImpl calls the
 * constructor with views cast from its slot array, so the parameter order here decides which slot
 * lands in which field.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynonor.goodfm.R;

public abstract class LayoutHomeAppbarBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final TextView signTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Fields are set once here; the shown subclass passes 0 for _localFieldCount and casts each
   * argument from its slot array.
   */
  public LayoutHomeAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout ctlTitle, ImageView imgSearch, ConstraintLayout layoutCustom,
      RelativeLayout layoutRight, TextView signInTv, TextView signTag, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlTitle = ctlTitle;
    this.imgSearch = imgSearch;
    this.layoutCustom = layoutCustom;
    this.layoutRight = layoutRight;
    this.signInTv = signInTv;
    this.signTag = signTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Wraps a view already inflated from layout_home_appbar, using the default component.
   */
  public static LayoutHomeAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeAppbarBinding)ViewDataBinding.bind(component, view, R.layout.layout_home_appbar);
  }

  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view comes back without a parent, so its layout_
    // attributes are not resolved against one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_appbar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params without adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_appbar, root, attachToRoot, component);
  }
}
