/*
 * Gives typed access to the view_component_book_rank layout: a StoreTitleView heading and an
 * NRHorizontalRecyclerView list. It builds the binding either by inflating that layout or by
 * wrapping a root view that is already inflated. All static factories reach the base class's bind
 * or inflateInternal with this layout's id and cast the result back to this type. Overloads
 * without a component use DataBindingUtil's default.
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

public abstract class ViewComponentBookRankBinding extends ViewDataBinding {
  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  @NonNull
  public final StoreTitleView title;

  /**
   * The views arrive already located by the subclass and are kept as final fields.
   * _localFieldCount is passed to the base class as is.
   */
  public ViewComponentBookRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRHorizontalRecyclerView recyclerView, StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Expects view to be this layout's root, and uses the default component.
   */
  public static ViewComponentBookRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot controls whether the new view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the rank layout id so the base class returns a binding for it.
    return (ViewComponentBookRankBinding)bind(component, view, R.layout.view_component_book_rank);
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates view_component_book_rank, whatever root is given.
    return (ViewComponentBookRankBinding)inflateInternal(inflater, R.layout.view_component_book_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewComponentBookRankBinding)inflateInternal(inflater, R.layout.view_component_book_rank, null, false, component);
  }
}
