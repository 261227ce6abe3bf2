/*
 * Exposes typed fields for the nine views of view_play_back_top_layout, along with static helpers
 * that inflate the layout or bind to an existing view. The helpers without a component argument
 * use DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * ask ViewDataBinding for a binding, and its Impl subclass fills every field through this
 * constructor. Among the fields are two ConstraintLayout Groups, which lets callers switch whole
 * sets of views with one call.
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

/**
 * Abstract because ViewDataBinding leaves the rebind hooks to the concrete subclass.
 */
public abstract class ViewPlayBackTopLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references.
   */
  @NonNull
  public final Group editView;

  @NonNull
  public final ImageView imgAllSelect;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Also a Group, so its visibility is applied to the views it references, apart from editView.
   */
  @NonNull
  public final Group notEditView;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Called only by subclasses, with each view already cast to its type. The parameters follow the
   * field order, not the order of the layout's binding slots.
   */
  public ViewPlayBackTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group editView, ImageView imgAllSelect, ImageView imgBack, ImageView imgEdit,
      Group notEditView, TextView tvSelectCancel, TextView tvSelectTitle, TextView tvTitle,
      View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.imgAllSelect = imgAllSelect;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.notEditView = notEditView;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so most callers never handle a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view is added to root as part of inflation.
    return ViewDataBinding.<ViewPlayBackTopLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewPlayBackTopLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout, null, false, component);
  }

  public static ViewPlayBackTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayBackTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_play_back_top_layout.
    return (ViewPlayBackTopLayoutBinding)bind(component, view, R.layout.view_play_back_top_layout);
  }
}
