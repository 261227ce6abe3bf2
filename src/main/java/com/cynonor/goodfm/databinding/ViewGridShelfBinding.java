/*
 * Declares the typed view holder for view_grid_shelf. It holds a BookImageView cover, a CheckBox,
 * two ImageViews and a title TextView, all passed in by a subclass. Static inflate and bind
 * factories return this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the others call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_grid_shelf.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewGridShelfBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView markFree;

  @NonNull
  public final ImageView markRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the five views in this exact order, because the fields are assigned
   * from the parameters by position.
   */
  public ViewGridShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, CheckBox checkbox, ImageView markFree, ImageView markRecommend,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.checkbox = checkbox;
    this.markFree = markFree;
    this.markRecommend = markRecommend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewGridShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGridShelfBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGridShelfBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When root is null, the root's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<ViewGridShelfBinding>inflateInternal(inflater, R.layout.view_grid_shelf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGridShelfBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attaching.
    return ViewDataBinding.<ViewGridShelfBinding>inflateInternal(inflater, R.layout.view_grid_shelf, null, false, component);
  }

  public static ViewGridShelfBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGridShelfBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the lookup by R.layout.view_grid_shelf produces this binding type.
    return (ViewGridShelfBinding)bind(component, view, R.layout.view_grid_shelf);
  }
}
