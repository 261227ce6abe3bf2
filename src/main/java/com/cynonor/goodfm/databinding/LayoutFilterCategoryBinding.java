/*
 * Holds the views of the layout_filter_category layout as final fields and gives static factories
 * to inflate it or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that take one, and those hand
 * R.layout.layout_filter_category to ViewDataBinding. LayoutFilterCategoryBindingImpl calls the
 * constructor with views cast from its slot array, so the parameter order here fixes the order it
 * must pass them in.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.FlowLayout;

public abstract class LayoutFilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout chaptersFlowLayout;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView popularRecycler;

  @NonNull
  public final FlowLayout statusFlowLayout;

  @NonNull
  public final TextView submit;

  /**
   * Fields are final and set once; _localFieldCount goes to ViewDataBinding unchanged, and the
   * shown subclass passes 0.
   */
  public LayoutFilterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout chaptersFlowLayout, FrameLayout filterContent, LinearLayout filterLayout,
      RecyclerView popularRecycler, FlowLayout statusFlowLayout, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaptersFlowLayout = chaptersFlowLayout;
    this.filterContent = filterContent;
    this.filterLayout = filterLayout;
    this.popularRecycler = popularRecycler;
    this.statusFlowLayout = statusFlowLayout;
    this.submit = submit;
  }

  /**
   * Wraps a view already inflated from layout_filter_category, using the default component.
   */
  public static LayoutFilterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFilterCategoryBinding)ViewDataBinding.bind(component, view, R.layout.layout_filter_category);
  }

  @NonNull
  public static LayoutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned view has no parent and its layout_ attributes
    // are not resolved against one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_category, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout params without adding the view
    // as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_category, root, attachToRoot, component);
  }
}
