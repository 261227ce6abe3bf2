/*
 * Declares the holder for the play-detail guide layout, exposing its RelativeLayout as relAll. All
 * inflate and bind overloads resolve to ViewDataBinding with R.layout.play_detail_guide_view. The
 * deprecated ones take an explicit component, and the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class PlayDetailGuideViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relAll;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the implementing
   * class passes zero.
   */
  public PlayDetailGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relAll = relAll;
  }

  @NonNull
  public static PlayDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the guide view is added to root, and root's layout parameters apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.play_detail_guide_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the guide view with no parent, leaving the caller to attach it.
    return ViewDataBinding.<PlayDetailGuideViewBinding>inflateInternal(inflater, R.layout.play_detail_guide_view, null, false, component);
  }

  public static PlayDetailGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayDetailGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from play_detail_guide_view.
    return (PlayDetailGuideViewBinding)bind(component, view, R.layout.play_detail_guide_view);
  }
}
