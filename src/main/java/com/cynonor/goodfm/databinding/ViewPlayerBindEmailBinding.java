/*
 * Exposes four typed views of view_player_bind_email: the ConstraintLayout emailGuideLayout, two
 * ImageViews ivClose and ivEmail, and the TextView tvGuideDesc. The static factories either
 * inflate R.layout.view_player_bind_email through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind. In both cases the concrete subclass returned is the
 * one the library maps to that layout id. The overloads without a component parameter forward
 * DataBindingUtil's default component.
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

@SuppressWarnings("unchecked")
public abstract class ViewPlayerBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emailGuideLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TextView tvGuideDesc;

  /**
   * Stores views a subclass has located. The local field count goes to ViewDataBinding to size its
   * observer array.
   */
  public ViewPlayerBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emailGuideLayout, ImageView ivClose, ImageView ivEmail,
      TextView tvGuideDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailGuideLayout = emailGuideLayout;
    this.ivClose = ivClose;
    this.ivEmail = ivEmail;
    this.tvGuideDesc = tvGuideDesc;
  }

  @NonNull
  public static ViewPlayerBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ViewPlayerBindEmailBinding>inflateInternal(inflater, R.layout.view_player_bind_email, null, false, component);
  }

  @NonNull
  public static ViewPlayerBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerBindEmailBinding>inflateInternal(inflater, R.layout.view_player_bind_email, root, attachToRoot, component);
  }

  public static ViewPlayerBindEmailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_player_bind_email, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's registered class for this layout id is narrowed to the abstract type here.
    return (ViewPlayerBindEmailBinding)bind(component, view, R.layout.view_player_bind_email);
  }
}
