/*
 * Exposes the delete controls of the gs_manager_bottom_view layout as final fields: an icon, a
 * label and their LinearLayout container. It also offers the ways to obtain them. The
 * three-argument and one-argument inflate fill in DataBindingUtil's default component and call the
 * deprecated overloads, which pass the layout id to inflateInternal. bind attaches to a view
 * already inflated from that layout. A subclass resolves the concrete views and passes them to the
 * constructor.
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

public abstract class GsManagerBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout reDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * Fields are assigned by parameter position, so a subclass must pass ivDelete, reDelete and
   * tvDelete in that order.
   */
  public GsManagerBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout reDelete, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static GsManagerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the returned root view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsManagerBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsManagerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsManagerBottomViewBinding>inflateInternal(inflater, R.layout.gs_manager_bottom_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GsManagerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsManagerBottomViewBinding>inflateInternal(inflater, R.layout.gs_manager_bottom_view, root, attachToRoot, component);
  }

  public static GsManagerBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsManagerBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from gs_manager_bottom_view.
    return (GsManagerBottomViewBinding)bind(component, view, R.layout.gs_manager_bottom_view);
  }
}
