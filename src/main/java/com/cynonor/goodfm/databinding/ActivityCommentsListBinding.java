/*
 * Holds typed references to the five views of the activity_comments_list layout, plus a bindable
 * CommentListViewModel slot. The views include a RecyclerView, a SmartRefreshLayout, a StatusView
 * and a title view. The inflate overloads inflate that layout, and bind wraps an existing view
 * from it. The overloads without a component forward to the ones that take one, passing
 * DataBindingUtil's default component. The concrete subclass built by the library fills the view
 * fields and implements setCommentListModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.CommentListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentFakeLayout;

  @NonNull
  public final RecyclerView rcComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView viewTitle;

  /**
   * Null until setCommentListModel stores a model. getCommentListModel returns it unchanged.
   */
  @Bindable
  protected CommentListViewModel mCommentListModel;

  /**
   * Each argument is assigned once to its final field. The subclass passes 0 as the count of
   * tracked observable fields.
   */
  public ActivityCommentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commentFakeLayout, RecyclerView rcComment, SmartRefreshLayout refreshLayout,
      StatusView statusView, TitleCommonView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentFakeLayout = commentFakeLayout;
    this.rcComment = rcComment;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.viewTitle = viewTitle;
  }

  /**
   * The subclass implementation stores the model without marking anything dirty.
   */
  public abstract void setCommentListModel(@Nullable CommentListViewModel commentListModel);

  @Nullable
  public CommentListViewModel getCommentListModel() {
    return mCommentListModel;
  }

  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsListBinding>inflateInternal(inflater, R.layout.activity_comments_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree is returned detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCommentsListBinding>inflateInternal(inflater, R.layout.activity_comments_list, null, false, component);
  }

  public static ActivityCommentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class from this layout id.
    return (ActivityCommentsListBinding)bind(component, view, R.layout.activity_comments_list);
  }
}
