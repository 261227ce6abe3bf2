/*
 * Declares typed fields for the four views of the view_item_noise layout and the static entry
 * points that create its binding. bind wraps views that already exist, and inflate builds them
 * from the layout. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one. The views arrive through the constructor, already
 * located by the concrete subclass, and the layout declares no model variable.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewItemNoiseBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView cover;

  @NonNull
  public final LottieAnimationView playingAnim;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes each view already cast, in this parameter order. The local field count is
   * the number of observable fields it tracks.
   */
  public ViewItemNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView cover, LottieAnimationView playingAnim, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.playingAnim = playingAnim;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Uses the default component, then goes through the deprecated overload, which looks up the
   * binding for this layout.
   */
  public static ViewItemNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ViewItemNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemNoiseBinding)bind(component, view, R.layout.view_item_noise);
  }

  @Deprecated
  @NonNull
  public static ViewItemNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the inflated layout being view_item_noise, which this call fixes.
    return (ViewItemNoiseBinding)inflateInternal(inflater, R.layout.view_item_noise, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new views are neither attached to a parent nor given
    // layout parameters from one.
    return (ViewItemNoiseBinding)inflateInternal(inflater, R.layout.view_item_noise, null, false, component);
  }
}
