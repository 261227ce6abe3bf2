/*
 * Declares the typed view handle for the gs_activity_video_player layout: eleven non-null view
 * references plus one bindable view-model variable. All inflate overloads end in
 * ViewDataBinding.inflateInternal and all bind overloads end in ViewDataBinding.bind, each with
 * R.layout.gs_activity_video_player. The object returned is the subclass the data binding runtime
 * pairs with that layout, cast to this type. When no component is passed, DataBindingUtil's
 * default component is used. The subclass constructor supplies the views, so callers never build
 * this type directly.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.view.common.ViewPager2Layout;
import com.cynonor.shorts.viewmodels.GSVideoPlayerViewModel;
import com.cynonor.shorts.widget.GSEndPlayWidget;
import com.cynonor.shorts.widget.GSUnLockEpisodeWidget;
import com.cynonor.shorts.widget.GSUnLockRechargeWidget;

public abstract class GsActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final GSEndPlayWidget endPlayWidget;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ViewPager2Layout parentLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LottieAnimationView swipe;

  @NonNull
  public final TextView swipeTips;

  @NonNull
  public final GSUnLockEpisodeWidget unlockEpisode;

  @NonNull
  public final GSUnLockRechargeWidget unlockRecharge;

  @NonNull
  public final View unlockRechargeBgView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so the subclass setter can write it; getVideoPlayerViewModel reads it back and stays
   * null until a model is set.
   */
  @Bindable
  protected GSVideoPlayerViewModel mVideoPlayerViewModel;

  /**
   * Arguments are assigned to the fields by name, so a subclass must pass each view in this exact
   * order. For example, GsActivityVideoPlayerBindingImpl passes bindings[6] first as
   * endPlayWidget. _localFieldCount is handed to ViewDataBinding as the number of observable
   * fields the binding tracks.
   */
  public GsActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GSEndPlayWidget endPlayWidget, FrameLayout fragmentContainer, LottieAnimationView loading,
      ViewPager2Layout parentLayout, StatusView statusView, LottieAnimationView swipe,
      TextView swipeTips, GSUnLockEpisodeWidget unlockEpisode,
      GSUnLockRechargeWidget unlockRecharge, View unlockRechargeBgView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endPlayWidget = endPlayWidget;
    this.fragmentContainer = fragmentContainer;
    this.loading = loading;
    this.parentLayout = parentLayout;
    this.statusView = statusView;
    this.swipe = swipe;
    this.swipeTips = swipeTips;
    this.unlockEpisode = unlockEpisode;
    this.unlockRecharge = unlockRecharge;
    this.unlockRechargeBgView = unlockRechargeBgView;
    this.viewPager = viewPager;
  }

  /**
   * Left to the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setVideoPlayerViewModel(@Nullable GSVideoPlayerViewModel videoPlayerViewModel);

  @Nullable
  public GSVideoPlayerViewModel getVideoPlayerViewModel() {
    // Returns the last value given to the setter, or null if none was given.
    return mVideoPlayerViewModel;
  }

  @NonNull
  public static GsActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: the two-argument overload passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument takes precedence over the default component and is passed on to the
    // binding's constructor.
    return ViewDataBinding.<GsActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.gs_activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent, so the new root never joins a hierarchy
    // here.
    return ViewDataBinding.<GsActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.gs_activity_video_player, null, false, component);
  }

  public static GsActivityVideoPlayerBinding bind(@NonNull View view) {
    // Use this when the view tree was already inflated elsewhere and only needs typed access.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from R.layout.gs_activity_video_player.
    return (GsActivityVideoPlayerBinding)bind(component, view, R.layout.gs_activity_video_player);
  }
}
