/*
 * Gives typed access to the bottom bar of the shelf manager: check, close and delete images, a
 * delete row and a delete label. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * inflate or bind this layout's resource id. The bound object exposes the five views as final
 * public fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewShelfManagerBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A LinearLayout, despite its prefix.
   */
  @NonNull
  public final LinearLayout reDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * Stores the five views as given; which found view fills each parameter is set by whatever class
   * calls this constructor.
   */
  public ViewShelfManagerBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, ImageView ivClose, ImageView ivDelete,
      LinearLayout reDelete, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ViewShelfManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShelfManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to a non-null root, and that root also supplies its
    // layout params.
    return ViewDataBinding.<ViewShelfManagerBottomBinding>inflateInternal(inflater, R.layout.view_shelf_manager_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShelfManagerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShelfManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ViewShelfManagerBottomBinding>inflateInternal(inflater, R.layout.view_shelf_manager_bottom, null, false, component);
  }

  public static ViewShelfManagerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShelfManagerBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ViewShelfManagerBottomBinding)bind(component, view, R.layout.view_shelf_manager_bottom);
  }
}
