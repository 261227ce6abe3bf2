/*
 * Exposes the five views of the view_list_shelf_view_gs layout as public final fields: a cover
 * image, a checkbox and three text views. The static bind methods wrap an existing view, and the
 * inflate methods build one from the layout. Each of them casts the data binding library's result
 * to this type. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated variants.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewListShelfViewGsBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvH2Title;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views in argument order with no null checks; _localFieldCount goes to the base
   * class unchanged.
   */
  public ViewListShelfViewGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, CheckBox checkbox, TextView tvH2Title, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.checkbox = checkbox;
    this.tvH2Title = tvH2Title;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view that must already come from view_list_shelf_view_gs, or the cast in the
   * two-argument bind does not hold.
   */
  public static ViewListShelfViewGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListShelfViewGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true the new view is added to root; with false, root only shapes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListShelfViewGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ViewListShelfViewGsBinding)bind(component, view, R.layout.view_list_shelf_view_gs);
  }

  @Deprecated
  @NonNull
  public static ViewListShelfViewGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewListShelfViewGsBinding)inflateInternal(inflater, R.layout.view_list_shelf_view_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListShelfViewGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout parameters
    // from the file.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfViewGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewListShelfViewGsBinding)inflateInternal(inflater, R.layout.view_list_shelf_view_gs, null, false, component);
  }
}
