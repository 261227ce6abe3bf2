/*
 * Gives typed access to the title TextView and trending FlowLayout of gs_search_trending, plus the
 * static ways to create or attach that binding. The inflate overloads without a component supply
 * DataBindingUtil's default one, and every inflate path ends in inflateInternal with this layout's
 * id. bind reads an existing view of the same layout. Concrete subclasses look up both views and
 * pass them to the constructor, which keeps them as final fields.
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

public abstract class GsSearchTrendingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FlowLayout trendingFlow;

  public GsSearchTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FlowLayout trendingFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.trendingFlow = trendingFlow;
  }

  @NonNull
  public static GsSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsSearchTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false for attachToRoot, so the caller attaches the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsSearchTrendingBinding>inflateInternal(inflater, R.layout.gs_search_trending, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GsSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsSearchTrendingBinding>inflateInternal(inflater, R.layout.gs_search_trending, root, attachToRoot, component);
  }

  public static GsSearchTrendingBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below assumes view was inflated from
    // gs_search_trending.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsSearchTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (GsSearchTrendingBinding)bind(component, view, R.layout.gs_search_trending);
  }
}
