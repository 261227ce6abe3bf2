/*
 * Gives typed access to the search history layout: a clear image, a title text view and a flow
 * layout. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component on to the overloads that take one. Those overloads inflate or bind this layout's
 * resource. The binding's public final fields are how callers reach the three views.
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

public abstract class ViewSearchHistoryLayoutGsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final TextView historyTitle;

  /**
   * Despite its prefix this is a public field of type FlowLayout from the common view package.
   */
  @NonNull
  public final FlowLayout mFlowLayout;

  /**
   * Stores the views as given; the subclass maps each found view to a parameter, so the parameter
   * order must match its casts.
   */
  public ViewSearchHistoryLayoutGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearHistory, TextView historyTitle, FlowLayout mFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.historyTitle = historyTitle;
    this.mFlowLayout = mFlowLayout;
  }

  @NonNull
  public static ViewSearchHistoryLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated view to root, and root also
    // supplies its layout params.
    return ViewDataBinding.<ViewSearchHistoryLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_history_layout_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchHistoryLayoutGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<ViewSearchHistoryLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_history_layout_gs, null, false, component);
  }

  public static ViewSearchHistoryLayoutGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchHistoryLayoutGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails unless the view is the root of this layout.
    return (ViewSearchHistoryLayoutGsBinding)bind(component, view, R.layout.view_search_history_layout_gs);
  }
}
