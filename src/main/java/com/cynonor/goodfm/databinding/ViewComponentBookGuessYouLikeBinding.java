/*
 * Gives typed access to the two views of the view_component_book_guess_you_like layout: a
 * StoreTitleView heading and an NRRecyclerView list. It creates that binding either by inflating
 * the layout or by wrapping a view that is already inflated. Every static factory ends in the base
 * class's bind or inflateInternal with this layout's resource id, and casts the result to this
 * type. Overloads that take no component pass DataBindingUtil's default component.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;

public abstract class ViewComponentBookGuessYouLikeBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final StoreTitleView title;

  /**
   * Subclasses pass in the views they have already located in the inflated tree. _localFieldCount
   * goes to the base class unchanged, and both view fields are final after this point.
   */
  public ViewComponentBookGuessYouLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRRecyclerView recyclerView, StoreTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Wraps an existing view that must be the root of this layout, using the default component.
   */
  public static ViewComponentBookGuessYouLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new root is added to root depends on attachToRoot, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookGuessYouLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the base class this layout's id so it builds the matching binding for view.
    return (ViewComponentBookGuessYouLikeBinding)bind(component, view, R.layout.view_component_book_guess_you_like);
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory only ever produces a binding for this one
    // layout.
    return (ViewComponentBookGuessYouLikeBinding)inflateInternal(inflater, R.layout.view_component_book_guess_you_like, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the later overload inflates without attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewComponentBookGuessYouLikeBinding)inflateInternal(inflater, R.layout.view_component_book_guess_you_like, null, false, component);
  }
}
