/*
 * Gives typed access to the six views of dialog_bind_email: two images, an EditText, a
 * LinearLayout, and two TextViews. The static factories inflate that layout or bind an existing
 * root through the library with the default component. The constructor records the views it
 * receives. No variables are declared, so callers work on the views directly.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class DialogBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTip;

  /**
   * Each argument is stored as is. The concrete subclass picks the views out of the inflated tree.
   */
  public DialogBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText edit, LinearLayout inputLayout, ImageView topBg, TextView tvDone,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.edit = edit;
    this.inputLayout = inputLayout;
    this.topBg = topBg;
    this.tvDone = tvDone;
    this.tvTip = tvTip;
  }

  /**
   * Uses the default component, then the four-argument overload. With attachToRoot true, the view
   * is added to root.
   */
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_bind_email and returns the binding the library creates for it.
    return ViewDataBinding.<DialogBindEmailBinding>inflateInternal(inflater, R.layout.dialog_bind_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindEmailBinding>inflateInternal(inflater, R.layout.dialog_bind_email, null, false, component);
  }

  /**
   * The view must be the root of dialog_bind_email, because the lookup uses that layout id and
   * casts the result to this type.
   */
  public static DialogBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBindEmailBinding)bind(component, view, R.layout.dialog_bind_email);
  }
}
