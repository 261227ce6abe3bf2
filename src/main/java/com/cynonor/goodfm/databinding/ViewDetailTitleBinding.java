/*
 * Exposes a typed reference to the tvTitle text view of the view_detail_title layout and builds
 * instances by inflating that layout or binding an existing view. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the view_detail_title id, with
 * DataBindingUtil.getDefaultComponent() added when no component is passed. bind casts the binding
 * that ViewDataBinding.bind creates for the same id.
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

public abstract class ViewDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the single view and passes the first three arguments unchanged to ViewDataBinding.
   */
  public ViewDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDetailTitleBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root stays detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ViewDetailTitleBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_title, null, false, component);
  }

  public static ViewDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout id; the cast requires it to be
    // ViewDetailTitleBinding.
    return (ViewDetailTitleBinding)bind(component, view, com.cynonor.goodfm.R.layout.view_detail_title);
  }
}
