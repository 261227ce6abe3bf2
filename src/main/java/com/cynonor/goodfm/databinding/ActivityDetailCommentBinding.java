/*
 * Holds typed references to the seven views of the activity_detail_comment layout, plus a bindable
 * CommentDetailViewModel slot. The views are a back ImageView, a title bar, a root
 * ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a LinearLayout named
 * commentFakeLayout. The inflate overloads inflate that layout, and bind wraps an existing view
 * from it. The overloads without a component argument forward to those taking one, supplying
 * DataBindingUtil's default component. The concrete subclass built by the library fills the fields
 * in constructor order and implements setCommentDetailModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.CommentDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout commentFakeLayout;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rcComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setCommentDetailModel stores a model, and getCommentDetailModel returns it
   * unchanged.
   */
  @Bindable
  protected CommentDetailViewModel mCommentDetailModel;

  /**
   * Each view argument is assigned once to its final field in parameter order. _localFieldCount is
   * passed straight to the superclass.
   */
  public ActivityDetailCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout commentFakeLayout,
      ConstraintLayout layoutRoot, RelativeLayout layoutTitle, RecyclerView rcComment,
      SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commentFakeLayout = commentFakeLayout;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.rcComment = rcComment;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  /**
   * Abstract here. The concrete subclass decides how storing the model relates to rebinding.
   */
  public abstract void setCommentDetailModel(@Nullable CommentDetailViewModel commentDetailModel);

  @Nullable
  public CommentDetailViewModel getCommentDetailModel() {
    return mCommentDetailModel;
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, null, false, component);
  }

  public static ActivityDetailCommentBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding from the view and this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library picking the binding class from
    // R.layout.activity_detail_comment.
    return (ActivityDetailCommentBinding)bind(component, view, R.layout.activity_detail_comment);
  }
}
