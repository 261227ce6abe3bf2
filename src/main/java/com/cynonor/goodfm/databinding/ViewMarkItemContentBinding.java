/*
 * Exposes the five views of view_mark_item_content as public final fields. They are a
 * SwipeItemLayout, a delete container with its icon, and a content layout with its text view.
 * Static bind methods wrap an existing view, and static inflate methods create one from the
 * layout. Each of them casts the data binding library's result to this type. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.swipe.SwipeItemLayout;

public abstract class ViewMarkItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout reDelete;

  @NonNull
  public final SwipeItemLayout swipeItemLayout;

  /**
   * Keeps each view as passed, without null checks; subclasses must follow this argument order.
   */
  public ViewMarkItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, LinearLayout contentLayout, ImageView ivDelete, RelativeLayout reDelete,
      SwipeItemLayout swipeItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.swipeItemLayout = swipeItemLayout;
  }

  /**
   * Binds a view already inflated from view_mark_item_content; any other layout would break the
   * cast in the two-argument overload.
   */
  public static ViewMarkItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarkItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarkItemContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the layout id, and the cast assumes that it is this
    // type.
    return (ViewMarkItemContentBinding)bind(component, view, R.layout.view_mark_item_content);
  }

  @Deprecated
  @NonNull
  public static ViewMarkItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMarkItemContentBinding)inflateInternal(inflater, R.layout.view_mark_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarkItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarkItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from the file.
    return (ViewMarkItemContentBinding)inflateInternal(inflater, R.layout.view_mark_item_content, null, false, component);
  }
}
