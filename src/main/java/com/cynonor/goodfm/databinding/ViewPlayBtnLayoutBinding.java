/*
 * Gives typed access to the ImageView imgLeft and TextView tvTitle of view_play_btn_layout. It
 * offers static inflate and bind factories that all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_play_btn_layout. The overloads that take a component are
 * marked deprecated; the others pass DataBindingUtil's default component.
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

@SuppressWarnings("unchecked")
public abstract class ViewPlayBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the two views a subclass has located. _localFieldCount sizes ViewDataBinding's observer
   * bookkeeping.
   */
  public ViewPlayBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeft, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, which the caller must attach itself.
    return ViewDataBinding.<ViewPlayBtnLayoutBinding>inflateInternal(inflater, R.layout.view_play_btn_layout, null, false, component);
  }

  @NonNull
  public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayBtnLayoutBinding>inflateInternal(inflater, R.layout.view_play_btn_layout, root, attachToRoot, component);
  }

  public static ViewPlayBtnLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_play_btn_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete class for the layout id, and the cast narrows it to this
    // type.
    return (ViewPlayBtnLayoutBinding)bind(component, view, R.layout.view_play_btn_layout);
  }
}
