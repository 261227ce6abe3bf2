/*
 * Declares the typed view holder for a comment item. It holds eight view references fixed at
 * construction and a nullable CommentItemBean model slot filled by a subclass's setModel. Static
 * factories inflate view_item_comment or attach to an already inflated view. The short factory
 * forms forward to the deprecated long forms with the default binding component. Those long forms
 * call inflateInternal or bind with this layout and cast the result.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.view.common.AdapterImageView;

public abstract class ViewItemCommentBinding extends ViewDataBinding {

  @NonNull
  public final AdapterImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the comment last passed to setModel. getModel returns it, or null before any is set.
   */
  @Bindable
  protected CommentItemBean mModel;

  public ViewItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterImageView ivAvatar, ImageView ivLike, LinearLayout llLike, AppCompatRatingBar ratingBar,
      TextView tvContent, TextView tvLike, TextView tvName, TextView tvTime) {
    // The base class takes the component, the root and the observable-field count; the eight views
    // then stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations decide whether setting a comment schedules a rebind of the views.
   */
  public abstract void setModel(@Nullable CommentItemBean model);

  @Nullable
  public CommentItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ViewItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only lends layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root where it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_item_comment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_comment, null, false, component);
  }

  @Deprecated
  public static ViewItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemCommentBinding)bind(component, view, R.layout.view_item_comment);
  }
}
