/*
 * Gives typed access to the 27 id-bearing views of the gs_fragment_video_item layout and to one
 * bindable video item view model. Among these views are a media3 PlayerView, a Lottie animation
 * view and three ConstraintLayout Groups. Callers get an instance through inflate or bind, and
 * each overload ends in a ViewDataBinding call that carries this layout's resource id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the
 * views passed to it, so the concrete subclass decides which inflated view fills which field and
 * supplies the view model setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.ExpandableTextView;
import com.cynonor.shorts.viewmodels.GSVideoItemViewModel;
import com.cynonor.shorts.widget.GSControllerWidget;
import com.cynonor.shorts.widget.GSDouyinLoadingBarView;
import com.cynonor.shorts.widget.GSExoProgressLayout;
import com.cynonor.shorts.widget.GSExoProgressView;

public abstract class GsFragmentVideoItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. NonNull means the subclass must
   * pass a real view from the layout for each one.
   */
  @NonNull
  public final GSExoProgressLayout epDesc;

  @NonNull
  public final ImageView epIcon;

  @NonNull
  public final ImageView epNext;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references, so hiding it hides those views together.
   */
  @NonNull
  public final Group epRoot;

  @NonNull
  public final TextView epTitle;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ExpandableTextView etvForUIntroduce;

  @NonNull
  public final ImageView ivProSplit;

  @NonNull
  public final GSDouyinLoadingBarView loadingBar;

  @NonNull
  public final GSExoProgressView proBar;

  @NonNull
  public final TextView proCurrent;

  /**
   * Also a Group, so setting its visibility affects all of its referenced views, not just one
   * view.
   */
  @NonNull
  public final Group proRoot;

  @NonNull
  public final TextView proTotal;

  @NonNull
  public final GSExoProgressView progress;

  @NonNull
  public final GSControllerWidget videoController;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView videoErrorBtn;

  @NonNull
  public final TextView videoErrorDes;

  @NonNull
  public final ImageView videoErrorIcon;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final View videoPause;

  @NonNull
  public final ImageView videoPauseIcon;

  /**
   * A media3 PlayerView. It shows video only once a Player is attached to it elsewhere, because
   * this class never sets one.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Another Group. Its visibility drives all the views it references at once.
   */
  @NonNull
  public final Group videoStatus;

  @NonNull
  public final View viewEpRootBg;

  @NonNull
  public final View viewProRoot;

  @NonNull
  public final View viewVideoStatusBg;

  /**
   * Written only through the abstract setter and read by the getter below, so it is null until a
   * view model is set.
   */
  @Bindable
  protected GSVideoItemViewModel mVideoItemViewModel;

  public GsFragmentVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GSExoProgressLayout epDesc, ImageView epIcon, ImageView epNext, Group epRoot, TextView epTitle,
      TextView episode, ExpandableTextView etvForUIntroduce, ImageView ivProSplit,
      GSDouyinLoadingBarView loadingBar, GSExoProgressView proBar, TextView proCurrent,
      Group proRoot, TextView proTotal, GSExoProgressView progress, GSControllerWidget videoController,
      ImageView videoCover, TextView videoErrorBtn, TextView videoErrorDes, ImageView videoErrorIcon,
      LottieAnimationView videoLoading, View videoPause, ImageView videoPauseIcon,
      PlayerView videoPlayer, Group videoStatus, View viewEpRootBg, View viewProRoot,
      View viewVideoStatusBg) {
    // The local field count sizes the base class's tracking of observed objects. The concrete
    // subclass passes the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.epDesc = epDesc;
    this.epIcon = epIcon;
    this.epNext = epNext;
    this.epRoot = epRoot;
    this.epTitle = epTitle;
    this.episode = episode;
    this.etvForUIntroduce = etvForUIntroduce;
    this.ivProSplit = ivProSplit;
    this.loadingBar = loadingBar;
    this.proBar = proBar;
    this.proCurrent = proCurrent;
    this.proRoot = proRoot;
    this.proTotal = proTotal;
    this.progress = progress;
    this.videoController = videoController;
    this.videoCover = videoCover;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoErrorIcon = videoErrorIcon;
    this.videoLoading = videoLoading;
    this.videoPause = videoPause;
    this.videoPauseIcon = videoPauseIcon;
    this.videoPlayer = videoPlayer;
    this.videoStatus = videoStatus;
    this.viewEpRootBg = viewEpRootBg;
    this.viewProRoot = viewProRoot;
    this.viewVideoStatusBg = viewVideoStatusBg;
  }

  public abstract void setVideoItemViewModel(@Nullable GSVideoItemViewModel videoItemViewModel);

  @Nullable
  public GSVideoItemViewModel getVideoItemViewModel() {
    return mVideoItemViewModel;
  }

  @NonNull
  public static GsFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. The layout id ties the result to this class, and the component
    // supplies any custom binding adapters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.gs_fragment_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsFragmentVideoItemBinding>inflateInternal(inflater, R.layout.gs_fragment_video_item, null, false, component);
  }

  public static GsFragmentVideoItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsFragmentVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind being looked up with this layout's id.
    return (GsFragmentVideoItemBinding)bind(component, view, R.layout.gs_fragment_video_item);
  }
}
