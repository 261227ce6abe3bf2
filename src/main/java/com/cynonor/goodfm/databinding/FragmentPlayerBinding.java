/*
 * Gives typed access to the views of the fragment_player layout and holds a PlayerViewModel for
 * it. Every inflate and bind overload leads into the data binding library with
 * R.layout.fragment_player. The library builds the concrete binding and passes the located views
 * into the single constructor in parameter order. The view fields are final and are set only
 * there, so they stay fixed for the binding's lifetime. The model is the only mutable state: the
 * subclass's setter writes it and getPlayerViewModel reads it back.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.PlayerSeekBar;
import com.cynonor.goodfm.view.SuperButton;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.player.PlayerSRTView;
import com.cynonor.goodfm.viewmodels.PlayerViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookChapterName;

  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final BookImageView bookCoverSmall;

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * Typed as the androidx.legacy Space widget rather than android.widget.Space, so code that holds
   * it needs that import.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout clBookItemLayout;

  @NonNull
  public final ConstraintLayout clMediaImage;

  @NonNull
  public final ConstraintLayout clPlayerController;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout consController;

  @NonNull
  public final FrameLayout flBannerAdContainer;

  @NonNull
  public final FrameLayout flCoverAdContainer;

  @NonNull
  public final ImageView ivBookMenu;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayerBack;

  @NonNull
  public final ImageView ivPlayerFastForward;

  @NonNull
  public final ImageView ivPlayerNext;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final ImageView ivPlayerPrev;

  /**
   * Despite its prefix this field is a ProgressBar, so ImageView methods cannot be called on it.
   */
  @NonNull
  public final ProgressBar ivPlayerProgress;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivShareBook;

  @NonNull
  public final PlayerSRTView playerSRTView;

  @NonNull
  public final NRHorizontalRecyclerView rcRecommend;

  @NonNull
  public final NRRecyclerView rcStore;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlayerSeekBar seekbarProgress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCommentCounts;

  /**
   * Typed as SuperButton, unlike the other tv fields, which are TextView.
   */
  @NonNull
  public final SuperButton tvLibrary;

  @NonNull
  public final TextView tvPlayerFastBack;

  @NonNull
  public final TextView tvPlayerFastForward;

  @NonNull
  public final TextView tvSleepTimer;

  @NonNull
  public final TextView tvTitleRecommend;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vRecommendTopLine;

  /**
   * Protected so the concrete subclass's setter can write it; it stays null until
   * setPlayerViewModel is called.
   */
  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookChapterName, BookImageView bookCover, BookImageView bookCoverSmall,
      LinearLayout bookLayout, Space bottomSpace, ConstraintLayout clBookItemLayout,
      ConstraintLayout clMediaImage, ConstraintLayout clPlayerController,
      ConstraintLayout clRoot, LinearLayout consController, FrameLayout flBannerAdContainer,
      FrameLayout flCoverAdContainer, ImageView ivBookMenu, ImageView ivComments, ImageView ivMore,
      ImageView ivPlayerBack, ImageView ivPlayerFastForward, ImageView ivPlayerNext,
      ImageView ivPlayerPlay, ImageView ivPlayerPrev, ProgressBar ivPlayerProgress,
      ImageView ivPurchase, ImageView ivShareBook, PlayerSRTView playerSRTView,
      NRHorizontalRecyclerView rcRecommend, NRRecyclerView rcStore, RelativeLayout relAll,
      NestedScrollView scrollView, PlayerSeekBar seekbarProgress, TextView tvAuthor,
      TextView tvBookName, TextView tvCommentCounts, SuperButton tvLibrary,
      TextView tvPlayerFastBack, TextView tvPlayerFastForward, TextView tvSleepTimer,
      TextView tvTitleRecommend, View vRecommendTopLine) {
    // _localFieldCount sizes the base class's tracking of observable fields. Callers must pass the
    // view arguments in exactly this parameter order. Several neighbours share a type, such as
    // bookCover and bookCoverSmall, or the ImageView run from ivPlayerBack to ivPlayerPrev, so a
    // reordering would compile and silently assign the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookChapterName = bookChapterName;
    this.bookCover = bookCover;
    this.bookCoverSmall = bookCoverSmall;
    this.bookLayout = bookLayout;
    this.bottomSpace = bottomSpace;
    this.clBookItemLayout = clBookItemLayout;
    this.clMediaImage = clMediaImage;
    this.clPlayerController = clPlayerController;
    this.clRoot = clRoot;
    this.consController = consController;
    this.flBannerAdContainer = flBannerAdContainer;
    this.flCoverAdContainer = flCoverAdContainer;
    this.ivBookMenu = ivBookMenu;
    this.ivComments = ivComments;
    this.ivMore = ivMore;
    this.ivPlayerBack = ivPlayerBack;
    this.ivPlayerFastForward = ivPlayerFastForward;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivPlayerPrev = ivPlayerPrev;
    this.ivPlayerProgress = ivPlayerProgress;
    this.ivPurchase = ivPurchase;
    this.ivShareBook = ivShareBook;
    this.playerSRTView = playerSRTView;
    this.rcRecommend = rcRecommend;
    this.rcStore = rcStore;
    this.relAll = relAll;
    this.scrollView = scrollView;
    this.seekbarProgress = seekbarProgress;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvCommentCounts = tvCommentCounts;
    this.tvLibrary = tvLibrary;
    this.tvPlayerFastBack = tvPlayerFastBack;
    this.tvPlayerFastForward = tvPlayerFastForward;
    this.tvSleepTimer = tvSleepTimer;
    this.tvTitleRecommend = tvTitleRecommend;
    this.vRecommendTopLine = vRecommendTopLine;
  }

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel model);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    // Returns whatever reference the setter last stored, or null if none has been stored.
    return mPlayerViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout parameters and the
    // caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_player and returns the binding that the library
    // builds for that layout id.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated some other way; the view must be the root of a
    // fragment_player layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding's concrete class.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
