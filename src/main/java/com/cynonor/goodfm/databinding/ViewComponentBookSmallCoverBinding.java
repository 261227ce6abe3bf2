/*
 * Gives typed access to the view_component_book_small_cover layout: a StoreTitleView heading and
 * an NRHorizontalRecyclerView list. It creates that binding either by inflating the layout or by
 * wrapping an existing root view. Every static factory ends in the base class's bind or
 * inflateInternal with this layout's resource id and casts the result back to this type. Overloads
 * that omit the component use DataBindingUtil's default.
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

public abstract class ViewComponentBookSmallCoverBinding extends ViewDataBinding {
  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  @NonNull
  public final StoreTitleView title;

  /**
   * Receives the views that the subclass found in the inflated tree and keeps them in final
   * fields. _localFieldCount passes to the base class unchanged.
   */
  public ViewComponentBookSmallCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRHorizontalRecyclerView recyclerView, StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * view must be the root of this layout. The default component is used.
   */
  public static ViewComponentBookSmallCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookSmallCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands over the small-cover layout id so the base class creates the matching binding.
    return (ViewComponentBookSmallCoverBinding)bind(component, view, R.layout.view_component_book_small_cover);
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to view_component_book_small_cover, so no other layout can come from this factory.
    return (ViewComponentBookSmallCoverBinding)inflateInternal(inflater, R.layout.view_component_book_small_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewComponentBookSmallCoverBinding)inflateInternal(inflater, R.layout.view_component_book_small_cover, null, false, component);
  }
}
