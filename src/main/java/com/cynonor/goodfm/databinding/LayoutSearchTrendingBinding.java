/*
 * Declares the holder for the search-trending layout, exposing its title TextView and trendingFlow
 * FlowLayout as public final fields that the constructor sets once. Each inflate overload and bind
 * passes R.layout.layout_search_trending to ViewDataBinding, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.FlowLayout;

public abstract class LayoutSearchTrendingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FlowLayout trendingFlow;

  public LayoutSearchTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FlowLayout trendingFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.trendingFlow = trendingFlow;
  }

  @NonNull
  public static LayoutSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_trending, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutSearchTrendingBinding>inflateInternal(inflater, R.layout.layout_search_trending, null, false, component);
  }

  public static LayoutSearchTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast assumes the view was inflated from
    // layout_search_trending.
    return (LayoutSearchTrendingBinding)bind(component, view, R.layout.layout_search_trending);
  }
}
