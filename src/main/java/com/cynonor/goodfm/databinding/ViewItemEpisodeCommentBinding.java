/*
 * Declares the binding for the episode comment item layout. It holds fifteen public final view
 * references, set once by the constructor, and a nullable CommentItemBean model that subclasses
 * set through setModel. The static inflate overloads without a component pass DataBindingUtil's
 * default component on to the component overloads. Those inflate
 * R.layout.view_item_episode_comment through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from that layout. Callers read the model back with getModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.view.common.AdapterImageView;

public abstract class ViewItemEpisodeCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final AdapterImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CommentItemBean mModel;

  /**
   * Views are stored as passed, without null checks, so the subclass must supply them in this
   * order. _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  public ViewItemEpisodeCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewReport, AdapterImageView ivAvatar,
      ImageView ivComment, ImageView ivLike, LinearLayout llComment, LinearLayout llLike,
      AppCompatRatingBar ratingBar, ConstraintLayout rootView, TextView tvComment, TextView tvContent,
      TextView tvContent2, TextView tvLike, TextView tvName, TextView tvName2, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewReport = imageViewReport;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTime = tvTime;
  }

  @Nullable
  public CommentItemBean getModel() {
    return mModel;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views; null is allowed.
   */
  public abstract void setModel(@Nullable CommentItemBean model);

  @NonNull
  public static ViewItemEpisodeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemEpisodeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemEpisodeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewItemEpisodeCommentBinding>inflateInternal(inflater, R.layout.view_item_episode_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemEpisodeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemEpisodeCommentBinding>inflateInternal(inflater, R.layout.view_item_episode_comment, null, false, component);
  }

  /**
   * Uses the default component and casts the result of ViewDataBinding.bind to this type.
   */
  public static ViewItemEpisodeCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemEpisodeCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemEpisodeCommentBinding)bind(component, view, R.layout.view_item_episode_comment);
  }
}
