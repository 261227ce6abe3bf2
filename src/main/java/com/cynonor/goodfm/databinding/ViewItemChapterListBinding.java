/*
 * Declares the typed view holder for the chapter list item. It holds eleven view references fixed
 * at construction and a nullable Chapter model slot that subclasses fill through setModel. Static
 * factories either inflate the layout or attach to an existing view. Each short factory overload
 * forwards to its longer form with the default binding component. The long forms resolve against
 * R.layout.view_item_chapter_list and cast the result to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.view.SuperButton;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewItemChapterListBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animPlaying;

  @NonNull
  public final ConstraintLayout clItemViewContent;

  @NonNull
  public final SuperButton coverTop;

  @NonNull
  public final RoundRectImageView ivBookCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlays;

  /**
   * The bindable model that getModel reads back. It stays null until a subclass's setModel stores
   * one.
   */
  @Bindable
  protected Chapter mModel;

  public ViewItemChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animPlaying, ConstraintLayout clItemViewContent, SuperButton coverTop,
      RoundRectImageView ivBookCover, ImageView ivStatus, View line, TextView tvChapterName,
      TextView tvDot, TextView tvDuration, TextView tvNum, TextView tvPlays) {
    // The base class receives the root view and the count of observable local fields. The eleven
    // view references are then kept unchanged for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.animPlaying = animPlaying;
    this.clItemViewContent = clItemViewContent;
    this.coverTop = coverTop;
    this.ivBookCover = ivBookCover;
    this.ivStatus = ivStatus;
    this.line = line;
    this.tvChapterName = tvChapterName;
    this.tvDot = tvDot;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
    this.tvPlays = tvPlays;
  }

  /**
   * Each concrete binding decides how a new chapter is stored and whether the views are refreshed.
   */
  public abstract void setModel(@Nullable Chapter model);

  @Nullable
  public Chapter getModel() {
    return mModel;
  }

  @NonNull
  public static ViewItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With it false, root only
    // supplies layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemChapterListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemChapterListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_chapter_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is attached nowhere and has no parent layout
    // parameters.
    return (ViewItemChapterListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_chapter_list, null, false, component);
  }

  @Deprecated
  public static ViewItemChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id along with the view so the chapter list binding is built over the
    // existing tree. The result is cast to this type.
    return (ViewItemChapterListBinding)bind(component, view, R.layout.view_item_chapter_list);
  }
}
