/*
 * Gives typed access to the digital book list layout's title view and horizontal recycler view. It
 * offers static factories that inflate R.layout.view_component_book_digital_list or bind a view
 * already inflated from it. Each overload without a component substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that calls
 * ViewDataBinding. The concrete subclass passes the views it finds into the constructor.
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
import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public abstract class ViewComponentBookDigitalListBinding extends ViewDataBinding {
  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  @NonNull
  public final StoreTitleView title;

  public ViewComponentBookDigitalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRHorizontalRecyclerView recyclerView, StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ViewComponentBookDigitalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ViewComponentBookDigitalListBinding>inflateInternal(inflater, R.layout.view_component_book_digital_list, null, false, component);
  }

  @NonNull
  public static ViewComponentBookDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only
    // contributes layout params.
    return ViewDataBinding.<ViewComponentBookDigitalListBinding>inflateInternal(inflater, R.layout.view_component_book_digital_list, root, attachToRoot, component);
  }

  public static ViewComponentBookDigitalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookDigitalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type.
    return (ViewComponentBookDigitalListBinding)bind(component, view, R.layout.view_component_book_digital_list);
  }
}
