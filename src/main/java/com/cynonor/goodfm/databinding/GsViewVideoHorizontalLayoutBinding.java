/*
 * Gives typed access to the two views of gs_view_video_horizontal_layout, a TextView and a
 * DiscreteScrollView, through inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout, the ones without a component argument taking
 * DataBindingUtil's default component, and bind returns the binding for a view already inflated
 * from it. The concrete subclass finds the two views and passes them to the constructor, which
 * stores them in final fields.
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
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;

public abstract class GsViewVideoHorizontalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final TextView tvTitle;

  public GsViewVideoHorizontalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView discreteScrollView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discreteScrollView = discreteScrollView;
    // Set only here, so both fields refer to the same views for the life of this binding.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GsViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsViewVideoHorizontalLayoutBinding>inflateInternal(inflater, R.layout.gs_view_video_horizontal_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsViewVideoHorizontalLayoutBinding>inflateInternal(inflater, R.layout.gs_view_video_horizontal_layout, null, false, component);
  }

  public static GsViewVideoHorizontalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsViewVideoHorizontalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GsViewVideoHorizontalLayoutBinding)bind(component, view, R.layout.gs_view_video_horizontal_layout);
  }
}
