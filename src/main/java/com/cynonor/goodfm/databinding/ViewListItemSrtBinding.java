/*
 * Holds typed references to the two text views of the view_list_item_srt layout and an optional
 * SubtitleInfo model, and offers static factories that either inflate that layout or attach to a
 * view that is already inflated. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload hands R.layout.view_list_item_srt to ViewDataBinding. How setModel stores the model is
 * left to the concrete subclass, while getModel only reads the protected mModel field.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.SubtitleInfo;

public abstract class ViewListItemSrtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvSrt;

  @Bindable
  protected SubtitleInfo mModel;

  public ViewListItemSrtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChapterName, TextView tvSrt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChapterName = tvChapterName;
    this.tvSrt = tvSrt;
  }

  public abstract void setModel(@Nullable SubtitleInfo model);

  @Nullable
  public SubtitleInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ViewListItemSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller has to add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ViewListItemSrtBinding>inflateInternal(inflater, R.layout.view_list_item_srt, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListItemSrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<ViewListItemSrtBinding>inflateInternal(inflater, R.layout.view_list_item_srt, null, false, component);
  }

  public static ViewListItemSrtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSrtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSrtBinding)bind(component, view, R.layout.view_list_item_srt);
  }
}
