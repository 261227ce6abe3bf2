/*
 * Gives typed access to the eight views of the sign-in prompt dialog layout, plus the static calls
 * that produce a binding for it. Every bind and inflate overload ends in the data binding base
 * class with the gs_dialog_go_sign_in layout. A concrete subclass supplies the views through the
 * constructor, and after that the final fields never change.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class GsDialogGoSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located in the inflated tree, ordered alphabetically by field name. The
   * field count goes to the base class as the number of observed fields, which is zero for this
   * layout.
   */
  public GsDialogGoSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn, ConstraintLayout clCenter, ImageView ivBtn, ImageView ivClose,
      ImageView ivPanel, TextView tvBtn, TextView tvCongratulations, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.clCenter = clCenter;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.ivPanel = ivPanel;
    this.tvBtn = tvBtn;
    this.tvCongratulations = tvCongratulations;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view already inflated from this layout, passing the default component held by
   * DataBindingUtil.
   */
  public static GsDialogGoSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under the given parent. With attachToRoot false, the parent only supplies
   * layout parameters, and the caller must add the returned root itself.
   */
  @NonNull
  public static GsDialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsDialogGoSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns the general binding type chosen from the layout id, so the result is
    // cast to this layout's class.
    return (GsDialogGoSignInBinding)bind(component, view, R.layout.gs_dialog_go_sign_in);
  }

  @Deprecated
  @NonNull
  public static GsDialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GsDialogGoSignInBinding)inflateInternal(inflater, R.layout.gs_dialog_go_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static GsDialogGoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsDialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GsDialogGoSignInBinding)inflateInternal(inflater, R.layout.gs_dialog_go_sign_in, null, false, component);
  }
}
