/*
 * Gives typed access to a layout whose only exposed view is a RecyclerView. The inflate overloads
 * inflate R.layout.view_component_wait_recommend through ViewDataBinding.inflateInternal, and bind
 * wraps a view tree that already exists; both return an instance whose recyclerView field points
 * into that tree. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads, so every path ends in the same base-class call.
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

import com.cynonor.goodfm.R;

public abstract class ViewComponentWaitRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView that the concrete subclass took from the mapped views. The field is
   * final, so it points at that one view for the binding's whole life.
   */
  public ViewComponentWaitRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewComponentWaitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentWaitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentWaitRecommendBinding>inflateInternal(inflater, R.layout.view_component_wait_recommend, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated unattached (root null, attachToRoot false), so
   * the root's layout parameters from a parent are not applied.
   */
  @NonNull
  public static ViewComponentWaitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentWaitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComponentWaitRecommendBinding>inflateInternal(inflater, R.layout.view_component_wait_recommend, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The cast in the two-argument form
   * expects the base call to return a binding of this type.
   */
  public static ViewComponentWaitRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentWaitRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewComponentWaitRecommendBinding)bind(component, view, R.layout.view_component_wait_recommend);
  }
}
