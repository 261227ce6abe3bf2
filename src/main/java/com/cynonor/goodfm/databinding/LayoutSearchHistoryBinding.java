/*
 * Holds the three views of the layout_search_history layout as final fields and gives static
 * factories to inflate it or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that take one, which pass
 * R.layout.layout_search_history to ViewDataBinding. An implementing subclass fills the fields
 * through the constructor.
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
import com.cynonor.goodfm.view.common.FlowLayout;

public abstract class LayoutSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout historyFlow;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView imgDeleteAll;

  /**
   * Fields are final and set once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout historyFlow, TextView historyTitle, ImageView imgDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyFlow = historyFlow;
    this.historyTitle = historyTitle;
    this.imgDeleteAll = imgDeleteAll;
  }

  /**
   * Wraps a view already inflated from layout_search_history, using the default component.
   */
  public static LayoutSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchHistoryBinding)ViewDataBinding.bind(component, view, R.layout.layout_search_history);
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view returns without a parent, so its layout_
    // attributes are not resolved against one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params without adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_history, root, attachToRoot, component);
  }
}
