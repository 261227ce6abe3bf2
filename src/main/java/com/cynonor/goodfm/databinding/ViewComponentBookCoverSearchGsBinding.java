/*
 * Exposes the title text and recycler view of the book cover search layout. It provides static
 * factories that inflate R.layout.view_component_book_cover_search_gs or attach to a view already
 * built from it. Overloads lacking a component argument use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which call ViewDataBinding. The concrete subclass sets the
 * fields once through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;

public abstract class ViewComponentBookCoverSearchGsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public ViewComponentBookCoverSearchGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentBookCoverSearchGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCoverSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and no parent layout params.
    return ViewDataBinding.<ViewComponentBookCoverSearchGsBinding>inflateInternal(inflater, R.layout.view_component_book_cover_search_gs, null, false, component);
  }

  @NonNull
  public static ViewComponentBookCoverSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCoverSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentBookCoverSearchGsBinding>inflateInternal(inflater, R.layout.view_component_book_cover_search_gs, root, attachToRoot, component);
  }

  /**
   * Supplies the default component so the caller does not have to pass one.
   */
  public static ViewComponentBookCoverSearchGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookCoverSearchGsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type.
    return (ViewComponentBookCoverSearchGsBinding)bind(component, view, R.layout.view_component_book_cover_search_gs);
  }
}
