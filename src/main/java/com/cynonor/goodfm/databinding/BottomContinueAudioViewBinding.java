/*
 * Exposes typed references to the ten views of bottom_continue_audio_view, including a
 * BookImageView cover and a ContinueProgressBar. The static factories inflate the layout or bind
 * an existing view through the library, which builds the concrete subclass. The constructor just
 * stores the views it is given. The binding declares no variables, so callers read and update the
 * views directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.ContinueProgressBar;

public abstract class BottomContinueAudioViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout continueBar;

  @NonNull
  public final ImageView ivCloseContinue;

  @NonNull
  public final BookImageView ivCoverContinue;

  @NonNull
  public final ImageView ivPauseOrPlaying;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final LinearLayout llContinuePlay;

  @NonNull
  public final TextView tvChapterCurr;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNameContinue;

  @NonNull
  public final ContinueProgressBar viewProgressContinue;

  /**
   * Each view argument is stored unchanged. The subclass decides which inflated view goes into
   * which parameter.
   */
  public BottomContinueAudioViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout continueBar, ImageView ivCloseContinue,
      BookImageView ivCoverContinue, ImageView ivPauseOrPlaying, LinearLayout llButtonArea,
      LinearLayout llContinuePlay, TextView tvChapterCurr, TextView tvContinue,
      TextView tvNameContinue, ContinueProgressBar viewProgressContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBar = continueBar;
    this.ivCloseContinue = ivCloseContinue;
    this.ivCoverContinue = ivCoverContinue;
    this.ivPauseOrPlaying = ivPauseOrPlaying;
    this.llButtonArea = llButtonArea;
    this.llContinuePlay = llContinuePlay;
    this.tvChapterCurr = tvChapterCurr;
    this.tvContinue = tvContinue;
    this.tvNameContinue = tvNameContinue;
    this.viewProgressContinue = viewProgressContinue;
  }

  /**
   * Delegates with the default component. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static BottomContinueAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomContinueAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.bottom_continue_audio_view and returns the binding the library builds for it.
    return ViewDataBinding.<BottomContinueAudioViewBinding>inflateInternal(inflater, R.layout.bottom_continue_audio_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * tree itself.
   */
  @NonNull
  public static BottomContinueAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomContinueAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomContinueAudioViewBinding>inflateInternal(inflater, R.layout.bottom_continue_audio_view, null, false, component);
  }

  /**
   * Binds an existing view through the default component. The view must be a root of
   * bottom_continue_audio_view, given the layout id and the cast used below.
   */
  public static BottomContinueAudioViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomContinueAudioViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomContinueAudioViewBinding)bind(component, view, R.layout.bottom_continue_audio_view);
  }
}
