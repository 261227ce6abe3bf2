/*
 * Declares typed fields for the ten views of view_item_player_list, together with a bindable
 * Chapter model and static bind and inflate entry points. The entry points without a component
 * pass DataBindingUtil's default component to the deprecated overloads. getModel returns the field
 * that the subclass's setModel writes, so the Chapter a caller stores can be read back from the
 * binding. What else storing a model does depends on the subclass.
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

public abstract class ViewItemPlayerListBinding extends ViewDataBinding {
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
  public final TextView tvPlays;

  @Bindable
  protected Chapter mModel;

  /**
   * The concrete subclass supplies every view already cast from its bindings array, in exactly
   * this parameter order. A mismatch would put a view in the wrong field.
   */
  public ViewItemPlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animPlaying, ConstraintLayout clItemViewContent, SuperButton coverTop,
      RoundRectImageView ivBookCover, ImageView ivStatus, View line, TextView tvChapterName,
      TextView tvDot, TextView tvDuration, TextView tvPlays) {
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
    this.tvPlays = tvPlays;
  }

  /**
   * Uses the default component and delegates to the deprecated overload that looks up the binding
   * for this layout.
   */
  public static ViewItemPlayerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null until a model has been set, or after it is set to null.
   */
  @Nullable
  public Chapter getModel() {
    return mModel;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model marks views dirty or
   * requests a rebind.
   */
  public abstract void setModel(@Nullable Chapter model);

  @Deprecated
  public static ViewItemPlayerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemPlayerListBinding)bind(component, view, R.layout.view_item_player_list);
  }

  @Deprecated
  @NonNull
  public static ViewItemPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout passed to inflateInternal is fixed to
    // view_item_player_list.
    return (ViewItemPlayerListBinding)inflateInternal(inflater, R.layout.view_item_player_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the views come back detached and without layout parameters from
    // a parent.
    return (ViewItemPlayerListBinding)inflateInternal(inflater, R.layout.view_item_player_list, null, false, component);
  }
}
