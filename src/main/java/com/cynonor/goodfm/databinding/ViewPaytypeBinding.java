/*
 * Exposes the five views of the view_paytype layout as public final fields: an icon, its
 * RelativeLayout container, a plain View used as the selected background, a FrameLayout and a tip
 * text view. Static bind wraps an existing view, and static inflate builds one from the layout.
 * Each of them casts the data binding library's result to this type. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewPaytypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final View selectBg;

  @NonNull
  public final FrameLayout shadowLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns each view as given, with no null checks; the constructor's argument order fixes which
   * object becomes which field.
   */
  public ViewPaytypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, RelativeLayout imgLayout, View selectBg, FrameLayout shadowLayout,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgLayout = imgLayout;
    this.selectBg = selectBg;
    this.shadowLayout = shadowLayout;
    this.tvTip = tvTip;
  }

  /**
   * The view must already come from view_paytype, or the cast in the two-argument bind fails.
   */
  public static ViewPaytypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaytypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for the layout id, which is then cast to this type.
    return (ViewPaytypeBinding)bind(component, view, R.layout.view_paytype);
  }

  @Deprecated
  @NonNull
  public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPaytypeBinding)inflateInternal(inflater, R.layout.view_paytype, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from the file.
    return (ViewPaytypeBinding)inflateInternal(inflater, R.layout.view_paytype, null, false, component);
  }
}
