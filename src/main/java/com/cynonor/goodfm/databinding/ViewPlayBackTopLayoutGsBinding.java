/*
 * Holds typed references to the nine views of the view_play_back_top_layout_gs layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_play_back_top_layout_gs. Both bind overloads end in ViewDataBinding.bind with the
 * same id. In each case the concrete subclass returned is the one the data binding library maps to
 * that layout id. The two ConstraintLayout Group fields, editView and notEditView, each control
 * the visibility of every view they reference.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

@SuppressWarnings("unchecked")
public abstract class ViewPlayBackTopLayoutGsBinding extends ViewDataBinding {
  @NonNull
  public final Group editView;

  @NonNull
  public final ImageView imgAllSelect;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final Group notEditView;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelectAll;

  /**
   * Receives views that a subclass has already located and keeps them in final fields.
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field listeners
   * from it.
   */
  public ViewPlayBackTopLayoutGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group editView, ImageView imgAllSelect, ImageView imgBack, ImageView imgEdit,
      Group notEditView, TextView tvSelectCancel, TextView tvSelectTitle, TextView tvTitle,
      View viewSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.imgAllSelect = imgAllSelect;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.notEditView = notEditView;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
    this.viewSelectAll = viewSelectAll;
  }

  @NonNull
  public static ViewPlayBackTopLayoutGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers that need no custom component take this
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackTopLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ViewPlayBackTopLayoutGsBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout_gs, null, false, component);
  }

  @NonNull
  public static ViewPlayBackTopLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackTopLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayBackTopLayoutGsBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout_gs, root, attachToRoot, component);
  }

  public static ViewPlayBackTopLayoutGsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_play_back_top_layout_gs, for example by a plain
    // LayoutInflater, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayBackTopLayoutGsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows to this abstract type because the library returns whichever concrete
    // binding it registers for the layout id.
    return (ViewPlayBackTopLayoutGsBinding)bind(component, view, R.layout.view_play_back_top_layout_gs);
  }
}
