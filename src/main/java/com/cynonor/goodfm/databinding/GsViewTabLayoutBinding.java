/*
 * Gives typed access to the tab strip of the gs_view_tab_layout layout, obtained either by
 * inflating that layout or by binding a view already inflated from it. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout resource, and the overloads without a
 * component argument fill in DataBindingUtil's default component before delegating. The bind
 * overloads resolve the binding for an existing view against the same resource, and the concrete
 * subclass finds the view and passes it to the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;

public abstract class GsViewTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customTabLayout;

  public GsViewTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout customTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The final field is set only here, so it refers to the same view for as long as this binding
    // exists.
    this.customTabLayout = customTabLayout;
  }

  @NonNull
  public static GsViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsViewTabLayoutBinding>inflateInternal(inflater, R.layout.gs_view_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<GsViewTabLayoutBinding>inflateInternal(inflater, R.layout.gs_view_tab_layout, null, false, component);
  }

  public static GsViewTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsViewTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GsViewTabLayoutBinding)bind(component, view, R.layout.gs_view_tab_layout);
  }
}
