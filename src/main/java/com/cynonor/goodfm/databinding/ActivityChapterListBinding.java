/*
 * Holds typed references to the two views of the activity_chapter_list layout, a LinearLayout
 * container and a TitleCommonView, and declares no bindable variable. The inflate overloads
 * inflate that layout, and bind wraps an existing view from it. The overloads without a component
 * forward with DataBindingUtil's default one, and the library builds the concrete subclass that
 * fills both fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;

public abstract class ActivityChapterListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleCommonView titleCommonView;

  /**
   * Both view arguments are stored unchanged, and the final fields keep them for the binding's
   * lifetime.
   */
  public ActivityChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.titleCommonView = titleCommonView;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules. With attachToRoot false, the root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityChapterListBinding>inflateInternal(inflater, R.layout.activity_chapter_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityChapterListBinding>inflateInternal(inflater, R.layout.activity_chapter_list, null, false, component);
  }

  public static ActivityChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which is chosen by the layout id passed here.
    return (ActivityChapterListBinding)bind(component, view, R.layout.activity_chapter_list);
  }
}
