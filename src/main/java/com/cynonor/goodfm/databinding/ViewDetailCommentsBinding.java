/*
 * Exposes typed references to the views of the view_detail_comments layout and builds instances
 * either by inflating that layout or by binding a view that is already inflated. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id. The overloads without
 * a component only add DataBindingUtil.getDefaultComponent() before delegating, and bind goes the
 * same way through ViewDataBinding.bind and casts the result. The view fields are final and are
 * filled once, by the subclass constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.view.detail.DetailTitleView;

public abstract class ViewDetailCommentsBinding extends ViewDataBinding {
  /**
   * Shown when the list is empty in the layout; like every view field here it is assigned only in
   * the constructor and never changes afterwards.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcComment;

  @NonNull
  public final DetailTitleView title;

  @NonNull
  public final TextView tvAllReviews;

  @NonNull
  public final TextView tvWriteComment;

  @NonNull
  public final View viewLineComment;

  /**
   * Stores the view references a subclass hands in; the first three arguments go unchanged to
   * ViewDataBinding, and the views must arrive in exactly this parameter order.
   */
  public ViewDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rcComment, DetailTitleView title, TextView tvAllReviews,
      TextView tvWriteComment, View viewLineComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rcComment = rcComment;
    this.title = title;
    this.tvAllReviews = tvAllReviews;
    this.tvWriteComment = tvWriteComment;
    this.viewLineComment = viewLineComment;
  }

  @NonNull
  public static ViewDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDetailCommentsBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any container
    // and gets no layout parameters from one.
    return ViewDataBinding.<ViewDetailCommentsBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_comments, null, false, component);
  }

  public static ViewDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDetailCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
    // assumes that binding is a ViewDetailCommentsBinding.
    return (ViewDetailCommentsBinding)bind(component, view, com.cynonor.goodfm.R.layout.view_detail_comments);
  }
}
