/*
 * Declares the holder for a navigation item layout with a cover ImageView and a name TextView,
 * both exposed as public final fields. Callers get instances from the static inflate overloads,
 * which pass R.layout.new_view_item_navigation_position to ViewDataBinding, or from bind on a view
 * already built from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class NewViewItemNavigationPositionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the implementing class passes zero
   * because it tracks no observable fields.
   */
  public NewViewItemNavigationPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  @NonNull
  public static NewViewItemNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false still lets the inflater apply the root's
    // layout parameters to the item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewItemNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_view_item_navigation_position, root, attachToRoot, component);
  }

  @NonNull
  public static NewViewItemNavigationPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewItemNavigationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewViewItemNavigationPositionBinding>inflateInternal(inflater, R.layout.new_view_item_navigation_position, null, false, component);
  }

  public static NewViewItemNavigationPositionBinding bind(@NonNull View view) {
    // Fetches the binding for an item view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewViewItemNavigationPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewViewItemNavigationPositionBinding)bind(component, view, R.layout.new_view_item_navigation_position);
  }
}
