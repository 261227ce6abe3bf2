/*
 * Exposes typed references to the views of the view_detail_panel layout, among them a
 * SmartRefreshLayout, a StatusView, a comment RecyclerView and a small book cover component.
 * Instances come from inflating the layout or binding an existing view. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with the view_detail_panel id, and the overloads without
 * a component first fill in DataBindingUtil.getDefaultComponent(). bind follows the same pattern
 * through ViewDataBinding.bind and casts the result to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.view.bookstore.component.BookSmallCoverComponent;
import com.cynonor.goodfm.view.common.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ViewDetailPanelBinding extends ViewDataBinding {
  @NonNull
  public final BookSmallCoverComponent detailSmall;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rcComment;

  /**
   * Holds the refresh container around the panel content; a caller drives refresh and load-more
   * through this reference.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvReviewsNum;

  @NonNull
  public final TextView tvTitleComments;

  /**
   * Takes the eight views in a fixed parameter order that the subclass must match, and passes the
   * first three arguments straight on to ViewDataBinding.
   */
  public ViewDetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
     BookSmallCoverComponent detailSmall, View line, View lineTop, RecyclerView rcComment,
      SmartRefreshLayout refreshLayout, StatusView statusView, TextView tvReviewsNum,
      TextView tvTitleComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSmall = detailSmall;
    this.line = line;
    this.lineTop = lineTop;
    this.rcComment = rcComment;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvReviewsNum = tvReviewsNum;
    this.tvTitleComments = tvTitleComments;
  }

  @NonNull
  public static ViewDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so this overload and the four-argument one inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDetailPanelBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_panel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // parameters from a container.
    return ViewDataBinding.<ViewDetailPanelBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.view_detail_panel, null, false, component);
  }

  public static ViewDetailPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDetailPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding type from the layout id; the cast requires that type
    // to be ViewDetailPanelBinding.
    return (ViewDetailPanelBinding)bind(component, view, com.cynonor.goodfm.R.layout.view_detail_panel);
  }
}
