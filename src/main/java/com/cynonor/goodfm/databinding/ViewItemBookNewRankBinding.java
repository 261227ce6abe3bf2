/*
 * Exposes the title text view and recycler view of the new-rank item layout as final fields, and
 * offers static ways to obtain a binding for that layout. Every inflate overload ends in
 * inflateInternal with view_item_book_new_rank. When no component is given, the default component
 * is filled in. The bind overloads wrap an already inflated view of the same layout in the same
 * way, and a subclass supplies the concrete views through the constructor.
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

public abstract class ViewItemBookNewRankBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because the layout observes nothing.
   */
  public ViewItemBookNewRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRRecyclerView recyclerView, TextView tvRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvRankTitle = tvRankTitle;
  }

  @NonNull
  public static ViewItemBookNewRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookNewRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookNewRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ViewItemBookNewRankBinding>inflateInternal(inflater, R.layout.view_item_book_new_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookNewRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root before the binding is
    // returned.
    return ViewDataBinding.<ViewItemBookNewRankBinding>inflateInternal(inflater, R.layout.view_item_book_new_rank, root, attachToRoot, component);
  }

  public static ViewItemBookNewRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookNewRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the given view.
    return (ViewItemBookNewRankBinding)bind(component, view, R.layout.view_item_book_new_rank);
  }
}
