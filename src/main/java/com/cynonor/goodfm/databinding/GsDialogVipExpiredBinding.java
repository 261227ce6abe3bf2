/*
 * Gives typed access to the close icon and four text views of the expired-membership dialog
 * layout, plus the static calls that create a binding for it. Each bind or inflate overload passes
 * the gs_dialog_vip_expired layout to the base class, which builds the concrete subclass that
 * fills these fields.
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

public abstract class GsDialogVipExpiredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinueVip;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes2;

  /**
   * Views arrive in alphabetical field order; the subclass decides which mapped slot supplies each
   * one.
   */
  public GsDialogVipExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView tvCancel, TextView tvContinueVip, TextView tvDes,
      TextView tvDes2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvContinueVip = tvContinueVip;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
  }

  /**
   * Binds an existing view from this layout using the default component held by DataBindingUtil.
   */
  public static GsDialogVipExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates relative to the given parent. With attachToRoot false, the parent only lends layout
   * parameters, and the caller adds the returned root.
   */
  @NonNull
  public static GsDialogVipExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsDialogVipExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base method returns the general binding type, which it picks from the
    // layout id.
    return (GsDialogVipExpiredBinding)bind(component, view, R.layout.gs_dialog_vip_expired);
  }

  @Deprecated
  @NonNull
  public static GsDialogVipExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GsDialogVipExpiredBinding)inflateInternal(inflater, R.layout.gs_dialog_vip_expired, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static GsDialogVipExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsDialogVipExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GsDialogVipExpiredBinding)inflateInternal(inflater, R.layout.gs_dialog_vip_expired, null, false, component);
  }
}
