/*
 * Declares the holder for the navigation-position layout, whose only public view is an
 * NRHorizontalRecyclerView that the constructor stores once. The static inflate overloads pass
 * R.layout.new_view_navigation_position to ViewDataBinding.inflateInternal, with or without a
 * parent, and bind converts an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public abstract class NewViewNavigationPositionBinding extends ViewDataBinding {
  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  public NewViewNavigationPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRHorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so a binding always points at the recycler view found when it was
    // created.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NewViewNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_view_navigation_position, root, attachToRoot, component);
  }

  @NonNull
  public static NewViewNavigationPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<NewViewNavigationPositionBinding>inflateInternal(inflater, R.layout.new_view_navigation_position, null, false, component);
  }

  public static NewViewNavigationPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewViewNavigationPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from new_view_navigation_position.
    return (NewViewNavigationPositionBinding)bind(component, view, R.layout.new_view_navigation_position);
  }
}
