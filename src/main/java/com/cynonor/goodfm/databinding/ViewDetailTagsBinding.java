/*
 * Exposes typed references to the two views of the view_detail_tags layout, a FlowLayout for tags
 * and a DetailTitleView. Instances come from inflating that layout or from binding an existing
 * view. Every inflate overload reaches ViewDataBinding.inflateInternal with the view_detail_tags
 * id, and the overloads without a component supply DataBindingUtil.getDefaultComponent() first.
 * bind casts what ViewDataBinding.bind returns for the same id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.FlowLayout;
import com.cynonor.goodfm.view.detail.DetailTitleView;

public abstract class ViewDetailTagsBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout tipFlowLayout;

  @NonNull
  public final DetailTitleView title;

  /**
   * Records the two views in a fixed order the subclass must match; the first three arguments go
   * to ViewDataBinding.
   */
  public ViewDetailTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tipFlowLayout, DetailTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipFlowLayout = tipFlowLayout;
    this.title = title;
  }

  @NonNull
  public static ViewDetailTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so it inflates the same layout as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDetailTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDetailTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDetailTagsBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_tags, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDetailTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without
    // container layout parameters.
    return ViewDataBinding.<ViewDetailTagsBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_tags, null, false, component);
  }

  public static ViewDetailTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDetailTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind builds a ViewDetailTagsBinding for this layout
    // id.
    return (ViewDetailTagsBinding)bind(component, view, com.cynonor.goodfm.R.layout.view_detail_tags);
  }
}
