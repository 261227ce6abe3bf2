/*
 * Exposes the player screen layout as eleven final view fields and declares a bindable
 * PlayerViewModel slot. The fields include the tab bar, the pager, the top close and share
 * buttons, the email guide and the player container. Instances come from the inflate overloads,
 * which reach inflateInternal with R.layout.activity_player, or from bind on an existing view. A
 * subclass passes the cast views to the constructor and implements setPlayerViewModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.player.PlayBindEmailView;
import com.cynonor.goodfm.viewmodels.PlayerViewModel;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View coverBg;

  @NonNull
  public final PlayBindEmailView emailGuideView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * This is the ConstraintLayout with id rootView, which sits inside the layout. It is not the
   * binding's root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLayoutBottomLine;

  @NonNull
  public final ImageView topClose;

  @NonNull
  public final ConstraintLayout topController;

  @NonNull
  public final ImageView topShare;

  @NonNull
  public final View viewBg;

  @NonNull
  public final NRViewpager viewpager;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverBg, PlayBindEmailView emailGuideView, FrameLayout playerContainer,
      ConstraintLayout rootView, TabLayout tabLayout, View tabLayoutBottomLine,
      ImageView topClose, ConstraintLayout topController, ImageView topShare, View viewBg,
      NRViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverBg = coverBg;
    this.emailGuideView = emailGuideView;
    this.playerContainer = playerContainer;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutBottomLine = tabLayoutBottomLine;
    this.topClose = topClose;
    this.topController = topController;
    this.topShare = topShare;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default binding component. When attachToRoot is false, the given root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that need their own binding component.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the new root gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    // Uses the default component to get the binding of a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the lookup binds against the player layout, and the result
    // is cast to this type.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
