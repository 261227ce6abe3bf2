/*
 * Wraps view_grid_shelf_gs_add_book, whose single bound view is the ConstraintLayout reBook, and
 * offers static inflate and bind factories. The factories without a component fill in
 * DataBindingUtil.getDefaultComponent(). All inflate paths then reach
 * ViewDataBinding.inflateInternal with this layout's id, and all bind paths reach
 * ViewDataBinding.bind.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewGridShelfGsAddBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout reBook;

  /**
   * reBook must be the ConstraintLayout that the subclass found in this layout.
   */
  public ViewGridShelfGsAddBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout reBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reBook = reBook;
  }

  @NonNull
  public static ViewGridShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGridShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGridShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The view is attached during inflation only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ViewGridShelfGsAddBookBinding>inflateInternal(inflater, R.layout.view_grid_shelf_gs_add_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGridShelfGsAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<ViewGridShelfGsAddBookBinding>inflateInternal(inflater, R.layout.view_grid_shelf_gs_add_book, null, false, component);
  }

  public static ViewGridShelfGsAddBookBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGridShelfGsAddBookBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the view having been inflated from view_grid_shelf_gs_add_book.
    return (ViewGridShelfGsAddBookBinding)bind(component, view, R.layout.view_grid_shelf_gs_add_book);
  }
}
