/*
 * Declares typed fields for the ten views of view_item_reader_comment and the static entry points
 * that create its binding. bind wraps views that already exist, and inflate builds them from the
 * layout. The overloads without a component use DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. The layout has no model variable, so callers set the
 * comment's text and images through these public fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.AdapterImageView;

public abstract class ViewItemReaderCommentBinding extends ViewDataBinding {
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
  public final TextView commentLikeNum;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commmentTime;

  @NonNull
  public final FrameLayout cover;

  /**
   * The concrete subclass passes each view already cast from its bindings array, in this parameter
   * order.
   */
  public ViewItemReaderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarChristmas, TextView commentContent, AdapterImageView commentCover,
      ImageView commentIcon, TextView commentIconNum, ImageView commentLike,
      TextView commentLikeNum, TextView commentTitle, TextView commmentTime, FrameLayout cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarChristmas = avatarChristmas;
    this.commentContent = commentContent;
    this.commentCover = commentCover;
    this.commentIcon = commentIcon;
    this.commentIconNum = commentIconNum;
    this.commentLike = commentLike;
    this.commentLikeNum = commentLikeNum;
    this.commentTitle = commentTitle;
    this.commmentTime = commmentTime;
    this.cover = cover;
  }

  /**
   * Uses the default component and delegates to the deprecated overload that looks up the binding
   * for this layout.
   */
  public static ViewItemReaderCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new views are not
   * added to it.
   */
  @NonNull
  public static ViewItemReaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemReaderCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemReaderCommentBinding)bind(component, view, R.layout.view_item_reader_comment);
  }

  @Deprecated
  @NonNull
  public static ViewItemReaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id is fixed to view_item_reader_comment.
    return (ViewItemReaderCommentBinding)inflateInternal(inflater, R.layout.view_item_reader_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReaderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemReaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned views are detached.
    return (ViewItemReaderCommentBinding)inflateInternal(inflater, R.layout.view_item_reader_comment, null, false, component);
  }
}
