/*
 * Exposes seven typed views of view_player_menu_bottom_layout: a RoundRectImageView cover, two
 * plain views over it (bookCoverClick and bookCoverMask), a SuperButton background, a play
 * ImageView, a ProgressBar and a PlayProgressView. Static factories inflate
 * R.layout.view_player_menu_bottom_layout through ViewDataBinding.inflateInternal, or attach to an
 * existing view through ViewDataBinding.bind. The library then returns the concrete subclass it
 * maps to that layout id. Overloads without a component argument pass DataBindingUtil's default
 * component, and those that take one are marked deprecated. The fields are final and assigned only
 * in the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperButton;
import com.cynonor.goodfm.view.common.RoundRectImageView;
import com.cynonor.goodfm.view.player.PlayProgressView;

@SuppressWarnings("unchecked")
public abstract class ViewPlayerMenuBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookCover;

  @NonNull
  public final View bookCoverClick;

  @NonNull
  public final View bookCoverMask;

  @NonNull
  public final SuperButton ivBookBg;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayProgressView progressView;

  /**
   * Receives the seven views a subclass has located and keeps them. _localFieldCount sizes
   * ViewDataBinding's observer bookkeeping.
   */
  public ViewPlayerMenuBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView bookCover, View bookCoverClick, View bookCoverMask,
      SuperButton ivBookBg, ImageView play, ProgressBar progressBar, PlayProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookCoverClick = bookCoverClick;
    this.bookCoverMask = bookCoverMask;
    this.ivBookBg = ivBookBg;
    this.play = play;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @NonNull
  public static ViewPlayerMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add to a hierarchy.
    return ViewDataBinding.<ViewPlayerMenuBottomLayoutBinding>inflateInternal(inflater, R.layout.view_player_menu_bottom_layout, null, false, component);
  }

  @NonNull
  public static ViewPlayerMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerMenuBottomLayoutBinding>inflateInternal(inflater, R.layout.view_player_menu_bottom_layout, root, attachToRoot, component);
  }

  public static ViewPlayerMenuBottomLayoutBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere from view_player_menu_bottom_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerMenuBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows whichever concrete binding the library registers for this layout id.
    return (ViewPlayerMenuBottomLayoutBinding)bind(component, view, R.layout.view_player_menu_bottom_layout);
  }
}
