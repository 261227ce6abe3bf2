/*
 * Declares the typed view holder for the comment detail item layout. It holds thirteen view
 * references fixed at construction, plus static factories that inflate view_item_comment_detail or
 * wrap a view already inflated from it. It declares no bindable variable, getter or setter. Each
 * short factory overload forwards to its long form with the default binding component. The long
 * forms cast the result of inflateInternal or bind to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.AdapterImageView;

public abstract class ViewItemCommentDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView authorImg;

  @NonNull
  public final ImageView avatarChristmas;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final AdapterImageView commentCover;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentIconNum;

  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final LinearLayout commentLikeLayout;

  @NonNull
  public final TextView commentLikeNum;

  @NonNull
  public final LinearLayout commentOpLayout;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final FrameLayout cover;

  public ViewItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authorImg, ImageView avatarChristmas, TextView commentContent,
      AdapterImageView commentCover, ImageView commentIcon, TextView commentIconNum,
      ImageView commentLike, LinearLayout commentLikeLayout, TextView commentLikeNum,
      LinearLayout commentOpLayout, TextView commentTime, TextView commentTitle,
      FrameLayout cover) {
    // The base class receives the component, the root and the number of observable local fields.
    // The thirteen views follow in the order a subclass passes them, which must match this
    // parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImg = authorImg;
    this.avatarChristmas = avatarChristmas;
    this.commentContent = commentContent;
    this.commentCover = commentCover;
    this.commentIcon = commentIcon;
    this.commentIconNum = commentIconNum;
    this.commentLike = commentLike;
    this.commentLikeLayout = commentLikeLayout;
    this.commentLikeNum = commentLikeNum;
    this.commentOpLayout = commentOpLayout;
    this.commentTime = commentTime;
    this.commentTitle = commentTitle;
    this.cover = cover;
  }

  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters; with it true, the new
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemCommentDetailBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding registered for
    // this layout id. The cast then narrows it to this type.
    return (ViewItemCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_comment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_comment_detail, null, false, component);
  }

  @Deprecated
  public static ViewItemCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id with the view so the view_item_comment_detail binding is built over
    // the existing tree.
    return (ViewItemCommentDetailBinding)bind(component, view, R.layout.view_item_comment_detail);
  }
}
