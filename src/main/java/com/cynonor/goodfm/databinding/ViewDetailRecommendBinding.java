/*
 * Exposes typed references to the three views of the view_detail_recommend layout: a RecyclerView,
 * a DetailTitleView and a divider view. Instances come from inflating that layout or binding an
 * existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * view_detail_recommend id, with DataBindingUtil.getDefaultComponent() filled in when no component
 * is given. bind casts the binding that ViewDataBinding.bind builds for that id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.view.detail.DetailTitleView;

public abstract class ViewDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcRecommend;

  @NonNull
  public final DetailTitleView title;

  @NonNull
  public final View viewLineRecommend;

  /**
   * Only records the three views, in the parameter order the subclass must follow; the leading
   * three arguments go unchanged to ViewDataBinding.
   */
  public ViewDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcRecommend, DetailTitleView title, View viewLineRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcRecommend = rcRecommend;
    this.title = title;
    this.viewLineRecommend = viewLineRecommend;
  }

  @NonNull
  public static ViewDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates, so it inflates exactly as the
    // four-argument overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDetailRecommendBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root stays detached and receives no
    // layout parameters from a container.
    return ViewDataBinding.<ViewDetailRecommendBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_recommend, null, false, component);
  }

  public static ViewDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding.bind returns; the cast assumes it is
    // ViewDetailRecommendBinding.
    return (ViewDetailRecommendBinding)bind(component, view, com.cynonor.goodfm.R.layout.view_detail_recommend);
  }
}
