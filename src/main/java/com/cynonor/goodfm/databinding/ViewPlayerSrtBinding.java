/*
 * Exposes four typed views of view_player_srt: the ImageView ivGuideHandImg, the LinearLayout
 * llSRTGuide, and two TextViews, tvGuideText and tvSubtitle. Static inflate factories call
 * ViewDataBinding.inflateInternal with R.layout.view_player_srt. The bind factories call
 * ViewDataBinding.bind with the same id, so the concrete subclass returned is the one the library
 * maps to that layout. The overloads without a component argument forward DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

@SuppressWarnings("unchecked")
public abstract class ViewPlayerSrtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideHandImg;

  @NonNull
  public final LinearLayout llSRTGuide;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Stores views a subclass has located. The local field count is passed to ViewDataBinding to
   * size its observer array.
   */
  public ViewPlayerSrtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideHandImg, LinearLayout llSRTGuide, TextView tvGuideText,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideHandImg = ivGuideHandImg;
    this.llSRTGuide = llSRTGuide;
    this.tvGuideText = tvGuideText;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static ViewPlayerSrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must attach itself.
    return ViewDataBinding.<ViewPlayerSrtBinding>inflateInternal(inflater, R.layout.view_player_srt, null, false, component);
  }

  @NonNull
  public static ViewPlayerSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerSrtBinding>inflateInternal(inflater, R.layout.view_player_srt, root, attachToRoot, component);
  }

  public static ViewPlayerSrtBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_player_srt.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerSrtBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's registered class for this layout id is narrowed to the abstract type here.
    return (ViewPlayerSrtBinding)bind(component, view, R.layout.view_player_srt);
  }
}
