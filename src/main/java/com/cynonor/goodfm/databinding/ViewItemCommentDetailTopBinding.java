/*
 * Declares the binding type for the comment detail top layout. It holds one public final field per
 * view, filled once by the constructor, and static factories that inflate or bind that layout. The
 * inflate overloads without a component pass the default component from DataBindingUtil on to the
 * component overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.view_item_comment_detail_top, and bind does the same through ViewDataBinding.bind. The
 * concrete subclass supplies the views in the constructor's parameter order.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.AdapterImageView;

public abstract class ViewItemCommentDetailTopBinding extends ViewDataBinding {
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
  public final LinearLayout commentSendLayout;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commmentTime;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Arguments are stored as given, with no null checks, so the caller must pass the views in
   * exactly this order. _localFieldCount is the number of observable fields tracked by
   * ViewDataBinding, which the subclass passes as 0.
   */
  public ViewItemCommentDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authorImg, ImageView avatarChristmas,
      TextView commentContent, AdapterImageView commentCover, ImageView commentIcon,
      TextView commentIconNum, ImageView commentLike, LinearLayout commentLikeLayout,
      TextView commentLikeNum, LinearLayout commentSendLayout, TextView commentTitle,
      TextView commmentTime, FrameLayout cover, AppCompatRatingBar ratingBar) {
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
    this.commentSendLayout = commentSendLayout;
    this.commentTitle = commentTitle;
    this.commmentTime = commmentTime;
    this.cover = cover;
    this.ratingBar = ratingBar;
  }

  /**
   * With no parent, the root view's XML layout parameters are not resolved against any container,
   * and the view is not attached.
   */
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the generated binding for
    // this layout id.
    return ViewDataBinding.<ViewItemCommentDetailTopBinding>inflateInternal(inflater, R.layout.view_item_comment_detail_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemCommentDetailTopBinding>inflateInternal(inflater, R.layout.view_item_comment_detail_top, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ViewItemCommentDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCommentDetailTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemCommentDetailTopBinding)bind(component, view, R.layout.view_item_comment_detail_top);
  }
}
