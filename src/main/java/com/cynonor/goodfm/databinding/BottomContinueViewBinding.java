/*
 * Lets callers reach the two continue views of bottom_continue_view, one audio and one video, as
 * typed fields. The inflate and bind factories go through the library with the default component,
 * and the constructor stores the views passed in. Nothing here chooses between the two views; the
 * binding only hands out references.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.foru.widget.BottomContinueAudioView;
import com.cynonor.shorts.foru.widget.GSContinuePlayView;

/**
 * Host layout bottom_continue_view, holding an audio continue view and a video continue view. Both
 * view types come from the com.cynonor.shorts.foru.widget package.
 */
public abstract class BottomContinueViewBinding extends ViewDataBinding {
  @NonNull
  public final BottomContinueAudioView audioContinueView;

  @NonNull
  public final GSContinuePlayView videoContinueView;

  /**
   * Stores both views exactly as passed. The subclass supplies them from the inflated tree.
   */
  public BottomContinueViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomContinueAudioView audioContinueView, GSContinuePlayView videoContinueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioContinueView = audioContinueView;
    this.videoContinueView = videoContinueView;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root is used only to generate
   * layout params.
   */
  @NonNull
  public static BottomContinueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomContinueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomContinueViewBinding>inflateInternal(inflater, R.layout.bottom_continue_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view.
   */
  @NonNull
  public static BottomContinueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomContinueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomContinueViewBinding>inflateInternal(inflater, R.layout.bottom_continue_view, null, false, component);
  }

  /**
   * The view must be the root of bottom_continue_view, because binding looks up that layout and
   * casts the result to this type.
   */
  public static BottomContinueViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomContinueViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomContinueViewBinding)bind(component, view, R.layout.bottom_continue_view);
  }
}
