/*
 * Gives typed access to the book category layout's title view and horizontal recycler view. It
 * offers static ways to inflate R.layout.view_component_book_category or to bind an existing view
 * of it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated counterparts, which call ViewDataBinding; the concrete subclass
 * supplies the two views to the constructor.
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

public abstract class ViewComponentBookCategoryBinding extends ViewDataBinding {
  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  @NonNull
  public final StoreTitleView title;

  /**
   * Stores the view references once; the local field count is passed through to ViewDataBinding as
   * the number of observable fields it tracks.
   */
  public ViewComponentBookCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRHorizontalRecyclerView recyclerView, StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ViewComponentBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComponentBookCategoryBinding>inflateInternal(inflater, R.layout.view_component_book_category, null, false, component);
  }

  @NonNull
  public static ViewComponentBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentBookCategoryBinding>inflateInternal(inflater, R.layout.view_component_book_category, root, attachToRoot, component);
  }

  public static ViewComponentBookCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type.
    return (ViewComponentBookCategoryBinding)bind(component, view, R.layout.view_component_book_category);
  }
}
