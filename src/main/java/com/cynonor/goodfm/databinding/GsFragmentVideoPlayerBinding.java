/*
 * Holds typed references to the eighteen views of the video player fragment layout plus one
 * bindable view model slot, so callers reach views through fields instead of looking them up. The
 * static inflate overloads all end in inflateInternal with gs_fragment_video_player, and the bind
 * overloads attach to a view already inflated from that layout. The constructor only stores the
 * views it is handed, while the subclass that calls it walks the tree and does the casting. The
 * view model can be read here, and subclasses write it through the abstract setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.widget.MarqueeTextView;
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel;
import com.cynonor.shorts.widget.GSControllerWidget;
import com.cynonor.shorts.widget.GSExoProgressLayout;
import com.cynonor.shorts.widget.GSExoProgressView;

public abstract class GsFragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView episode;

  @NonNull
  public final GSExoProgressLayout exoRoot;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView maskTop;

  /**
   * proBar and progress are two distinct instances of the same progress view type, so pick between
   * them by field name, not by type.
   */
  @NonNull
  public final GSExoProgressView proBar;

  @NonNull
  public final TextView proCurrent;

  @NonNull
  public final FrameLayout proRoot;

  @NonNull
  public final TextView proTotal;

  @NonNull
  public final GSExoProgressView progress;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final MarqueeTextView titleBarName;

  @NonNull
  public final GSControllerWidget videoController;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final PlayerView videoPlayer;

  @Bindable
  protected GSVideoPlayerItemViewModel mVideoPlayerViewModel;

  public GsFragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episode, GSExoProgressLayout exoRoot, ImageView ivPlay, ImageView maskTop,
      GSExoProgressView proBar, TextView proCurrent, FrameLayout proRoot, TextView proTotal,
      GSExoProgressView progress, RelativeLayout screenLayout, StatusView statusView,
      LinearLayout titleBar, ImageView titleBarBack, MarqueeTextView titleBarName,
      GSControllerWidget videoController, ImageView videoCover, LottieAnimationView videoLoading,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episode = episode;
    this.exoRoot = exoRoot;
    this.ivPlay = ivPlay;
    this.maskTop = maskTop;
    this.proBar = proBar;
    this.proCurrent = proCurrent;
    this.proRoot = proRoot;
    this.proTotal = proTotal;
    this.progress = progress;
    this.screenLayout = screenLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarName = titleBarName;
    this.videoController = videoController;
    this.videoCover = videoCover;
    this.videoLoading = videoLoading;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implementations decide whether storing a new model also schedules a rebind.
   */
  public abstract void setVideoPlayerViewModel(@Nullable GSVideoPlayerItemViewModel videoPlayerViewModel);

  @Nullable
  public GSVideoPlayerItemViewModel getVideoPlayerViewModel() {
    return mVideoPlayerViewModel;
  }

  /**
   * Passes the default component and ends in the deprecated two-argument overload, so the view is
   * inflated with no parent and is not attached.
   */
  @NonNull
  public static GsFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the inflated root take layout params from it, and attachToRoot true adds
   * the view to that parent at once.
   */
  @NonNull
  public static GsFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below, keyed to gs_fragment_video_player. The
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static GsFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsFragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.gs_fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsFragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.gs_fragment_video_player, null, false, component);
  }

  /**
   * Wraps an existing view inflated from gs_fragment_video_player instead of inflating a new one,
   * and the cast depends on that layout.
   */
  public static GsFragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsFragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (GsFragmentVideoPlayerBinding)bind(component, view, R.layout.gs_fragment_video_player);
  }
}
