/*
 * Gives typed access to the three views of the view_component_book_recommend_like layout: a
 * StoreTitleView heading, a RecyclerView and a StoreBookListItemView. It creates that binding by
 * inflating the layout or by wrapping a view that is already inflated. Each static factory funnels
 * into the base class's bind or inflateInternal with this layout's resource id, then casts the
 * result to this type. Factories without a component use DataBindingUtil's default one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.bookstore.StoreBookListItemView;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;

public abstract class ViewComponentBookRecommendLikeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StoreBookListItemView storeBookListView;

  @NonNull
  public final StoreTitleView title;

  /**
   * Takes the three views that the subclass found in the inflated tree and stores them in final
   * fields. _localFieldCount is forwarded unchanged.
   */
  public ViewComponentBookRecommendLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, StoreBookListItemView storeBookListView,
      StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.storeBookListView = storeBookListView;
    this.title = title;
  }

  /**
   * The view passed in must be this layout's root. The default component is used.
   */
  public static ViewComponentBookRecommendLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookRecommendLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the recommend-like layout id so the base class builds a binding for that layout.
    return (ViewComponentBookRecommendLikeBinding)bind(component, view, R.layout.view_component_book_recommend_like);
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed here, so only this layout is inflated.
    return (ViewComponentBookRecommendLikeBinding)inflateInternal(inflater, R.layout.view_component_book_recommend_like, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookRecommendLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the later overload inflates detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewComponentBookRecommendLikeBinding)inflateInternal(inflater, R.layout.view_component_book_recommend_like, null, false, component);
  }
}
