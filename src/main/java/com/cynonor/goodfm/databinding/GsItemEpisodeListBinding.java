/*
 * Gives typed access to the three views of an episode list row: the episodeIndex TextView, the
 * episodeLocked ImageView and the episodePlaying Lottie animation view. Inflation goes through
 * inflateInternal with gs_item_episode_list, and bind wraps a row view that already exists. The
 * constructor only stores what it receives.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;

public abstract class GsItemEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeIndex;

  @NonNull
  public final ImageView episodeLocked;

  @NonNull
  public final LottieAnimationView episodePlaying;

  /**
   * Arguments arrive in field order (index, locked, playing), while the subclass takes them from
   * slots 1, 3 and 2.
   */
  public GsItemEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeIndex, ImageView episodeLocked, LottieAnimationView episodePlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeIndex = episodeIndex;
    this.episodeLocked = episodeLocked;
    this.episodePlaying = episodePlaying;
  }

  /**
   * Inflates through the default component with no parent and without attaching.
   */
  @NonNull
  public static GsItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the real inflation. The component may be null.
   */
  @NonNull
  @Deprecated
  public static GsItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsItemEpisodeListBinding>inflateInternal(inflater, R.layout.gs_item_episode_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsItemEpisodeListBinding>inflateInternal(inflater, R.layout.gs_item_episode_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from gs_item_episode_list, and the cast relies on that layout.
   */
  public static GsItemEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GsItemEpisodeListBinding)bind(component, view, R.layout.gs_item_episode_list);
  }
}
