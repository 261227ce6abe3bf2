/*
 * Holds the thirteen view references of the item_comments layout as public final fields and
 * supplies static factories to inflate that layout or attach to a view inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and delegate, so every path ends
 * in inflateInternal or the library's bind with R.layout.item_comments.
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

public abstract class ItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarChristmas;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView content;

  /**
   * Filled from slot 0 of the bindings array by the concrete class.
   */
  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final AdapterImageView ivHead;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likesNum;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field order; five of them are TextViews, so a subclass that swaps two of
   * those still compiles but fills the wrong field.
   */
  public ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarChristmas, ImageView commentImg, LinearLayout commentLayout,
      TextView commentNum, TextView content, FrameLayout cover, AdapterImageView ivHead,
      ImageView likeImg, LinearLayout likeLayout, TextView likesNum, AppCompatRatingBar ratingBar,
      TextView tvHeadName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarChristmas = avatarChristmas;
    this.commentImg = commentImg;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
    this.content = content;
    this.cover = cover;
    this.ivHead = ivHead;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likesNum = likesNum;
    this.ratingBar = ratingBar;
    this.tvHeadName = tvHeadName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_comments under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no parent layout params reach the root.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_comments; the cast assumes the binding found is of
    // this type.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
