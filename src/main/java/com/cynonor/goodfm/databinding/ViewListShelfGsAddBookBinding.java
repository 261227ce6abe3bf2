/*
 * Binding for view_list_shelf_gs_add_book that exposes a single view, the ConstraintLayout
 * clContent, plus the usual static ways to get an instance. inflate creates the view tree from the
 * layout, with or without a parent and optional attachment, while bind wraps a view that already
 * exists. The overloads without a component argument substitute DataBindingUtil's default
 * component before delegating. There is no bindable variable, so the class serves only to hand
 * clContent to callers.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewListShelfGsAddBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  public ViewListShelfGsAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
  }

  @NonNull
  public static ViewListShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument sibling below, so a change of
    // layout id has to be made in both calls.
    return ViewDataBinding.<ViewListShelfGsAddBookBinding>inflateInternal(inflater, R.layout.view_list_shelf_gs_add_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListShelfGsAddBookBinding>inflateInternal(inflater, R.layout.view_list_shelf_gs_add_book, null, false, component);
  }

  public static ViewListShelfGsAddBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListShelfGsAddBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from view_list_shelf_gs_add_book; a view from any other layout
    // produces a different binding type.
    return (ViewListShelfGsAddBookBinding)bind(component, view, R.layout.view_list_shelf_gs_add_book);
  }
}
