/*
 * Declares the binding for view_line, a layout whose single view is kept in viewLine and which has
 * no model variable, plus static methods that inflate the layout or attach to an existing view.
 * Each path goes through ViewDataBinding, which creates the implementing class that fills
 * viewLine.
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

public abstract class ViewLineBinding extends ViewDataBinding {
  @NonNull
  public final View viewLine;

  /**
   * viewLine arrives already looked up by the subclass from its one-slot binding array.
   */
  public ViewLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLineBinding>inflateInternal(inflater, R.layout.view_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLineBinding>inflateInternal(inflater, R.layout.view_line, null, false, component);
  }

  public static ViewLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view.
    return (ViewLineBinding)bind(component, view, R.layout.view_line);
  }
}
