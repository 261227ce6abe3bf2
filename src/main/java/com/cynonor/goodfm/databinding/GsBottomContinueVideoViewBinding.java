/*
 * Declares the typed view handle for the gs_bottom_continue_video_view layout, holding ten
 * non-null view references and no bindable variables. The subclass's constructor fills every
 * field, and reBook receives the layout's root ConstraintLayout. The static inflate overloads
 * inflate R.layout.gs_bottom_continue_video_view through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view tree that is already inflated, and both paths fall back to
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.ContinueProgressBar;

public abstract class GsBottomContinueVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseContinue;

  @NonNull
  public final ImageView ivContinuePlay;

  @NonNull
  public final BookImageView ivCoverContinue;

  /**
   * Holds the root of the inflated tree, not a child, so adding this view to a parent adds the
   * whole bar.
   */
  @NonNull
  public final ConstraintLayout reBook;

  @NonNull
  public final TextView tvChapterAll;

  @NonNull
  public final TextView tvChapterCurr;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNameContinue;

  @NonNull
  public final View viewContinueBg;

  @NonNull
  public final ContinueProgressBar viewProgressContinue;

  /**
   * Fields are assigned by parameter name, so the subclass must pass the views in this order; for
   * example, GsBottomContinueVideoViewBindingImpl passes bindings[2] first as ivCloseContinue.
   */
  public GsBottomContinueVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseContinue, ImageView ivContinuePlay,
      BookImageView ivCoverContinue, ConstraintLayout reBook, TextView tvChapterAll,
      TextView tvChapterCurr, TextView tvContinue, TextView tvNameContinue, View viewContinueBg,
      ContinueProgressBar viewProgressContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseContinue = ivCloseContinue;
    this.ivContinuePlay = ivContinuePlay;
    this.ivCoverContinue = ivCoverContinue;
    this.reBook = reBook;
    this.tvChapterAll = tvChapterAll;
    this.tvChapterCurr = tvChapterCurr;
    this.tvContinue = tvContinue;
    this.tvNameContinue = tvNameContinue;
    this.viewContinueBg = viewContinueBg;
    this.viewProgressContinue = viewProgressContinue;
  }

  @NonNull
  public static GsBottomContinueVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsBottomContinueVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only provides layout params and the caller must add
    // reBook to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsBottomContinueVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component given here is passed to the binding's constructor in place of the default one.
    return ViewDataBinding.<GsBottomContinueVideoViewBinding>inflateInternal(inflater, R.layout.gs_bottom_continue_video_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsBottomContinueVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<GsBottomContinueVideoViewBinding>inflateInternal(inflater, R.layout.gs_bottom_continue_video_view, null, false, component);
  }

  public static GsBottomContinueVideoViewBinding bind(@NonNull View view) {
    // Gives typed access to a tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsBottomContinueVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.gs_bottom_continue_video_view.
    return (GsBottomContinueVideoViewBinding)bind(component, view, R.layout.gs_bottom_continue_video_view);
  }
}
