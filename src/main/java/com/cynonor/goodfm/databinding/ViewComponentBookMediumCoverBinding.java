/*
 * Gives typed access to the two views of the view_component_book_medium_cover layout: a plain
 * TextView title and an NRRecyclerView list. It creates that binding by inflating the layout or by
 * wrapping a view that is already inflated. Each static factory ends in the base class's bind or
 * inflateInternal with this layout's resource id, and casts the result to this type. Overloads
 * without a component fall back to DataBindingUtil's default.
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

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRRecyclerView;

public abstract class ViewComponentBookMediumCoverBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Receives the views that the subclass found in the inflated tree and keeps them in final
   * fields. _localFieldCount is forwarded unchanged.
   */
  public ViewComponentBookMediumCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRRecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The view passed in must be the root of this layout. The default component is used.
   */
  public static ViewComponentBookMediumCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookMediumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookMediumCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class returns a binding built for it.
    return (ViewComponentBookMediumCoverBinding)bind(component, view, R.layout.view_component_book_medium_cover);
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookMediumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed, so this overload always inflates view_component_book_medium_cover.
    return (ViewComponentBookMediumCoverBinding)inflateInternal(inflater, R.layout.view_component_book_medium_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookMediumCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller supplies no parent, so the later overload inflates detached and the caller must
    // place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookMediumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewComponentBookMediumCoverBinding)inflateInternal(inflater, R.layout.view_component_book_medium_cover, null, false, component);
  }
}
