/*
 * Declares a binding for the gs_store_no_more_data_view layout that exposes no view fields, only
 * the root held by ViewDataBinding, plus static factories. inflate without a component uses
 * DataBindingUtil's default one. Every inflate path reaches inflateInternal with this layout id,
 * and bind wraps an existing view of it. The subclass decides how the root view is kept.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class GsStoreNoMoreDataViewBinding extends ViewDataBinding {
  /**
   * Only the shared ViewDataBinding state is set up here, because no view of the layout is exposed
   * by name.
   */
  public GsStoreNoMoreDataViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GsStoreNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsStoreNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsStoreNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so callers add the returned root themselves.
    return ViewDataBinding.<GsStoreNoMoreDataViewBinding>inflateInternal(inflater, R.layout.gs_store_no_more_data_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GsStoreNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsStoreNoMoreDataViewBinding>inflateInternal(inflater, R.layout.gs_store_no_more_data_view, root, attachToRoot, component);
  }

  public static GsStoreNoMoreDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsStoreNoMoreDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from gs_store_no_more_data_view.
    return (GsStoreNoMoreDataViewBinding)bind(component, view, R.layout.gs_store_no_more_data_view);
  }
}
