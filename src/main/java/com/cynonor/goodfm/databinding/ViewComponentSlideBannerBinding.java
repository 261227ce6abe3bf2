/*
 * Declares the eight view references of the slide-banner layout, plus the static entry points that
 * build a binding for it. The inflate overloads inflate R.layout.view_component_slide_banner
 * through ViewDataBinding.inflateInternal. bind wraps a view that has already been inflated.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly. A concrete subclass fills the fields by calling the
 * constructor with views taken from the inflated tree.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.to.aboomy.banner.Banner;

public abstract class ViewComponentSlideBannerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Banner banner;
  @NonNull
  public final TextView imgSearch;
  @NonNull
  public final ConstraintLayout layoutCustom;
  @NonNull
  public final LinearLayout layoutPlay;
  @NonNull
  public final TextView tvAuthor;
  @NonNull
  public final TextView tvGo;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTitle;


  public ViewComponentSlideBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, TextView imgSearch, ConstraintLayout layoutCustom,
      LinearLayout layoutPlay, TextView tvAuthor, TextView tvGo, TextView tvName,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imgSearch = imgSearch;
    this.layoutCustom = layoutCustom;
    this.layoutPlay = layoutPlay;
    this.tvAuthor = tvAuthor;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }


  /**
   * Inflates the layout against root. When attachToRoot is false, the view gets root's layout
   * params but is not added, so the caller must add it.
   */
  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, typed as this class.
    return ViewDataBinding.<ViewComponentSlideBannerBinding>inflateInternal(inflater, R.layout.view_component_slide_banner, root, attachToRoot, component);
  }


  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
   * the caller supplies them when adding the view.
   */
  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false for attach, so the view is returned detached.
    return ViewDataBinding.<ViewComponentSlideBannerBinding>inflateInternal(inflater, R.layout.view_component_slide_banner, null, false, component);
  }
  /**
   * view is expected to be the root of view_component_slide_banner. The default component is used.
   */
  public static ViewComponentSlideBannerBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewComponentSlideBannerBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, using the layout id to select the binding.
    return (ViewComponentSlideBannerBinding)bind(component, view, R.layout.view_component_slide_banner);
  }

}
